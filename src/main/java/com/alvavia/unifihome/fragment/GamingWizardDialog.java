/*
 * Runs a full-screen dialog that plays a chained intro, reads the router's QoS config to preselect
 * latency or throughput mode, and lets the user switch modes, which swaps the looping video, cell
 * separators and description. Each intro and outro step starts the next from an animation-end
 * callback, so the order is fixed. On continue it writes SiteConfig and then QoSConfig to the
 * router and runs a speed test. The test's staged updates fill the latency, download and upload
 * cells. mChosenMode, the two toggles and mCurrentSpeedTestStage are the state these steps share,
 * and dismiss posts a closed event on the bus.
 */
package com.alvavia.unifihome.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.BounceInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.activity.RouterActivityInterface;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.databinding.FragmentGamingWizardBinding;
import com.alvavia.unifihome.event.GamingWizardClosedEvent;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.pojo.QoSConfig;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.Toast;
import com.alvavia.unifihome.view.GamingSpeedTestCellView;
import com.alvavia.unifihome.view.UbntToast;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Hilt injects mBus before the lifecycle callbacks run; the view fields are bound by ButterKnife
 * only in onViewCreated, so they are null before that.
 */
@AndroidEntryPoint
public class GamingWizardDialog extends Hilt_GamingWizardDialog {
    /**
     * Duration in milliseconds used by the fade, slide and scale helpers, so each intro step takes
     * 500 ms unless an offset or override is set.
     */
    private static final int DEFAULT_ANIMATION_DURATION = 500;

    /**
     * Registered in onStart and unregistered in dismiss, which also posts the closed event on it.
     */
    @Inject MainThreadBus mBus;

    @BindView(R.id.gaming_wizard_logo) ImageView mLogo;
    @BindView(R.id.gaming_wizard_nvidia_logo) ImageView mNvidiaLogo;
    @BindView(R.id.gaming_wizard_status_title) TextView mStatusTitle;
    @BindView(R.id.gaming_option_rich_description) TextView mOptionRichDescription;
    @BindView(R.id.gaming_continue_button) Button mContinueButton;
    @BindView(R.id.gaming_button_block) ViewGroup mButtonBlock;
    @BindView(R.id.gaming_wizard_gamer_animation) LottieAnimationView mGamerTitleAnimation;
    @BindView(R.id.gaming_video_view) VideoView mVideoView;
    @BindView(R.id.gaming_wizard_optimized) TextView mOptimizedForTitle;
    @BindView(R.id.gaming_wizard_cell_block) ViewGroup mGamingCellBlock;

    @BindView(R.id.speedtest_latency_cell) GamingSpeedTestCellView mLatencyCell;
    @BindView(R.id.speedtest_download_cell) GamingSpeedTestCellView mDownloadCell;
    @BindView(R.id.speedtest_upload_cell) GamingSpeedTestCellView mUploadCell;

    @BindView(R.id.gaming_testfinished_block) ViewGroup mTestFinishedBlock;
    @BindView(R.id.gaming_test_again) Button mTestAgainButton;
    @BindView(R.id.gaming_closetest_button) View mCloseButton;

    @BindView(R.id.latencyButton) ToggleButton mLatencyButton;
    @BindView(R.id.throughputButton) ToggleButton mThroughputButton;

    /**
     * Set from the router's QoS runtime flag in setupUi and null if that read fails; with null,
     * every comparison with MODE_LATENCY is false, so the throughput video, red separators and
     * throughput text are used and step9 leaves both toggles unchecked.
     */
    private GamingMode mChosenMode;
    // last speed test stage received, -1 before the first update
    private int mCurrentSpeedTestStage = -1;

    @NonNull @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The window gets full-screen size and the bottom show/hide window animation before the
        // dialog is returned.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        dialog.getWindow().setWindowAnimations(R.style.BottomDialogsShowHideStyle);

