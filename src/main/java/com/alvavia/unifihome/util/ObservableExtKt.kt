/*
 * Adapts between RxJava Observables and Kotlin flows: subscribe accepts optional lambdas, and any
 * that are missing become no-ops. groupBy splits one flow into a separate flow for each key.
 */
@file:JvmName("ObservableExtKt")

package com.alvavia.unifihome.util

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.flow
import rx.Observable

fun <T> Observable<T>.subscribe(
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onCompleted: (() -> Unit)? = null,
) {
    this.subscribe({ onNext?.invoke(it) }, { onError?.invoke(it) }, { onCompleted?.invoke() })
}

fun <T, K> Flow<T>.groupBy(getKey: (T) -> K): Flow<Pair<K, Flow<T>>> = flow {
    val storage: MutableMap<K, SendChannel<T>> = mutableMapOf()
    try {
        this@groupBy.collect { t ->
            val key = getKey(t)
            // The channel for a new key is emitted before its first send. Once 32 items for that
            // key sit unread, send suspends and the whole upstream pauses.
            val channel = storage[key] ?: Channel<T>(32).apply {
                emit(key to this.consumeAsFlow())
                storage[key] = this
            }
            channel.send(t)
        }
    } finally {
        // Runs on both normal end and failure, completing every per-key flow.
        storage.values.forEach { it.close() }
    }
}
