/*
 * On a long press of a stair row, builds a delete confirmation popup anchored to that row and
 * shows it above the row. The popup is stored in the adapter's deletePopup so that
 * RemoveStairConfirmListener can dismiss it after confirmation.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.lannetia.gdd.widget.popup.ActDeletePopup;

class StairLongClickListener implements View.OnLongClickListener {
    final ActViewAdapter adapter;

    StairLongClickListener(ActViewAdapter actViewAdapter) {
        this.adapter = actViewAdapter;
    }

    public boolean onLongClick(View v) {
        this.adapter.deletePopup = new ActDeletePopup(this.adapter.presenterRef.get().getActivity(), v);
        this.adapter.deletePopup.setTitle("删除此阶梯");
        this.adapter.deletePopup.setOnConfirmListener(new RemoveStairConfirmListener(this));
        this.adapter.showPopupAbove(v, this.adapter.deletePopup);
        // Returning false leaves the long press unconsumed, so a normal click may also be
        // delivered.
        return false;
    }
}
