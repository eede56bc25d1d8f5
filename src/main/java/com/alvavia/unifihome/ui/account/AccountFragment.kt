/*
 * Drives the account screen: taps on its rows and header are forwarded to an AccountViewModel, and
 * the screen redraws itself from the account state that model emits. onCreateView inflates and
 * stores the binding, then onViewCreated wires the click handlers and starts two collectors, one
 * for links to open and one for account state. The binding must be assigned before either setup
 * step runs, since both read it. Each state emission updates the header text and visibility,
 * restyles the last list row and reloads the avatar from the hosting activity.
 */
package com.alvavia.unifihome.ui.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.alvavia.unifihome.R
import com.alvavia.unifihome.activity.UbntSsoActivity
import com.alvavia.unifihome.databinding.FragmentAccountBinding
import com.alvavia.unifihome.extensions.repeatOnLifecycleStarted
import com.alvavia.unifihome.util.ActivityUtil
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.kotlin.addTo
import timber.log.Timber

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {
    private lateinit var binding: FragmentAccountBinding

    /**
     * Scoped to the host activity, so other fragments of that activity share this same instance
     * and it outlives this fragment's view.
     */
    private val viewModel: AccountViewModel by activityViewModels()

    /**
     * attachToRoot is false so the fragment manager attaches the view; the stored binding is what
     * onViewCreated and the update methods read.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView =
        FragmentAccountBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUi()
        setupFlowListeners()
    }

    private fun setupUi() {
        with(binding) {
            bgManageAccount.setOnClickListener {
                viewModel.openManageAccount()
            }

            bgCommunity.setOnClickListener {
                viewModel.openCommunity()
            }

            bgAccountHelp.setOnClickListener {
                viewModel.openAccountHelp()
            }

            bgPrivacyPolicy.setOnClickListener {
                viewModel.openPrivacyPolicy()
            }

            bgTermsOfService.setOnClickListener {
                viewModel.openTermsOfService()
            }

            bgDeleteAccount.setOnClickListener {
                viewModel.openDeleteAccount()
            }

            // The avatar and the title both start login, so tapping anywhere on the header does
            // the same.
            ivUserAvatar.setOnClickListener {
                viewModel.login()
            }

            tvAccountTitle.setOnClickListener {
                viewModel.login()
            }

            tvAccountLogout.setOnClickListener {
                viewModel.showLogOutDialog()
            }

            tvAppVersion.text = getString(R.string.account_app_version, "1.22.4")
        }
    }

    private fun setupFlowListeners() {
        // Collection is tied to viewLifecycleOwner rather than the fragment, so it ends with the
        // view and does not touch a destroyed binding.
        viewLifecycleOwner.repeatOnLifecycleStarted {
            viewModel.openLinkEvent.collect { link ->
                // Links are only opened while the fragment itself is resumed
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    ActivityUtil.openBrowser(requireContext(), link)
                }
            }
        }

        viewLifecycleOwner.repeatOnLifecycleStarted {
            viewModel.accountState.collect { accountState ->
                updateUi(binding, accountState)
            }
        }
    }

    private fun updateUi(
        binding: FragmentAccountBinding,
        account: AccountModel
    ) {
        when (account) {
            is AccountModel.Sso -> {
                binding.groupUiSso.isVisible = account.isUi
                binding.tvAccountTitle.text = account.name
                binding.tvAccountEmail.text = account.email
            }
            AccountModel.Guest -> {
                binding.tvAccountTitle.text = getString(R.string.account_login)
                binding.groupUiSso.visibility = View.GONE
            }
        }

        // For example, Guest hides both the logout action and the email, while any Sso account
        // shows them.
        val isSignedIn = (account != AccountModel.Guest)
        binding.tvAccountLogout.isVisible = isSignedIn
        binding.tvAccountEmail.isVisible = isSignedIn
        binding.tvAccountLogout.visibility = if (isSignedIn) View.VISIBLE else View.GONE

        updateListBottomElementBackground()
        updateAvatar()
    }

    private fun updateListBottomElementBackground() {
        // The delete group's visibility is read as it stands at call time; when it is hidden,
        // terms of service is the last row and takes the bottom-rounded background.
        val isDeleteVisible = binding.groupDeleteAccount.visibility == View.VISIBLE

        binding.bgTermsOfService.setBackgroundResource(
            if (isDeleteVisible) R.drawable.segment_item_middle_background
            else R.drawable.segment_item_bottom_background
        )
    }

    /**
     * The cast requires the host activity to be a UbntSsoActivity. A new request starts on every
     * state emission, and on failure the error is only logged and the current image stays.
     */
    private fun updateAvatar() {
        (requireActivity() as UbntSsoActivity)
            .getAvatar(R.dimen.sso_user_avatar_size_account)
            .subscribe(
                binding.ivUserAvatar::setImageBitmap
            ) { throwable ->
                Timber.w(throwable, "Failed to get User avatar url")
            }
            .addTo(compositeDisposable)
    }

    override fun getToolbarTitleRes(): Int = R.string.account_title

    override fun getToolbarColor(): Int = R.color.amplifi_neutral_2
}
