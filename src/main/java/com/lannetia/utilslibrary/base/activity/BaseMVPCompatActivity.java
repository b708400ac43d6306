/*
 * Subclasses return their presenter from initPresenter; it may be null, and then no attach or
 * detach happens.
 */
package com.lannetia.utilslibrary.base.activity;

import android.os.Bundle;

import com.lannetia.utilslibrary.mvp.BasePresenter;

/**
 * Base activity of an MVP screen: the presenter of initPresenter() is attached to this activity
 * (its view) before the views are set up, and detached on destroy.
 */
public abstract class BaseMVPCompatActivity<P extends BasePresenter> extends BaseCompatActivity {
    public P mPresenter;
    public P presenter;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the presenter is attached when initView and initData run;
        // both fields hold the same object.
        mPresenter = presenter = (P) initPresenter();
        if (mPresenter != null) mPresenter.attach(this);
        super.onCreate(savedInstanceState);
    }

    public abstract BasePresenter initPresenter();

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, while views are still bound.
        if (mPresenter != null) mPresenter.detach();
        super.onDestroy();
    }
}
