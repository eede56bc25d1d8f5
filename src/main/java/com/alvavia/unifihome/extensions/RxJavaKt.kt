/*
 * Converts RxJava 1 Observable and Single into RxJava 3 types through RxJavaInterop.
 */
package com.alvavia.unifihome.extensions

import hu.akarnokd.rxjava3.interop.RxJavaInterop

fun <T : Any> rx.Observable<T>.toV3(): io.reactivex.rxjava3.core.Observable<T> {
    return RxJavaInterop.toV3Observable(this)
}

fun <T : Any> rx.Single<T>.toV3(): io.reactivex.rxjava3.core.Single<T> {
    return RxJavaInterop.toV3Single(this)
}
