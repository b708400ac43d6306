/*
 * Error path for the feedback detail request; it only prints the stack trace, so the user sees no
 * message.
 */
package com.lannetia.gdd.message2;

import io.reactivex.functions.Consumer;

class FeedBackDetailErrorPrinter implements Consumer<Throwable> {

    final MessagePresenter presenter;

    FeedBackDetailErrorPrinter(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        //出错……
        throwable.printStackTrace();
    }
}
