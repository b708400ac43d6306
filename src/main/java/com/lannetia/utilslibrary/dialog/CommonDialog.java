/*
 * Builds a rounded white card in code: an optional bold title, a message line and a right-aligned
 * row of two text buttons, all in a vertical LinearLayout that becomes the dialog's content.
 * Setters change the message and buttons after construction. The negative button starts visible;
 * hideNegativeButton removes it from the layout and setNegativeButton brings it back. Sizes go
 * through dp, which scales by screen density.
 */
package com.lannetia.utilslibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A message dialog: optional title, message, then a negative and a positive button. The buttons
 * do only what their listeners do; nothing dismisses the dialog by itself.
 */
public class CommonDialog extends Dialog {
  protected final TextView messageView;
  protected final TextView negativeButton;
  protected final TextView positiveButton;

  /**
   * @param title      shown above the message; null for none
   * @param cancelable whether back and outside touches close it (setCancelable may change it)
   */
  public CommonDialog(Context context, String title, boolean cancelable) {
    super(context);
    // Must run before setContentView, because a window feature can no longer be requested once
    // content has been added.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    // dp rounds value times density, so 20 on a screen of density 2.0 gives 40 pixels.
    int pad = dp(20);
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    root.setPadding(pad, pad, pad, dp(8));
    root.setMinimumWidth(dp(280));
    GradientDrawable background = new GradientDrawable();
    background.setColor(Color.WHITE);
    background.setCornerRadius(dp(8));
    root.setBackground(background);
    if (title != null) {
      TextView titleView = new TextView(context);
      titleView.setText(title);
      titleView.setTextSize(17);
      titleView.setTypeface(Typeface.DEFAULT_BOLD);
      titleView.setTextColor(Color.BLACK);
      titleView.setPadding(0, 0, 0, dp(12));
      root.addView(titleView);
    }
    messageView = new TextView(context);
    messageView.setTextSize(15);
    messageView.setTextColor(Color.DKGRAY);
    root.addView(messageView);
    LinearLayout buttons = new LinearLayout(context);
    buttons.setGravity(Gravity.END);
    buttons.setPadding(0, dp(12), 0, 0);
    // Default labels, replaced by the text passed to setNegativeButton or setPositiveButton.
    negativeButton = button(context, "取消");
    positiveButton = button(context, "确定");
    buttons.addView(negativeButton);
    buttons.addView(positiveButton);
    root.addView(buttons);
    setContentView(root);
    // The window's own background is made transparent so only the rounded white drawable shows,
    // with no frame around its corners.
    if (getWindow() != null) getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    setCancelable(cancelable);
  }

  private TextView button(Context context, String text) {
    TextView button = new TextView(context);
    button.setText(text);
    button.setTextSize(15);
    button.setTextColor(Color.parseColor("#0288CE"));
    button.setPadding(dp(16), dp(10), dp(16), dp(10));
    return button;
  }

  private int dp(int value) {
    return Math.round(value * getContext().getResources().getDisplayMetrics().density);
  }

  public void setMessage(String message) {
    messageView.setText(message);
  }

  public void setMessageColor(int color) {
    messageView.setTextColor(color);
  }

  public void setPositiveButton(String text, View.OnClickListener listener) {
    positiveButton.setText(text);
    // Replaces any earlier listener; the listener must dismiss the dialog itself if the button
    // should close it.
    positiveButton.setOnClickListener(listener);
  }

  public void setNegativeButton(String text, View.OnClickListener listener) {
    negativeButton.setVisibility(View.VISIBLE);
    negativeButton.setText(text);
    negativeButton.setOnClickListener(listener);
  }

  public void hideNegativeButton() {
    negativeButton.setVisibility(View.GONE);
  }

  public void dismissDialog() {
    dismiss();
  }
}
