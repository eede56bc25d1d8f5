/*
 * Acts as a Kotlin property delegate that ignores thisRef and property, so every property
 * delegating with the same key reads and writes one shared stored value.
 */
package com.alvavia.unifihome.teleport.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/**
 * A nullable string kept under key; the preferences are looked up on every access. Writing null
 * removes the key.
 */
class StringPref(private val preferences: () -> SharedPreferences, private val key: String) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        return preferences().getString(key, null)
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val editor = preferences().edit()
        if (value == null) {
            editor.remove(key)
        } else {
            editor.putString(key, value)
        }
        // apply updates the in-memory value at once and saves it to disk in the background.
        editor.apply()
    }
}
