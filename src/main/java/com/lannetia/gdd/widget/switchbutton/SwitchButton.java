/*
 * Adds nothing to SwitchCompat; its two-argument constructor is the one layout inflation calls, so
 * the class can be named in XML.
 */
package com.lannetia.gdd.widget.switchbutton;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * On/off switch of the sign-up form; a tap toggles it and isChecked() reads it.
 */
public class SwitchButton extends SwitchCompat {

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
