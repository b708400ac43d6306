/*
 * Maps splash timer tick indices 0, 1, 2 to 3, 2, 1 using the activity's countdownSeconds at each
 * call; the timer observer ignores these values.
 */
package com.lannetia.gdd.ui.activity;

import io.reactivex.functions.Function;

class SplashCountdownMapper implements Function<Long, Long> {
  final SplashActivity activity;

  SplashCountdownMapper(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public Long apply(Long aLong) throws Exception {
    return activity.countdownSeconds - aLong;
  }
}
