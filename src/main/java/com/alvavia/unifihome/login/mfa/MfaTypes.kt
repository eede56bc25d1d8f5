/*
 * Type strings the methods list switches on for rows, titles and icons.
 */
package com.alvavia.unifihome.login.mfa

object MfaTypes {
    const val MfaPush = "push"
    const val MfaEmail = "email"
    const val MfaSms = "sms"
    const val MfaBackup = "backup_code"
    const val MfaTotp = "totp"
}
