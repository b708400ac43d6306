/*
 * Applies the one visibility to each view in argument order; an empty array does nothing.
 */
package com.lannetia.utilslibrary.util;

import android.view.View;

/**
 * Sets one visibility on several views; null views are skipped.
 */
public class ViewUtil {

  public static void setVisibility(int visibility, View... views) {
    for (View view : views) {
      if (view != null) view.setVisibility(visibility);
    }
  }
}
