/*
 * On a long press of a goods row, builds a delete confirmation popup anchored to that row and
 * shows it above the row. The popup is stored in the CZTCAdapter's popupHelper so that
 * RemoveGoodsConfirmListener can dismiss it after confirmation.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.lannetia.gdd.widget.popup.ActDeletePopup;

class GoodsLongClickListener implements View.OnLongClickListener {
    final CZTCAdapter adapter;

    GoodsLongClickListener(CZTCAdapter cZTCAdapter) {
        this.adapter = cZTCAdapter;
    }

    public boolean onLongClick(View v) {
        this.adapter.popupHelper = new ActDeletePopup(this.adapter.actViewAdapter.getActivity(), v);
        this.adapter.popupHelper.setTitle("删除此商品");
        this.adapter.popupHelper.setOnConfirmListener(new RemoveGoodsConfirmListener(this));
        this.adapter.showPopupAbove(v, this.adapter.popupHelper);
        // Returning false leaves the long press unconsumed, so a normal click may also be
        // delivered.
        return false;
    }
}
