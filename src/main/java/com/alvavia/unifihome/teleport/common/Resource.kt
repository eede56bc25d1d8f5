/*
 * Models an asynchronous result as Idle, Loading, Success or Failure. map and flatMap transform
 * only Success, and an exception thrown by the transform becomes Failure. The other states pass
 * through unchanged, recast to the new type. Callers read the result through ifSuccess, orNull or
 * or.
 */
package com.alvavia.unifihome.teleport.common

sealed class Resource<T : Any> {
  companion object {
    fun <T : Any> idle(): Resource<T> = Idle()
    fun <T : Any> loading(): Resource<T> = Loading()
    fun <T : Any> success(result: T): Resource<T> = Success(result)
    fun <T : Any> failure(throwable: Throwable): Resource<T> = Failure(throwable)

    /**
     * Catches every Throwable, so even an Error from supplier comes back as Failure rather than
     * being thrown.
     */
    fun <T : Any> of(supplier: () -> T): Resource<T> = try {
      success(supplier.invoke())
    } catch (error: Throwable) {
      failure(error)
    }
  }

  fun isDone(): Boolean = this is Success<T> || this is Failure<T>

  abstract fun <U : Any> map(f: (T) -> U): Resource<U>

  abstract fun <U : Any> flatMap(f: (T) -> Resource<U>): Resource<U>

  /**
   * Combines two resources; the result is Success only when both are, otherwise the first
   * non-success wins, checking this one before other.
   */
  fun <U : Any, R : Any> lift(other: Resource<U>, f: (T, U) -> R): Resource<R> = flatMap { value ->
    other.map { otherValue -> f(value, otherValue) }
  }

  fun ifSuccess(action: (T) -> Unit) {
    if (this is Success<T>) {
      action(result)
    }
  }

  fun orNull(): T? = (this as? Success<T>)?.result

  fun or(other: T): T = orNull() ?: other

  abstract override fun toString(): String

  class Idle<T : Any> : Resource<T>() {
    override fun <U : Any> map(f: (T) -> U): Resource<U> {
      // Idle holds no value of T and generics are erased, so the unchecked cast returns this same
      // instance for any U.
      return this as Resource<U>
    }

    override fun <U : Any> flatMap(f: (T) -> Resource<U>): Resource<U> {
      return this as Resource<U>
    }

    override fun toString(): String = "Idle()"
  }

  class Loading<T : Any> : Resource<T>() {
    override fun <U : Any> map(f: (T) -> U): Resource<U> {
      return this as Resource<U>
    }

    override fun <U : Any> flatMap(f: (T) -> Resource<U>): Resource<U> {
      return this as Resource<U>
    }

    override fun toString(): String = "Loading()"
  }

  data class Success<T : Any>(val result: T) : Resource<T>() {
    override fun <U : Any> map(f: (T) -> U): Resource<U> = of { f(result) }
    /**
     * The Resource that f returns is passed on unchanged; only an exception thrown by f becomes
     * Failure.
     */
    override fun <U : Any> flatMap(f: (T) -> Resource<U>): Resource<U> = try {
      f(result)
    } catch (error: Throwable) {
      failure(error)
    }

    override fun toString(): String = "Success(result=$result)"
  }

  data class Failure<T : Any>(val throwable: Throwable) : Resource<T>() {
    override fun <U : Any> map(f: (T) -> U): Resource<U> {
      // The same Failure, with its throwable, is reused for the new type, so a failure skips every
      // later map.
      return this as Resource<U>
    }

    override fun <U : Any> flatMap(f: (T) -> Resource<U>): Resource<U> {
      return this as Resource<U>
    }

    override fun toString(): String = "Failure(throwable=$throwable)"
  }
}
