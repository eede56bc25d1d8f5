/*
 * Setup-error trace record: only setup_id is required, while device id, step, times, error type
 * and log may be null.
 */
package com.alvavia.unifihome.analytics.setup

import androidx.annotation.Keep

@Keep
class SetupErrorTrace(
        val setup_device_id: String?,
        val setup_id: String,
        val setup_step: String?,
        val error_time: Long?,
        val duration: Long?,
        val error_type: String?,
        val error_log: String?
)
