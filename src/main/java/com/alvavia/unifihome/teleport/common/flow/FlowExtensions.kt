/*
 * Helpers that build shared flows acting as latest-value or event emitters, and that reshape flows
 * with an inclusive stop and one retry.
 */
package com.alvavia.unifihome.teleport.common.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.transformWhile

/**
 * 値を流すだけの単純なフローに変換するおまじない
 */
fun <T> T.toFlow(): Flow<T> = flow { emit(this@toFlow!!) }

/**
 * BehavorSubject っぽい
 */
fun <T : Any> behaviorFlow(initial: T? = null): MutableSharedFlow<T> {
    // One replay slot with DROP_OLDEST keeps only the latest value, so tryEmit never fails.
    return MutableSharedFlow<T>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    ).also { flow ->
        if (initial != null) {
            flow.tryEmit(initial)
        }
    }
}

/**
 * PublishSubject っぽい
 */
fun <T : Any> publishFlow(): MutableSharedFlow<T> {
    // With no collectors an emitted value is simply discarded.
    return MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
}

/**
 * stopPredicate が true になる値まで流して終わる
 */
fun <T> Flow<T>.takeUntil(stopPredicate: suspend (T) -> Boolean): Flow<T> {
    return this.transformWhile {
        // Emits before testing, so the matching value is still delivered.
        emit(it)
        !stopPredicate(it)
    }
}

/**
 * エラー時に onError を呼び、一度だけ再試行する
 */
fun <T> Flow<T>.retryOnce(
    onError: suspend FlowCollector<T>.(Throwable) -> Unit = { }
): Flow<T> = retryWhen { cause, attempt ->
    this.onError(cause)
    // Retries only after the first failure; onError still runs on later ones.
    attempt == 0L
}
