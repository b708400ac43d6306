/*
 * Binds the fragment's filter label, list and refresh layout from its inflated view, and sends
 * filter clicks to onViewClicked through FilterClickListener. unbind undoes this by clearing the
 * fragment's fields and removing the click listener; calling unbind a second time throws.
 */
package com.lannetia.gdd.ui.fragment.act;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lannetia.gdd.R;

public class ActListFragment_ViewBinding implements Unbinder {
  private ActListFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's own field has been
   * cleared.
   */
  private View filterView;

  @UiThread
  public ActListFragment_ViewBinding(final ActListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'tv_filter' and method 'onViewClicked'");
    target.tv_filter = Utils.castView(view, R.id.tv_filter, "field 'tv_filter'", TextView.class);
    filterView = view;
    view.setOnClickListener(new FilterClickListener(this, target));
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind fail the check above.
    this.target = null;

    target.tv_filter = null;
    target.rv = null;
    target.refreshLayout = null;

    filterView.setOnClickListener(null);
    filterView = null;
  }
}
