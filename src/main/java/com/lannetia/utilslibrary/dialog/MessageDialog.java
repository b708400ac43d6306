/*
 * Holds a colour until build copies it onto both buttons; setButtonColor alone changes nothing on
 * screen.
 */
package com.lannetia.utilslibrary.dialog;

import android.content.Context;

/**
 * CommonDialog whose two buttons share one colour, applied by build().
 */
public class MessageDialog extends CommonDialog {
  private int buttonColor;
  /**
   * Needed because any int, 0 included, is a valid colour, so buttonColor alone cannot tell
   * whether one was set.
   */
  private boolean hasButtonColor;

  public MessageDialog(Context context, String title, boolean cancelable) {
    super(context, title, cancelable);
  }

  /** Takes effect at build(). */
  public void setButtonColor(int color) {
    buttonColor = color;
    hasButtonColor = true;
  }

  /** Applies the settings made so far; call it after setButtonColor. */
  public void build() {
    if (!hasButtonColor) return;
    positiveButton.setTextColor(buttonColor);
    negativeButton.setTextColor(buttonColor);
  }
}
