package com.alvavia.unifihome.event

/**
 * A field-less marker class; equality falls back to object identity.
 */
class SessionConnected
