/** Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served on Maven Central): only the members this app calls. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public abstract class AbstractExpandableItem<T> implements IExpandable<T> {
  protected boolean mExpandable = false;
  protected List<T> mSubItems;

  @Override
  public boolean isExpanded() {
    return mExpandable;
  }

  @Override
  public void setExpanded(boolean expanded) {
    mExpandable = expanded;
  }

  @Override
  public List<T> getSubItems() {
    return mSubItems;
  }

  public void setSubItems(List<T> list) {
    mSubItems = list;
  }

  public boolean removeSubItem(int position) {
    if (mSubItems != null && position >= 0 && position < mSubItems.size()) {
      mSubItems.remove(position);
      return true;
    }
    return false;
  }
}
