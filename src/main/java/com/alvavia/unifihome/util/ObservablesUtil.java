/*
 * Static RxJava 1 helpers for use with Observable.compose.
 */
package com.alvavia.unifihome.util;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Rx 1 helpers.
 */
public class ObservablesUtil {

    private ObservablesUtil() {
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread.
     */
    public static <T> Observable.Transformer<T, T> defaultSchedulers() {
        // Work runs on the io scheduler while the results reach the subscriber on the Android main
        // thread, so one compose call sets both threads.
        return observable -> observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
