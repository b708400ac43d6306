/*
 * Forwards clicks on the filter label to the fragment's onViewClicked. The ButterKnife
 * DebouncingOnClickListener base drops rapid repeat clicks before doClick runs.
 */
package com.lannetia.gdd.ui.fragment.act;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilterClickListener extends DebouncingOnClickListener {
    final ActListFragment_ViewBinding binding;
    final ActListFragment fragment;
    FilterClickListener(ActListFragment_ViewBinding viewBinding, ActListFragment fragment) {
        this.binding = viewBinding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onViewClicked(view);
    }
}
