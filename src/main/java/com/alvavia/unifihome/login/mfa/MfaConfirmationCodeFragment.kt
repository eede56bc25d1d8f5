/*
 * Shows the screen where the user types a multi-factor code, set up entirely from the arguments
 * that newInstance stores. The mfaType string chooses the titles and hints, and whether input goes
 * into one six-slot pincode field or into two recovery fields joined by a dash. Text watchers
 * submit the code once it reaches full length, through onCodeConfirmed to an MfaActionListener.
 * That listener is the parent fragment if there is one, otherwise the activity. The host also owns
 * the resend countdown: this fragment reads the remaining seconds from it and runs its own
 * CountDownTimer only to update the resend button label.
 */
package com.alvavia.unifihome.login.mfa

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentMfaConfirmationCodeBinding
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.util.Util
import com.alvavia.unifihome.view.UbntToast

class MfaConfirmationCodeFragment : Fragment() {
    /**
     * Read on first access. requireArguments and the !! throw if the fragment has no arguments or
     * no MFA_TYPE string, so build the fragment through newInstance.
     */
    private val mfaType: String by lazy { requireArguments().getString(Key.MFA_TYPE)!! }
    private val mfaName: String? by lazy { requireArguments().getString(Key.MFA_NAME) }
    /**
     * A missing key reads as false, which selects the inline layout rather than the header layout.
     */
    private val mfaShowHeader: Boolean by lazy { requireArguments().getBoolean(Key.MFA_WITH_HEADER) }

    /**
     * Every type other than sms, email and backup_code gets the authenticator title, including
     * push, totp and unknown strings.
     */
    private val mfaTitleId: Int by lazy {
        when (mfaType) {
            "sms" -> R.string.mfa_code_sms_title
            "email" -> R.string.mfa_code_mail_title
            "backup_code" -> R.string.mfa_code_recovery_title
            else -> R.string.mfa_code_authenticator_title
        }
    }

    /**
     * sms and email share one format string filled with mfaName. Push and any unrecognised type
     * fall back to the generic verify hint.
     */
    private val mfaDescription: String by lazy {
        when (mfaType) {
            "push" -> getString(R.string.mfa_code_hint_verify)
            "sms" -> getString(R.string.mfa_code_hint_mail_phone, mfaName)
            "email" -> getString(R.string.mfa_code_hint_mail_phone, mfaName)
            "backup_code" -> getString(R.string.mfa_code_hint_recovery_code)
            "totp" -> getString(R.string.mfa_code_hint_app, mfaName)
            else -> getString(R.string.mfa_code_hint_verify)
        }
    }

    private val mfaHeaderTitleId: Int by lazy {
        when (mfaType) {
            "push" -> R.string.mfa_header_ui_verify
            "sms" -> R.string.mfa_header_sms
            "email" -> R.string.mfa_header_email
            "backup_code" -> R.string.mfa_header_recovery_code
            "totp" -> R.string.mfa_header_auth_app
            else -> R.string.mfa_header_ui_verify
        }
    }

    /**
     * Only backup_code and totp hide the resend button; every other type shows it, including
     * unknown ones.
     */
    private val resendCodeVisible: Boolean by lazy {
        when (requireArguments().getString(Key.MFA_TYPE)!!) {
            "backup_code", "totp" -> false
            else -> true
        }
    }

    /**
     * Stays null until the last step of onCreateView. Listeners and timers reach views through
     * safe calls, so they skip their view updates while it is null.
     */
    internal var viewBinding: FragmentMfaConfirmationCodeBinding? = null

    fun getType(): String{
        return mfaType
    }

    /**
     * Bundle keys shared by newInstance and the lazy argument properties above.
     */
    object Key {
        const val FRAGMENT_MFA_CODE_INPUT = "fragment.mfa.code.input"
        const val FRAGMENT_MFA_CODE_INPUT_ANOTHER = "fragment.mfa.code.input.another"

        const val MFA_TYPE = "mfaType"
        const val MFA_NAME = "mfaName"
        const val MFA_WITH_HEADER = "mfaWithHeader"
    }

