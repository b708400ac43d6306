/*
 * Ties a presenter's lifetime to the fragment's: onCreate gets a presenter from initPresenter and
 * attaches this fragment as its view, and onDestroy detaches it. A null presenter skips both
 * steps.
 */
package com.lannetia.utilslibrary.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lannetia.utilslibrary.mvp.BasePresenter;

/**
 * Base fragment of an MVP screen: the presenter of initPresenter() is attached to this fragment
 * (its view) on create, and detached on destroy.
 */
public abstract class BaseMVPCompatFragment<P extends BasePresenter> extends BaseCompatFragment {
    public P presenter;

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = (P) initPresenter();
        if (presenter != null) presenter.attach(this);
        // The presenter is attached before super.onCreate, so its view and model are set by the
        // time the base fragment's own creation runs.
        super.onCreate(savedInstanceState);
    }

    public abstract BasePresenter initPresenter();

    @Override
    public void onDestroy() {
        if (presenter != null) presenter.detach();
        super.onDestroy();
    }
}
