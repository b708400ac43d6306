/** Stand-in for MPAndroidChart 3.x (not served on Maven Central): only the members this app calls. */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

import java.util.List;

/** Entries of one line, optionally filled below with a drawable. */
public class LineDataSet extends DataSet<Entry> {
  private boolean drawFilled;
  private Drawable fillDrawable;

  public LineDataSet(List<Entry> values, String label) {
    super(values, label);
  }

  public void setDrawFilled(boolean enabled) {
    drawFilled = enabled;
  }

  public boolean isDrawFilledEnabled() {
    return drawFilled;
  }

  public void setFillDrawable(Drawable drawable) {
    fillDrawable = drawable;
  }

  public Drawable getFillDrawable() {
    return fillDrawable;
  }
}
