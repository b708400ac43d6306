/*
 * Drives the splash timer: it stores the subscription so the activity can stop the timer and knows
 * it was started, and calls onTimerFinished on every tick.
 */
package com.lannetia.gdd.ui.activity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class SplashTimerObserver implements Observer<Long> {
  final SplashActivity activity;

  SplashTimerObserver(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public void onSubscribe(Disposable d) {
    // This makes timerDisposable non-null, which keeps onResume from starting the flow again.
    activity.timerDisposable = d;
  }

  @Override public void onNext(Long aLong) {
    activity.onTimerFinished();
  }

  @Override public void onError(Throwable e) {

  }

  @Override public void onComplete() {

  }
}
