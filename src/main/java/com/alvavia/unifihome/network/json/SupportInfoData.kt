/*
 * Wraps the nullable string found under the JSON key "data".
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonProperty

class SupportInfoData(
        @JsonProperty("data") val data: String?
)
