package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

/**
 * Represents an event for usage history.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
data class PerfdUsage(val tx: Long = 0,
                      val rx: Long = 0,
                      val unit: Long = 0,
                      val txBytes: Long = 0,
                      val rxBytes: Long = 0,
                      val timestamp: Long = 0)
