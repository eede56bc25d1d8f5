/*
 * Setup-completion trace record where every field is required except setup_device_id, which may be
 * null.
 */
package com.alvavia.unifihome.analytics.setup

import androidx.annotation.Keep

@Keep
class SetupCompleteTrace(
        val setup_device_id: String?,
        val setup_id: String,
        val setup_step: String,
        val end_time: Long,
        val duration: Long
)
