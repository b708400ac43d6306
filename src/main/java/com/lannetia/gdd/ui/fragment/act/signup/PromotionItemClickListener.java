/*
 * Handles taps on the promotion list: it starts SignUpActivity with the tapped PromotionBean under
 * "bean", then calls requestByName with the name of each matching activity type.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetia.gdd.bean.activi.ReqActTypeBean;
import com.lannetia.gdd.bean.promotion.PromotionBean;
import com.lannetia.gdd.http2.RequestManager;
import com.lannetia.gdd.ui.activity.activi.SignUpActivity;

import java.util.List;

class PromotionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final PromotionPlatformFragment fragment;

    PromotionItemClickListener(PromotionPlatformFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the platform fragment's adapter rather than the adapter passed in.
        PromotionBean item = fragment.adapter.getItem(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", item);
        fragment.startActivity(SignUpActivity.class, bundle);

        // Compares each type id with the item's actType as a string; every match, not just the
        // first, triggers requestByName.
        List<ReqActTypeBean.ActTypeBean> typeBeans = ReqActTypeBean.ActTypeBean.TYPES;
        for (int i = 0; i < typeBeans.size(); i++) {
            ReqActTypeBean.ActTypeBean typeBean = typeBeans.get(i);
            if (typeBean.getId().equals(String.valueOf(item.getActType()))) {
                RequestManager.getInstance().requestByName(typeBeans.get(i).getActName());
            }
        }
    }
}
