/*
 * Success handler for RequestManager's requests; accept has an empty body, so the response bean is
 * received and discarded.
 */
package com.lannetia.gdd.http2;

import com.lannetia.utilslibrary.base.bean.RequestBaseBean;

import io.reactivex.functions.Consumer;

class RequestSuccessConsumer implements Consumer<RequestBaseBean> {

    final RequestManager manager;

    RequestSuccessConsumer(RequestManager manager) {
        this.manager = manager;
    }

    @Override
    public void accept(RequestBaseBean responseBaseBean) throws Exception {

    }

}
