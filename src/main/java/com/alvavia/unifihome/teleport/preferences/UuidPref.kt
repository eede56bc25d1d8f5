/*
 * Stores a UUID as its standard string form. A null value stays null, and a malformed string reads
 * as null.
 */
package com.alvavia.unifihome.teleport.preferences

import android.content.SharedPreferences
import java.util.UUID

class UuidPref(preferences: () -> SharedPreferences, key: String) : SerializedPref<UUID>(preferences, key) {

    override fun serialize(value: UUID?) = value?.toString()

    override fun deserialize(value: String?) = value?.let { UUID.fromString(it) }
}
