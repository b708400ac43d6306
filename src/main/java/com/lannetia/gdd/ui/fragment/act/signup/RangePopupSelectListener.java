/*
 * Connects the range popup to the fragment: taps pass the row position to the presenter, and
 * confirm writes the id list into actRange.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.gdd.widget.popup.ActRangePopup;

import java.util.ArrayList;

/**
 * A tap toggles one city or area (a city carries its areas along); confirm shows the chosen
 * ranges and closes the popup.
 */
class RangePopupSelectListener implements ActRangePopup.ActRangeListener {

    final ActInputFragment fragment;

    RangePopupSelectListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.presenter.selectSubActRange(position);
    }

    @Override
    public void onConfirm(ArrayList<Integer> idList) {
        // The text comes from formatIdList, not the object popup's joinIdsForDisplay, and it is
        // set before the popup closes.
        fragment.actRange.setDescription(fragment.presenter.formatIdList(idList));
        fragment.rangePopup.dismiss();
    }
}
