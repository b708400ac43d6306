/*
 * When a price field loses focus, copies its text as the package price into the group item tagged
 * on the field, then asks the adapter to schedule a refresh.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.FormLevel2;

class ActViewPackagePriceFocusListener implements View.OnFocusChangeListener {
	final ActViewAdapter adapter;

	ActViewPackagePriceFocusListener(ActViewAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if (v.getTag() != null) {
				if (v.getTag() instanceof MultiItemEntity) {
					String s = ((TextView) v).getText ().toString ();
					// Empty text is read as 0, so clearing the field sets the package price to
					// 0.0.
					Double packagePrice = Double.valueOf (TextUtils.isEmpty (s) ? "0" : s);
					((FormLevel2) v.getTag ()).setPackagePrice (packagePrice);
					adapter.scheduleRefresh ();
				}
			}
		}
	}
}
