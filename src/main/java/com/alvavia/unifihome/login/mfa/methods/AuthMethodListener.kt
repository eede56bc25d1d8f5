/*
 * Callback that the list rows invoke when the user taps an MFA method.
 */
package com.alvavia.unifihome.login.mfa.methods

interface AuthMethodListener {
    fun onMethodSelected(type: String, name: String)
}
