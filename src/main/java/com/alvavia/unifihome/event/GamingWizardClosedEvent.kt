/*
 * Event with no data; receiving an instance is the whole signal.
 */
package com.alvavia.unifihome.event

class GamingWizardClosedEvent
