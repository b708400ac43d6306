/*
 * Chooses the scheduler that RxBus.applyThreadMode uses to deliver each event.
 */
package com.lannetia.utilslibrary.rxbus;

public enum  ThreadMode {
    CURRENT_THREAD,
    MAIN,
    NEW_THREAD;
}
