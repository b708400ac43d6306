/*
 * Shows each remaining-seconds value in the splash countdown label. Once the ad countdown
 * completes, it leaves the splash screen unless the user already skipped.
 */
package com.lannetia.gdd.ui.activity;

import android.widget.TextView;

import com.lannetia.utilslibrary.utils.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownTextObserver implements Observer<Long> {
  final SplashActivity activity;

  CountdownTextObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {

  }

  @Override public void onNext(Long aLong) {
    String countDown = String.valueOf(aLong);
    TextView tvCountDown = activity.tvCountDown;
    // The label field is null after unbind, so a value arriving then is ignored.
    if (tvCountDown != null) {
      tvCountDown.setText(StringUtil.isEmpty(countDown) ? "" : countDown);
    }
  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onComplete() {
    // skipped is set by the skip button, which already navigates, and by the back key, which
    // finishes the activity, so navigation does not happen a second time.
    if (!activity.skipped) {
      activity.navigateToNext();
    }
  }
}
