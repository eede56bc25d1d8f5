/*
 * Holds the teleport settings as delegated properties over one private SharedPreferences file,
 * each under its own key. Reading or assigning a property goes through its delegate, which
 * converts between the property type and what the file stores.
 */
package com.alvavia.unifihome.teleport.preferences

import android.content.Context
import android.content.SharedPreferences
import com.alvavia.unifihome.UbntApplication
import com.alvavia.unifihome.network.Platform
import com.alvavia.unifihome.teleport.common.KeyPairs
import com.wireguard.crypto.KeyPair
import java.util.UUID

object Preferences {

    private const val NAME_TELEPORT = "unifiHome.teleport"

    private const val KEY_TELEPORT_PIN = "KEY_TELEPORT_PIN"
    private const val KEY_TELEPORT_CLIENT_ID = "KEY_TELEPORT_CLIENT_ID"
    private const val KEY_PRIVATE_KEY = "KEY_PRIVATE_KEY"
    private const val KEY_CLIENT_UUID = "KEY_CLIENT_UUID"
    private const val KEY_ROUTER_PLATFORM = "KEY_ROUTER_PLATFORM"
    private const val KEY_ROUTER_NAME = "KEY_ROUTER_NAME"

    /**
     * Recomputed on every access, fetching the file through the application instance.
     */
    private val privatePrefs: SharedPreferences
        get() = UbntApplication.getInstance().getSharedPreferences(NAME_TELEPORT, Context.MODE_PRIVATE)

    /**
     * Delegates receive a lambda instead of the SharedPreferences itself, so the file is fetched
     * only when a delegate invokes it.
     */
    var teleportPin: String? by StringPref({ privatePrefs }, KEY_TELEPORT_PIN)

    var teleportClientId: String? by StringPref({ privatePrefs }, KEY_TELEPORT_CLIENT_ID)

    var keyPair: KeyPair? by KeyPairs.Pref({ privatePrefs }, KEY_PRIVATE_KEY)

    var clientUuid: UUID? by UuidPref({ privatePrefs }, KEY_CLIENT_UUID)

    var routerPlatform: Platform by PlatformPref({ privatePrefs }, KEY_ROUTER_PLATFORM)

    var routerName: String? by StringPref({ privatePrefs }, KEY_ROUTER_NAME)
}
