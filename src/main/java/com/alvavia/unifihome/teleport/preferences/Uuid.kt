/*
 * Returns the saved client UUID, generating and saving a random one when none is stored.
 */
package com.alvavia.unifihome.teleport.preferences

import java.util.UUID

object Uuid {

    fun getOrCreate(): UUID =
        with(Preferences.clientUuid) {
            this ?: UUID.randomUUID().also {
                Preferences.clientUuid = it
            }
        }
}
