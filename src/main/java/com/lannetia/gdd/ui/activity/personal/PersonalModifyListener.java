/*
 * Forwards clicks on the personal screen's modify button to the activity's onClick, which
 * dispatches by view id; the debouncing base class drops rapid repeat clicks.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonalModifyListener extends DebouncingOnClickListener {
    final PersonalActivity_ViewBinding binding;
    final PersonalActivity activity;

    PersonalModifyListener(PersonalActivity_ViewBinding binding, PersonalActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
