/*
 * Drives a sign-in screen from a stream of LoginState values published by LoginViewModel. onResume
 * subscribes to the state and event streams on the main thread, setState switches the views for
 * each state subtype and remembers the last state, and onPause drops the subscriptions. Text
 * watchers push username and password edits into the view model, while setTextInputValueSilently
 * writes state values back into the fields with the watchers detached, so the two never echo each
 * other. Two-factor steps appear as fragments on the back stack under the tags
 * "fragment.mfa.code.input", "fragment.mfa.push.input" and "fragment.mfa.methods", and back
 * presses unwind them while telling the view model which method is showing. Network sign-in calls
 * that the view model requests through LoginViewModelContract are forwarded to the injected
 * ssoDelegate.
 */
package com.alvavia.unifihome.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.textfield.TextInputEditText;
import com.squareup.picasso.Picasso;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.MfaAuthenticator;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.MfaInfo;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;
import com.alvavia.unifihome.databinding.ActivityLoginBinding;
import com.alvavia.unifihome.login.mfa.AuthenticationMethodsFragment;
import com.alvavia.unifihome.login.mfa.MfaActionListener;
import com.alvavia.unifihome.login.mfa.MfaConfirmationCodeFragment;
import com.alvavia.unifihome.login.mfa.MfaConfirmationPushFragment;
import com.alvavia.unifihome.login.mfa.MfaInfoItem;
import com.alvavia.unifihome.ui.toolbar.ToolbarHolder;
import com.alvavia.unifihome.ui.toolbar.ToolbarManager;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.util.AfterTextChangedTextWatcher;
import com.alvavia.unifihome.util.Dialog;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import timber.log.Timber;

/**
 * Shows a login screen with third party auth options.
 * <p>
 * For the login you can use:
 * - UBNT account which redirects you to UBNT login flow
 * - Google Account
 * - Facebook Account
 */
