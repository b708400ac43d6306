/*
 * Resolves colours, drawables and dimensions by resource id through ContextCompat and Resources;
 * the overloads without a Context call through AppInfo.getContext(), and getDimenPixelSize rounds
 * to whole pixels, never giving 0 for a nonzero size.
 */
package com.lannetia.utilslibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resource values; the methods without a Context use the application context.
 */
public class ResourceUtil {

  public static int getColor(Context context, int colorRes) {
    return ContextCompat.getColor(context, colorRes);
  }

  public static int getColor(int colorRes) {
    return getColor(AppInfo.getContext(), colorRes);
  }

  public static Drawable getDrawable(Context context, int drawableRes) {
    return ContextCompat.getDrawable(context, drawableRes);
  }

  public static int getDimenPixelSize(int dimenRes) {
    return AppInfo.getContext().getResources().getDimensionPixelSize(dimenRes);
  }
}
