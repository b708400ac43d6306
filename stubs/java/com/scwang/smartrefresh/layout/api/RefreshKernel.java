/** Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import androidx.annotation.NonNull;

/** What a header may ask of its layout. */
public interface RefreshKernel {
  /**
   * The library's kernel also lets a header move the spinner and set the state; this one cannot.
   */
  @NonNull
  RefreshLayout getRefreshLayout();
}
