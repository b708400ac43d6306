package com.lannetia.utilslibrary.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * The Context-taking getters of ResourceUtil under the name ActivityDetailActivity uses.
 */
public class ContextResourceUtil {

  public static int getColor(Context context, int colorRes) {
    return ResourceUtil.getColor(context, colorRes);
  }

  public static Drawable getDrawable(Context context, int drawableRes) {
    return ResourceUtil.getDrawable(context, drawableRes);
  }
}
