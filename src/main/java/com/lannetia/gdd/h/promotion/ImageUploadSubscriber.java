/*
 * Runs image uploads one at a time. Each upload arrives as an Observable from a Flowable and is
 * subscribed here, and the next one is requested only after ImageUploadSuccessCallback sees a
 * success through presenter.subscription. total is the expected number of uploads.
 */
package com.lannetia.gdd.h.promotion;

import com.lannetia.gdd.bean.promotion.ImageUploadApiBean;
import com.lannetia.gdd.handler.ErrorConsumer;
import com.lannetia.gdd.ui.fragment.act.signup.assist.ResultCallback;
import com.lannetia.utilslibrary.base.bean.RequestBaseBean;
import com.lannetia.utilslibrary.mvp.IBaseView;

import io.reactivex.Observable;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.Map;

class ImageUploadSubscriber implements Subscriber<Observable<RequestBaseBean<ImageUploadApiBean>>> {

    final ActSignupPresenter presenter;
    final int total;
    final Map params;
    final ResultCallback<Map<String, Object>> callback;


    ImageUploadSubscriber(ActSignupPresenter presenter, int total, Map params, ResultCallback<Map<String, Object>> callback) {
        this.presenter = presenter;
        this.total = total;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public void onError(Throwable t) {
        presenter.view.showToast(t.getMessage());
        presenter.view.hideWaitDialog();
    }

    @Override
    public void onComplete() {
        presenter.view.hideWaitDialog();
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Stored on the presenter so the success callback can request more; requesting 1 here
        // starts only the first upload.
        presenter.subscription = s;
        presenter.subscription.request(1);
    }

    @Override
    public void onNext(Observable<RequestBaseBean<ImageUploadApiBean>> o) {
        // A failure goes to ErrorConsumer and requests nothing more, so later uploads do not start
        // and the callback is not called.
        presenter.disposables.add(o.subscribe(new ImageUploadSuccessCallback(this, (IBaseView) presenter.view, true),
                new ErrorConsumer((IBaseView) presenter.view)));
    }
}
