/*
 * A two-option toggle. The view inflates a layout holding its own inner RadioGroup with a left and
 * a right button, and it listens for checked changes on that inner group rather than on itself.
 * Callers register a CheckChangedCallback and restyle each side through the setLeftText and
 * setRightText overloads.
 */
package com.lannetia.gdd.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.lannetia.gdd.R;

/**
 * 切换按钮
 */
public class MySwitchButton extends RadioGroup {

    private RadioGroup switchGroup;
    private RadioButton leftButton;
    private RadioButton rightButton;
    /**
     * Package-private and null until setOnCheckChangedCallback runs.
     */
    CheckChangedCallback callback;

    /**
     * This is the only constructor, so the view is built from XML or with an explicit
     * AttributeSet.
     */
    public MySwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_my_switch, this, true);
        switchGroup = findViewById(R.id.my_switch_rg);
        leftButton = findViewById(R.id.rb_left);
        rightButton = findViewById(R.id.rb_right);
        // The listener goes on the inner group because the buttons are its children, not direct
        // children of this RadioGroup; it is given this view when it is created.
        switchGroup.setOnCheckedChangeListener(new CheckChangeListener(this));
    }

    public void setOnCheckChangedCallback(CheckChangedCallback callback) {
        this.callback = callback;
    }

    public interface CheckChangedCallback {
        void onLeftCheck(View leftChild);

        void onRightCheck(View rightChild);
    }

    /**
     * Each argument is applied only when present: empty text, a null colour list or a null
     * background leaves the current value, so passing null changes just the other parts.
     */
    public void setRightText(String text, @Nullable ColorStateList colorStateList, @Nullable Drawable background) {
        if (!TextUtils.isEmpty(text)) {
            rightButton.setText(text);
        }
        if (colorStateList != null) {
            rightButton.isSelected();
            rightButton.setTextColor(colorStateList);
        }
        if (background != null) {
            rightButton.setBackground(background);
        }
    }

    public void setLeftText(String text) {
        if (!TextUtils.isEmpty(text)) {
            leftButton.setText(text);
        }
    }

    public void setLeftText(String text, @Nullable ColorStateList colorStateList, @Nullable Drawable background) {
        if (!TextUtils.isEmpty(text)) {
            leftButton.setText(text);
        }
        if (colorStateList != null) {
            leftButton.setTextColor(colorStateList);
        }
        if (background != null) {
            leftButton.setBackground(background);
        }
    }

    /**
     * Sets the background of the inner group, not of this view itself.
     */
    public void setRadioGroupBackground(Drawable background) {
        switchGroup.setBackground(background);
    }
}