    companion object {

        /**
         * The type string is later matched literally against sms, email, push, totp and
         * backup_code. Any other value takes each when's else branch.
         */
        fun newInstance(mfaType: String, mfaName: String, mfaWithHeader: Boolean): MfaConfirmationCodeFragment {
            return MfaConfirmationCodeFragment().apply {
                arguments = Bundle().apply {
                    putString(Key.MFA_TYPE, mfaType)
                    putString(Key.MFA_NAME, mfaName)
                    putBoolean(Key.MFA_WITH_HEADER, mfaWithHeader)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        val binding = FragmentMfaConfirmationCodeBinding.inflate(inflater, container, false)
        binding.apply {
            mfaConfirmTitle.setText(mfaTitleId)
            mfaConfirmDescription.text = mfaDescription
            // Header mode and inline mode exclude each other. When true, the header and close
            // button show, and cancel, the authenticator download row and use-another are hidden;
            // when false, the reverse. INVISIBLE keeps each hidden view's space in the layout.
            mfaHeader.visibility = if (mfaShowHeader) View.VISIBLE else View.INVISIBLE
            closeButton.visibility = if (mfaShowHeader) View.VISIBLE else View.INVISIBLE
            mfaCancel.visibility = if (mfaShowHeader) View.INVISIBLE else View.VISIBLE
            verifyContainer.visibility = if (mfaShowHeader) View.INVISIBLE else View.VISIBLE
            resendCodeButton.visibility = if (resendCodeVisible) View.VISIBLE else View.INVISIBLE

            useAnotherButton.visibility = if (mfaShowHeader) View.INVISIBLE else View.VISIBLE

            mfaHeader.setText(mfaHeaderTitleId)

            // The listener lookup used throughout this class takes the parent fragment, or the
            // activity if there is no parent. It throws ClassCastException if that host does not
            // implement MfaActionListener.
            mfaCancel.setOnClickListener {
                ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                        .onDismissed()
            }

            closeButton.setOnClickListener {
                ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                    .onDismissed()
            }

            useAnotherButton.setOnClickListener {
                // Focus still moves to the input, but the keyboard is hidden before the host shows
                // the other methods.
                updateUiOnBack(false)
                ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                        .openOtherMfaMethods()
            }

            // Example: a screen 1080 px wide at density 2.625 gives getWidthPx of 996. Each
            // pincode item is then 996 / 6 = 166 px, and each recovery item 996 / 13 = 76 px.
            if (mfaType == "backup_code") {
                dash.visibility = View.VISIBLE
                recoverCode1.visibility = View.VISIBLE
                recoverCode2.visibility = View.VISIBLE
                pincode.visibility = View.INVISIBLE
                recoverCode1.setItemWidth((getWidthPx()) / 13)
                recoverCode2.setItemWidth((getWidthPx()) / 13)
            } else {
                dash.visibility = View.INVISIBLE
                recoverCode1.visibility = View.INVISIBLE
                recoverCode2.visibility = View.INVISIBLE
                pincode.visibility = View.VISIBLE
                pincode.itemCount = 6
                pincode.setItemWidth((getWidthPx()) / 6)
            }

            // This watcher stays attached even for backup codes, where the pincode field is
            // hidden.
            pincode.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Exactly six characters submit at once. Shorter non-empty text hides a
                    // previous error, while empty text leaves the error shown.
                    if (s != null && s.length == 6) {
                        if(networkAvailable())
                        {
                            onCodeConfirmed(s.toString())
                        }
                        else
                        {
                            Toast.showToast(activity,R.string.mfa_no_internet_submit_code,UbntToast.TYPE_WARNING)
                            // Clearing fires afterTextChanged again with empty text, which matches
                            // no branch, so the user simply types again.
                            pincode.text?.clear()
                        }
                    } else {
                        if (s != null) {
                            if (s.isNotEmpty()) {
                                hideError()
                            }
                        }
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // The recovery watchers receive the local binding because viewBinding is only assigned
            // at the end of this block.
            recoverCode1.addTextChangedListener(MfaRecoverCode1TextWatcher(this,this@MfaConfirmationCodeFragment))

            recoverCode2.addTextChangedListener(MfaRecoverCode2TextWatcher(this,this@MfaConfirmationCodeFragment))

            // Refocusing a full pincode clears it so a rejected code can be retyped. showError
            // drops focus, so the next tap on the field lands here.
            pincode.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val textCount = viewBinding?.pincode?.text?.length
                    if (mfaType != "backup_code" && textCount == 6) {
                        viewBinding?.pincode?.text?.clear()
                    }
                }
            }

            recoverCode1.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val textCount1 = viewBinding?.recoverCode1?.text?.length
                    val textCount2 = viewBinding?.recoverCode2?.text?.length

                    // Both recovery fields are wiped only when each holds six characters, meaning
                    // a complete code was entered.
                    if (mfaType == "backup_code" && textCount1 == 6 && textCount2 == 6) {
                        viewBinding?.recoverCode1?.text?.clear()
                        viewBinding?.recoverCode2?.text?.clear()
                    }
                }
            }

            recoverCode2.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val textCount1 = viewBinding?.recoverCode1?.text?.length
                    val textCount2 = viewBinding?.recoverCode2?.text?.length

                    if (mfaType == "backup_code" && textCount1 == 6 && textCount2 == 6) {
                        viewBinding?.recoverCode1?.text?.clear()
                        viewBinding?.recoverCode2?.text?.clear()
                    }
                }
            }

