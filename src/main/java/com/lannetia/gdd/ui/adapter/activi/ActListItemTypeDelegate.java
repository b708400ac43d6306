/*
 * Gives view type 1 to list entries whose act type is exactly "1", and view type 2 to every other
 * entry, including one with a null type.
 */
package com.lannetia.gdd.ui.adapter.activi;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lannetia.gdd.bean.activi.ActBean;

class ActListItemTypeDelegate extends MultiTypeDelegate<ActBean> {
	final ActListItemAdapter adapter;

	ActListItemTypeDelegate(ActListItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected int getItemType(ActBean entity) {
		return "1".equals (entity.getActType ()) ? 1 : 2;
	}
}
