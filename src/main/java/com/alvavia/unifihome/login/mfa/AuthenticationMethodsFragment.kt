/*
 * Lists the sign-in methods a multi-factor step offers and passes the user's choice upward.
 * newInstance puts the method list and a backup-code flag in the arguments, and onCreateView reads
 * them lazily, maps each item to an adapter row and wires the buttons. Every action goes to the
 * parent fragment or, when there is none, to the activity, and that host must implement
 * MfaActionListener.
 */
package com.alvavia.unifihome.login.mfa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentMfaAuthMethodsBinding
import com.alvavia.unifihome.login.mfa.methods.AuthMethodListener
import com.alvavia.unifihome.login.mfa.methods.AuthMethodsAdapter
import com.alvavia.unifihome.login.mfa.methods.MfaMethodItem

class AuthenticationMethodsFragment : Fragment(), AuthMethodListener {

    object Key {
        const val MFA_TYPES = "mfaType"
        const val MFA_HAS_BACKUP_CODES = "mfaHasBackupCodes"
        const val FRAGMENT_MFA_METHODS = "fragment.mfa.methods"
    }

    private var viewBinding: FragmentMfaAuthMethodsBinding? = null

    /**
     * Arguments must be set before first access; the !! throws if the list was never stored.
     */
    private val mfaItems: List<MfaInfoItem> by lazy {
        requireArguments().getParcelableArrayList<MfaInfoItem>(Key.MFA_TYPES)!!
    }
    /**
     * A missing key reads as false, which hides the recovery button.
     */
    private val hasBackupCodes: Boolean by lazy {
        requireArguments().getBoolean(Key.MFA_HAS_BACKUP_CODES)
    }

    /**
     * Built once and kept across view recreations, with this fragment receiving row selections.
     */
    private val itemsAdapter: AuthMethodsAdapter by lazy {
        AuthMethodsAdapter(this)
    }

    /**
     * Push becomes an MfaUiVerify row and every other type becomes an MfaMethod row; for example,
     * sms with the name Phone gives the sms icon, the sms header and the subtitle Phone.
     */
    private fun updateItems(items: List<MfaInfoItem>) {
        itemsAdapter.submitList(items
            .map {
                when(it.type) {
                    MfaTypes.MfaPush -> MfaMethodItem.MfaUiVerify(it.type, it.name, it.type)
                    else -> MfaMethodItem.MfaMethod(
                        icon = resolveIcon(it.type),
                        title = resolveTitle(it.type),
                        subtitle = it.name,
                        type = it.type
                    )
                }
            })
    }

    /**
     * Unknown types get the push header, and getString needs an attached context.
     */
    fun resolveTitle(type: String): String {
        @StringRes val resId = when (type) {
            MfaTypes.MfaPush -> R.string.mfa_header_ui_verify
            MfaTypes.MfaEmail -> R.string.mfa_header_email // mfa code via email
            MfaTypes.MfaSms -> R.string.mfa_header_sms // mfa code via sms
            MfaTypes.MfaBackup -> R.string.mfa_header_recovery_code
            MfaTypes.MfaTotp -> R.string.mfa_header_auth_app // refers to any auth apps
            else -> R.string.mfa_header_ui_verify
        }
        return getString(resId)
    }

    /**
     * Push, backup_code, totp and unknown types all share the QR code icon.
     */
    @DrawableRes
    fun resolveIcon(type: String): Int {
        return when (type) {
            MfaTypes.MfaEmail -> R.drawable.mfa_mail_icon
            MfaTypes.MfaSms -> R.drawable.mfa_sms_icon
            else -> R.drawable.mfa_qr_code_icon
        }
    }

    companion object {
        /**
         * Build the fragment this way, since the lazy properties expect both arguments in the
         * bundle.
         */
        fun newInstance(
                types: ArrayList<MfaInfoItem>,
                hasBackupCodes: Boolean
        ): AuthenticationMethodsFragment {
            return AuthenticationMethodsFragment()
                    .apply {
                        val bundle = Bundle()
                        bundle.putParcelableArrayList(Key.MFA_TYPES, types)
                        bundle.putBoolean(Key.MFA_HAS_BACKUP_CODES, hasBackupCodes)
                        arguments = bundle
                    }
        }
    }

    /**
     * A parent fragment that lacks the interface throws; the activity is tried only when there is
     * no parent fragment at all.
     */
    override fun onMethodSelected(type: String, name: String) {
        when (val parentObject = parentFragment ?: activity) {
            is MfaActionListener -> (parentObject).changeMfaMethodType(type, name)
            else -> throw ClassCastException("$parentObject must implement ${MfaActionListener::class}")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val localViewBinding = FragmentMfaAuthMethodsBinding.inflate(inflater, container, false)

        // The adapter is reattached and refilled on each view build, so a recreated view shows the
        // same list.
        localViewBinding.methods.adapter = itemsAdapter
        localViewBinding.methods.itemAnimator = DefaultItemAnimator()
            .apply {
                // With no change animation, updated rows don't cross-fade.
                supportsChangeAnimations = false
            }
        updateItems(mfaItems)

        localViewBinding.closeButton.setOnClickListener {
            when (val parentObject = parentFragment ?: activity) {
                is MfaActionListener -> (parentObject).onDismissed()
                else -> throw ClassCastException("$parentObject must implement ${MfaActionListener::class}")
            }
        }
        // INVISIBLE keeps the button's space in the layout.
        localViewBinding.recoveryLoginButton.visibility = if (hasBackupCodes) View.VISIBLE else View.INVISIBLE
        localViewBinding.recoveryLoginButton.setOnClickListener {
            // Sends the same type and title that a backup_code row would get.
            when (val parentObject = parentFragment ?: activity) {
                is MfaActionListener -> (parentObject).changeMfaMethodType(
                    type = MfaTypes.MfaBackup,
                    name = getString(R.string.mfa_header_recovery_code)
                )
                else -> throw ClassCastException("$parentObject must implement ${MfaActionListener::class}")
            }
        }
        localViewBinding.lostAccessButton.setOnClickListener {
            when (val parentObject = parentFragment ?: activity) {
                is MfaActionListener -> (parentObject).openLostAccessDialog()
                else -> throw ClassCastException("$parentObject must implement ${MfaActionListener::class}")
            }
        }

        // Stored only after all listeners are wired.
        viewBinding = localViewBinding

        return localViewBinding.root
    }
}
