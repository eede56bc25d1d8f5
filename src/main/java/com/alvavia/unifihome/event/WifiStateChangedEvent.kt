package com.alvavia.unifihome.event

/**
 * A marker with no state, so instances match only by identity.
 */
class WifiStateChangedEvent
