/*
 * Holds BLE session key material: a DiffieHellmanAuth client key, separate send and receive keys,
 * and a calculated key, all three starting at DefaultAuth.DEFAULT_KEY. A key is stored with
 * calculatedKey(...) and then promoted to each direction by the apply methods. Every setter
 * returns this for chaining.
 */
package com.alvavia.unifihome.ble

import com.alvavia.unifihome.ble.auth.DefaultAuth
import com.alvavia.unifihome.ble.auth.DiffieHellmanAuth

class AuthState {
    /**
     * Copies the calculated key into the send slot, so calling it before calculatedKey(...) leaves
     * the send key at DEFAULT_KEY. The send and receive keys can be switched at separate moments.
     */
    fun applySendCryptKey() {
        mSendCryptKey = mCalculatedKey
    }

    fun applyReceiveCryptKey() {
        mReceiveCryptKey = mCalculatedKey
    }

    private var mClientKey: DiffieHellmanAuth? = null
    private var mSendCryptKey = DefaultAuth.DEFAULT_KEY
    private var mReceiveCryptKey = DefaultAuth.DEFAULT_KEY
    private var mCalculatedKey = DefaultAuth.DEFAULT_KEY

    fun clientKey() = mClientKey
    fun sendCryptKey(): ByteArray = mSendCryptKey
    fun receiveCryptKey(): ByteArray = mReceiveCryptKey
    fun calculatedKey(): ByteArray = mCalculatedKey

    fun clientKey(mClientKey: DiffieHellmanAuth?): AuthState {
        this.mClientKey = mClientKey
        return this
    }

    fun sendCryptKey(mSendCryptKey: ByteArray): AuthState {
        this.mSendCryptKey = mSendCryptKey
        return this
    }
    fun receiveCryptKey(mReceiveCryptKey: ByteArray): AuthState {
        this.mReceiveCryptKey = mReceiveCryptKey
        return this
    }
    fun calculatedKey(mCalculatedKey: ByteArray): AuthState {
        this.mCalculatedKey = mCalculatedKey
        return this
    }
}
