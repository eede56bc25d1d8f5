/*
 * A marker with no fields; as a plain class, its instances compare by identity, not value.
 */
package com.alvavia.unifihome.event

class ReloadFamilyEvent
