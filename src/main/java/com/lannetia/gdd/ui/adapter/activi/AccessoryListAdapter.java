/*
 * Shows each attachment of an activity detail as an image loaded from its URL, passing the
 * launcher icon to ImageUtil as the fallback image.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.utilslibrary.util.ImageUtil;

import java.util.List;

public class AccessoryListAdapter extends BaseQuickAdapter<ActivityDetailBean.FilesListBean, BaseViewHolder> {
    public AccessoryListAdapter(int layoutResId, @Nullable List<ActivityDetailBean.FilesListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityDetailBean.FilesListBean item) {
        ImageView imageView = helper.getView(R.id.iv_detail_accessory);
        // A null or empty URL skips loading entirely, so no request is made for that row.
        if (!TextUtils.isEmpty(item.getUrl())) {
            ImageUtil.loadImage(mContext, item.getUrl(), imageView, R.mipmap.ic_launcher);
        }
    }
}
