package com.lannetia.utilslibrary.rxbus;

import io.reactivex.functions.Predicate;

/**
 * Passes an RxEvent only when its code equals the handler's code (any code for -1, the @Subscribe
 * default) and its payload is an instance of eventType. A null payload never passes.
 */
class EventMatcher implements Predicate<RxBus.RxEvent> {
    EventMatcher(RxBus bus, int code, Class eventType) {
        this.bus = bus;
        this.code = code;
        this.eventType = eventType;
    }

    final RxBus bus;
    final int code;
    final Class eventType;

    @Override
    public boolean test(RxBus.RxEvent rxEvent) throws Exception {
        return (code == -1 || rxEvent.getCode() == code) && eventType.isInstance(rxEvent.getPayload());
    }
}
