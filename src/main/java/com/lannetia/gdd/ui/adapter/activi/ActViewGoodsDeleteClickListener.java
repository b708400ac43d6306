/*
 * Confirm handler for the delete popup on a goods row. It uses the positions wrapped in the view's
 * tag to find the parent group in the flat data and the child within that group, drops the child's
 * goods id, and removes the child from the group and its row from the list.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.GoodsBean;
import com.lannetia.gdd.bean.promotion.WrapDataPosition;
import com.lannetia.gdd.widget.popup.ActDeletePopup;

class ActViewGoodsDeleteClickListener implements ActDeletePopup.OnConfirmListener {
	final ActViewGoodsLongClickListener owner;

	ActViewGoodsDeleteClickListener(ActViewGoodsLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onConfirm(View view) {
		Object object = view.getTag ();
		if (object != null) {
			if (object instanceof WrapDataPosition) {
				WrapDataPosition position = (WrapDataPosition) object;
				int subPosition = position.getInnerPosition ();
				int superPosition = position.getInnerParentPosition ();

				FormLevel2 formLevel2 = (FormLevel2) owner.adapter.mData.get (superPosition);
				MultiItemEntity subEntity = formLevel2.getSubItems ().get (subPosition);

				// The id is read before removeSubItem runs, because afterwards subPosition may
				// point at a different child.
				owner.adapter.removeGoodsId (((GoodsBean) subEntity).getId());
				formLevel2.removeSubItem (subPosition);
				owner.adapter.remove (position.getOutPosition ());
				owner.adapter.scheduleRefresh ();
			}
		}
		// Dismisses the shared popup on every confirm, even when the tag is missing or of another
		// type.
		owner.adapter.deletePopup.dismiss ();
	}
}
