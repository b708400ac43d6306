/*
 * Binds SettingActivity's view fields from its layout and attaches click forwarders to the
 * clear-cache and about-us frames. The other views are only looked up and cast. unbind nulls every
 * bound field and removes the two listeners.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.widgets.AppTitle;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind throws if it is already null, so it can run
   * only once.
   */
  private SettingActivity target;

  private View clearCacheView;

  private View aboutUsView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.appTitle = Utils.findRequiredViewAsType(source, R.id.app_title, "field 'appTitle'", AppTitle.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_clear_cache, "field 'flClearCache' and method 'onClick'");
    target.flClearCache = Utils.castView(view, R.id.fl_clear_cache, "field 'flClearCache'", FrameLayout.class);
    // Kept so unbind can detach the listener; the same view is also stored as the activity's
    // flClearCache, which clearCache makes unclickable.
    clearCacheView = view;
    view.setOnClickListener(new SettingClearCacheListener(this, target));
    view = Utils.findRequiredView(source, R.id.fl_about_us, "field 'flAboutUs' and method 'onClick'");
    target.flAboutUs = Utils.castView(view, R.id.fl_about_us, "field 'flAboutUs'", FrameLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new SettingAboutUsListener(this, target));
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", Switch.class);
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTitle = null;
    target.tvCacheSize = null;
    target.flClearCache = null;
    target.flAboutUs = null;
    target.switchButton = null;
    target.tvVersionName = null;

    // Removing the listeners drops the views' references to them and, through them, to the
    // activity.
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
  }
}
