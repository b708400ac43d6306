/*
 * Draws a text view over one GradientDrawable that has a light outline and a transparent fill. The
 * view keeps that drawable, and setStrokeColor recolours it in place rather than building a new
 * background.
 */
package com.lannetia.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView on a rounded, outlined background whose outline colour can be changed.
 */
public class RoundTextView extends AppCompatTextView {
  private final GradientDrawable background = new GradientDrawable();
  private final int strokeWidth;

  public RoundTextView(Context context) {
    this(context, null);
  }

  public RoundTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    float density = getResources().getDisplayMetrics().density;
    // The stroke is one dp rounded to whole pixels, and never under one pixel: density 2.75 gives
    // 3, and density 0.4 rounds to 0 and is raised to 1.
    strokeWidth = Math.max(1, Math.round(density));
    background.setCornerRadius(4 * density);
    background.setColor(Color.TRANSPARENT);
    background.setStroke(strokeWidth, Color.parseColor("#ECECEC"));
    setBackground(background);
  }

  public void setStrokeColor(int color) {
    // The width kept from construction is passed again, because setStroke sets width and colour
    // together.
    background.setStroke(strokeWidth, color);
    invalidate();
  }
}
