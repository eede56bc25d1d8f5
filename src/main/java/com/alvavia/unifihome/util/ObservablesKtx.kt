/*
 * Turns an RxJava Observable into a Flow that subscribes once per collection. It forwards items
 * into the callbackFlow channel and ends the flow when the Observable completes or fails. The
 * subscription is held in an atomic reference so the close handler can unsubscribe it when the
 * collector stops.
 */
package com.alvavia.unifihome.util

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.subscriptions.Subscriptions

class ObservablesKtx {
    @ExperimentalCoroutinesApi
    fun <T> Observable<T>.asFlow(): Flow<T> =
        callbackFlow {
            val subscriptionRef = AtomicReference<Subscription>()
            val observer = object : Observer<T> {
                override fun onCompleted() {
                    close()
                }

                override fun onNext(t: T) {
                    try {
                        // Blocks the Rx emitting thread while the channel buffer is full, which
                        // gives backpressure; if that thread is interrupted, the item is dropped.
                        trySendBlocking(t)
                    } catch (interrupted: InterruptedException) {
                        // ignore
                    }
                }

                override fun onError(e: Throwable) {
                    close(e)
                }
            }

            val subscription = this@asFlow.subscribe(observer)
            if (!subscriptionRef.compareAndSet(null, subscription)) {
                subscription.unsubscribe()
            }
            // Swapping in an already-unsubscribed marker keeps any later reader from reusing the
            // live subscription.
            awaitClose { subscriptionRef.getAndSet(Subscriptions.unsubscribed())?.unsubscribe() }
        }
}
