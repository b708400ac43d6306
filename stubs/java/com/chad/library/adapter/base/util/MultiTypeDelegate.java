/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served on Maven Central): only the members this app calls. */
package com.chad.library.adapter.base.util;

import android.util.SparseIntArray;

import java.util.List;

/** Picks a view type per item and the layout of each type. */
public abstract class MultiTypeDelegate<T> {
  private final SparseIntArray layouts = new SparseIntArray();

  protected abstract int getItemType(T t);

  public final int getDefItemViewType(List<T> data, int position) {
    return getItemType(data.get(position));
  }

  public final int getLayoutId(int viewType) {
    return layouts.get(viewType, -404);
  }

  public MultiTypeDelegate registerItemType(int type, int layoutResId) {
    layouts.put(type, layoutResId);
    return this;
  }
}
