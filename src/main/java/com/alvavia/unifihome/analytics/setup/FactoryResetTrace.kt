/*
 * Factory-reset trace record: only reset_time is non-null, and every other field may be null.
 */
package com.alvavia.unifihome.analytics.setup

import androidx.annotation.Keep

@Keep
class FactoryResetTrace(
        val setup_device_id: String?,
        val setup_id: String?,
        val setup_step: String?,
        val reset_time: Long,
        val duration: Long?
)
