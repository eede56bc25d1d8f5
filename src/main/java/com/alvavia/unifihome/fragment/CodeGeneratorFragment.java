/*
 * Shows a router's invite code and lets the user create, replace, copy or share it. When a session
 * connects and the router's protocol version passes the check, requestCurrentState polls the
 * adoption status and the current invite every few seconds. callRouterCodeGeneration and
 * onRegenerateCodeRequest create codes on demand. Each result is delivered on the main thread and
 * written to the shared isAdopted and mCurrentInvite fields. onCodeArrived, onNoCodePresent and
 * showHideAdoptionButton then switch between the adoption, no-code and code-shown layouts, so the
 * UI helpers need the ButterKnife binding done in onCreateView.
 */
package com.alvavia.unifihome.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.SessionConnected;
import com.alvavia.unifihome.event.SessionDisconnected;
import com.alvavia.unifihome.network.json.MagicLinkInvite;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.logger.CustomEvent;
import com.alvavia.unifihome.util.CheckedLogger;
import com.alvavia.unifihome.util.TeleportApp;
import com.alvavia.unifihome.util.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class CodeGeneratorFragment extends UbntFragment {


    private static final int FIXED_HOUR_DURATION = 1;
    private static final int FIXED_DEVICE_COUNT = 1;

    /**
     * Horizontal margin for each PIN digit, in pixels; it stays 0 until onAttach converts 5dp
     * using the screen density.
     */
    private int PIN_FIELD_MARGIN_PX = 0;

    private static final int MAX_HOURS_VALUE = 24;
    private static final int MAX_DEVICES_VALUE = 10;

    /**
     * Delay between the end of one state poll and the next resubscription in requestCurrentState.
     */
    private static final int STATE_POLLING_INTERVAL_SECONDS = 3;

    @BindView(R.id.generator_bottom_widgets_block)
    ViewGroup mBottomBlock;

    @BindView(R.id.generator_share_button)
    Button mShareButton;

    @BindView(R.id.generator_copy_button)
    Button mCopyButton;

    @BindView(R.id.generator_waiting_block)
    ViewGroup mSpinnerBlock;

    @BindView(R.id.pin_code_holder)
    LinearLayout mPinCodeHolder;

    @BindView(R.id.generator_generate_button)
    Button generateButton;

    @BindView(R.id.generator_regenerate_code)
    TextView regenerateButton;

    @BindView(R.id.generator_description_paragraph)
    TextView descriptionParagraph;

    @BindView(R.id.generator_update_firmware)
    Button updateFirmwareButton;

    @BindView(R.id.generator_adopt_button)
    Button adoptionButton;
    /**
     * Last adoption flag seen by the poll; it starts false, so until the first poll result arrives
     * onNoCodePresent falls back to the adoption layout.
     */
    private boolean isAdopted = false;

    /**
     * Handle of the running state poll; requestCurrentState starts a new poll only when this is
     * null or already unsubscribed, so repeated connect events do not stack polls.
     */
    private Subscription mSubscription;

    /**
     * Invite last received from a poll or a generate request; copy and share read its code and
     * expiration, and a poll on an unadopted router sets it to null.
     */
    private MagicLinkInvite mCurrentInvite;

    /**
     * Router captured once in onAttach and used by setupUi for the first layout; other paths fetch
     * the router again through getRouter.
     */
    protected Router mRouter;

    public static CodeGeneratorFragment newInstance() {
        CodeGeneratorFragment fragment = new CodeGeneratorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rounds 5dp to whole pixels: at density 2.0 this gives 10px, and at 1.5 it gives 7.5,
        // rounded to 8.
        PIN_FIELD_MARGIN_PX = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        // A host that does not implement RouterActivityInterface leaves mRouter null, which
        // setupUi treats as unsupported.
        if(activity instanceof RouterActivityInterface)
            mRouter = ((RouterActivityInterface) getActivity()).getRouter();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_code_generator, container, false);
        // Binding must run before setupUi, which touches the bound buttons.
        ButterKnife.bind(this, view);
        setupUi();
        return view;
    }

    /**
     * An adopted router only loses the adoption button; an unadopted one also hides the code block
     * and the generate button and swaps the description text, so this call acts as the gate before
     * any code layout is shown.
     */
    private void showHideAdoptionButton() {
        if(isAdopted) {
            adoptionButton.setVisibility(View.GONE);
        } else {
            mBottomBlock.setVisibility(View.GONE);
            generateButton.setVisibility(View.GONE);
            adoptionButton.setVisibility(View.VISIBLE);
            descriptionParagraph.setText(R.string.code_generator_unadopted_description);
        }
    }

    @Subscribe
    public void onSessionDisconnected(SessionDisconnected dc) {
        // Stops polling when the session drops; setting the field to null lets the next
        // onSessionConnected start a fresh poll.
        if(mSubscription != null) {
            try {
                mSubscription.unsubscribe();
                mSubscription = null;
            } catch (Exception ignored) {}
        }
    }

    private boolean supportsTeleportInvites(Router router) {
        // A null router counts as unsupported; otherwise the router's protocol version is checked
        // against 80 by ProtocolVersion.supports.
        return  router != null && ProtocolVersion.supports(router.protocolVersion(), 80);
    }

    @Subscribe
    public void onSessionConnected(SessionConnected conn) {
        // Reads the router through getRouter when the event arrives, not the mRouter captured in
        // onAttach.
        if(supportsTeleportInvites(getRouter())) {
            requestCurrentState();
            hideTeleportNotSupported();
        } else {
            showTeleportNotSupported();
        }
    }

    @OnClick(R.id.generator_update_firmware)
    public void onUpdateFirmwareClick() {
        mBus.post(new OpenSettingsPageEvent().page(6));
    }

    @OnClick(R.id.generator_adopt_button)
    public void onEnableRemoteAccess() {
        Activity activity = getActivity();
        if (activity != null && activity instanceof RouterActivity) {
            // Sign-up is requested only when no SSO session is authenticated.
            boolean showSignUp = !UbntSsoManager.getInstance().isAuthenticated();
            ((RouterActivity) activity).onRegisterButtonClick(showSignUp);
        }
    }

    /**
     * Hides both action buttons and shows the firmware update button instead;
     * hideTeleportNotSupported reverts only the firmware button and leaves the others to the state
     * handlers.
     */
    private void showTeleportNotSupported() {
        generateButton.setVisibility(View.GONE);
        adoptionButton.setVisibility(View.GONE);
        descriptionParagraph.setText(R.string.generator_teleport_not_supported);
        updateFirmwareButton.setVisibility(View.VISIBLE);
    }

    private void hideTeleportNotSupported() {
        updateFirmwareButton.setVisibility(View.GONE);
    }

    private void requestCurrentState() {
        Router router = getRouter();

        // This guard keeps at most one poll running.
        if(router != null && (mSubscription == null || mSubscription.isUnsubscribed())) {
            // Each cycle reads the adoption state and then reads the invite code only if the
            // router is adopted. An unadopted router emits null, which inviteCodeValid rejects, so
            // the no-code branch runs. When a cycle completes, repeatWhen resubscribes after
            // STATE_POLLING_INTERVAL_SECONDS, so the router is asked again about 3 seconds after
            // each answer. The work runs on the io scheduler and the results arrive on the main
            // thread.
            mSubscription = router.observeIsAdoptedWebRtc()
                    .flatMap(aBoolean -> {
                        isAdopted = aBoolean;

                        if (isAdopted) {
                            return router.readInviteCode();
                        }
                        else {
                            return Observable.just(null);
                        }
                    })
                    .repeatWhen(observable -> observable.delay(STATE_POLLING_INTERVAL_SECONDS, TimeUnit.SECONDS))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(magicLinkInvite -> {
                        // Success
                        Timber.d("Got code!");
                        // Overwritten by every poll, even with null, so copy and share always use
                        // the latest poll result.
                        mCurrentInvite = magicLinkInvite;
                        showHideAdoptionButton();
                        // A valid code shows the bottom block and the digits; an expired or
                        // missing code goes back to the no-code or adoption layout.
                        if (inviteCodeValid(magicLinkInvite)) {
                            mBottomBlock.setVisibility(View.VISIBLE);
                            displayCode(magicLinkInvite.code());
                            onCodeArrived();
                        }
                        else {
                            onNoCodePresent();
                            mBottomBlock.setVisibility(View.GONE);
                        }
                    }, throwable -> {
                        // An error ends this poll chain, because repeatWhen only repeats after
                        // completion; another requestCurrentState call, such as the one on the
                        // next session connect, is needed to poll again.
                        showHideAdoptionButton();
                        onNoCodePresent();
                        Timber.w(throwable, "Failed to fetch code");
                    });

        }
    }

    private void displayCode(String code) {
        // An empty or null code leaves the previous digits in place.
        if(!TextUtils.isEmpty(code)) {
            // Rebuilds the digit row with one styled TextView per character, so "123456" gives six
            // children and a weight sum of 6.
            mPinCodeHolder.removeAllViews();
            char[] charArr = code.toCharArray();
            mPinCodeHolder.setWeightSum(charArr.length);
            for (char character : charArr) {
                mPinCodeHolder.addView(createTextView(character));
            }
            // The presented event is logged each time a non-empty code is drawn, including on
            // every poll that returns one.
            CheckedLogger.logCustom(getContext(), new CustomEvent("ML Token Presented"));
        }
    }

    private View createTextView(char character) {
        // The ContextThemeWrapper applies the PIN digit style to a view built in code, where no
        // XML style attribute is available.
        TextView tv = new TextView(new ContextThemeWrapper(getContext(), R.style.CodeGeneratorPINNumber));
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts the margin computed in onAttach on both sides of each digit.
        llp.setMargins(PIN_FIELD_MARGIN_PX, 0, PIN_FIELD_MARGIN_PX, 0);
        tv.setLayoutParams(llp);
        tv.setText(String.valueOf(character));
        return tv;
    }

    private void setupUi() {
        // The first layout uses the router captured at attach; onSessionConnected runs the same
        // check again later.
        if(!supportsTeleportInvites(mRouter)) {
            showTeleportNotSupported();
        } else {
            hideTeleportNotSupported();
        }
        // Routers flagged by isAlien get the green button set; others keep the layout's default
        // styling.
        if(mRouter != null && mRouter.isAlien()) {
            int greenButtonColor = getResources().getColor(R.color.generator_button_default_green);
            generateButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
            updateFirmwareButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
            adoptionButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
            mCopyButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
            adoptionButton.setTextColor(getResources().getColor(R.color.white));
            regenerateButton.setTextColor(greenButtonColor);
            mShareButton.setTextColor(greenButtonColor);
            mShareButton.setBackgroundResource(R.drawable.selector_generator_secondary_button_green);
        }
    }

    private Animation loadAnimation(int animRes) {
        return AnimationUtils.loadAnimation(getContext(), animRes);
    }

    @OnClick(R.id.generator_generate_button)
    public void onGenerateCodeRequest() {
        callRouterCodeGeneration();
    }

    @OnClick(R.id.generator_googleplay_badge)
    public void onGooglePlayClick() {
        // Opens the store listing through the market URI scheme.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.alvavia.teleport"));
        startActivity(intent);
    }

    @OnClick(R.id.generator_regenerate_code)
    public void onRegenerateCodeRequest() {
        Router router = getRouter();
        if(router != null) {
            // Called on the main thread here, so the runOnUiThread call inside showSpinner runs at
            // once.
            showSpinner();

            // Revokes the current code first and only logs that result, then generates a new code
            // with duration 60 and one remaining use. Unlike callRouterCodeGeneration, it shows
            // the generate reply directly without reading the code again.
            router.revokeInviteCode()
                    .flatMap((magicLinkInvite) -> {
                        Timber.w("revoke result: " +String.valueOf(magicLinkInvite));
                        return router.generateInviteCode(new MagicLinkInvite()
                                .duration(60)
                                .remaining(1));
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(magicLinkInvite -> {
                        mCurrentInvite = magicLinkInvite;
                        mSpinnerBlock.setVisibility(View.GONE);
                        displayCode(magicLinkInvite.code());
                        animateOpenSwitchBlock();
                        onCodeArrived();
                    }, throwable -> {
                        // A failure in either the revoke or the generate step hides the spinner
                        // and shows a generic toast, leaving the digit row as it was.
                        mSpinnerBlock.setVisibility(View.GONE);
                        Timber.w(throwable, "generateInviteCode request failed");
                        Toast.showToast(getActivity(), R.string.all_generic_error_message_android, 3);
                    });
        }
    }

    /**
     * Makes the bottom block, the share button and the digit row visible, then plays the appear
     * animation on the digits for 500 ms, which replaces the resource's own duration.
     */
    private void animateOpenSwitchBlock() {
        mBottomBlock.setVisibility(View.VISIBLE);
        mShareButton.setVisibility(View.VISIBLE);
        mPinCodeHolder.setVisibility(View.VISIBLE);
        Animation animation = loadAnimation(R.anim.code_generator_codeblock_appear);
        animation.setDuration(500);
        mPinCodeHolder.startAnimation(animation);
    }

    private boolean inviteCodeValid(MagicLinkInvite invite) {
        // Expiration is treated as seconds and compared in milliseconds. With expiration 120 and a
        // clock of 100000 ms, 120000 - 100000 = 20000, so the code is valid. A null invite or a
        // null or non-positive expiration gives 0 and counts as invalid.
        long expireLong = invite != null && invite.expiration() != null && invite.expiration() > 0 ? ((invite.expiration() * 1000) - System.currentTimeMillis()) : 0;
        return expireLong > 0;
    }

    private void showSpinner() {
        Activity activity = getActivity();
        if(activity != null) {
            // Posts to the UI thread because callRouterCodeGeneration calls this from inside a
            // flatMap on the io scheduler.
            activity.runOnUiThread(() -> mSpinnerBlock.setVisibility(View.VISIBLE));
        }
    }

    private void callRouterCodeGeneration() {
        Router router = getRouter();

        if(router != null) {
            // Whichever branch runs, the invite is then read again from the router, so the code
            // and expiration shown are the router's stored values rather than the generate reply.
            router.readInviteCode()
                    .flatMap((invite) -> {
                        // Reuses an unexpired code when one exists; only otherwise does it show
                        // the spinner and ask for a new code with duration 60 and one remaining
                        // use.
                        if(inviteCodeValid(invite)) {
                            CheckedLogger.logCustom(getContext(), new CustomEvent("ML Token Read"));
                            return Observable.just(invite);
                        } else {
                            showSpinner();
                            CheckedLogger.logCustom(getContext(), new CustomEvent("ML Token Generated"));
                            return router.generateInviteCode(new MagicLinkInvite()
                                    .duration(60)
                                    .remaining(1));
                        }
                    })
                    .flatMap((res) -> router.readInviteCode())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(magicLinkInvite -> {
                        // onCodeArrived runs before displayCode here, so the layout switches to
                        // the code-shown state even if the code read back is empty.
                        mSpinnerBlock.setVisibility(View.GONE);
                        onCodeArrived();
                        Timber.d("Got code!");
                        mCurrentInvite = magicLinkInvite;
                        displayCode(magicLinkInvite.code());
                        animateOpenSwitchBlock();
                    }, throwable -> {
                        onNoCodePresent();
                        mSpinnerBlock.setVisibility(View.GONE);
                        Timber.w(throwable, "Failed to generate code");
                        // Appends the throwable's message, when there is one, to the generic error
                        // text.
                        Toast.showToast(getActivity(), getString(R.string.all_generic_error_message_android) +(throwable.getMessage() != null ? " " + throwable.getMessage() : ""),3);
                    });
        } else {
            // Without a router nothing is requested and only the generic error is shown.
            Toast.showToast(getActivity(), R.string.all_generic_error_message_android, 3);
        }
    }

    @OnClick(R.id.generator_copy_button)
    public void onCopyCodeClick() {
        // Copy needs a code from a poll or a generate call; before that the generic error toast
        // appears, and only while the fragment is attached.
        if(mCurrentInvite != null && mCurrentInvite.code() != null) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("AmpliFi code", mCurrentInvite.code());
            clipboard.setPrimaryClip(clip);
            showNativeShortToast(R.string.copied);
        } else {
            final FragmentActivity activity = getActivity();
            if (activity != null) {
                Toast.showToast(activity, R.string.all_generic_error_message_android, 3);
            }
        }
    }

    @OnClick(R.id.generator_share_button)
    public void onShareClick() {
        shareCode();
    }

    private void shareCode() {
        CheckedLogger.logCustom(getContext(), new CustomEvent("ML Code Share - started"));

        Intent textIntent = shareAsTextIntent();
        // Reads mCurrentInvite directly, so it expects a code to have arrived, as it has when
        // animateOpenSwitchBlock or the poll path shows the share controls.
        Intent pinIntent = connectUsingPinIntent(mCurrentInvite.code());
        Intent chooser = Intent.createChooser(textIntent, getString(R.string.code_generator_share_button_title));
        // The PIN intent is added as an extra chooser entry only when TeleportApp reports an app
        // that can handle it; the text intent is always the chooser's base.
        if (pinIntent != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pinIntent});
        }
        startActivity(chooser);
    }

    private Intent shareAsTextIntent() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        // Builds the description, the code, a newline and then the expiry line from formatUntil.
        final String text = String.format("%s: %s \n%s",
                getString(R.string.code_generator_share_description),
                mCurrentInvite.code(),
                "Code valid until: " + formatUntil()
        );
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.code_generator_share_button_title));
        return shareIntent;
    }

    private Intent connectUsingPinIntent(String magicLinkToken) {
        if (TeleportApp.canHandlePinCodeIntent(getContext())) {
            return TeleportApp.connectUsingPinIntent(magicLinkToken);
        }
        return null;
    }

    private String formatUntil(){
        // The pattern gives weekday, day, month, year, 24-hour time and zone, using the device's
        // default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE dd. MMM yyyy HH:mm z");
        if (mCurrentInvite.expiration() != null) {
            // Appending three zeros to the decimal text turns seconds into milliseconds: 1700
            // becomes 1700000.
            Long expiration = Long.valueOf(mCurrentInvite.expiration() + "000");
            return sdf.format(new Date(expiration));
        } else {
            return getString(R.string.all_unknown);
        }
    }

    private Router getRouter() {
        Activity activity = getActivity();
        // Returns null when the fragment is detached or the host lacks the router interface; each
        // caller checks for null before using the router.
        if (activity != null && activity instanceof RouterActivityInterface) {
            return ((RouterActivityInterface) activity).getRouter();
        }
        return null;
    }

    /**
     * Switches to the code-shown layout: it hides the generate button, shows regenerate, and finds
     * the bottom buttons block through getView because it is not a bound field.
     */
    private void onCodeArrived() {
        descriptionParagraph.setText(R.string.code_generator_code_generated);
        generateButton.setVisibility(View.GONE);
        regenerateButton.setVisibility(View.VISIBLE);
        getView().findViewById(R.id.generator_bottom_buttons_block).setVisibility(View.VISIBLE);
    }

    private void onNoCodePresent() {
        // An adopted router shows the generate prompt and hides regenerate and the bottom buttons;
        // an unadopted one hands over to showHideAdoptionButton.
        if(isAdopted) {
            descriptionParagraph.setText(R.string.code_generator_nocode_description);
            generateButton.setVisibility(View.VISIBLE);
            regenerateButton.setVisibility(View.GONE);
            getView().findViewById(R.id.generator_bottom_buttons_block).setVisibility(View.GONE);
        } else {
            showHideAdoptionButton();
        }
    }
}
