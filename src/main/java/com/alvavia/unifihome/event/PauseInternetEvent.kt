/*
 * Carries one flag that says whether internet access is paused.
 */
package com.alvavia.unifihome.event

data class PauseInternetEvent(val paused: Boolean)
