/*
 * Connects the activity-object popup to the fragment: item taps reach the presenter by position,
 * and confirm displays the id list.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

import com.lannetia.gdd.widget.popup.ActRangePopup;

import java.util.ArrayList;

/**
 * A tap toggles one activity object; confirm shows the chosen names and closes the popup.
 */
class ObjectPopupSelectListener implements ActRangePopup.ActRangeListener {

    final ActInputFragment fragment;

    ObjectPopupSelectListener(ActInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        fragment.presenter.selectActObject(position);
    }

    @Override
    public void onConfirm(ArrayList<Integer> idList) {
        // The text is set before dismiss, so the field already shows the new choice when any
        // dismiss handling runs.
        fragment.actObject.setDescription(fragment.presenter.joinIdsForDisplay(idList));
        fragment.objectPopup.dismiss();
    }
}