            // Only SMS codes are offered to autofill.
            pincode.importantForAutofill = if (mfaType=="sms") {
                View.IMPORTANT_FOR_AUTOFILL_YES
            } else {
                View.IMPORTANT_FOR_AUTOFILL_NO
            }
            // The error line starts as GONE and takes no space until showError makes it visible.
            mfaCodeError.visibility = View.GONE

            resendCodeButton.setOnClickListener {
                // The remaining seconds are read before any restart. At zero the host restarts its
                // timer, and showCounter(0) then requests a new code and shows 60 seconds. At a
                // non-zero value the display only resumes with the seconds left.
                val mfaActionListener = (parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                val second = mfaActionListener.getCurrentCountDown()

                if(second == 0)
                {
                    ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                        .startResendTimer()
                }

                showCounter(second)
            }

            verifyContainer.setOnClickListener {
                // Tries the market: URI first. If no installed app handles it, it opens the web
                // store page instead.
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ui.uid.authenticator")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ui.uid.authenticator")))
                }
            }

            // The SPANNABLE buffer type makes the text view hold a Spannable, so the cast below
            // can style it in place.
            verifySubtitle.setText(getString(R.string.mfa_code_download_app), TextView.BufferType.SPANNABLE);

            //Change color
            val spannable =  verifySubtitle.text as Spannable
            val colorSpan = ForegroundColorSpan(Util.getThemeAttrColor(requireContext(), R.attr.colorPrimary))
            // Colours the first eight characters with the theme's colorPrimary. The string must be
            // at least eight characters long, or setSpan throws.
            spannable.setSpan(colorSpan, 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Published only after every view and listener above is configured.
            viewBinding = this
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Skipped while the fragment is detached or hidden, so an unseen screen neither takes
        // focus nor starts a display timer.
        if(isAdded && isVisible){
            // While the host is showing the list of methods, the input is left unfocused.
            // Otherwise, after 200 ms the field matching the type takes focus and the keyboard is
            // requested.
            if(((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                    .showingMethodsNow().not()) {
                Handler().postDelayed({
                    updateUiOnBack(true)
                }, 200)
            }

            val second = ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                .getCurrentCountDown()
            // Zero means no countdown is running, so the button keeps its current state.
            if(second != 0)
            {
                showCounter(second)
            }

        }
    }

    /**
     * Lets the host refresh this screen when returning to it. It does the same work as onResume
     * but always focuses the field and shows the keyboard, without checking showingMethodsNow.
     */
    fun updateUiOnBack() {
        if(isAdded && isVisible) {
            val second = ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                .getCurrentCountDown()
            if (second != 0) {
                showCounter(second)
            }

            Handler().postDelayed({
                updateUiOnBack(true)
            }, 200)
        }
    }

    /**
     * Backup codes start in the first recovery field and all other types in the pincode. Hiding
     * uses the pincode's window token, which every view in this layout shares.
     */
    private fun updateUiOnBack(showKeyboard: Boolean) {
        viewBinding?.apply {
            if (mfaType == "backup_code") {
                recoverCode1.requestFocus()
            } else {
                pincode.requestFocus()
            }

            val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            if (showKeyboard) {
                if (mfaType == "backup_code")
                    imm?.showSoftInput(recoverCode1, InputMethodManager.SHOW_IMPLICIT)
                else
                    imm?.showSoftInput(pincode, InputMethodManager.SHOW_IMPLICIT)
            } else {
                imm?.hideSoftInputFromWindow(pincode.windowToken, 0)
            }
        }
    }

    /**
     * A second value of zero means start a fresh resend; any other value only redraws the
     * countdown for the seconds the host still has.
     */
    private fun showCounter(second: Int)
    {
        if(networkAvailable())
        {
            if(second == 0)
            {
                ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                    .resendCode()
            }

            // The button is disabled and dimmed to half opacity until onFinish runs.
            viewBinding?.resendCodeButton?.apply {
                isEnabled = false
                isClickable = false
                alpha = .5f
            }

            // Example: second 0 gives 60000 ms, and a tick at 59400 ms shows 59 + 1 = 60, so the
            // label counts from 60 down to 1. second 25 gives 25000 ms and sends no resend
            // request.
            object : CountDownTimer(if (second == 0) 60000L else second * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    viewBinding?.resendCodeButton?.text = context?.getString(R.string.mfa_code_resend_with_time, ((millisUntilFinished / 1000).toInt() + 1).toString())
                }

                override fun onFinish() {
                    // Checked because the fragment may have been removed while the timer ran, and
                    // getText needs an attached context.
                    if (isAdded && activity != null) {
                        viewBinding?.resendCodeButton?.apply {
                            isEnabled = true
                            isClickable = true
                            alpha = 1f
                        }
                        viewBinding?.resendCodeButton?.text = getText(R.string.mfa_code_resend)
                    }
                }
            }.start()
        }
        else
        {
            // Offline, nothing is resent and no timer starts, so the button keeps whatever state
            // it had.
            Toast.showToast(activity,R.string.mfa_no_internet_resend, UbntToast.TYPE_WARNING)
        }
    }

    /**
     * Screen width minus 32 dp, in pixels. Example: 1080 − 32 × 2.625 = 996.
     */
    private fun getWidthPx(): Int {
        val dm = resources.displayMetrics
        return (dm.widthPixels - 32 * dm.density).toInt()
    }

    /**
     * The single exit for all three text watchers. The host judges the code and may call showError
     * afterwards.
     */
    fun onCodeConfirmed(code: String) {
        ((parentFragment ?: activity) as? MfaActionListener ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}"))
                .onCodeSubmitted(code)
    }

    /**
     * Shows the matching error only if the inputs still hold a full code: 12 characters across
     * both recovery fields, or 6 in the pincode. Focus is then dropped from every input, so the
     * next focus runs the listeners that clear the fields.
     */
    fun showError() {
        val textCount = viewBinding?.pincode?.text?.length
        val textCount1 = viewBinding?.recoverCode1?.text?.length ?: 0
        val textCount2 = viewBinding?.recoverCode2?.text?.length ?: 0

        if (mfaType == "backup_code" && (textCount1 + textCount2) == 12) {
            viewBinding?.mfaCodeError?.visibility = View.VISIBLE
            viewBinding?.mfaCodeError?.text = getString(R.string.mfa_wrong_mfa_recovery_code)
        } else if (mfaType != "backup_code" && textCount == 6) {
            viewBinding?.mfaCodeError?.visibility = View.VISIBLE
            viewBinding?.mfaCodeError?.text = getString(R.string.mfa_wrong_mfa_token)
        }

        viewBinding?.pincode?.clearFocus()
        viewBinding?.recoverCode1?.clearFocus()
        viewBinding?.recoverCode2?.clearFocus()
    }

    /**
     * Internal so the recovery text watchers can call it.
     */
    internal fun hideError() {
        viewBinding?.mfaCodeError?.visibility = View.GONE
    }

    /**
     * Returns true only when there is an active network and it reports itself connected. No active
     * network gives false.
     */
    fun networkAvailable(): Boolean
    {
        val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return (activeNetworkInfo != null && activeNetworkInfo.isConnected)
    }
}
