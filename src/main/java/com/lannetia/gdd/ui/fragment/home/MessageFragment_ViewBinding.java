/*
 * Binds MessageFragment's tab strip, pager and reminder text from the inflated layout, and loads
 * the tab titles from resources. unbind clears the three view fields once, and a second call
 * throws.
 */
package com.lannetia.gdd.ui.fragment.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.lannetia.gdd.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.tlTabs = Utils.findRequiredViewAsType(source, R.id.tl_tabs, "field 'tlTabs'", SlidingTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.tvRemindMsg = Utils.findRequiredViewAsType(source, R.id.tv_remind_msg, "field 'tvRemindMsg'", TextView.class);
    // The titles come from resources rather than from a view, which is why unbind leaves tabs
    // untouched.
    Context context = source.getContext();
    target.tabs = context.getResources().getStringArray(R.array.tab_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTabs = null;
    target.vpFragment = null;
    target.tvRemindMsg = null;
  }
}
