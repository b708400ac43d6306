/*
 * Binds a subscriber object to one of its methods and calls that method reflectively with an
 * event. The event type, code and thread mode are kept for whoever dispatches.
 */
package com.lannetia.utilslibrary.rxbus;

import java.lang.reflect.Method;

/**
 * One @Subscribe method of a registered subscriber: the event type and code it listens for, and
 * the thread it runs on.
 */
class SubscriberHandler {
    final Object subscriber;
    final Method method;
    final Class<?> eventType;
    final int code;
    final ThreadMode threadMode;

    SubscriberHandler(Object subscriber, Method method, Class<?> eventType, int code, ThreadMode threadMode) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
        this.code = code;
        this.threadMode = threadMode;
        // Lets private subscriber methods be called.
        method.setAccessible(true);
    }

    /** Calls the method with the event, or with nothing when it takes no parameter. */
    void invoke(Object event) {
        try {
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, event);
            }
        } catch (Exception e) {
            // Reflection errors, and exceptions thrown inside the method (wrapped in
            // InvocationTargetException), reach the caller as unchecked exceptions.
            throw new RuntimeException(e);
        }
    }
}
