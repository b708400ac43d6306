/*
 * Posted with a delay by GoodsInputFragment to redraw its whole goods list with
 * notifyDataSetChanged.
 */
package com.lannetia.gdd.ui.fragment.act.signup;

class NotifyDataRunnable implements Runnable {

    final GoodsInputFragment fragment;

    NotifyDataRunnable(GoodsInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.adapter.notifyDataSetChanged();
    }
}
