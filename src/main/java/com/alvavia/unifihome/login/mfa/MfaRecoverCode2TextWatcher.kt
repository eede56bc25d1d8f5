/*
 * Watches the second half of a recovery code, mirroring the first watcher. Once both fields hold
 * six characters, it submits them, or clears both when offline. It never moves focus back to the
 * first field.
 */
package com.alvavia.unifihome.login.mfa

import android.text.Editable
import android.text.TextWatcher
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentMfaConfirmationCodeBinding
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.view.UbntToast

class MfaRecoverCode2TextWatcher(private val binding: FragmentMfaConfirmationCodeBinding, private val fragment: MfaConfirmationCodeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        if (s != null && s.length == 6 && binding.recoverCode1.text?.length == 6)
        {
            if (fragment.networkAvailable())
            {
                // Same order as in the first watcher, so whichever field fills last, the submitted
                // code is the first half followed by the second.
                val authCode = "" + fragment.viewBinding?.recoverCode1?.text + s
                fragment.onCodeConfirmed(authCode)
            }
            else
            {
                Toast.showToast(fragment.activity,R.string.mfa_no_internet_submit_code,UbntToast.TYPE_WARNING)
                binding.recoverCode1.text?.clear()
                binding.recoverCode2.text?.clear()
            }
        }
        else {
            // Shorter non-empty edits hide the error; emptying the field leaves it visible.
            if (s != null) {
                if (s.isNotEmpty()) {
                    fragment.hideError()
                }
            }
        }

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
