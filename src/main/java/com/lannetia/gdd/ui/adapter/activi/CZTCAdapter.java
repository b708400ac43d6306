/*
 * Binds package goods rows, each with an editable quantity field, and wires per-row focus, text
 * and long-click listeners that receive this adapter. The quantity EditText is registered with the
 * parent ActViewAdapter through addFilterView and carries its bean as a tag. The row container
 * carries a WrapDataPosition holding this row's position and the parent row position from the
 * constructor. showPopupAbove places a popup centred above an anchor view.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.promotion.FormLevel3;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.WrapDataPosition;
import com.lannetia.gdd.ui.fragment.act.signup.assist.DecimalTextWatcher;
import com.lannetia.gdd.widget.popup.ActDeletePopup;
import com.lannetia.utilslibrary.util.NumberFormatUtil;
import com.lannetia.utilslibrary.util.ResourceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 超值套餐adapter
 */
public class CZTCAdapter extends BaseQuickAdapter<FormLevel3, BaseViewHolder> {
    boolean countingFocus;
    int focusCount;
    ActDeletePopup popupHelper;
    private int parentPosition;
    ActViewAdapter actViewAdapter;
    /**
     * Keeps the watcher currently attached to each quantity field, so a recycled field can drop it
     * before being rebound.
     */
    Map<EditText,TextWatcher> textWatchers=new HashMap<EditText,TextWatcher>();

    public CZTCAdapter(int layoutResId, List<FormLevel3> datas,ActViewAdapter actViewAdapter,int parentPosition) {
        super(layoutResId, datas);
        countingFocus = false;
        focusCount = 0;
        this.actViewAdapter = actViewAdapter;
        this.parentPosition = parentPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, FormLevel3 item) {
        TextView tvName = helper.getView(R.id.tv_tc_goods_name);
        TextView tvSpec = helper.getView(R.id.tv_tc_goods_spec);
        EditText tvNum = helper.getView(R.id.tv_tc_goods_num);
        TextView tvPrice = helper.getView(R.id.tv_tc_goods_price);
        // This runs on every bind, before the type check, so any row's quantity field is passed to
        // the parent adapter.
        actViewAdapter.addFilterView(tvNum);
        // Only GoodsBean rows are filled in; other FormLevel3 items leave the recycled views as
        // they were.
        if (item instanceof GoodsBean) {
            GoodsBean goodsBean = (GoodsBean) item;
            tvName.setText(goodsBean.getGoodsName());
            tvSpec.setText(goodsBean.getSpec());
            tvPrice.setText(NumberFormatUtil.formatTwoDecimals(goodsBean.getPrice()));
            // The old watcher is removed before setText, so filling the field with this bean's
            // value does not fire the previous bean's watcher, and watchers do not pile up on a
            // reused EditText.
            tvNum.removeTextChangedListener(textWatchers.get(tvNum));
            // A package number of 0 or less shows an empty field rather than "0".
            tvNum.setText(goodsBean.getPackageNum() > 0 ? String.valueOf(goodsBean.getPackageNum()) : "");
            // The tag ties the field to the bean currently bound to this row.
            tvNum.setTag(item);
            DecimalTextWatcher watcher = new DecimalTextWatcher(tvNum);
            tvNum.setOnFocusChangeListener(new PackageNumFocusListener(this));
            tvNum.addTextChangedListener(watcher);
            textWatchers.put(tvNum,watcher);
            int outPosition = helper.getAdapterPosition();
            // The parent position comes from the constructor, so it identifies the outer row this
            // nested list belongs to.
            WrapDataPosition positions = new WrapDataPosition(outPosition, parentPosition, helper.getAdapterPosition());
            View llContainer = helper.getView(R.id.ll_cztc_container);
            llContainer.setTag(positions);
            llContainer.setOnLongClickListener(new GoodsLongClickListener(this));
        }

    }

    public void showPopupAbove(View anchor, PopupWindow popup) {
        // The popup is placed from its intended px192 width rather than a measured one.
        int offset = ResourceUtil.getDimenPixelSize(R.dimen.px90);
        int width = ResourceUtil.getDimenPixelSize(R.dimen.px192);
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        // x centres the popup over the anchor: with the anchor's left edge at 100, an anchor width
        // of 300 and a popup width of 192, x = 100 + 150 - 96 = 154.
        int x = location[0] + anchor.getWidth() / 2 - width / 2;
        // y lifts the popup above the anchor's top edge by the px90 offset.
        int y = location[1] - offset;

        // Gravity.NO_GRAVITY makes x and y absolute screen coordinates.
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

}
