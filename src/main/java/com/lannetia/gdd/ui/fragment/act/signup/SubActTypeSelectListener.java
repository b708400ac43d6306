/*
 * Uses the picker's first-column index to take an ActTypeBean from the list given at construction
 * and passes it to the presenter's addSubActType.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.lannetia.gdd.bean.promotion.ActTypeBean;

import java.util.List;

/**
 * The picked sub-activity gets its form rows and is shown, expanded, at the top of the list.
 */
class SubActTypeSelectListener implements OnOptionsSelectListener {

    final GoodsInputFragment fragment;
    final List<ActTypeBean> list;

    SubActTypeSelectListener(GoodsInputFragment fragment, List<ActTypeBean> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void onOptionsSelect(int options1, int options2, int options3, View v) {
        fragment.presenter.addSubActType(list.get(options1));
        // Expanding every group after the add makes the new type's rows visible; it also reopens
        // any group that was collapsed.
        fragment.adapter.expandAll();
    }
}
