/*
 * Maps the checked button of a MySwitchButton's inner RadioGroup to its callback: rb_left calls
 * onLeftCheck, rb_right calls onRightCheck.
 */
package com.lannetia.gdd.widget;

import android.widget.RadioGroup;

import com.lannetia.gdd.R;

/**
 * Reports a change of the inner group to the switch's callback, passing the switch itself so
 * callers can tell their switches apart by id.
 */
class CheckChangeListener implements RadioGroup.OnCheckedChangeListener {
    final MySwitchButton switchButton;

    CheckChangeListener(MySwitchButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With no callback set, changes are dropped; a callback set later hears only later
        // changes.
        if (switchButton.callback == null) {
            return;
        }
        // Any other id, such as -1 when the group's check is cleared, matches neither branch and
        // is ignored.
        if (checkedId == R.id.rb_left) {
            switchButton.callback.onLeftCheck(switchButton);
        } else if (checkedId == R.id.rb_right) {
            switchButton.callback.onRightCheck(switchButton);
        }
    }
}
