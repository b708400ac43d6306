/*
 * Binds one promotion card. It picks a gradient background by act type, replaces it with a custom
 * two-colour gradient when the item carries two valid six-digit hex colours, then sets the title
 * and a fixed sign-up subtitle. The colour strings are checked character by character before
 * Color.parseColor sees them.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.utilslibrary.util.ResourceUtil;

import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CJDP;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.CZTC;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPMJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.DPTJ;
import static com.lannetia.gdd.bean.activi.ReqActTypeBean.ActTypeBean.ZDMS;

public class PromotionAdapter extends BaseQuickAdapter<PromotionBean, BaseViewHolder> {

    public PromotionAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionBean item) {
        View root = helper.getView(R.id.ll_promotion_container);

        // Act types outside these five leave the background unchanged.
        switch (item.getActType()) {
            case CJDP:
                root.setBackgroundResource(R.drawable.shape_gradient_blue_bg);
                break;
            case DPMJ:
                root.setBackgroundResource(R.drawable.shape_gradient_green_bg);
                break;
            case DPTJ:
                root.setBackgroundResource(R.drawable.shape_gradient_purple_bg);
                break;
            case ZDMS:
                root.setBackgroundResource(R.drawable.shape_gradient_pink_bg);
                break;
            case CZTC:
                root.setBackgroundResource(R.drawable.shape_gradient_red_bg);
                break;
        }
        // Both colours must be non-empty, all hex digits and exactly six characters long; "FF8800"
        // passes, while "#FF8800" or "FFF" keep the type background.
        if (!TextUtils.isEmpty(item.getHighColour()) && !TextUtils.isEmpty(item.getLowColour())) {
            if (isHexString(item.getHighColour()) && isHexString(item.getLowColour())) {
                if (item.getHighColour().length() == 6 && item.getLowColour().length() == 6) {
                    // background
                    int radius = ResourceUtil.getDimenPixelSize(R.dimen.px14);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                    // The high colour is the first gradient stop and the low colour the second,
                    // running top to bottom under GradientDrawable's default orientation.
                    drawable.setColors(new int[]{Color.parseColor("#" + item.getHighColour()), Color.parseColor("#" + item.getLowColour())});
                    drawable.setCornerRadius(radius);
                    root.setBackgroundDrawable(drawable);
                }
            }
        }
        // A null name shows as empty text.
        helper.setText(R.id.tv_promotion_title, item.getActName() != null ? item.getActName() : "");
        helper.setText(R.id.tv_promotion_subtitle,  R.string.sign_up_enter);
    }

    /**
     * Returns true for an empty string because the loop never runs, which is why the caller rules
     * out empty strings first.
     */
    private boolean isHexString(String s) {
        for (int i = 0; i < s.length(); i++) {
            char item = s.charAt(i);
            if (hexValue(item) == -1)
                return false;
        }
        return true;
    }
    private static int hexValue(char c) {
        // indexOf gives a digit value from 0 to 15, or -1 when the character is absent; the
        // uppercase table is tried first, so 'b' misses it and yields 11 from the lowercase table.
        byte hex = (byte) "0123456789ABCDEF".indexOf(c);
        if (-1 == hex) {
            hex = (byte) "0123456789abcdef".indexOf(c);
        }
        return hex;
    }
}
