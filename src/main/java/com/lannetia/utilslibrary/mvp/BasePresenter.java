/*
 * Subclasses share this state; attach must come before anything reads view or model, and both are
 * null again after detach.
 */
package com.lannetia.utilslibrary.mvp;

import com.lannetia.utilslibrary.RxManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base presenter: M is the model, V the view. attach() binds the view and creates the model with
 * the subclass's factory; detach() drops both and disposes every request still running.
 */
public abstract class BasePresenter<M, V> {
    public V view;
    public M model;
    public CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Same object as disposables, so anything added under either name is cleared by detach.
     */
    protected CompositeDisposable subscription = disposables;
    protected RxManager rxManager = new RxManager();

    /** Model factory; subclasses override it under one of these names. */
    protected M createModel() {
        // The default chain ends at createService, which returns null, so a subclass that
        // overrides none of the three gets a null model.
        return createApi();
    }

    protected M createApi() {
        return createService();
    }

    protected M createService() {
        return null;
    }

    public void attach(V view) {
        this.view = view;
        this.model = createModel();
    }

    public void detach() {
        // clear, unlike dispose, leaves the composite usable, so the presenter can be attached
        // again.
        disposables.clear();
        rxManager.clear();
        view = null;
        model = null;
    }
}
