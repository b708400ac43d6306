/*
 * Wraps one RxJava CompositeDisposable: register adds a Disposable and clear disposes all added so
 * far.
 */
package com.lannetia.utilslibrary;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Keeps the subscriptions of a screen or request so they are disposed together.
 */
public class RxManager {
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void register(Disposable d) {
        disposables.add(d);
    }

    public void clear() {
        // Unlike dispose, clear leaves the composite open, so register still works after it.
        disposables.clear();
    }
}
