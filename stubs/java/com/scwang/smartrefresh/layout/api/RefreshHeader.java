/** Stand-in for SmartRefreshLayout 1.x (not served on Maven Central): only the members this app calls. */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** A header view the layout drives while pulling, refreshing and finishing. */
public interface RefreshHeader {
  void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);

  @NonNull
  View getView();

  @NonNull
  SpinnerStyle getSpinnerStyle();

  void setPrimaryColors(int... colors);

  void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight);

  void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

  void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

  void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight);

  /** Returns the delay in ms before the header springs back. */
  int onFinish(@NonNull RefreshLayout refreshLayout, boolean success);

  void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

  boolean isSupportHorizontalDrag();
}
