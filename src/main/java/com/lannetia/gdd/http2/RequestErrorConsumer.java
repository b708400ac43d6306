/*
 * Error handler for RequestManager's requests; its accept body is empty, so failures end here with
 * no further action.
 */
package com.lannetia.gdd.http2;

import io.reactivex.functions.Consumer;

class RequestErrorConsumer implements Consumer<Throwable> {

    final RequestManager manager;

    RequestErrorConsumer(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {

    }
}
