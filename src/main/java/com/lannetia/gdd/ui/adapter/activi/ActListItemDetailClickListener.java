/*
 * Click handler that opens the activity detail screen for one list entry, using the context held
 * by the owning adapter.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannetia.gdd.bean.activi.ActBean;
import com.lannetia.gdd.ui.activity.activi.ActivityDetailActivity;

class ActListItemDetailClickListener implements View.OnClickListener {
	final ActListItemAdapter adapter;
	final ActBean bean;

	ActListItemDetailClickListener(ActListItemAdapter adapter, ActBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle ();
		// The detail screen receives only the entry's id, stored under this key.
		bundle.putString ("key_activity_detail_id", bean.getId ());
		Intent intent = new Intent (adapter.mContext, ActivityDetailActivity.class);
		intent.putExtras (bundle);
		adapter.mContext.startActivity (intent);
	}
}
