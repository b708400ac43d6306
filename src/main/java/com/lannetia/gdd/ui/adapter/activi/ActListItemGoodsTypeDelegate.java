/*
 * Maps each discount entry's act type string to a view type for the goods list adapter it belongs
 * to.
 */
package com.lannetia.gdd.ui.adapter.activi;

import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lannetia.gdd.bean.activi.ActBean;

class ActListItemGoodsTypeDelegate extends MultiTypeDelegate<ActBean.SuperDiscBean> {
	final ActListItemGoodsList_CJDP_Adapter adapter;

	ActListItemGoodsTypeDelegate(ActListItemGoodsList_CJDP_Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected int getItemType(ActBean.SuperDiscBean entity) {
		// Act types 2 and 6 give view type 1, 3 and 4 give 2, and 5 gives 3; any other value,
		// including null, gives -1.
		if ("2".equals (entity.getActType ()) || "6".equals (entity.getActType ())) {
			return 1;
		} else if ("3".equals (entity.getActType ()) || "4".equals (entity.getActType ())) {
			return 2;
		} else if ("5".equals (entity.getActType ())) {
			return 3;
		} else {
			return -1;
		}
	}
}
