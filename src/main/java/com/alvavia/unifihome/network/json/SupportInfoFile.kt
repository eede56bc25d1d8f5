/*
 * Maps the JSON keys file, md5sum and size into reassignable fields, with md5sum read into md5Sum.
 */
package com.alvavia.unifihome.network.json

import com.fasterxml.jackson.annotation.JsonProperty

data class SupportInfoFile(
        @JsonProperty("file")
        var file: String?,
        @JsonProperty("md5sum")
        var md5Sum: String?,
        @JsonProperty("size")
        var size: Int
)
