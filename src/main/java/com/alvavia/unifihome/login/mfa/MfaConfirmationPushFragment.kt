/*
 * Runs the push-approval step of multi-factor login, with an optional six-digit code field for
 * entering the code by hand. The creating arguments fix whether a header with a close button is
 * shown and whether the screen opens in the denied state. `showManualInput` records whether the
 * code field is showing, and the title, description and phone images are recomputed from it and
 * the push flags. User actions go to the parent fragment or, if there is none, the host activity
 * as `MfaActionListener`. A `CountDownTimer` keeps the resend button disabled while a countdown
 * runs.
 */
package com.alvavia.unifihome.login.mfa

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.FragmentMfaConfirmationPushBinding
import com.alvavia.unifihome.login.LoginActivity
import com.alvavia.unifihome.util.Toast
import com.alvavia.unifihome.view.UbntToast
import timber.log.Timber

class MfaConfirmationPushFragment : Fragment() {

    /**
     * Bundle keys for this fragment's arguments; `newInstance` writes only `MFA_PUSH_DENIED` and
     * `MFA_WITH_HEADER`.
     */
    object Key {
        const val FRAGMENT_MFA_PUSH_INPUT = "fragment.mfa.push.input"
        const val MFA_WITH_HEADER = "mfaWithHeader"
        const val MFA_PUSH_DENIED = "push_denied"
        const val MFA_PUSH_EXPIRED = "push_expired"
        const val MFA_TYPE = "mfaType"
        const val MFA_NAME = "mfaName"
    }

    /**
     * Lazy reads are taken on first use, so the arguments must be set by then; `requireArguments`
     * throws if they are absent.
     */
    private val mfaShowHeader by lazy {
        requireArguments().getBoolean(Key.MFA_WITH_HEADER)
    }
    private val pushDenied by lazy {
        requireArguments().getBoolean(Key.MFA_PUSH_DENIED)
    }
    /**
     * `newInstance` stores nothing under this key, so `getBoolean` reads false for fragments built
     * there.
     */
    private val pushExpired by lazy {
        requireArguments().getBoolean(Key.MFA_PUSH_EXPIRED)
    }

    /**
     * Set in `onCreateView`; every later access goes through `?.`, so a call made while no view
     * exists does nothing.
     */
    private var viewBinding: FragmentMfaConfirmationPushBinding? = null
    /**
     * Starts false and is changed only through `showManualFields`. It picks the title, the
     * description and which phone image shows.
     */
    private var showManualInput = false

