/*
 * Click handler that starts the activity detail screen for one list entry, building and launching
 * the intent with the owning adapter's context.
 */
package com.lannetia.gdd.ui.adapter.activi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lannetia.gdd.bean.activi.ActBean;
import com.lannetia.gdd.ui.activity.activi.ActivityDetailActivity;

class ActListItemOpenClickListener implements View.OnClickListener {
	final ActListItemAdapter adapter;
	final ActBean bean;

	ActListItemOpenClickListener(ActListItemAdapter adapter, ActBean bean) {
		this.adapter = adapter;
		this.bean = bean;
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle ();
		// The detail screen gets only the entry's id, under the same key the detail click listener
		// uses.
		bundle.putString ("key_activity_detail_id", bean.getId ());
		Intent intent = new Intent (adapter.mContext, ActivityDetailActivity.class);
		intent.putExtras (bundle);
		adapter.mContext.startActivity (intent);
	}
}
