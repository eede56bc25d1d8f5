/*
 * Binds the UI verify row by showing only its subtitle, and passes its type and subtitle to the
 * listener on a tap.
 */
package com.alvavia.unifihome.login.mfa.methods

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ViewMfaUiVerifyItemBinding

class UiVerifyViewHolder(
    private val binding: ViewMfaUiVerifyItemBinding,
    private val listener: AuthMethodListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(mfaMethod: MfaMethodItem.MfaUiVerify) {
        binding.verifySubtitle.setText(mfaMethod.subtitle)

        // Set again on each bind so a recycled holder reports the current item.
        binding.container.setOnClickListener {
            listener.onMethodSelected(mfaMethod.type, mfaMethod.subtitle)
        }
    }

}
