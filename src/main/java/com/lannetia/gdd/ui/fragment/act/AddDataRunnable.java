/*
 * Carries a fragment and a list into a delayed post, so that showActs can try adding the list
 * again once layout is done.
 */
package com.lannetia.gdd.ui.fragment.act;

import java.util.List;

class AddDataRunnable implements Runnable {
    final ActListFragment fragment;
    final List list;
    AddDataRunnable(ActListFragment fragment, List list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public void run() {
        fragment.showActs(list);
    }
}
