/*
 * A GridView that measures to the full height of its content instead of a bounded, scrolling
 * height.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 获取最大高度的GridView
 */
public class GridViewWithMaxHeight extends GridView {
    public GridViewWithMaxHeight(Context context) {
        super(context);
    }

    public GridViewWithMaxHeight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GridViewWithMaxHeight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with a very large limit lets the grid take the height of all its rows; shifting
        // MAX_VALUE right by two keeps the size within the bits a MeasureSpec reserves for it.
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
