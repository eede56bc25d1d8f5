/*
 * Pairs optional perfd usage data, which may be null, with an uptime value.
 */
package com.alvavia.unifihome.data.router.model

import com.alvavia.unifihome.network.json.PerfdUsage

data class RouterUsage(val usage: PerfdUsage?, val uptime: Long)
