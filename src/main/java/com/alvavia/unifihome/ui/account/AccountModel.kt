/*
 * Models the account screen as either a guest or a signed-in SSO user, built from an optional SSO
 * user.
 */
package com.alvavia.unifihome.ui.account

import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOProvider
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser
import java.util.Optional

sealed class AccountModel {
    object Guest : AccountModel()
    data class Sso(
        val name: String,
        val email: String,
        val isUi: Boolean,
    ) : AccountModel()

    companion object {
        fun parseSsoUser(optionalUser: Optional<SSOUser>): AccountModel =
            if (optionalUser.isPresent) {
                val ssoUser = optionalUser.get()
                // isUi is true only for the UBNT provider, which decides whether the fragment
                // shows its UI-only group.
                Sso(ssoUser.formatName, ssoUser.email, ssoUser.provider == SSOProvider.UBNT)
            } else {
                Guest
            }
    }
}
