/*
 * Binds one MfaMethod row by showing its title, subtitle and icon resource, and forwards taps on
 * the row's container to the shared AuthMethodListener.
 */
package com.alvavia.unifihome.login.mfa.methods

import androidx.recyclerview.widget.RecyclerView

import com.alvavia.unifihome.databinding.ViewMfaMethodItemBinding

class AuthMethodViewHolder(
    private val binding: ViewMfaMethodItemBinding,
    private val listener: AuthMethodListener
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(mfaMethod: MfaMethodItem.MfaMethod) {
        binding.qrTitle.setText(mfaMethod.title)
        binding.qrSubtitle.setText(mfaMethod.subtitle)
        binding.qrIcon.setImageResource(mfaMethod.icon)

        // Each bind replaces the click listener, so a recycled holder reports only the item it
        // shows now, passing the subtitle as the name.
        binding.container.setOnClickListener {
            listener.onMethodSelected(mfaMethod.type, mfaMethod.subtitle)
        }
    }

}
