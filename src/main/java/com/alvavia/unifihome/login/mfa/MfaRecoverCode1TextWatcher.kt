/*
 * Watches the first half of a recovery code. At six characters it submits both halves together if
 * the second is also full, or moves focus to the second field otherwise. Shorter non-empty edits
 * hide any shown error, and emptying the field leaves it shown.
 */
package com.alvavia.unifihome.login.mfa

import android.text.Editable
import android.text.TextWatcher
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentMfaConfirmationCodeBinding
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.view.UbntToast

class MfaRecoverCode1TextWatcher(private val binding: FragmentMfaConfirmationCodeBinding, private val fragment: MfaConfirmationCodeFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Both halves full: the code is the first half followed by the second. Offline, both
        // fields are cleared, and those clears re-enter the watchers with empty text, which
        // changes nothing.
        if (s != null && s.length == 6 && binding.recoverCode2.text?.length == 6)
        {
            if(fragment.networkAvailable())
            {
                val authCode = "" + s + fragment.viewBinding?.recoverCode2?.text
                fragment.onCodeConfirmed(authCode)
            }
            else
            {
                Toast.showToast(fragment.activity,R.string.mfa_no_internet_submit_code,UbntToast.TYPE_WARNING)
                binding.recoverCode1.text?.clear()
                binding.recoverCode2.text?.clear()
            }
        }
        else if(s != null && s.length == 6)
        {
            // First half full, second not yet: focus jumps to the second field.
            binding.recoverCode2.requestFocus()
        }
        else {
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
