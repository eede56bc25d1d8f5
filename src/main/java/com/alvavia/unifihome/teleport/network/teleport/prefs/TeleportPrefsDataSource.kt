/*
 * Keeps the teleport pin and client id in Preferences. The client id is handed out only to a
 * caller that gives the stored pin. Saving and clearing both go through save.
 */
package com.alvavia.unifihome.teleport.network.teleport.prefs

import com.alvavia.unifihome.teleport.preferences.Preferences
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TeleportPrefsDataSource @Inject constructor() {

    /**
     * After clearing, the stored pin is null and never equals a non-null argument, so this returns
     * null.
     */
    fun getClientId(pin: String): String? {
        return if (pin == Preferences.teleportPin) {
            Preferences.teleportClientId
        } else {
            null
        }
    }

    fun savePinAndClientId(
            pin: String,
            clientId: String
    ) {
        save(pin = pin, clientId = clientId)
    }

    fun clearPinAndClientId() {
        save(pin = null, clientId = null)
    }

    /**
     * Saving a non-null pin leaves the stored key pair as it was.
     */
    private fun save(pin: String?, clientId: String?) {
        Preferences.teleportPin = pin
        if (pin == null) {
            // Clearing the pin also clears the stored key pair.
            Preferences.keyPair = null
        }
        Preferences.teleportClientId = clientId
    }
}
