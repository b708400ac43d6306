/** Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** The refresh layout as listeners and headers see it. */
public interface RefreshLayout {
  RefreshLayout setEnableRefresh(boolean enabled);

  RefreshLayout setEnableLoadMore(boolean enabled);

  RefreshLayout finishRefresh();

  RefreshLayout finishRefresh(boolean success);

  RefreshLayout finishLoadMore();

  RefreshLayout finishLoadMore(boolean success);

  RefreshLayout finishLoadMoreWithNoMoreData();

  RefreshLayout resetNoMoreData();

  RefreshState getState();

  boolean autoRefresh();

  boolean autoLoadMore();
}
