/*
 * Turns flows and suspend calls into Resource streams that start with Loading, wrap each value as
 * Success, and end with one Failure if upstream throws.
 */
@file:JvmName("ResourceKt")

package com.alvavia.unifihome.teleport.common

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

fun <T : Any> Flow<T>.toResource(): Flow<Resource<T>> {
  return map { Resource.success(it) }
    .catch { t -> emit(Resource.failure(t)) }
    .onStart { emit(Resource.loading()) }
}


fun <T : Any> resource(function: suspend () -> T): Flow<Resource<T>> {
  return flow { emit(function.invoke()) }.toResource()
}
