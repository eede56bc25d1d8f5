/*
 * Sealed row model for the MFA method list; only MfaMethod carries an icon resource, and type
 * identifies a row during list diffing.
 */
package com.alvavia.unifihome.login.mfa.methods

sealed class MfaMethodItem {
    data class MfaMethod(
        val icon: Int,
        val title: String,
        val subtitle: String,
        val type: String
    ) : MfaMethodItem()

    data class MfaUiVerify(
        val title: String,
        val subtitle: String,
        val type: String
    ) : MfaMethodItem()
}