    companion object {
        fun newInstance(pushDenied: Boolean, mfaWithHeader: Boolean): MfaConfirmationPushFragment {
            val fragment = MfaConfirmationPushFragment()
            val bundle = Bundle().apply {
                putBoolean(Key.MFA_PUSH_DENIED, pushDenied)
                putBoolean(Key.MFA_WITH_HEADER, mfaWithHeader)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * `requireActivity` throws when the fragment is detached; `as?` gives null when the host is
     * not a `LoginActivity`.
     */
    private val loginActivity: LoginActivity?
        get() = requireActivity() as? LoginActivity

    /**
     * Screen width minus 32dp. For example, 1080 px at density 2.0 gives 1080 − 64 = 1016, so each
     * of the six code cells is 1016 / 6 = 169 px wide.
     */
    private val widthPx: Int
        get() {
            val metrics = resources.displayMetrics
            val horizontalMarginPx = 32 * metrics.density
            return (metrics.widthPixels - horizontalMarginPx).toInt()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = FragmentMfaConfirmationPushBinding.inflate(inflater, container, false)
        viewBinding?.run {
            mfaConfirmTitle.setText(getTitleId())
            mfaConfirmDescription.text = mfaDescription()
            // Exactly one control set is visible: header and close button, or cancel and
            // use-another, chosen by `mfaShowHeader`.
            mfaHeader.visibility = if (mfaShowHeader) View.VISIBLE else View.INVISIBLE
            closeButton.visibility = if (mfaShowHeader) View.VISIBLE else View.INVISIBLE
            mfaCancel.visibility = if (!mfaShowHeader) View.VISIBLE else View.INVISIBLE
            useAnotherButton.visibility = if (!mfaShowHeader) View.VISIBLE else View.INVISIBLE
            pincode.visibility = if (showManualInput) View.VISIBLE else View.INVISIBLE
            mfaCancel.setOnClickListener {
                // The listener is the parent fragment when there is one, otherwise the activity.
                // If it does not implement `MfaActionListener`, the click throws
                // `ClassCastException`.
                val listener = ((parentFragment ?: activity) as? MfaActionListener)
                    ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                listener.onDismissed()
            }
            closeButton.setOnClickListener {
                val listener = ((parentFragment ?: activity) as? MfaActionListener)
                    ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                listener.onDismissed()
            }
            enterManuallyButton.setOnClickListener { showManualFields(true) }
            useAnotherButton.setOnClickListener {
                val listener = ((parentFragment ?: activity) as? MfaActionListener)
                    ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                listener.openOtherMfaMethods()
            }
            pincode.itemCount = 6
            pincode.itemWidth = widthPx / 6
            pincode.inputType = InputType.TYPE_CLASS_NUMBER
            pincode.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                    // Six characters submit the code when a network is connected. Offline, a
                    // warning appears and the field is cleared so the code can be retyped. One to
                    // five characters hide the error. An empty field, including the one left by
                    // clearing, changes nothing.
                    override fun afterTextChanged(s: Editable?) {
                        when {
                            s != null && s.length == 6 -> {
                                if (networkAvailable()) {
                                    onCodeConfirmed(s.toString())
                                } else {
                                    Toast.showToast(loginActivity, R.string.mfa_no_internet_submit_code, UbntToast.TYPE_WARNING)
                                    pincode.text?.clear()
                                }
                            }
                            s != null && s.isNotEmpty() -> hideError()
                        }
                    }
                }
            )
            // A complete code is cleared when the field regains focus so a new one can be typed
            pincode.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    if (viewBinding?.pincode?.text?.length == 6) {
                        viewBinding?.pincode?.text?.clear()
                    }
                }
            }
            mfaCodeError.visibility = View.GONE
            // Denied takes precedence over the plain image, and manual mode hides every phone
            // image.
            phoneImage.visibility = if (!pushDenied && !pushExpired && !showManualInput) View.VISIBLE else View.GONE
            phoneImageExpired.visibility = View.GONE
            phoneImageDenied.visibility = if (pushDenied && !showManualInput) View.VISIBLE else View.GONE
            // A zero countdown means no timer is running. The listener is asked to start one, and
            // `showCounter(0)` then also calls `resendPush` and locks the button for 60 s. A
            // non-zero value only shows the remaining seconds.
            resendCodeButton.setOnClickListener {
                val listener = ((parentFragment ?: activity) as? MfaActionListener)
                    ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                val time = listener.getCurrentCountDown()
                if (time == 0) {
                    val listener2 = ((parentFragment ?: activity) as? MfaActionListener)
                        ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                    listener2.startResendTimer()
                }
                showCounter(time)
            }
        }
        return viewBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Keyboard and counter restoration apply only in manual mode and only when the fragment is
        // visible.
        if(this.isVisible) {
            if (showManualInput) {
                val listener = ((parentFragment ?: activity) as? MfaActionListener)
                    ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                if (!listener.showingMethodsNow()) {
                    // The 200 ms delay and the `isAdded` check stop the keyboard request from
                    // reaching a fragment that was detached in the meantime. The keyboard is
                    // skipped while the listener reports that the method list is showing.
                    Handler().postDelayed({
                        if (isAdded) showKeyboard()
                    }, 200)
                }

                val listener2 = ((parentFragment ?: activity) as? MfaActionListener)
                    ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                val time = listener2.getCurrentCountDown()
                if (time != 0) {
                    showCounter(time)
                }
            }
        }
    }

    /**
     * Unlike `onResume`, this restores the counter whether or not manual input is showing. It also
     * shows the keyboard without asking whether the method list is open.
     */
    fun updateUiOnBack(){
        if(this.isAdded && this.isVisible) {
            if(showManualInput) {
                Handler().postDelayed({
                    if (isAdded) showKeyboard()
                }, 200)
            }

            val listener = ((parentFragment ?: activity) as? MfaActionListener)
                ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
            val time = listener.getCurrentCountDown()
            if (time != 0) {
                showCounter(time)
            }
        }
    }

    /**
     * Without a network, only a toast appears and the button keeps its current state.
     */
    private fun showCounter(second: Int) {
        if (networkAvailable()) {
            if (second == 0) {
                val listener = ((parentFragment ?: activity) as? MfaActionListener)
                    ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
                listener.resendPush()
            }

            viewBinding?.resendCodeButton?.isEnabled = false
            viewBinding?.resendCodeButton?.isClickable = false
            viewBinding?.resendCodeButton?.alpha = 0.5f
            // Zero means a fresh resend, so a 60 000 ms countdown. Any other value continues that
            // many seconds, for example 25 gives 25 000 ms.
            val totalTime = (if(second == 0) 60L else second.toLong()) * 1000
            object : CountDownTimer(totalTime, 1000L) {
                override fun onFinish() {
                    if (isAdded && activity != null) {
                        viewBinding?.resendCodeButton?.isEnabled = true
                        viewBinding?.resendCodeButton?.isClickable = true
                        viewBinding?.resendCodeButton?.alpha = 1f
                        viewBinding?.resendCodeButton?.text = getText(R.string.mfa_code_resend)
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division floors the milliseconds, so adding 1 rounds up. For
                    // example, 59 500 ms left shows 59 + 1 = 60 and 400 ms shows 1.
                    viewBinding?.resendCodeButton?.text = context?.getString(R.string.mfa_code_resend_with_time, ((millisUntilFinished / 1000) + 1).toInt().toString())
                }
            }.start()
        } else {
            Toast.showToast(loginActivity, R.string.mfa_no_internet_resend, UbntToast.TYPE_WARNING)
        }
    }

    /**
     * Denied wins over manual mode, so a denied screen keeps its text after the code field opens.
     */
    private fun mfaDescription(): String {
        return when {
            pushDenied -> {
                getString(R.string.mfa_title_push_denied_subtitle)
            }
            showManualInput -> {
                getString(R.string.mfa_title_push_manual_subtitle)
            }
            else -> {
                getString(R.string.mfa_code_hint_verify)
            }
        }
    }

    private fun getTitleId(): Int {
        return when {
            pushDenied -> {
                R.string.mfa_title_push_denied
            }
            showManualInput -> {
                R.string.mfa_code_verify_title_2
            }
            else -> {
                R.string.mfa_code_verify_title
            }
        }
    }

    /**
     * Reapplies every state-dependent view after changing the flag. When showing, the
     * enter-manually button is hidden and the keyboard opens at once.
     */
    private fun showManualFields(show: Boolean) {
        Timber.e("showManualFields $show")
        showManualInput = show
        viewBinding?.apply {
            mfaConfirmTitle.setText(getTitleId())
            mfaConfirmDescription.text = mfaDescription()
            pincode.visibility = if (showManualInput) View.VISIBLE else View.INVISIBLE
            phoneImage.visibility = if (!pushDenied && !pushExpired && !showManualInput) View.VISIBLE else View.GONE
            phoneImageExpired.visibility = View.GONE
            phoneImageDenied.visibility = if (pushDenied && !showManualInput) View.VISIBLE else View.GONE
            enterManuallyButton.visibility = if (showManualInput) View.INVISIBLE else View.VISIBLE
        }
        if (showManualInput)
            showKeyboard()
    }

    /**
     * Focus is requested before `showSoftInput` because the soft keyboard targets the focused
     * view. Nothing happens when no view exists.
     */
    private fun showKeyboard() {
        viewBinding?.let {
            it.pincode.requestFocus()
            val imm = loginActivity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(it.pincode, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Passes the code string as typed, six characters from the field's watcher.
     */
    fun onCodeConfirmed(mfaCode: String) {
        val listener = ((parentFragment ?: activity) as? MfaActionListener)
            ?: throw ClassCastException("${parentFragment ?: activity} must implement ${MfaActionListener::class}")
        listener.onCodeSubmitted(mfaCode)
    }

    /**
     * The message appears only when a full six-digit code is still in the field. Clearing focus
     * means the next tap on the field fires the focus listener, which clears the old code.
     */
    fun showError() {
        if (viewBinding?.pincode?.text?.length == 6) {
            viewBinding?.mfaCodeError?.visibility = View.VISIBLE
            viewBinding?.mfaCodeError?.text = getString(R.string.mfa_wrong_mfa_token)
        }
        viewBinding?.pincode?.clearFocus()
    }

    private fun hideError() {
        viewBinding?.mfaCodeError?.visibility = View.GONE
    }

    /**
     * Ignored once manual input is showing, so a late denial does not replace the manual-entry
     * text.
     */
    fun showPushDenied() {
        Timber.e("showPushDenied ${showManualInput}")
        if (!showManualInput) {
            viewBinding?.apply {
                mfaConfirmTitle.setText(R.string.mfa_title_push_denied)
                mfaConfirmDescription.text = getString(R.string.mfa_title_push_denied_subtitle)
                phoneImage.visibility = View.GONE
                phoneImageExpired.visibility = View.GONE
                phoneImageDenied.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Unlike `showPushDenied`, this applies even in manual mode and replaces the title and
     * description shown there.
     */
    fun showPushExpired() {
        viewBinding?.apply {
            mfaConfirmTitle.setText(R.string.mfa_title_push_expired)
            mfaConfirmDescription.text = getString(R.string.mfa_title_push_expired_subtitle)
            phoneImage.visibility = View.GONE
            phoneImageExpired.visibility = View.VISIBLE
            phoneImageDenied.visibility = View.GONE
        }
    }

    /**
     * True only when an active network exists and reports itself connected; no active network
     * gives false.
     */
    fun networkAvailable(): Boolean {
        val connectivityManager = loginActivity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
