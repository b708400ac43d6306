/*
 * Unwraps an RxEvent to its payload, so the bus Flowable can then cast it to the handler's event
 * type.
 */
package com.lannetia.utilslibrary.rxbus;

import io.reactivex.functions.Function;

class PayloadExtractor implements Function<RxBus.RxEvent, Object> {
    PayloadExtractor(RxBus bus) {
        this.bus = bus;
    }

    final RxBus bus;

    @Override
    public Object apply(RxBus.RxEvent rxEvent) throws Exception {
        return rxEvent.getPayload();
    }
}
