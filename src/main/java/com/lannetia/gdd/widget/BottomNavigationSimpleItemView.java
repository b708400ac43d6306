/*
 * One bottom-bar tab made of a title, an icon and a badge, inflated from a layout and driven by
 * its container through setText, setIcon, setSelected and setDotNum. The title and icon fields are
 * public so the container can also toggle their selected state directly.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.lannetia.gdd.R;
import com.lannetia.utilslibrary.utils.ScreenUtil;

public class BottomNavigationSimpleItemView extends FrameLayout {
    public TextView titleView;
    public ImageView iconView;

    private TextView dotView;

    public BottomNavigationSimpleItemView(Context context) {
        this(context, null);
    }

    public BottomNavigationSimpleItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomNavigationSimpleItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_custom_bottom_navigation_simple_item, this, true);
        titleView = findViewById(R.id.tv_item_text);
        iconView = findViewById(R.id.iv_item_icon);
        dotView = findViewById(R.id.tv_dot);
    }

    /**
     * 0 shows an empty badge, any negative number hides it with GONE, and a positive number is
     * shown as its digits, e.g. 7 shows "7".
     */
    public void setDotNum(int dotNum) {
        if (dotNum == 0) {
            dotView.setText("");
            dotView.setVisibility(VISIBLE);
        } else if (dotNum < 0) {
            dotView.setVisibility(GONE);
        } else {
            dotView.setVisibility(VISIBLE);
            dotView.setText(String.valueOf(dotNum));
        }
    }

    public void setIcon(Context context, @DrawableRes int resId, int index) {
        // Only index 2 is resized, to a square one tenth of the screen width, e.g. 108 by 108 px
        // on a 1080 px wide screen; other indexes keep the layout's size.
        if (index == 2) {
            int screenWidth = ScreenUtil.getScreenWidth(context);
            ViewGroup.LayoutParams params = iconView.getLayoutParams();
            params.width = params.height = screenWidth / 10;
            iconView.setLayoutParams(params);
        }
        iconView.setImageResource(resId);
    }

    /**
     * super is not called, so the frame itself never becomes selected; only the title and icon
     * change state.
     */
    @Override
    public void setSelected(boolean selected) {
        titleView.setSelected(selected);
        iconView.setSelected(selected);
    }

    public void setText(String text) {
        titleView.setText(text);
    }
}
