package com.alvavia.unifihome.event

/**
 * A field-less marker; separately created instances compare unequal.
 */
class SessionDisconnected
