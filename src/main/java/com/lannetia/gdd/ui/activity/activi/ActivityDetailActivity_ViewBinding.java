/*
 * Links ActivityDetailActivity's view fields to its layout and loads its tab titles, then releases
 * them on unbind. The constructor looks up each id inside source and casts it to the field's type.
 * unbind may be called once; it clears every view field but leaves tabs set.
 */
package com.lannetia.gdd.ui.activity.activi;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.common.widget.statusview.StatusViewLayout;
import com.lannetia.gdd.R;
import com.lannetia.gdd.widget.EnhanceTabLayout;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class ActivityDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private ActivityDetailActivity target;

  @UiThread
  public ActivityDetailActivity_ViewBinding(ActivityDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the quoted field if the id is
    // absent or the view has another type. A layout change therefore fails here instead of as a
    // later null.
    target.appTitle =
        Utils.findRequiredViewAsType(source, R.id.at_por_root, "field 'appTitle'", AppTitle.class);
    target.detailTabLayout =
        Utils.findRequiredViewAsType(
            source, R.id.detail_tab_layout, "field 'detailTabLayout'", EnhanceTabLayout.class);
    target.vpDetailFragment =
        Utils.findRequiredViewAsType(
            source, R.id.vp_detail_fragment, "field 'vpDetailFragment'", ViewPager.class);
    target.tvCreate =
        Utils.findRequiredViewAsType(source, R.id.tv_create, "field 'tvCreate'", TextView.class);
    // Both line views are held as plain View, so no cast is applied to them.
    target.viewAuditBeforeLine =
        Utils.findRequiredView(source, R.id.view_audit_before_line, "field 'viewAuditBeforeLine'");
    target.tvAudit =
        Utils.findRequiredViewAsType(source, R.id.tv_audit, "field 'tvAudit'", TextView.class);
    target.viewOnlineBeforeLine =
        Utils.findRequiredView(
            source, R.id.view_online_before_line, "field 'viewOnlineBeforeLine'");
    target.tvOnline =
        Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvCreateName =
        Utils.findRequiredViewAsType(
            source, R.id.tv_create_name, "field 'tvCreateName'", TextView.class);
    target.tvAuditName =
        Utils.findRequiredViewAsType(
            source, R.id.tv_audit_name, "field 'tvAuditName'", TextView.class);
    target.tvOnlineName =
        Utils.findRequiredViewAsType(
            source, R.id.tv_online_name, "field 'tvOnlineName'", TextView.class);
    target.tvCreateTime =
        Utils.findRequiredViewAsType(
            source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvAuditTime =
        Utils.findRequiredViewAsType(
            source, R.id.tv_audit_time, "field 'tvAuditTime'", TextView.class);
    target.tvOnlineTime =
        Utils.findRequiredViewAsType(
            source, R.id.tv_online_time, "field 'tvOnlineTime'", TextView.class);
    target.tvActivityName =
        Utils.findRequiredViewAsType(
            source, R.id.tv_activity_name, "field 'tvActivityName'", TextView.class);
    target.ppStatusView =
        Utils.findRequiredViewAsType(
            source, R.id.pp_status_view, "field 'ppStatusView'", StatusViewLayout.class);
    // Titles are read through the context of source, so they follow that view's resource
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.tabs = res.getStringArray(R.array.detail_tab_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field cleared first, so a repeat call fails at once with
    // "Bindings already cleared."
    ActivityDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Only view fields are nulled; tabs keeps its strings.
    target.appTitle = null;
    target.detailTabLayout = null;
    target.vpDetailFragment = null;
    target.tvCreate = null;
    target.viewAuditBeforeLine = null;
    target.tvAudit = null;
    target.viewOnlineBeforeLine = null;
    target.tvOnline = null;
    target.tvCreateName = null;
    target.tvAuditName = null;
    target.tvOnlineName = null;
    target.tvCreateTime = null;
    target.tvAuditTime = null;
    target.tvOnlineTime = null;
    target.tvActivityName = null;
    target.ppStatusView = null;
  }
}
