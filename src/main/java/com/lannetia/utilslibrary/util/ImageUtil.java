/*
 * Static entry points that hand a url or resource to Glide, bound to the given context; loadUrl is
 * the same call as loadImage.
 */
package com.lannetia.utilslibrary.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Image loading through Glide.
 */
public class ImageUtil {

  /** Shows placeholder while url loads, and keeps it when the load fails. */
  public static void loadImage(Context context, String url, ImageView imageView, int placeholder) {
    Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
  }

  public static void loadUrl(Context context, String url, ImageView imageView, int placeholder) {
    loadImage(context, url, imageView, placeholder);
  }

  public static void loadResource(Context context, ImageView imageView, int resId) {
    // No placeholder or error drawable is set here.
    Glide.with(context).load(resId).into(imageView);
  }
}
