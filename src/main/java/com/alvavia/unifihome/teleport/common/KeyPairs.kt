/*
 * Keeps one WireGuard key pair in Preferences, generating and storing a fresh one the first time
 * getOrCreate finds none.
 */
package com.alvavia.unifihome.teleport.common

import android.content.SharedPreferences
import com.alvavia.unifihome.teleport.preferences.Preferences
import com.alvavia.unifihome.teleport.preferences.SerializedPref
import com.wireguard.crypto.Key
import com.wireguard.crypto.KeyPair

object KeyPairs {

  fun getOrCreate(): KeyPair {
    return Preferences.keyPair ?: run {
      val keyPair = KeyPair()
      Preferences.keyPair = keyPair

      keyPair
    }
  }

  class Pref(preferences: () -> SharedPreferences, key: String) : SerializedPref<KeyPair?>(preferences, key) {

    override fun serialize(value: KeyPair?): String? {
      // Only the private key is stored; deserialize rebuilds the pair from it, and a null pair is
      // stored as null.
      return value?.privateKey?.toBase64()
    }

    override fun deserialize(value: String?): KeyPair? {
      return value?.let { KeyPair(Key.fromBase64(it)) }
    }
  }
}
