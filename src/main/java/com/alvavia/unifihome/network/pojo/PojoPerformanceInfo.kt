/*
 * Holds current and maximum rx and tx rates, defaulting to zero.
 */
package com.alvavia.unifihome.network.pojo

data class PojoPerformanceInfo(
	val rx: Float = 0.0f,
	val tx: Float = 0.0f,
	val maxRx: Float = 0.0f,
	val maxTx: Float = 0.0f
)
