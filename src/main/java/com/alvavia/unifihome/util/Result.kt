/*
 * Holds an effect's outcome as either a Success value or an Error throwable. map transforms only
 * successes; because Error is a Result<Nothing>, it passes through unchanged.
 */
package com.alvavia.unifihome.util

/**
 * Container for success and error effect result value
 * @see map
 */
sealed class Result<out T> {
    companion object {
        fun <T> of(value: T): Result<T> = Success(value)

        fun <T> error(t: Throwable): Result<T> = Error(t)
    }

    /**
     * Because map is inline, transform may return from the enclosing function.
     */
    inline fun <R> map(transform: (T) -> R): Result<R> {
        return when (this) {
            is Success<T> -> of((transform(value)))
            is Error -> this
        }
    }

    override fun toString(): String {
        return when (this) {
            is Success<T> -> "Success[data=$value]"
            is Error -> "Error[exception=$throwable]"
        }
    }

    data class Success<out T>(val value: T) : Result<T>()
    data class Error(val throwable: Throwable) : Result<Nothing>()
}
