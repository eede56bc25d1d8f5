/*
 * Setup-rating trace record: rating and duration are required, while the ids, step and comment may
 * be null.
 */
package com.alvavia.unifihome.analytics.setup

import androidx.annotation.Keep

@Keep
class SetupRatingTrace(
        val setup_device_id: String?,
        val setup_id: String?,
        val setup_step: String?,
        val rating: Int,
        val comment: String?,
        val duration: Long
)
