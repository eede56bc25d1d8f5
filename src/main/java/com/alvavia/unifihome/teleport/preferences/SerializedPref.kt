/*
 * Base for preference delegates that store a value as a string. Subclasses supply serialize and
 * deserialize, and reads and writes go through an inner string delegate under the same key.
 */
package com.alvavia.unifihome.teleport.preferences

import android.content.SharedPreferences
import kotlin.reflect.KProperty

abstract class SerializedPref<T>(preferences: () -> SharedPreferences, key: String) {

    private var stringPref by StringPref(preferences, key)

    abstract fun serialize(value: T?): String?

    @Throws(Exception::class)
    abstract fun deserialize(value: String?): T?

    // A stored value that can't be deserialized reads as null.
    open operator fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        return try {
            return deserialize(stringPref)
        } catch (e: Exception) {
            null
        }
    }

    open operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // Whatever serialize returns, null included, is handed to the string delegate.
        stringPref = serialize(value)
    }
}
