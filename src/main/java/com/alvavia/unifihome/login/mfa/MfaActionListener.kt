/*
 * Callbacks the MFA screens use to reach their host, covering method switching, resending, code
 * submission, dismissal and dialogs.
 */
package com.alvavia.unifihome.login.mfa

interface MfaActionListener {

    fun showingMethodsNow(): Boolean
    fun getCurrentCountDown(): Int

    fun changeMfaMethodType(type: String, name: String?)

    fun startResendTimer()
    fun resendPush()
    fun resendCode()
    fun onCodeSubmitted(code: String)
    fun onDismissed()
    fun openOtherMfaMethods()
    fun openLostAccessDialog()
}
