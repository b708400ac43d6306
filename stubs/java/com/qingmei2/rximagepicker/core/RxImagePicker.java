package com.qingmei2.rximagepicker.core;

import android.content.Context;
import android.content.Intent;

import com.qingmei2.rximagepicker.entity.Result;
import com.qingmei2.rximagepicker.entity.sources.Gallery;
import com.qingmei2.rximagepicker.ui.ICustomPickerConfiguration;

import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxImagePicker 2.x (not served on Maven Central): create() implements a picker
 * service interface. Calling a @Gallery method with (Context, configuration) opens its screen; the
 * Observable emits each picked image and completes when the screen closes.
 */
public final class RxImagePicker {
    public static final RxImagePicker INSTANCE = new RxImagePicker();
    private static PublishSubject<Result> pending;

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (proxy, method, args) -> {
                    Gallery gallery = method.getAnnotation(Gallery.class);
                    // Only @Gallery methods work here; a @Camera method, which the library
                    // supports, throws instead.
                    if (gallery == null) throw new UnsupportedOperationException(method.getName());
                    Context context = (Context) args[0];
                    return Observable.<Result>defer(() -> {
                        pending = PublishSubject.create();
                        Intent intent = new Intent(context, gallery.componentClazz());
                        if (args.length > 1 && args[1] != null) ((ICustomPickerConfiguration) args[1]).writeTo(intent);
                        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        return pending;
                    });
                });
    }

    /** Called by the picker screen when it closes: the picked images (none when cancelled). */
    public static void deliver(Iterable<Result> results) {
        PublishSubject<Result> subject = pending;
        pending = null;
        if (subject == null) return;
        for (Result result : results) subject.onNext(result);
        subject.onComplete();
    }
}
