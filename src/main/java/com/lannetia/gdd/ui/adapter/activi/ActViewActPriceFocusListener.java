/*
 * When a text field loses focus, writes its text as the activity price into the goods item tagged
 * on the field, then asks the adapter to schedule a refresh.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.GoodsBean;

class ActViewActPriceFocusListener implements View.OnFocusChangeListener {
	final ActViewAdapter adapter;

	ActViewActPriceFocusListener(ActViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (v.getTag() != null) {
				if (v.getTag() instanceof MultiItemEntity) {
					String s = ((TextView) v).getText ().toString ();
					// Empty text is read as 0, so clearing the field sets the price to 0.0.
					Double actPrice = Double.valueOf (TextUtils.isEmpty (s) ? "0" : s);
					((GoodsBean) v.getTag ()).setActPrice (actPrice);
					adapter.scheduleRefresh ();
				}
			}
		}
	}
}
