/*
 * A long press on a child goods row opens a delete popup anchored to that row and stores it in the
 * adapter's deletePopup field so the confirm handler can dismiss it; the method returns false,
 * leaving the press unconsumed.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.lannetia.gdd.widget.popup.ActDeletePopup;

class ActViewSubGoodsLongClickListener implements View.OnLongClickListener {
	final ActViewAdapter adapter;

	ActViewSubGoodsLongClickListener(ActViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public boolean onLongClick(View v) {
		adapter.deletePopup = new ActDeletePopup (adapter.presenterRef.get ().getActivity (), v);
		adapter.deletePopup.setTitle ("删除此商品");
		adapter.deletePopup.setOnConfirmListener (new ActViewSubGoodsDeleteClickListener (this));
		adapter.showPopupAbove (v, adapter.deletePopup);
		return false;
	}
}
