/*
 * Delegated property that keeps a Platform enum as its constant name in a string preference, and
 * reads an absent value as Platform.UNKNOWN.
 */
package com.alvavia.unifihome.teleport.preferences

import android.content.SharedPreferences
import com.alvavia.unifihome.network.Platform
import kotlin.reflect.KProperty

class PlatformPref(preferences: () -> SharedPreferences, key: String) {

    private val stringPref = StringPref(preferences, key)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Platform {
        // The stored name goes back through valueOf, so it has to match a Platform constant.
        return stringPref.getValue(thisRef, property)?.let { Platform.valueOf(it) } ?: Platform.UNKNOWN
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Platform) {
        stringPref.setValue(thisRef, property, value.name)
    }
}
