/*
 * Sends item taps to AdSpaceActivity.onItemClicked together with the typed adapter, the backing
 * list and the actType captured at setup, so one instance serves one list. The raw adapter and
 * view passed to onItemClick are ignored.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetia.gdd.bean.promotion.AdSpaceBean;
import com.lannetia.gdd.ui.adapter.activi.AdSpaceAdapter;

import java.util.List;

class AdSpaceItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final AdSpaceActivity activity;
    final AdSpaceAdapter adapter;
    final List<AdSpaceBean> list;
    final int actType;

    AdSpaceItemClickListener(AdSpaceActivity activity, AdSpaceAdapter adapter, List<AdSpaceBean> list, int actType) {
        this.activity = activity;
        this.adapter = adapter;
        this.list = list;
        this.actType = actType;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapterRaw, View view, int position) {
        activity.onItemClicked(position, adapter, list, actType);
    }
}
