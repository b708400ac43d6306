/*
 * Wraps the children declared in XML with two status labels, one for the empty message and one for
 * the error message. Both labels are created in the constructor but attached only after inflation.
 * Each show call walks every child and sets its visibility, so exactly one group appears: the
 * content children, the empty label or the error label. The error label carries both the
 * load-failure text and the no-network text, so the retry listener, set once, serves both.
 */
package com.lannetia.common.widget.statusview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds the content views given in the layout and switches between them and an empty or error
 * message. Clicking the error message calls the retry listener.
 */
public class StatusViewLayout extends FrameLayout {
  private static final String EMPTY_TEXT = "暂无数据";
  private static final String ERROR_TEXT = "加载失败，点击重试";
  private static final String NO_NETWORK_TEXT = "网络不可用，点击重试";

  private final TextView emptyView;
  private final TextView errorView;

  public StatusViewLayout(Context context) {
    this(context, null);
  }

  public StatusViewLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    emptyView = statusText(context, EMPTY_TEXT);
    errorView = statusText(context, ERROR_TEXT);
  }

  private TextView statusText(Context context, String text) {
    TextView view = new TextView(context);
    view.setText(text);
    view.setGravity(Gravity.CENTER);
    view.setTextColor(Color.parseColor("#999999"));
    // The label starts GONE, so only the XML children are visible before the first show call.
    view.setVisibility(GONE);
    return view;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // added after the layout's own children, so they stay the content views
    addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
  }

  public void setOnRetryListener(View.OnClickListener listener) {
    errorView.setOnClickListener(listener);
  }

  public void showContent() {
    show(null);
  }

  public void showEmpty() {
    showEmpty(EMPTY_TEXT);
  }

  public void showEmpty(String message) {
    // The custom text stays on the label; a later showEmpty() without a message puts the default
    // text back.
    emptyView.setText(message);
    show(emptyView);
  }

  public void showError() {
    // The text is reset on every call because showNoNetwork writes to the same label.
    errorView.setText(ERROR_TEXT);
    show(errorView);
  }

  public void showNoNetwork() {
    errorView.setText(NO_NETWORK_TEXT);
    show(errorView);
  }

  /** Shows the given status view alone, or (null) the content views alone. */
  private void show(View status) {
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      boolean isStatus = child == emptyView || child == errorView;
      // showContent forces every content child VISIBLE, so a content child hidden on purpose
      // elsewhere is shown again; any status view turns all content children GONE.
      child.setVisibility(status == null ? (isStatus ? GONE : VISIBLE) : (child == status ? VISIBLE : GONE));
    }
  }
}
