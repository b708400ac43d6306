package com.lannetia.gdd.ui.adapter.activi;

/**
 * Task that asks the adapter's presenter to update the discount rate when it runs.
 */
class RefreshRunnable implements Runnable {
    final ActViewAdapter adapter;

    RefreshRunnable(ActViewAdapter actViewAdapter) {
        this.adapter = actViewAdapter;
    }

    @Override
    public void run() {
        adapter.presenterRef.get().updateDiscountRate();
    }
}
