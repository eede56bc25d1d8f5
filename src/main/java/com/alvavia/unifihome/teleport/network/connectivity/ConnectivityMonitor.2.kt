package com.alvavia.unifihome.teleport.network.connectivity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.runningFold

/**
 * Emits only once two values have arrived, then one list per later value holding the previous and
 * current item.
 */
private inline fun <T, R> Flow<T>.lastAndCurrent(crossinline transform: suspend (List<T>) -> R): Flow<R> {
  return runningFold(mutableListOf<T>()) { last, current ->
    if (last.size >= 2) {
      // Drops the oldest so the shared list never holds more than two.
      last.removeFirst()
    }
    last.apply { add(current) }
  }
      .filter { it.size == 2 }
      .map { transform(it) }
}
