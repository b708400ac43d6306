/** Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
  /**
   * The library's enum has more states, such as ReleaseToRefresh and RefreshFinish.
   */
  None, PullDownToRefresh, Refreshing, Loading
}
