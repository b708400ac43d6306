/*
 * Screen actions a presenter needs without knowing the Android class behind it: toasts, a wait
 * dialog that is shown and hidden, context access, and starting another activity with extras.
 */
package com.lannetia.utilslibrary.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * The common MVP view: what presenters and the shared response handlers call on any screen. The
 * other view interfaces are names of this one (the base activity and fragment are all of them).
 */
public interface IBaseUiView {
    void showToast(String msg);

    void showWaitDialog(String msg);

    void hideWaitDialog();

    Context getContext();

    Activity getActivity();

    void startActivity(Class<?> cls, Bundle bundle);
}
