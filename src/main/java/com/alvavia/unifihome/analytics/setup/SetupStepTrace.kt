/*
 * Per-step trace record that carries both the step's own duration and a separate overall duration.
 * step_completed defaults to true but may also be null.
 */
package com.alvavia.unifihome.analytics.setup

import androidx.annotation.Keep

@Keep
class SetupStepTrace(
        val setup_device_id: String,
        val setup_id: String,
        val setup_step: String,
        val start_time: Long,
        val step_duration: Long,
        val duration: Long,
        val step_completed: Boolean? = true
)
