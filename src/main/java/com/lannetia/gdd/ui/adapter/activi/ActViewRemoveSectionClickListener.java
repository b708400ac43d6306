/*
 * Removes a whole section from the flat list when its header's delete control is clicked. The
 * clicked header is removed along with every row after it up to the next type-1 header, and the
 * goods ids held by removed group rows are dropped from the adapter.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.FormLevel2;
import com.lannetia.gdd.bean.promotion.FormLevel3;
import com.lannetia.gdd.bean.promotion.GoodsBean;

import java.util.ListIterator;

class ActViewRemoveSectionClickListener implements View.OnClickListener {
	final ActViewAdapter adapter;
	final BaseViewHolder holder;

	ActViewRemoveSectionClickListener(ActViewAdapter adapter, BaseViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Position of the clicked header in the flat list; if it is -1, no index matches and
		// nothing is removed.
		int tagPosition = holder.getAdapterPosition();
		ListIterator listIterator = adapter.getData ().listIterator ();
		int current = 0;
		boolean inSection = false;
		while (listIterator.hasNext()) {
			MultiItemEntity multiItemEntity = (MultiItemEntity) listIterator.next();
			if (inSection) {
				if (multiItemEntity.getItemType () == 1) {
					break;
				} else {
					if (multiItemEntity.getItemType () == 13) {
						for (FormLevel3 subLevel3 : ((FormLevel2) multiItemEntity).getGoods ()) {
							GoodsBean goodsBean = (GoodsBean) subLevel3;
							adapter.removeGoodsId (goodsBean.getId());
						}
					} else if (multiItemEntity.getItemType () == 2 ||
							multiItemEntity.getItemType () == 12) {
						for (MultiItemEntity subLevel3 : ((FormLevel2) multiItemEntity).getSubItems ()) {
							GoodsBean goodsBean = (GoodsBean) subLevel3;
							adapter.removeGoodsId (goodsBean.getId());
						}
					}
					// Every non-header row in the section is removed, whatever its type; only
					// group types 13, 2 and 12 release goods ids first.
					listIterator.remove ();
				}
			}
			if (current == tagPosition) {
				inSection = true;
				listIterator.remove ();
			}
			// Counts original positions, because it is also incremented for rows that were
			// removed.
			current++;
		}
		adapter.notifyDataSetChanged ();
	}
}
