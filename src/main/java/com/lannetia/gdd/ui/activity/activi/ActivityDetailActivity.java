/*
 * Shows the detail of one activity. The id comes from the launching intent and the presenter loads
 * the detail. The result fills a three-step progress header and two tabbed fragments. The
 * presenter answers with requestActivityDetailSuccess or showError, and the StatusViewLayout
 * switches between content, empty and error states. Its retry listener is an
 * ActivityDetailClickListener built on this activity. The view fields and tabs are filled by
 * ActivityDetailActivity_ViewBinding.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.bean.activi.ActivityDetailBean;
import com.lannetia.gdd.promotion.contract.ActivityDetailPresenter;
import com.lannetia.gdd.promotion.contract.ActivityDetailView;
import com.lannetia.gdd.ui.fragment.activi.ActivityInfoFragment;
import com.lannetia.gdd.ui.fragment.activi.GoodsInfoFragment;
import com.lannetia.gdd.widget.EnhanceTabLayout;
import com.lannetia.utilslibrary.adapter.FragmentAdapter;
import com.lannetia.utilslibrary.base.activity.BaseMVPCompatActivity;
import com.lannetia.utilslibrary.mvp.BasePresenter;
import com.lannetia.utilslibrary.util.ResourceUtil;
import com.lannetia.utilslibrary.util.DateUtil;
import com.lannetia.utilslibrary.widgets.AppTitle;

import java.util.ArrayList;
import java.util.List;

public class ActivityDetailActivity extends BaseMVPCompatActivity<ActivityDetailPresenter>
    implements ActivityDetailView {

  AppTitle appTitle;

  EnhanceTabLayout detailTabLayout;

  ViewPager vpDetailFragment;

  TextView tvCreate;

  View viewAuditBeforeLine;

  TextView tvAudit;

  View viewOnlineBeforeLine;

  TextView tvOnline;

  TextView tvCreateName;

  TextView tvAuditName;

  TextView tvOnlineName;

  TextView tvCreateTime;

  TextView tvAuditTime;

  TextView tvOnlineTime;

  TextView tvActivityName;

  StatusViewLayout ppStatusView;

  /**
   * Tab titles are loaded from R.array.detail_tab_title by the binding, and their count sets how
   * many tabs are added.
   */
  String[] tabs;

  /**
   * Read from the key_activity_detail_id extra. It stays null when the intent carries no extras.
   */
  private String activityId;

  /**
   * Adds one tab per title but builds pages only for indexes 0 and 1, so a third title would get a
   * tab with no fragment behind it. Tabs are appended to whatever the layout already holds rather
   * than replacing them.
   */
  private void setupTabs(ActivityDetailBean detailBean) {
    List<Fragment> fragments = new ArrayList<>();

    for (int i = 0; i < tabs.length; i++) {
      detailTabLayout.addTab(tabs[i]);
      switch (i) {
        case 0:
          fragments.add(ActivityInfoFragment.newInstance(detailBean));
          break;
        case 1:
          fragments.add(GoodsInfoFragment.newInstance(detailBean));
          break;
      }
    }
    FragmentAdapter fragmentAdapter =
        new FragmentAdapter(getSupportFragmentManager(), fragments);
    vpDetailFragment.setAdapter(fragmentAdapter);
    vpDetailFragment.setCurrentItem(0);
    // This listener moves the inner TabLayout's selection when the user swipes pages.
    // setupWithViewPager then ties the custom tab layout to the same pager.
    vpDetailFragment.addOnPageChangeListener(
        new TabLayout.TabLayoutOnPageChangeListener(detailTabLayout.getTabLayout()));
    detailTabLayout.setupWithViewPager(vpDetailFragment);
    detailTabLayout.setVerticalScrollbarPosition(0);
  }

  final void loadDetail() {
    // A null or empty id skips the request, leaving the status view in its starting state.
    if (!TextUtils.isEmpty(activityId)) {
      presenter.loadActivityDetail(activityId);
    }
  }

  @Override
  protected void initDefaults() {
    super.initDefaults();
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      activityId = bundle.getString("key_activity_detail_id");
    }
  }

  @NonNull
  @Override
  public BasePresenter initPresenter() {
    return com.lannetia.gdd.h.promotion.ActivityDetailPresenter.create();
  }

  @Override
  public void requestActivityDetailSuccess(ActivityDetailBean detailBean) {
    // A null bean shows the empty state. Otherwise the header is bound before the tabs and
    // fragments are built from the same bean.
    if (detailBean == null) {
      ppStatusView.showEmpty();
    } else {
      ppStatusView.showContent();
      bindActivityInfo(detailBean);
      setupTabs(detailBean);
    }
  }

  @Override
  public void showError() {
    ppStatusView.showError();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_activity_detail;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    appTitle.setBackAction();
    ppStatusView.setOnRetryListener(new ActivityDetailClickListener(this));
    loadDetail();
  }

  private void bindActivityInfo(ActivityDetailBean detailBean) {
    tvActivityName.setText(detailBean.getActTypeName());
    tvCreateName.setText(detailBean.getCreateUserName());
    tvAuditName.setText(detailBean.getAuditUserName());
    // Each timestamp goes through DateUtil.formatTime. The online step shows the activity's start
    // time.
    tvCreateTime.setText(DateUtil.formatTime(detailBean.getCreateTime()));
    tvAuditTime.setText(DateUtil.formatTime(detailBean.getAuditTime()));
    tvOnlineTime.setText(DateUtil.formatTime(detailBean.getStartTime()));

    // actStatus sets the header. "2" marks the audit step done, and marks the online step done
    // only if onlineFlag is "1" or "2". "3" gives the audit step the refused background and greys
    // the online step. Any other value greys both steps. For example, status "2" with flag "0"
    // gives an active audit step and a grey online step.
    if (detailBean.getActStatus().equals("2")) {
      viewAuditBeforeLine.setBackgroundColor(
          ResourceUtil.getColor(context, R.color.colorPrimaryDark));
      tvAudit.setBackground(
          ResourceUtil.getDrawable(context, R.drawable.shape_activity_progress_bg));
      if (detailBean.getOnlineFlag().equals("1") || detailBean.getOnlineFlag().equals("2")) {
        viewOnlineBeforeLine.setBackgroundColor(
            ResourceUtil.getColor(context, R.color.colorPrimaryDark));
        tvOnline.setBackground(
            ResourceUtil.getDrawable(context, R.drawable.shape_activity_progress_bg));
      } else {
        viewOnlineBeforeLine.setBackgroundColor(
            ResourceUtil.getColor(context, R.color.gray));
        tvOnline.setBackground(
            ResourceUtil.getDrawable(context, R.drawable.shape_activity_un_progress_bg));
      }
    } else if (detailBean.getActStatus().equals("3")) {
      viewAuditBeforeLine.setBackgroundColor(ResourceUtil.getColor(context, R.color.gray));
      tvAudit.setBackground(
          ResourceUtil.getDrawable(context, R.drawable.shape_activity_refused_bg));
      viewOnlineBeforeLine.setBackgroundColor(ResourceUtil.getColor(context, R.color.gray));
      tvOnline.setBackground(
          ResourceUtil.getDrawable(context, R.drawable.shape_activity_un_progress_bg));
    } else {
      viewAuditBeforeLine.setBackgroundColor(ResourceUtil.getColor(context, R.color.gray));
      tvAudit.setBackground(
          ResourceUtil.getDrawable(context, R.drawable.shape_activity_un_progress_bg));
      viewOnlineBeforeLine.setBackgroundColor(ResourceUtil.getColor(context, R.color.gray));
      tvOnline.setBackground(
          ResourceUtil.getDrawable(context, R.drawable.shape_activity_un_progress_bg));
    }
  }
}
