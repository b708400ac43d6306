/*
 * Handles taps on rows of a list of DayBean.Activities items. It reads the tapped item and asks
 * the owning ActiviFragment to open ActivityDetailActivity, passing the activity id in a Bundle.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lannetia.gdd.bean.activi.DayBean;
import com.lannetia.gdd.ui.activity.activi.ActivityDetailActivity;

class ActivityItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  final ActiviFragment fragment;

  ActivityItemClickListener(ActiviFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    DayBean.Activities activity = (DayBean.Activities) adapter.getItem(position);
    Bundle bundle = new Bundle();
    // A null item or an empty id still opens the detail screen, only with an empty Bundle, so the
    // detail screen must cope with a missing id.
    if (activity != null && !TextUtils.isEmpty(activity.getId()))
      bundle.putString("key_activity_detail_id", activity.getId());
    fragment.startActivity(ActivityDetailActivity.class, bundle);
    return;
  }
}
