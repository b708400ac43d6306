/*
 * Forwards clicks on a bound view of the modify-info screen to the activity's onClick, which
 * dispatches by view id; ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPersonalInfoViewListener extends DebouncingOnClickListener {
    final ModifyPersonalInfoActivity_ViewBinding binding;
    final ModifyPersonalInfoActivity activity;

    ModifyPersonalInfoViewListener(ModifyPersonalInfoActivity_ViewBinding binding,
        ModifyPersonalInfoActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View view) {
        activity.onClick(view);
    }
}
