/*
 * Forwards each click on the feedback screen's bound views to the activity's onClick, which picks
 * the action by view id; ButterKnife's debouncing base class drops rapid repeat clicks.
 */
package com.lannetia.gdd.ui.activity.personal;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FeedbackClickListener extends DebouncingOnClickListener {
    final FeedbackActivity_ViewBinding binding;
    final FeedbackActivity activity;

    FeedbackClickListener(FeedbackActivity_ViewBinding binding, FeedbackActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
