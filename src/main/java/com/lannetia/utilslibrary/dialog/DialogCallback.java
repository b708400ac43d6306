/*
 * Called once per DialogUtil dialog, from its dismiss listener.
 */
package com.lannetia.utilslibrary.dialog;

/**
 * Result of a DialogUtil dialog: true for the confirm button, false for cancel or back.
 */
public interface DialogCallback {
  void onResult(boolean isOk);
}
