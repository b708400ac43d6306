/*
 * Forwards clicks on one of the modify-info screen's bound views to the activity's onClick, which
 * picks the action by view id; the debouncing base class suppresses rapid repeat clicks.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPersonalInfoSecondViewListener extends DebouncingOnClickListener {
    final ModifyPersonalInfoActivity_ViewBinding binding;
    final ModifyPersonalInfoActivity activity;

    ModifyPersonalInfoSecondViewListener(ModifyPersonalInfoActivity_ViewBinding binding,
        ModifyPersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