public class LoginActivity extends Hilt_LoginActivity
        implements MfaActionListener, LoginViewModel.LoginViewModelContract, ToolbarHolder {

    public static final String PLATFORM = "PLATFORM";
    /**
     * Boolean intent extra read by isFromSetup; when it is true, the skip button is made visible
     * in setupViews and in the login-options state.
     */
    public static final String FROM_SETUP = "FROM_SETUP";

    /**
     * Pages opened in the external browser by the create-account and forgot-password buttons.
     */
    private static final String URL_CREATE_ACCOUNT = "https://account.ui.com/register";
    private static final String URL_FORGOT_PASSWORD = "https://account.ui.com/reset-password";

    /**
     * Forwards each username edit to the view model. It is attached in setupViews, after onCreate
     * has assigned vm, so vm is set whenever it fires. It is detached while state text is written
     * back, so the view model only hears the user's own typing.
     */
    private final TextWatcher usernameTextWatcher = new AfterTextChangedTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            vm.setUsername(s.toString());
        }
    };

    /**
     * Same role as usernameTextWatcher for the password field. In the two-factor state that same
     * field carries the MFA token, so edits there also go to setPassword.
     */
    private final TextWatcher passwordTextWatcher = new AfterTextChangedTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            vm.setPassword(s.toString());
        }
    };

    /**
     * Hilt fills the injected fields during super.onCreate, which is why onCreate can use
     * assistedFactory only after that call.
     */
    @Inject
    LoginViewModel.Factory assistedFactory;
    @Inject
    UbntSsoActivityDelegate ssoDelegate;
    private ActivityLoginBinding binding;
    private ToolbarManager toolbarManager;
    private LoginViewModel vm;
    /**
     * Holds the state and event subscriptions; it is cleared, not unsubscribed, on pause so that
     * it can accept new subscriptions on the next resume.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Last LoginState that was rendered. The show methods compare the incoming state with it to
     * decide whether the whole layout must be rebuilt or only refreshed.
     */
    private LoginState state;
    /**
     * Seconds left before a code may be resent, or 0 when no countdown runs; the two-factor
     * fragments read it through getCurrentCountDown.
     */
    private int currentCountDown = 0;
    private CountDownTimer mTimer;

    public LoginActivity() {
        // Seeds the state with the view model's initial value so that setupViews can render
        // something before onResume subscribes to the real stream.
        state = LoginViewModel.initialState();
    }

    @NonNull
    @Override
    public ActionBar getAppBar() {
        // requireNonNull throws if this is called before setupToolbar has installed the toolbar as
        // the support action bar.
        return Objects.requireNonNull(getSupportActionBar());
    }

    @NonNull
    @Override
    public Window getAppWindow() {
        return getWindow();
    }

    @NonNull
    @Override
    public ToolbarManager getToolbarManager() {
        return toolbarManager;
    }

    @NonNull
    @Override
    public CharSequence getScreenTitle() {
        return getString(R.string.account_title);
    }

    @NonNull
    @Override
    public TextView getTitleView() {
        return binding.toolbar.tvToolbarTitle;
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context with ViewPump so that every view inflated in this activity passes
        // through ViewPump's inflation interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ViewModelProviders returns the same LoginViewModel across configuration changes, so the
        // factory built from assistedFactory only runs when no instance exists yet and the login
        // state survives a rotation.
        vm = ViewModelProviders.of(this, LoginViewModel.provideFactory(this, assistedFactory))
                .get(LoginViewModel.class);

        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both streams are observed on the main thread because setState and showEvent change views
        // directly.
        subs.add(vm.getState().observeOn(AndroidSchedulers.mainThread()).subscribe(this::setState));
        subs.add(vm.getEvent().observeOn(AndroidSchedulers.mainThread()).subscribe(this::showEvent));
        // If the last rendered state is two-factor with the current type "push", returning to the
        // screen asks the view model to finish authentication through
        // finishAuthenticationAfterPush.
        if (ifPushReceiving()) {
            vm.finishAuthenticationAfterPush();
        }
    }

    @Override
    protected void onPause() {
        // Subscriptions live only between resume and pause, so state changes that arrive while the
        // screen is in the background are not rendered until the next onResume subscribes again.
        subs.clear();
        super.onPause();
    }

    /**
     * Back handling in priority order: an expanded lost-access sheet only collapses. With an empty
     * back stack, the UbntLogin state is handed to the view model and any other state closes the
     * activity. Otherwise the top fragment is popped, the revealed MFA method is synced, and the
     * view model is notified.
     */
    @Override
    public void onBackPressed() {
        hideKeyboard();
        if (binding.mfaLostBottomSheet.isExpanded()) {
            binding.mfaLostBottomSheet.hide();
        } else {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                if (state instanceof LoginState.UbntLogin) {
                    vm.onBackPressed();
                } else {
                    super.onBackPressed();
                }
            } else {
                // Pops synchronously so that the top-of-stack checks below already see the
                // revealed entry; an asynchronous pop would still report the popped entry as the
                // top.
                getSupportFragmentManager().popBackStackImmediate();

                if (codeFragmentAtTheTopInStack()) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.code.input");

                    if (fragment instanceof MfaConfirmationCodeFragment) {
                        MfaConfirmationCodeFragment mfaConfirmationCodeFragment = (MfaConfirmationCodeFragment) fragment;
                        mfaConfirmationCodeFragment.updateUiOnBack();
                        // Re-selects the revealed code fragment's method type in the view model
                        // through updateTypeSilently, so the next submit uses the method now on
                        // screen.
                        silentChangeMfaMethodTypeOnBack(mfaConfirmationCodeFragment.getType());
                    }
                } else if (pushFragmentAtTheTopInStack()) {
                    Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.push.input");

                    if (fragment instanceof MfaConfirmationPushFragment) {
                        MfaConfirmationPushFragment mfaConfirmationPushFragment = (MfaConfirmationPushFragment) fragment;
                        mfaConfirmationPushFragment.updateUiOnBack();
                        silentChangeMfaMethodTypeOnBack("push");
                    }
                }
                // Called after every pop, whichever fragment ends up on top.
                vm.onBackPressed();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to ssoDelegate first, and its resultCode also becomes this
        // activity's own result, which the caller receives when the activity finishes.
        ssoDelegate.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        setResult(resultCode);
    }

    /**
     * Dispatches on the state subtype. LoggedIn resets the countdown, reports RESULT_OK and closes
     * the screen. this.state is assigned only after the dispatch, so the show methods can still
     * compare the new state with the previous one.
     */
    private void setState(@NonNull LoginState state) {
        Timber.d("STG setState - " + state.toString());
        if (state instanceof LoginState.Loading) {
            showLoading();
        } else if (state instanceof LoginState.LoginOptions) {
            showLoginOptions();
        } else if (state instanceof LoginState.UbntLogin) {
            showUbntLogin((LoginState.UbntLogin) state);
        } else if (state instanceof LoginState.UbntTwoFa) {
            showUbntTwoFa((LoginState.UbntTwoFa) state);
        } else if (state instanceof LoginState.LoggedIn) {
            currentCountDown = 0;
            setResult(Activity.RESULT_OK);
            finish();
        }
        this.state = state;
    }

    private void showEvent(@NonNull LoginEvent event) {
        if (event instanceof LoginEvent.GoogleLoginFailed) {
            showGoogleLoginError();
        }
    }

    /**
     * Leaves only the loading indicator visible; every other group shown by the other states is
     * hidden.
     */
    private void showLoading() {
        binding.loadingIndicator.setVisibility(View.VISIBLE);
        binding.amplifiLogo.setVisibility(View.GONE);
        binding.groupLoginOptions.setVisibility(View.GONE);
        binding.groupUbntLogin.setVisibility(View.GONE);
        binding.usernameInputLayout.setVisibility(View.GONE);
        binding.forgotPasswordButton.setVisibility(View.GONE);
        binding.secondaryButton.setVisibility(View.GONE);
        binding.description.setVisibility(View.GONE);
        binding.groupProfile.setVisibility(View.GONE);
    }

    private void showLoginOptions() {
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.amplifiLogo.setVisibility(View.VISIBLE);
        binding.amplifiLogo.setImageResource(R.drawable.amplifi_logo_tm_black_big);
        binding.groupLoginOptions.setVisibility(View.VISIBLE);
        binding.groupUbntLogin.setVisibility(View.GONE);
        binding.usernameInputLayout.setVisibility(View.GONE);
        binding.forgotPasswordButton.setVisibility(View.GONE);
        binding.secondaryButton.setVisibility(View.GONE);
        // The skip button appears only in the setup flow. This method never hides it, whereas
        // showUbntLogin makes it invisible.
        if (isFromSetup()) {
            binding.skipButton.setVisibility(View.VISIBLE);
        }
        binding.description.setVisibility(View.VISIBLE);
        binding.description.setText(R.string.sign_in_to_enable_remote_access);
        binding.groupProfile.setVisibility(View.GONE);
    }

    /**
     * The full layout is applied only when the screen enters UbntLogin from another state type.
     * Later UbntLogin emissions, such as one per keystroke, only refresh the form, so the input
     * type, hints and cursor are not reset while the user types.
     */
    private void showUbntLogin(LoginState.UbntLogin state) {
        if (!(this.state instanceof LoginState.UbntLogin)) {
            binding.loadingIndicator.setVisibility(View.GONE);
            binding.amplifiLogo.setVisibility(View.VISIBLE);
            binding.amplifiLogo.setImageResource(R.drawable.logo_ubnt_black);
            binding.groupLoginOptions.setVisibility(View.GONE);
            binding.groupUbntLogin.setVisibility(View.VISIBLE);
            binding.usernameInputLayout.setVisibility(View.VISIBLE);
            binding.usernameInput.setHint(R.string.username);
            binding.passwordInputLayout.setHint(getString(R.string.password));
            // Puts the password field back to masked text input, because the same field also
            // carries the two-factor token.
            setPasswordTypeText();
            binding.forgotPasswordButton.setVisibility(View.VISIBLE);
            binding.skipButton.setVisibility(View.INVISIBLE);
            binding.secondaryButton.setVisibility(View.VISIBLE);
            binding.secondaryButton.setText(R.string.create_account);
            binding.secondaryButton.setOnClickListener(v -> openBrowser(URL_CREATE_ACCOUNT));
            binding.description.setVisibility(View.VISIBLE);
            binding.description.setText(R.string.sign_in_with_your_ubiquiti_sso_account);
            binding.groupProfile.setVisibility(View.GONE);
        }

        updateLoginForm(state);
    }

    private void updateLoginForm(LoginState.UbntLogin state) {
        // Writes the username and password from the view model into the fields silently; when they
        // already match what was typed, nothing changes and the cursor stays where it is.
        setTextInputValueSilently(binding.usernameInput, usernameTextWatcher, state.username);
        setTextInputValueSilently(binding.passwordInput, passwordTextWatcher, state.password);
        enableLoginButton(state.canSubmit);
        showUbntLoginError(state.error);
    }

    /**
     * True only when the last rendered state is UbntTwoFa and its current MFA type is non-null and
     * equals "push".
     */
    private boolean ifPushReceiving() {
        if (state instanceof LoginState.UbntTwoFa) {
            return ((LoginState.UbntTwoFa) state).currentMfaType != null &&
                    ((LoginState.UbntTwoFa) state).currentMfaType.equals("push");
        }

        return false;
    }

    /**
     * A confirmation fragment is pushed only when the screen enters two-factor from another state.
     * Every later emission refreshes the fragment's error or push-denied display, and it writes
     * the token into the shared password field without firing the watcher.
     */
    private void showUbntTwoFa(@NonNull final LoginState.UbntTwoFa state) {
        Timber.d("STG showUbntTwoFa");
        if (!(this.state instanceof LoginState.UbntTwoFa)) {
            showCodeConfirmation(state);
        }

        if (state.error != null && state.currentMfaType != null) {
            showCredentialsErrorOnCodeInput(state.currentMfaType);
        }

        if (state.currentMfaType != null && state.pushDenied && state.currentMfaType.equals("push")) {
            showPushDenied();
        }

        setTextInputValueSilently(binding.passwordInput, passwordTextWatcher, state.token);
        enableLoginButton(state.canSubmit);
        showUbntLoginError(state.error);
    }

    private static void setTextInputValueSilently(
            @NonNull TextInputEditText editText,
            @NonNull TextWatcher textWatcher,
            @Nullable String text) {
        // Returning early when the field already holds the text stops the view model's echo of the
        // user's own typing from resetting the cursor. A null text never matches, because
        // getTextInputString returns "", so a null value clears the field.
        if (getTextInputString(editText).equals(text)) {
            return;
        }

        // Remove listener to not raise events.
        editText.removeTextChangedListener(textWatcher);
        // Limit selection to the new text length.
        int len = text != null ? text.length() : 0;
        // Example: the field holds "secret" with the caret at 6 and the new text is "abc", so len
        // is 3 and the selection is clamped to 3,3 instead of pointing past the end.
        int selectionStart = Math.min(editText.getSelectionStart(), len);
        int selectionEnd = Math.min(editText.getSelectionEnd(), len);
        editText.setText(text);
        editText.setSelection(selectionStart, selectionEnd);
        editText.addTextChangedListener(textWatcher);
    }

    @NonNull
    private static String getTextInputString(@NonNull TextInputEditText editText) {
        // getText can return null for an EditText, and it is mapped to "" so that callers can
        // compare strings without a null check.
        Editable text = editText.getText();
        return text != null ? text.toString() : "";
    }

    private void setPasswordTypeText() {
        setPasswordInputTypeAndTransformation(
                InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT,
                new PasswordTransformationMethod());
    }

    private void setPasswordTypeNumber() {
        setPasswordInputTypeAndTransformation(
                InputType.TYPE_NUMBER_VARIATION_PASSWORD | InputType.TYPE_CLASS_NUMBER,
                null);
    }

    /**
     * Changes the password field's keyboard type and masking together. A null transformation
     * method shows the characters as typed. The watcher is restored at the end so that later user
     * edits reach the view model again.
     */
    private void setPasswordInputTypeAndTransformation(int inputType, @Nullable TransformationMethod transformationMethod) {
        // Remove listener to not raise events.
        binding.passwordInput.removeTextChangedListener(passwordTextWatcher);

        // Set new input type.
        binding.passwordInput.setInputType(inputType);

        // Keep selection on transformation method change.
        int selectionStart = binding.passwordInput.getSelectionStart();
        int selectionEnd = binding.passwordInput.getSelectionEnd();
        binding.passwordInput.setTransformationMethod(transformationMethod);
        binding.passwordInput.setSelection(selectionStart, selectionEnd);

        // Re-add listener to sync with view models state.
        binding.passwordInput.addTextChangedListener(passwordTextWatcher);
    }

    private void enableLoginButton(boolean enable) {
        // Acts only on a real change, so repeated states with the same flag do not restart the
        // fade. Enabling animates the button to full opacity, and disabling animates it to 0.5.
        if (binding.loginButton.isEnabled() != enable) {
            final float alpha = enable ? 1f : 0.5f;
            binding.loginButton.setEnabled(enable);
            binding.loginButton
                    .animate()
                    .alpha(alpha);
        }
    }

    /**
     * A null error clears the errors on both layouts. An InvalidCredentialsException shows its own
     * message, and any other error shows the connectivity message. When no network is connected,
     * the no-internet text overrides either message.
     */
    private void showUbntLoginError(@Nullable Throwable error) {
        String message = null;
        String usernameError = null;

        //if there was no error(error is null) the message is null
        if (error != null) {
            boolean isInvalidCredentialsException = error instanceof InvalidCredentialsException;
            message = isInvalidCredentialsException
                    ? error.getMessage()
                    : getString(R.string.remote_access_connectivity_problem_message);

            // A single space puts the username layout into its error state with no readable text,
            // so both fields are marked while only the password layout shows a message.
            usernameError = " ";
            if (!networkAvailable()) {
                message = getString(R.string.mfa_login_no_internet);
            }
        }

        binding.passwordInputLayout.setError(message);
        binding.usernameInputLayout.setError(usernameError);
    }

    /**
     * Shown for the GoogleLoginFailed event; the dialog only has a confirm button and takes no
     * further action.
     */
    void showGoogleLoginError() {
        Dialog.ubntDialog(this)
                .title(R.string.login_attempt_failed_title)
                .content(R.string.login_attempt_failed_body)
                .positiveText(R.string.all_alert_confirm)
                .show();
    }

    private boolean networkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and this is treated
        // as offline.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private void showUser(@NonNull LoginState.LoggedIn state) {
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.groupLoginOptions.setVisibility(View.GONE);
        binding.groupUbntLogin.setVisibility(View.GONE);
        binding.description.setVisibility(View.GONE);
        binding.groupProfile.setVisibility(View.VISIBLE);
        SSOUser user = state.user;
        binding.name.setText(user.getFormatName());
        binding.email.setText(user.email);
        Picasso.with(this)
                .load(user.profileImg)
                .placeholder(R.drawable.profile_placeholder)
                .into(binding.profilePicture);
        updateSsoLogo(state.ssoProvider);
    }

    private void updateSsoLogo(@Nullable Integer ssoProvider) {
        if (ssoProvider == null) {
            binding.providerLogo.setImageDrawable(null);
        } else {
            switch (ssoProvider) {
                case 1:
                    binding.providerLogo.setImageResource(R.drawable.ic_google_indicator);
                    break;
                case 2:
                    binding.providerLogo.setImageResource(R.drawable.ic_fb_indicator);
                    break;
                default:
                    binding.providerLogo.setImageDrawable(null);
                    break;
            }
        }
    }

    /**
     * Renders the seeded state before any listener is attached. The toolbar is set up first, so
     * the title view exists when the state is drawn.
     */
    private void setupViews() {
        setupToolbar();
        setState(state);

        // The skip button starts INVISIBLE, which keeps its space in the layout, and is shown only
        // when the screen was opened from setup.
        binding.skipButton.setVisibility(View.INVISIBLE);
        binding.skipButton.setOnClickListener(v -> showSkipAlertDialog());

        binding.ubntButton.setOnClickListener(v -> vm.loginWithUbnt());
        binding.googleButton.setOnClickListener(v -> vm.loginWithGoogle());
        binding.facebookButton.setOnClickListener(v -> vm.loginWithFacebook());
        binding.usernameInput.addTextChangedListener(usernameTextWatcher);
        binding.passwordInput.addTextChangedListener(passwordTextWatcher);
        // The keyboard's Done action on the password field runs the same path as tapping the login
        // button; other actions fall through to the default handling.
        binding.passwordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.loginButton.performClick();
                return true;
            }
            return false;
        });
        binding.forgotPasswordButton.setOnClickListener(v -> openBrowser(URL_FORGOT_PASSWORD));
        // Hides the keyboard and submits the form. The result is set to OK at submit time, before
        // sign-in completes.
        binding.loginButton.setOnClickListener(v -> {
            hideKeyboard();
            vm.submitInitialLoginForm();
            setResult(Activity.RESULT_OK);
        });
        binding.logoutButton.setOnClickListener(v -> {
            vm.logout();
            setResult(Activity.RESULT_OK);
        });

        if (isFromSetup()) {
            binding.skipButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean isFromSetup() {
        // An intent without extras counts as not from setup, and getBoolean also yields false when
        // the key is absent.
        if (getIntent().getExtras() == null) {
            return false;
        }
        return getIntent().getExtras().getBoolean(FROM_SETUP);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.getRoot());
        // ToolbarManager receives this activity as its ToolbarHolder and reads the action bar,
        // window, title and title view through the getters above.
        toolbarManager = new ToolbarManager(this);
        invalidateToolbar();
    }

    private void openBrowser(String url) {
        ActivityUtil.openBrowser(this, url);
    }

    private void showCodeConfirmation(@NonNull final LoginState.UbntTwoFa state) {
        MfaInfo twoFa = state.getTwoFa();
        // Without MFA info or a current MFA type no fragment is shown. A fragment already present
        // under the same tag is not stacked again.
        if (twoFa == null || twoFa.getCurrentMfa() == null) {
            return;
        }
        // The push type gets the push fragment with the state's pushDenied flag, and any other
        // type gets the code fragment for that type. Each is added to the back stack under a name
        // equal to its tag, which the top-of-stack checks compare against.
        if ((state.getTwoFa().getCurrentMfa().equals("push") && !pushFragmentAlreadyInStack())) {
            final String deviceName = state.getTwoFa().getName();
            boolean pushDenied = state.pushDenied;
            MfaConfirmationPushFragment fragment =
                    MfaConfirmationPushFragment.Companion.newInstance(pushDenied, false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "fragment.mfa.push.input")
                    .addToBackStack("fragment.mfa.push.input")
                    .commit();

        } else if (!state.getTwoFa().getCurrentMfa().equals("push") && !codeFragmentAlreadyInStack()) {
            final String deviceName = state.getTwoFa().getName();
            MfaConfirmationCodeFragment fragment =
                    MfaConfirmationCodeFragment.Companion.newInstance(twoFa.getCurrentMfa(), deviceName, false);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "fragment.mfa.code.input")
                    .addToBackStack("fragment.mfa.code.input")
                    .commit();
        }
    }

    @Override
    public void onDismissed() {
        // Dismissal takes the same route as a back press, so fragment popping and method syncing
        // stay in one place.
        onBackPressed();
    }

    @Override
    public void startResendTimer() {
        // Counts down 60 seconds in 1-second ticks. Each tick stores the whole seconds left
        // rounded up, so 1,500 ms left gives 2 and 400 ms left gives 1. The count drops to 0 when
        // the timer finishes.
        mTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                currentCountDown = (int) ((millisUntilFinished / 1000) + 1);
            }

            public void onFinish() {
                currentCountDown = 0;
            }
        }.start();
    }

    @Override
    public int getCurrentCountDown() {
        return currentCountDown;
    }

    @Override
    public void onCodeSubmitted(@NonNull String code) {
        // The token is handed to the view model before submitLoginForm, so the submit includes the
        // entered code.
        hideKeyboard();
        vm.setMfaToken(code);
        vm.submitLoginForm();
    }

    @Override
    public void openLostAccessDialog() {
        // Converts 200 dp to pixels for the current screen density; for example, a density of 2.0
        // gives 400 px of inset above the sheet.
        int marginTop = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                getResources().getDisplayMetrics());

        // The sheet must be visible before it is inset and expanded; onBackPressed checks
        // isExpanded to collapse it first.
        binding.mfaLostBottomSheet.setVisibility(View.VISIBLE);
        binding.mfaLostBottomSheet.insetTop(marginTop);
        binding.mfaLostBottomSheet.expand();
    }

    /**
     * Only acts in the UbntTwoFa state with MFA info. For authenticators [totp A (current), email
     * B, backup_code C], the list becomes [email B] and the backup flag becomes true. Backup codes
     * never appear as list items, and the current authenticator is skipped by id.
     */
    @Override
    public void openOtherMfaMethods() {
        if (this.state instanceof LoginState.UbntTwoFa) {
            final MfaInfo mfaInfo = ((LoginState.UbntTwoFa) this.state).mfaInfo;
            if (mfaInfo != null) {
                List<MfaAuthenticator> authenticators = mfaInfo.getAuthenticators();
                MfaAuthenticator currentAuthenticator = mfaInfo.getCurrentAuthenticator();
                ArrayList<MfaInfoItem> resultList = new ArrayList<>();
                boolean isBackupCodeEnabled = false;
                for (MfaAuthenticator authenticator : authenticators) {
                    if (authenticator.getType().equals("backup_code")) {
                        isBackupCodeEnabled = true;
                        continue;
                    }
                    if (!authenticator.getId().equals(currentAuthenticator.getId()))
                        resultList.add(new MfaInfoItem(authenticator.getType(), authenticator.getNameByType()));
                }

                AuthenticationMethodsFragment fragment =
                        AuthenticationMethodsFragment.Companion.newInstance(resultList, isBackupCodeEnabled);
                // The methods fragment is added on top rather than replacing the confirmation
                // fragment, so popping it reveals that fragment again, and showingMethodsNow
                // detects it by its back-stack name.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fragment_container, fragment, "fragment.mfa.methods")
                        .addToBackStack("fragment.mfa.methods")
                        .commit();
            }
        }
    }

    @Override
    public void changeMfaMethodType(String type, String deviceName) {
        // The push type triggers a push through the view model and shows the push fragment. Any
        // other type asks for a code of that type and shows the code fragment. Each replacement is
        // added to the back stack, so back reverses it.
        if (type.equals("push")) {
            vm.sendPushWithType(type);
            MfaConfirmationPushFragment fragment =
                    MfaConfirmationPushFragment.Companion.newInstance(false, true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "fragment.mfa.push.input")
                    .addToBackStack("fragment.mfa.push.input")
                    .commit();
        } else {
            vm.resendCodeWithType(type);
            MfaConfirmationCodeFragment fragment =
                    MfaConfirmationCodeFragment.Companion.newInstance(type, deviceName, true);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment, "fragment.mfa.code.input")
                    .addToBackStack("fragment.mfa.code.input")
                    .commit();
        }
    }

    public void silentChangeMfaMethodTypeOnBack(@NonNull String type) {
        // Only updates the selected type in the view model; unlike changeMfaMethodType, it sends
        // no code or push.
        vm.updateTypeSilently(type);
    }

    @Override
    public void resendCode() {
        vm.resendCode();
    }

    @Override
    public void resendPush() {
        // A resend of the push reuses sendPushWithType with the fixed type "push".
        vm.sendPushWithType("push");
    }

    @Override
    public boolean showingMethodsNow() {
        // True only when the top back-stack entry is named "fragment.mfa.methods"; an empty stack
        // gives false.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            return false;

        FragmentManager.BackStackEntry frag =
                getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
        return frag.getName() != null && frag.getName().equals("fragment.mfa.methods");
    }

    public void showPushDenied() {
        // Does nothing when no push fragment is held under its tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.push.input");
        if (fragment instanceof MfaConfirmationPushFragment) {
            MfaConfirmationPushFragment mfaConfirmationPushFragment = (MfaConfirmationPushFragment) fragment;
            mfaConfirmationPushFragment.showPushDenied();
        }
    }

    public void showPushExpired() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.push.input");
        if (fragment instanceof MfaConfirmationPushFragment) {
            MfaConfirmationPushFragment mfaConfirmationPushFragment = (MfaConfirmationPushFragment) fragment;
            mfaConfirmationPushFragment.showPushExpired();
        }
    }

    /**
     * Routes the credentials error to the push fragment for "push" and to the code fragment for
     * any other type; if the matching fragment is absent, nothing is shown.
     */
    public void showCredentialsErrorOnCodeInput(String type) {
        if (type.equals("push")) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.push.input");
            if (fragment instanceof MfaConfirmationPushFragment) {
                MfaConfirmationPushFragment mfaConfirmationPushFragment = (MfaConfirmationPushFragment) fragment;
                mfaConfirmationPushFragment.showError();
            }
        } else {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.code.input");
            if (fragment instanceof MfaConfirmationCodeFragment) {
                MfaConfirmationCodeFragment mfaConfirmationCodeFragment = (MfaConfirmationCodeFragment) fragment;
                mfaConfirmationCodeFragment.showError();
            }
        }
    }

    public boolean codeFragmentAlreadyInStack() {
        // findFragmentByTag also finds fragments kept on the back stack, so this stays true while
        // the code fragment sits underneath another one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.code.input");
        return fragment != null;
    }

    public boolean pushFragmentAlreadyInStack() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("fragment.mfa.push.input");
        return fragment != null;
    }

    /**
     * Checks only the top back-stack entry by name, unlike codeFragmentAlreadyInStack, which finds
     * the fragment anywhere the manager holds it.
     */
    public boolean codeFragmentAtTheTopInStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            return false;

        FragmentManager.BackStackEntry frag =
                getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
        return frag.getName() != null && frag.getName().equals("fragment.mfa.code.input");
    }

    public boolean pushFragmentAtTheTopInStack() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            return false;

        FragmentManager.BackStackEntry frag =
                getSupportFragmentManager().getBackStackEntryAt(getSupportFragmentManager().getBackStackEntryCount() - 1);
        return frag.getName() != null && frag.getName().equals("fragment.mfa.push.input");
    }

    public void hideKeyboard() {
        ActivityUtil.hideKeyboard(this);
    }

    private void showSkipAlertDialog() {
        // Proceeding reports RESULT_OK and closes the screen without signing in; cancelling only
        // closes the dialog.
        Dialog.ubntDialog(this)
                .title(R.string.remote_skip_dialog_title)
                .content(R.string.remote_skip_dialog_description)
                .positiveText(R.string.remote_skip_dialog_proceed)
                .negativeText(R.string.remote_skip_dialog_cancel)
                .onPositive((dialog, which) -> {
                    setResult(Activity.RESULT_OK);
                    finish();
                })
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    // =========================================================================
    // LoginViewModelContract
    // =========================================================================

    @Override
    public void performSingOut() {
        // Each contract method from here on hands the view model's request to ssoDelegate, passing
        // this activity where the delegate needs it, and returns the delegate's Observable
        // unchanged.
        ssoDelegate.signOut(this);
    }

    @NonNull
    @Override
    public Observable<Pair<SSOUser, Integer>> performAutoSignIn() {
        return ssoDelegate.autoSignIn(this);
    }

    @NonNull
    @Override
    public Observable<UbntSsoActivityDelegate.SsoResult> performObserveGoogleSignIn() {
        return ssoDelegate.observeGoogleSignIn(this);
    }

    @NonNull
    @Override
    public Observable<UbntSsoActivityDelegate.SsoResult> performObserveFacebookSignIn() {
        return ssoDelegate.observeFacebookSignIn(this);
    }

    @NonNull
    @Override
    public Observable<SSOUser> observeSsoAuthentication(UbntSsoActivityDelegate.SsoResult ssoResult) {
        return ssoDelegate.observeSsoAuthentication(ssoResult);
    }

    @NonNull
    @Override
    public Observable<UbntLoginResult> performUbntSignInAfterPush() {
        return ssoDelegate.ubntSignInAfterPush();
    }

    @NonNull
    @Override
    public Observable<UbntLoginResult> performUbntSignIn(@NonNull String username, @NonNull String password, @Nullable String mfaCode) {
        // The username and password must be non-null, while mfaCode may be null.
        return ssoDelegate.ubntSignIn(username, password, mfaCode);
    }

    @NonNull
    @Override
    public Observable<UbntLoginResult> performResendMfaCode(String mfaType, String mfaId, String authToken) {
        return ssoDelegate.resendMfaCode(mfaType, mfaId, authToken);
    }

    @NonNull
    @Override
    public Observable<UbntLoginResult> performSwitchToPushPollingType(String username, String password, String authToken) {
        return ssoDelegate.switchToPushPollingType(username, password, authToken);
    }
}
