/*
 * Carries the boolean "ok" field of a JSON reply through Jackson.
 */
package com.alvavia.unifihome.network.pojo

import com.fasterxml.jackson.annotation.JsonProperty

data class PojoOkAnswer(
    @JsonProperty("ok")
    var ok:Boolean
)