        return dialog;
    }

    @Override public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, so the full-screen size is applied again after it;
        // getDialog is null when the fragment is not shown as a dialog.
        if (getDialog() != null) {
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // Each onStart registers with the bus; dismiss is the matching unregister.
        mBus.register(this);
    }

    @Override public void dismiss() {
        super.dismiss();

        // The closed event is posted after super.dismiss, and any exception from posting or
        // unregistering is only logged, so it does not escape dismiss.
        try {
            mBus.post(new GamingWizardClosedEvent());
            mBus.unregister(this);
        } catch (Exception e) {
            Timber.e(e, "Failed to unsubscribe Otto");
        }
    }

    /**
     * Swap separators when another option is chosen
     */
    private void swapSeparators(boolean isLatency) {
        // All three cells get the same separator color: green for latency, red for throughput.
        GamingSpeedTestCellView[] speedTestBoxes = {mLatencyCell, mDownloadCell, mUploadCell};
        for (GamingSpeedTestCellView box : speedTestBoxes) {
            if (isLatency) {
                box.setGreenSeparator();
            } else {
                box.setRedSeparator();
            }
        }
    }

    /**
     * Given the chosen mode (latency or throughput), it will set a proper video
     *
     * @param isLatencyMode indicates which mode is chosen
     */
    private void setVideo(boolean isLatencyMode) {
        String videoURI = "";

        if (isLatencyMode) {
            videoURI = "android.resource://" + requireContext().getPackageName() + "/" + R.raw.gaming_latency;
        } else {
            videoURI = "android.resource://" + requireContext().getPackageName() + "/" + R.raw.gaming_throughput;
        }

        mVideoView.setVideoURI(Uri.parse(videoURI));

        // When a clip is already playing, as on a toggle switch, it seeks to the reported
        // position. On the first call from step2 the prepared listener loops the clip and only
        // then makes the view visible.
        if (mVideoView.isPlaying()) {
            int position = mVideoView.getCurrentPosition();
            mVideoView.seekTo(position);
        } else {
            mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);

                // this method is called only at the beginning of video playback
                mVideoView.setVisibility(View.VISIBLE);
            });
            mVideoView.start();
        }
    }

    /**
     * Returns null when the host activity is not a RouterActivityInterface, which includes a
     * detached fragment; each router call below checks for null.
     */
    @Nullable
    private Router getRouter() {
        FragmentActivity activity = getActivity();
        if (activity instanceof RouterActivityInterface) {
            return ((RouterActivityInterface) activity).getRouter();
        }

        return null;
    }

    private void setupUi() {
        Router router = getRouter();

        // Without a router no config is read and the intro sequence does not start.
        if (router != null) {
            // The animation sequence starts from onCompleted, or from onError after the error is
            // logged, so a failed QoS read still shows the wizard.
            router.observeGetQoSConfig().subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread()).subscribe(qoSConfig -> {
                        // A true runtime flag selects latency and false selects throughput; onNext
                        // only records the mode, and the intro waits for completion or error.
                        mChosenMode = qoSConfig.getRuntimeEnabled() ? GamingMode.MODE_LATENCY : GamingMode.MODE_THROUGHPUT;
                    }, throwable -> {
                        Timber.e(throwable, "Failed to adjust buttons");
                        step1ShowLogo();
                    }, this::step1ShowLogo);
        }
    }

    /**
     * Step 1 of the intro chain: the logo fades in over 500 ms and its end starts step 2, so a
     * step whose animation never ends stops the chain.
     */
    private void step1ShowLogo() {
        Animation logoAnimation = appear();
        logoAnimation.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                step2ShowGamer();
            }
        });

        mLogo.setVisibility(View.VISIBLE);
        mLogo.startAnimation(logoAnimation);
    }

    private void step2ShowGamer() {
        // When the Lottie animation ends, step3 runs and the video and separators are picked from
        // mChosenMode; this first setVideo call takes the start path.
        mGamerTitleAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override public void onAnimationEnd(final Animator animation) {
                step3ShowCongratulations();
                setVideo(mChosenMode == GamingMode.MODE_LATENCY); // which video do we show?
                swapSeparators(mChosenMode == GamingMode.MODE_LATENCY); // which separators to show?
            }
        });
        mGamerTitleAnimation.setVisibility(View.VISIBLE);
        mGamerTitleAnimation.playAnimation();
    }

    /**
     * The title slides up 20 px while fading in, and its end starts step4. The subtitle fades in
     * over 100 ms at the same time and becomes visible when that fade starts.
     */
    private void step3ShowCongratulations() {
        AnimationSet set = createSet();
        TranslateAnimation trAnimation = createTranslateUp();
        AlphaAnimation appearAnimation = appear();
        set.addAnimation(trAnimation);
        set.addAnimation(appearAnimation);

        mStatusTitle.setVisibility(View.VISIBLE);
        mStatusTitle.setText(R.string.gaming_wizard_congratulations);

        set.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                step4ShowOnChoosing();
            }
        });

        mStatusTitle.startAnimation(set);

        Animation appear = appear();
        appear.setDuration(100);
        appear.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationStart(Animation animation) {
                // show the subtitle as soon as its fade-in starts
                mOptimizedForTitle.setVisibility(View.VISIBLE);
            }
        });
        mOptimizedForTitle.startAnimation(appear);
    }

    private void step4ShowOnChoosing() {
        // The purchase text slides up and fades in, then step5 runs.
        mOptionRichDescription.setText(R.string.gaming_wizard_on_purchase);
        mOptionRichDescription.setVisibility(View.VISIBLE);
        AnimationSet set = createSet();
        TranslateAnimation translateAnimation = createTranslateUp();
        AlphaAnimation appearAnimation = appear();
        set.addAnimation(translateAnimation);
        set.addAnimation(appearAnimation);
        set.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                step5ShowNvidiaLogo();
            }
        });
        mOptionRichDescription.startAnimation(set);
    }

    /**
     * The second logo slides up and fades in; its listener is set right after startAnimation,
     * before the animation can end, and it starts step6.
     */
    private void step5ShowNvidiaLogo() {
        AnimationSet set = createSet();
        TranslateAnimation trAnimation = createTranslateUp();
        AlphaAnimation appearAnimation = appear();
        set.addAnimation(trAnimation);
        set.addAnimation(appearAnimation);
        mNvidiaLogo.setVisibility(View.VISIBLE);
        mNvidiaLogo.startAnimation(set);
        set.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                step6HideCongrats();
            }
        });
    }

    private void step6HideCongrats() {
        AnimationSet set = createSet();
        // Both exits wait 3000 ms, then title and description rise 20 px and fade over 500 ms
        // together; only the description's end continues to step7, while the title's end just
        // hides the title.
        set.setStartOffset(3000);
        TranslateAnimation trAnimation = createTranslateEvenMoreUp();
        AlphaAnimation disappearAnimation = disappear();
        set.addAnimation(trAnimation);
        set.addAnimation(disappearAnimation);

        AnimationSet setSecond = createSet();
        TranslateAnimation translateSecond = createTranslateEvenMoreUp();
        AlphaAnimation alphaMinimum = disappear();
        setSecond.addAnimation(translateSecond);
        setSecond.addAnimation(alphaMinimum);
        setSecond.setStartOffset(3000);
        setSecond.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                mOptionRichDescription.setVisibility(View.INVISIBLE);
                step7HideNvidiaLogo();
            }
        });

        set.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                mStatusTitle.setVisibility(View.INVISIBLE);
            }
        });
        mStatusTitle.startAnimation(set);
        mOptionRichDescription.startAnimation(setSecond);
    }

    /**
     * The second logo rises and fades, then is set GONE so it no longer takes layout space when
     * step8 shows the mode prompt.
     */
    private void step7HideNvidiaLogo() {
        AnimationSet set = createSet();
        TranslateAnimation trAnimation = createTranslateEvenMoreUp();
        AlphaAnimation disappearAnimation = disappear();
        set.addAnimation(trAnimation);
        set.addAnimation(disappearAnimation);
        set.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                mNvidiaLogo.setVisibility(View.GONE);
                step8ShowPriorityAndDescription();
            }
        });
        mNvidiaLogo.startAnimation(set);
    }

    private void step8ShowPriorityAndDescription() {
        // The title fades in at once and the description waits 1000 ms; step9 starts from the
        // title's end at 500 ms, so the buttons appear before the description, whose fade runs
        // from 1000 to 1500 ms.
        mStatusTitle.setText(R.string.gaming_wizard_status_title_initial);

        AnimationSet set = createSet();
        TranslateAnimation translateAnimation = createTranslateUp();
        AlphaAnimation alphaAnimation = appear();
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);

        AnimationSet translatedSet = createSet();
        TranslateAnimation translateSecond = createTranslateUp();
        AlphaAnimation alphaSecond = appear();
        translatedSet.addAnimation(translateSecond);
        translatedSet.addAnimation(alphaSecond);
        translatedSet.setStartOffset(1000);

        // The description follows mChosenMode, and the throughput text gets a trailing newline,
        // the same as in the toggle handlers.
        mOptionRichDescription.setText(
              mChosenMode == GamingMode.MODE_LATENCY ? getContext().getString(R.string.gaming_wizard_latency_rich_description) : getContext()
                    .getString(R.string.gaming_wizard_throughput_rich_description)+"\n");
        set.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                step9ShowButtonBlockQuickly();
            }
        });
        mStatusTitle.setVisibility(View.VISIBLE);
        mStatusTitle.startAnimation(set);
        mOptionRichDescription.setVisibility(View.VISIBLE);
        mOptionRichDescription.startAnimation(translatedSet);
    }

    private void step9ShowButtonBlockQuickly() {
        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(250);

        AlphaAnimation appearAnimation = new AlphaAnimation(0.0f, 1.0f);
        appearAnimation.setDuration(250);

        // The continue button and toggle block fade in over 250 ms. The toggles are checked
        // programmatically from mChosenMode, so the isPressed guards in the checked handlers
        // ignore these changes.
        mContinueButton.setVisibility(View.VISIBLE);
        mContinueButton.startAnimation(animation);

        mThroughputButton.setChecked(mChosenMode == GamingMode.MODE_THROUGHPUT);
        mLatencyButton.setChecked(mChosenMode == GamingMode.MODE_LATENCY);

        mButtonBlock.setVisibility(View.VISIBLE);
        mButtonBlock.startAnimation(appearAnimation);
    }

    @OnCheckedChanged(R.id.latencyButton) void onLatencyClicked(CompoundButton button, boolean checked) {
        // isPressed filters out programmatic changes: setting the other toggle below fires its
        // handler, which returns because that button was not pressed, so the video and description
        // logic runs once per tap.
        if (button.isPressed()) {
            mThroughputButton.setChecked(!checked);
            animateDescriptionChange(
                  checked ? getContext().getString(R.string.gaming_wizard_latency_rich_description) : getContext().getString(R.string.gaming_wizard_throughput_rich_description) + "\n");
            setVideo(checked);
            swapSeparators(checked);
        }
    }

    @OnCheckedChanged(R.id.throughputButton) void onThroughputClicked(CompoundButton button, boolean checked) {
        // Mirror of onLatencyClicked: a checked throughput toggle means latency is false, so
        // checking throughput gives setVideo(false) and red separators.
        if (button.isPressed()) {
            setVideo(!checked);
            swapSeparators(!checked);
            mLatencyButton.setChecked(!checked);
            animateDescriptionChange(
                  checked ? getContext().getString(R.string.gaming_wizard_throughput_rich_description)+"\n" : getContext().getString(R.string.gaming_wizard_latency_rich_description));
        }
    }

    /**
     * The text is replaced while the view is invisible, then the 200 ms fade-and-grow replays on
     * the new text.
     */
    private void animateDescriptionChange(String value) {
        mOptionRichDescription.setVisibility(View.INVISIBLE);
        mOptionRichDescription.setText(value);
        mOptionRichDescription.setVisibility(View.VISIBLE);
        mOptionRichDescription.startAnimation(growFast());
    }

    @OnClick(R.id.gaming_continue_button) public void onContinueClick() {
        // Starts the outro chain: hide title and description, then the buttons, then show the
        // testing state, then write the router config and run the speed test.
        hideTitleAndRichDescription();
    }

    @OnClick(R.id.gaming_test_again) public void onTestAgainClick() {
        // Repeats the test without resending SiteConfig or QoSConfig; startSpeedTest reads the
        // current latency toggle.
        mStatusTitle.setText(R.string.gaming_wizard_status_title_started);
        mOptionRichDescription.setText(R.string.gaming_wizard_moments_rich_description);

        startSpeedTest();
    }

    @OnClick(R.id.gaming_closetest_button) public void onCloseTestClick() {
        // dismiss also posts the closed event and unregisters from the bus.
        dismiss();
    }

    private void hideTitleAndRichDescription() {
        // The title fades over 450 ms and the description over 500 ms after a 50 ms offset, ending
        // at 550 ms; hideButtons starts from the title's end at 450 ms, so the two hides overlap.
        Animation animation = disappear();
        animation.setDuration(450);

        Animation disappearDescription = disappear();
        disappearDescription.setStartOffset(50);
        disappearDescription.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                mOptionRichDescription.setVisibility(View.INVISIBLE);
            }
        });

        animation.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                mStatusTitle.setVisibility(View.INVISIBLE);
                hideButtons();
            }
        });

        mStatusTitle.startAnimation(animation);
        mOptionRichDescription.startAnimation(disappearDescription);
    }

    /**
     * Hides the mode buttons and the continue button, then shows the testing state.
     */
    private void hideButtons() {
        // The block fades over 500 ms, and continue fades over 500 ms after 50 ms; only the
        // continue fade's end at 550 ms starts showTestingState.
        Animation animation = disappear();
        animation.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                mButtonBlock.setVisibility(View.INVISIBLE);
            }
        });

        Animation disappearContinue = disappear();
        disappearContinue.setStartOffset(50);
        disappearContinue.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                mContinueButton.setVisibility(View.INVISIBLE);
                showTestingState();
            }
        });

        mButtonBlock.startAnimation(animation);
        mContinueButton.startAnimation(disappearContinue);
    }

    private void showTestingState() {
        // Setting GONE after the fades left these views INVISIBLE frees their layout space for the
        // testing texts.
        mContinueButton.setVisibility(View.GONE);
        mButtonBlock.setVisibility(View.GONE);

        AnimationSet set = createSet();
        set.addAnimation(appear());
        set.addAnimation(grow());

        AnimationSet otherSet = createSet();
        otherSet.addAnimation(appear());
        otherSet.addAnimation(grow());

        mStatusTitle.setText(R.string.gaming_wizard_status_title_started);
        mOptionRichDescription.setText(R.string.gaming_wizard_moments_rich_description);

        // Only the description set's end continues to the cells; both sets fade in while scaling
        // from 80% to 100%.
        otherSet.setAnimationListener(new EmptyAnimationListener() {
            @Override public void onAnimationEnd(final Animation animation) {
                animateSpeedTestCells();
            }
        });

        mStatusTitle.setVisibility(View.VISIBLE);
        mStatusTitle.startAnimation(set);

        mOptionRichDescription.setVisibility(View.VISIBLE);
        mOptionRichDescription.startAnimation(otherSet);
    }

    /**
     * Shows the speed test cells, then sends SiteConfig + QosConfig to the router
     * and starts the speed test.
     */
    private void animateSpeedTestCells() {
        // The cells are shown at once, without animation, before the router calls begin.
        mGamingCellBlock.setVisibility(View.VISIBLE);

        requestGamingRouterInit();
    }

    private void requestGamingRouterInit() {
        Router router = getRouter();

        if (router != null) {
            // SiteConfig is sent first with QoS overhead accepted; flatMap then sends QoSConfig,
            // so the second write runs only after the first emits.
            SiteConfig siteConfig = new SiteConfig();
            siteConfig.setAcceptQosOverhead(true);

            router.observeSetSiteConfig(siteConfig).flatMap(voided -> {
                // Latency is derived as not-throughput, so if neither toggle is checked the config
                // asks for latency.
                boolean setQoSLatency = !mThroughputButton.isChecked();
                QoSConfig qoSConfig = new QoSConfig(setQoSLatency, null, null, null);

                return router.observeSetQoSConfig(qoSConfig);
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(changed -> {
                Timber.d("SiteConfig+QosConfig finished! " + changed);
            }, e -> {
                Timber.w(e, "Initialization failed :(");
                showSpeedTestFailure();
            }, this::startSpeedTest);
        }
    }

    private void startSpeedTest() {
        // Resets for a fresh or repeated run: hides the finished block, sets the stage to -1 so
        // the first update always counts as a stage change, and clears all three cells.
        mTestFinishedBlock.setVisibility(View.GONE);

        mCurrentSpeedTestStage = -1;

        mLatencyCell.clearValue();
        mUploadCell.clearValue();
        mDownloadCell.clearValue();

        // Latency -> set limits
        boolean calledFromLatencyTest = mLatencyButton.isChecked();
        Router router = getRouter();

        if (router != null) {
            Timber.d("Calling speedtest, set_qos_limits: " + calledFromLatencyTest);
            // The first argument is the latency toggle (logged as set_qos_limits); updates reach
            // parseTestValue on the main thread, completion reaches onSpeedTestFinished, and
            // errors show the toast.
            router.observeSpeedTestNew(calledFromLatencyTest, false, true).subscribeOn(Schedulers.io()).observeOn(
                  AndroidSchedulers.mainThread()).subscribe(this::parseTestValue, e -> {
                Timber.w(e, "SpeedTest failed :(");
                showSpeedTestFailure();
            }, this::onSpeedTestFinished);
        } else {
            Timber.d("No router.. :(");
            showSpeedTestFailure();
        }
    }

    private void showSpeedTestFailure() {
        // A danger-styled toast with the failure text; no view state is changed here.
        Toast.showToast(getActivity(), R.string.test_failed_android, UbntToast.TYPE_DANGER);
    }

    private void onSpeedTestFinished() {
        Timber.d("SpeedTest finished!");

        // Sets the final texts, then the test-again and close buttons grow in over 200 ms, the
        // close button 100 ms later.
        mStatusTitle.setText(R.string.gaming_wizard_status_title_finished);
        mOptionRichDescription.setText(R.string.gaming_wizard_status_rich_description_finished);

        mTestFinishedBlock.setVisibility(View.VISIBLE);
        AnimationSet set = growFast();
        AnimationSet setSecond = growFast();
        setSecond.setStartOffset(100);
        mTestAgainButton.startAnimation(set);
        mCloseButton.startAnimation(setSecond);
    }

    private void parseTestValue(PojoSpeedTest value) {
        Timber.d("SpeedTest: " + value);
        // Stage handlers run once per change, not once per update: states 1, 1, 3, 3 run
        // onTestStageChanged for 1 and 3 only.
        if (mCurrentSpeedTestStage != value.testState()) {
            onTestStageChanged(value);
        }
        mCurrentSpeedTestStage = value.testState();

        // Latency is shown whenever it is non-zero; download only in stage 3 and upload only in
        // stage 4, each divided by 1000, so a speedDlInterface of 250000 shows 250.0.
        if (value.latency() != 0) {
            mLatencyCell.fillValue(value.latency());
        }
        if (value.speedDlInterface() != 0 && mCurrentSpeedTestStage == 3) {
            mDownloadCell.fillValue(value.speedDlInterface() / 1000f);
        }
        if (value.speedUlInterface() != 0 && mCurrentSpeedTestStage == 4) {
            mUploadCell.fillValue(value.speedUlInterface() / 1000f);
        }
    }

    private void onTestStageChanged(PojoSpeedTest value) {
        int stateValue = value.testState();
        // Stage 1 starts the latency spinner, 3 blinks latency and starts the download spinner, 4
        // marks and blinks download and starts the upload spinner, and 0 marks and blinks upload;
        // 2 and 5 only log, and other states do nothing.
        switch (stateValue) {
            case 0:
                Timber.d("Just FINISHED the test.. BLINK the UPload!");
                mUploadCell.updateCellNumberToExcellent();
                mUploadCell.blinkValue();
                break;

            case 1:
                Timber.d("Starting to get info about connection..");
                mLatencyCell.showSpinner();
                break;

            case 2:
                Timber.d("PINGING!!!");
                break;

            case 3:
                Timber.d("PING is finished - blink it, starting DOWNload..");
                mLatencyCell.blinkValue();
                mDownloadCell.showSpinner();
                break;

            case 4:
                mDownloadCell.updateCellNumberToExcellent();
                mDownloadCell.blinkValue();
                mUploadCell.showSpinner();
                Timber.d("Download finished - blink it, starting UPload!");
                break;

            case 5:
                Timber.d("Reached TS_LAST stage!");
                break;
            default:
                break;
        }
    }

    private AnimationSet createSet() {
        // A set that does not share its interpolator, with a bounce interpolator on the set;
        // callers add their own 500 ms children.
        AnimationSet set = new AnimationSet(false);
        set.setFillEnabled(true);
        set.setInterpolator(new BounceInterpolator());
        return set;
    }

    private TranslateAnimation createTranslateUp() {
        // Absolute pixels: the view starts 20 px below and settles at its layout position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 20.0f, 0.0f);
        translateAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        return translateAnimation;
    }

    private TranslateAnimation createTranslateEvenMoreUp() {
        // Moves from the layout position to 20 px above it; it is paired with disappear for exits.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -20.0f);
        translateAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        return translateAnimation;
    }

    private AlphaAnimation appear() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        return alphaAnimation;
    }

    private AlphaAnimation disappear() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        return alphaAnimation;
    }

    private ScaleAnimation grow() {
        // Scales from 80% to full size around the view's centre.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(DEFAULT_ANIMATION_DURATION);
        return scaleAnimation;
    }

    private AnimationSet growFast() {
        AnimationSet set = createSet();
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
              Animation.RELATIVE_TO_SELF, 0.5f);
        Animation appearAnimation = new AlphaAnimation(0.f, 1.0f);

        set.addAnimation(appearAnimation);
        set.addAnimation(scaleAnimation);
        // The 200 ms set duration governs both children, which have no duration of their own,
        // making a fast fade-and-grow.
        set.setDuration(200);

        return set;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Only the root view is returned; the fields are bound by ButterKnife in onViewCreated.
        FragmentGamingWizardBinding binding = FragmentGamingWizardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupUi, whose callbacks touch the bound views.
        ButterKnife.bind(this, view);

        setupUi();
    }

    @Override public int getTheme() {
        // The theme used for the dialog built in onCreateDialog.
        return R.style.BottomDialogs;
    }

    /**
     * Restarts the video if it is not playing.
     */
    public void adjustOnResume() {
        // mVideoView is null before onViewCreated binds it; start failures are logged rather than
        // thrown.
        if (mVideoView != null) {
            if (!mVideoView.isPlaying()) {
                try {
                    mVideoView.start();
                } catch (Exception e) {
                    Timber.w(e, "Failed to resume video @OnResume");
                }
            }
        }
    }

    /**
     * A no-op listener, so each step overrides only the callback it needs.
     */
    public static class EmptyAnimationListener implements Animation.AnimationListener {
        @Override public void onAnimationStart(final Animation animation) {
        }

        @Override public void onAnimationEnd(final Animation animation) {
        }

        @Override public void onAnimationRepeat(final Animation animation) {
        }
    }

    /**
     * The mode read from the router config, which picks the texts, video, separators and initial
     * toggle.
     */
    enum GamingMode {
        MODE_LATENCY,
        MODE_THROUGHPUT
    }
}
