/*
 * Setup-start trace record whose four fields are all required: device id, step, setup id and start
 * time.
 */
package com.alvavia.unifihome.analytics.setup

import androidx.annotation.Keep

@Keep
class SetupStartTrace(
        val setup_device_id: String,
        val setup_step: String,
        val setup_id: String,
        val start_time: Long)
