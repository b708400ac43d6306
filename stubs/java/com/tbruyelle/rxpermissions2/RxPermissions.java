package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions 0.9 (not served on Maven Central): only the members this app calls.
 * Granted permissions are answered at once; the missing ones are asked from Android through the
 * activity's result registry, and answered when the result arrives.
 */
public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final ComponentActivity activity;

    public RxPermissions(Activity activity) {
        this.activity = (ComponentActivity) activity;
    }

    /** One answer: true when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        return requestEach(permissions).toList()
                .map(list -> {
                    for (Permission p : list) if (!p.granted) return false;
                    return true;
                }).toObservable();
    }

    /** One Permission per requested permission. */
    public Observable<Permission> requestEach(String... permissions) {
        return Observable.defer(() -> {
            List<Permission> granted = new ArrayList<>();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) {
                    granted.add(new Permission(p, true, false));
                } else {
                    missing.add(p);
                }
            }
            if (missing.isEmpty()) return Observable.fromIterable(granted);
            // Granted permissions come first, then the asked ones, so answers may not follow the
            // requested order as the library's do.
            return Observable.fromIterable(granted).concatWith(ask(missing));
        });
    }

    private Observable<Permission> ask(List<String> missing) {
        PublishSubject<Permission> answers = PublishSubject.create();
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "rx_permissions_" + NEXT_KEY.incrementAndGet(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    for (String p : missing) {
                        boolean ok = Boolean.TRUE.equals(result.get(p));
                        answers.onNext(new Permission(p, ok,
                                !ok && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
                    }
                    answers.onComplete();
                });
        return answers.doOnSubscribe(d -> launcher[0].launch(missing.toArray(new String[0])));
    }
}
