/*
 * Forwards each payload that a handler's Flowable emits to RxBus.dispatch, and passes the handler
 * so dispatch can invoke that one method.
 */
package com.lannetia.utilslibrary.rxbus;

import io.reactivex.functions.Consumer;

class EventConsumer implements Consumer<Object> {

    final RxBus bus;
    final SubscriberHandler subscriber;

    EventConsumer(RxBus bus, SubscriberHandler subscriber) {
        this.bus = bus;
        this.subscriber = subscriber;
    }

    @Override
    public void accept(Object o) throws Exception {
        bus.dispatch(subscriber, o);
    }
}
