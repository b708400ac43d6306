/*
 * Looks up MainActivity's bottom navigation bar and view pager by id and stores them in its
 * fields; unbind clears both fields and may run only once.
 */
package com.lannetia.gdd.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannetia.gdd.R;
import com.lannetia.gdd.widget.CustomBottomNavigationView;
import com.lannetia.gdd.widget.CustomViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Throws at bind time if either id is missing from the layout or holds another view type.
    target.custom_bottom_navigation_view = Utils.findRequiredViewAsType(source, R.id.custom_bottom_navigation_view, "field 'custom_bottom_navigation_view'", CustomBottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.custom_bottom_navigation_view = null;
    target.viewPager = null;
  }
}
