/*
 * Callback that delivers a single result value of type T.
 */
package com.lannetia.gdd.ui.fragment.act.signup.assist;

public interface ResultCallback<T> {
    void onResult(T value);
}
