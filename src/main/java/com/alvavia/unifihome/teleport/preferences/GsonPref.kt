/*
 * Saves values of the given class as Gson JSON strings in preferences.
 */
package com.alvavia.unifihome.teleport.preferences

import android.content.SharedPreferences
import com.google.gson.Gson

abstract class GsonPref<T>(preferences: () -> SharedPreferences, key: String, private val type: Class<T>) : SerializedPref<T>(preferences, key) {

    override fun serialize(value: T?): String? = Gson().toJson(value)

    /**
     * Parse failures thrown here are turned into a null read by SerializedPref.getValue.
     */
    override fun deserialize(value: String?): T? = Gson().fromJson(value, type)
}
