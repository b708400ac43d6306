/*
 * Receives a number that DecimalTextWatcher parsed for an item and stores it as that item's
 * per-person limit. The int cast drops the fraction, so 2.5 becomes 2.
 */
package com.lannetia.gdd.ui.adapter.activi;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lannetia.gdd.bean.promotion.PersonLimit;
import com.lannetia.gdd.ui.fragment.act.signup.assist.DecimalTextWatcher;

class PersonLimitSetter implements DecimalTextWatcher.ItemValueListener {
    final ActViewAdapter adapter;

    PersonLimitSetter(ActViewAdapter actViewAdapter) {
        this.adapter = actViewAdapter;
    }

    /**
     * The item must be a PersonLimit, or the cast throws ClassCastException.
     */
    @Override
    public void onValueChanged(MultiItemEntity goods, double val) {
        ((PersonLimit) goods).setLimit((int) val);
    }
}
