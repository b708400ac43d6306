/*
 * Draws a one-pixel line above each visible RecyclerView item: getItemOffsets reserves that pixel
 * at the item's top, and onDraw paints a rectangle into the reserved gap in the line colour.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lannetia.gdd.R;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

    private View childView;
    private Context context;
    private int dividerHeight = 1;

    public DefaultItemDecoration(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = dividerHeight;
        // Keeps the last view that was offset; onDraw uses its left and right padding as the inset
        // for every divider.
        this.childView = view;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(ContextCompat.getColor(context, R.color.line_color));
        int childCount = parent.getChildCount();
        Rect dividerRect = new Rect();
        // Until getItemOffsets has run once, left and right stay 0 and each line has zero width.
        if (null != childView) {
            dividerRect.left = childView.getPaddingLeft();
            dividerRect.right = parent.getWidth() - childView.getPaddingRight();
        }
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            dividerRect.bottom = childView.getTop();
            // A child whose top is at 200 gets a line from 199 to 200, inside the pixel reserved
            // above it.
            dividerRect.top = dividerRect.bottom - dividerHeight;
            c.drawRect(dividerRect, paint);
        }
    }
}
