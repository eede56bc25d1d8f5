/*
 * Pairs a required id string with a paused flag, and equality compares both.
 */
package com.alvavia.unifihome.event

data class PauseProfileEvent(val id: String, val paused: Boolean)
