/*
 * Carries QoS settings as JSON, with each field mapped to a snake_case key and defaulting to null.
 */
package com.alvavia.unifihome.network.pojo

import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * NON_NULL leaves unset fields out of serialized output, so only assigned values are written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
data class QoSConfig(
        @JsonProperty("enabled") val enabled: Boolean? = null,
        @JsonProperty("runtime_enabled") val runtimeEnabled: Boolean? = null,
        @JsonProperty("download_bitrate") val downloadBitrate: Int? = null,
        @JsonProperty("upload_bitrate") val uploadBitrate: Int? = null
)
