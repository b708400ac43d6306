/*
 * Turns each ad countdown tick index into the seconds left, read from the activity's
 * countdownSeconds at each call.
 */
package com.lannetia.gdd.ui.activity;

import io.reactivex.functions.Function;

class AdCountdownMapper implements Function<Long, Long> {
  final SplashActivity activity;

  AdCountdownMapper(SplashActivity activity) {
    this.activity = activity;
  }

  @Override public Long apply(Long aLong) throws Exception {
    // With countdownSeconds at 3 and three ticks, indices 0, 1, 2 become 3, 2, 1.
    return activity.countdownSeconds - aLong;
  }
}
