/*
 * Drives a ten-ball speed test indicator. setState picks a phase, and each phase runs one
 * animation cycle over the balls. That cycle's end listener calls playNextAnimation, which reads
 * mState to repeat the ping blink, start a download or upload wave, or stop. setState for DOWNLOAD
 * and UPLOAD only records mState, so those phases take over when the running cycle ends rather
 * than at once. OK and FAILED cancel the tracked animations, switch the ViewAnimator to a result
 * child and schedule a return to the first child after five seconds, while the top label
 * cross-fades between phase captions.
 */
package com.alvavia.unifihome.view;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

public class Speedtest extends LinearLayout {

    /**
     * Number of balls every loop walks over; it must match the ten ids bound into mBalls, since
     * mBalls.get(i) is called for each index up to COUNT - 1.
     */
    private static final int COUNT = 10;

    /**
     * IDLE also ends a loop: playNextAnimation has no case for it, so a cycle that finishes while
     * IDLE chains nothing further.
     */
    public enum State {
        IDLE, PING, DOWNLOAD, UPLOAD, OK, FAILED
    }

    /**
     * Bound in id order ball1 to ball10, so index 0 is ball1; download waves run from index 9 down
     * to 0 and upload waves from 0 up to 9.
     */
    @BindViews({R.id.view_speedtest_ball1, R.id.view_speedtest_ball2, R.id.view_speedtest_ball3,
    R.id.view_speedtest_ball4, R.id.view_speedtest_ball5, R.id.view_speedtest_ball6,
    R.id.view_speedtest_ball7, R.id.view_speedtest_ball8, R.id.view_speedtest_ball9,
    R.id.view_speedtest_ball10})
    List<ImageView> mBalls;

    @BindView(R.id.view_speedtest_viewanimator) ViewAnimator mViewAnimator;
    @BindView(R.id.view_speedtest_routericon) ImageView mRouterIcon;
    @BindView(R.id.view_speedtest_top_label) TextView mTop;

    /**
     * Read by playNextAnimation at the end of each cycle; the animate methods set it only after
     * starting their animators, so their skip checks compare against the phase that was running
     * before.
     */
    private State mState = State.IDLE;
    /**
     * Holds only the label fade-out started by fadeOut, so clearTopAnimation can detach its
     * listener and cancel it.
     */
    private ViewPropertyAnimator mTopAnimator;
    /**
     * Holds the pending five-second reset from hideDone; clearAnimations unsubscribes it so a
     * later run is not flipped back to the first child by an old timer.
     */
    private Scheduler.Worker mWorker;

    /**
     * Blink sets started by doPlayPing, kept so clearPingAnimation can end them and drop them.
     */
    private List<AnimatorSet> mPingAnimations = new ArrayList<>();
    private List<AnimatorSet> mDownloadAnimations = new ArrayList<>();
    private List<AnimatorSet> mUploadAnimations = new ArrayList<>();

    public Speedtest(Context context) {
        super(context);
        init(context);
    }

    public Speedtest(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Speedtest(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Speedtest(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout with this view as parent and binds the annotated fields; every
     * constructor calls it, so the balls, icon, label and ViewAnimator are set before any other
     * method runs.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.view_speedtest, this);
        ButterKnife.bind(this, view);
    }

    public void onResume() {
    }

    /**
     * Stops the tracked animations and any pending reset and leaves mState IDLE, so no further
     * cycle is chained from the cleared animators.
     */
    public void onPause() {
        clearAnimations();
    }

    /**
     * PING starts the ping loop at once unless it already runs; OK and FAILED stop everything
     * first and then show a result; DOWNLOAD, UPLOAD and IDLE are only stored. For example,
     * setState(DOWNLOAD) during a ping blink lets the blink finish, then playNextAnimation sees
     * DOWNLOAD and starts the download wave.
     */
    public void setState(State state) {
        if (state == State.PING) {
            animatePing();
        } else if (state == State.OK) {
            clearAnimations();
            animateDone();
        } else if (state == State.FAILED) {
            clearAnimations();
            animateFail();
        } else {
            mState = state;
        }
    }

    /**
     * Zero or negative values leave the current image in place, so passing 0 changes nothing.
     */
    public void setRouterIcon(int icon) {
        if (icon > 0) {
            mRouterIcon.setImageResource(icon);
        }
    }

    /**
     * mState becomes IDLE first, so if a cycle end still reaches playNextAnimation it matches no
     * case and starts nothing.
     */
    private void clearAnimations() {
        Timber.d("clearAnimations");
        mState = State.IDLE;

        clearTopAnimation();
        clearPingAnimation();
        clearDownloadAnimation();
        clearUploadAnimation();

        if (mWorker != null && !mWorker.isUnsubscribed()) {
            mWorker.unsubscribe();
        }
    }

    /**
     * The listener is removed before cancel so the fade-out's end callback does not swap the
     * caption and fade the label back in.
     */
    private void clearTopAnimation() {
        if (mTopAnimator != null) {
            mTopAnimator.setListener(null);
            mTopAnimator.cancel();
        }
    }

    private void clearPingAnimation() {
        Timber.d("clearPingAnimation");
        // Listeners are removed before end() so that ending the first set does not fire its
        // cycle-end listener and chain playNextAnimation from inside this loop.
        for (AnimatorSet animator : mPingAnimations) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
        // Emptied so the next doPlayPing builds a fresh list and old sets are not ended a second
        // time.
        mPingAnimations.clear();
    }

    private void clearDownloadAnimation() {
        Timber.d( "clearDownloadAnimation");
        for (AnimatorSet animator : mDownloadAnimations) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
        mDownloadAnimations.clear();
    }

    private void clearUploadAnimation() {
        Timber.d("clearUploadAnimation");
        for (AnimatorSet animator : mUploadAnimations) {
            animator.removeAllListeners();
            animator.end();
            animator.cancel();
        }
        mUploadAnimations.clear();
    }

    /**
     * Called from each cycle's end listener. PING repeats the blink through doPlayPing directly,
     * skipping animateStart so the caption is not reset. DOWNLOAD and UPLOAD first set IDLE
     * because animateDownload and animateUpload return early when mState already equals their
     * phase, which would stop the loop. IDLE, OK and FAILED match no case, so the loop ends.
     */
    private void playNextAnimation() {
        switch (mState) {
            case PING: {
                Timber.d("playNextAnimation > PING");
                doPlayPing();
                break;
            }

            case DOWNLOAD: {
                Timber.d("playNextAnimation -> DL");
                mState = State.IDLE;
                animateDownload();
                break;
            }

            case UPLOAD: {
                Timber.d("playNextAnimation -> UL");
                mState = State.IDLE;
                animateUpload();
                break;
            }
        }
    }

    private void animatePing() {
        Timber.d("animatePing");
        // Stops a second, overlapping set of blink animators from starting when PING is set
        // repeatedly.
        if (mState == State.PING) {
            Timber.d("animatePing skip");
            return;
        }

        animateStart();
        doPlayPing();
        mState = State.PING;
    }

    private void doPlayPing() {
        // Scale is reset to 1 because the download and upload waves leave the balls at 0.6.
        for (int i = 0; i < COUNT; i++) {
            mBalls.get(i).setScaleX(1);
            mBalls.get(i).setScaleY(1);

            // A fresh AnimatorSet is inflated for each ball because one animator can drive only
            // one target.
            final AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                    R.animator.blink_animator);
            animator.setTarget(mBalls.get(i));
            // All ten sets start together from the same resource, so only the first needs the
            // cycle-end listener; putting it on every ball would chain ten next cycles.
            if (i == 0) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Clearing removes this listener along with the rest before the next cycle
                        // adds new sets.
                        clearPingAnimation();
                        playNextAnimation();
                    }
                });
            }
            animator.start();
            mPingAnimations.add(animator);
        }
    }

    private void animateDownload() {
        Timber.d("animateDownload");

        if (mState == State.DOWNLOAD) {
            Timber.d("animateDownload skip");
            return;
        }

        crossFade(getContext().getString(R.string.performance_download_test));
        doPlayDownload();
        mState = State.DOWNLOAD;
    }

    private void doPlayDownload() {
        // Runs from the last ball to the first: delay = (COUNT - 1 - i) * 100, so index 9 starts
        // at 0 ms, index 5 at 400 ms and index 0 at 900 ms.
        for (int i = COUNT - 1; i >= 0; i--) {
            mBalls.get(i).setScaleX(0.6f);
            mBalls.get(i).setScaleY(0.6f);

            final AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                    R.animator.scale);
            long delay = (COUNT - 1 - i) * 100;
            animator.setStartDelay(delay);
            animator.setTarget(mBalls.get(i));
            // Index 0 has the longest delay and starts last, so its end marks the end of the whole
            // wave and it carries the cycle-end listener.
            if (i == 0) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        clearDownloadAnimation();
                        playNextAnimation();
                    }
                });
            }
            animator.start();

            // Color flash on the same ball with the same delay: 100 ms from the first color
            // resource to the second, then 1000 ms back, so each ball lights briefly as the wave
            // passes.
            ValueAnimator animation1 = new ValueAnimator();
            animation1.setIntValues(getResources().getColor(R.color.ubnt_new2_grey5),
                    getResources().getColor(R.color.ubnt_new2_blue));
            // ArgbEvaluator blends each channel separately, so the two ints change as colors
            // rather than as plain numbers.
            animation1.setEvaluator(new ArgbEvaluator());
            animation1.addUpdateListener(new AnimatorListener(mBalls.get(i)));
            animation1.setDuration(100);

            ValueAnimator animation2 = new ValueAnimator();
            animation2.setIntValues(getResources().getColor(R.color.ubnt_new2_blue),
                    getResources().getColor(R.color.ubnt_new2_grey5));
            animation2.setEvaluator(new ArgbEvaluator());
            animation2.addUpdateListener(new AnimatorListener(mBalls.get(i)));
            animation2.setDuration(1000);

            final AnimatorSet sequence = new AnimatorSet();
            sequence.setStartDelay(delay);
            sequence.play(animation1).before(animation2);

            sequence.start();
        }
    }

    private void animateUpload() {
        Timber.d("animateUpload");

        if (mState == State.UPLOAD) {
            Timber.d("animateUpload skip");
            return;
        }

        crossFade(getContext().getString(R.string.performance_upload_test));
        doPlayUpload();
        mState = State.UPLOAD;
    }

    private void doPlayUpload() {
        for (int i = 0; i < COUNT; i++) {
            mBalls.get(i).setScaleX(0.6f);
            mBalls.get(i).setScaleY(0.6f);

            final AnimatorSet animator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(),
                    R.animator.scale);
            // Runs first to last, the mirror of doPlayDownload: index 0 starts at 0 ms and index 9
            // at 900 ms.
            long delay = i * 100;
            animator.setStartDelay(delay);
            animator.setTarget(mBalls.get(i));
            // Index 9 starts last in this direction, so it carries the cycle-end listener.
            if (i == COUNT - 1) {
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        clearUploadAnimation();
                        playNextAnimation();
                    }
                });
            }
            animator.start();

            ValueAnimator animation1 = new ValueAnimator();
            animation1.setIntValues(getResources().getColor(R.color.ubnt_new2_grey5),
                    getResources().getColor(R.color.ubnt_new2_blue));
            animation1.setEvaluator(new ArgbEvaluator());
            animation1.addUpdateListener(new AnimatorListener(mBalls.get(i)));
            animation1.setDuration(100);

            ValueAnimator animation2 = new ValueAnimator();
            animation2.setIntValues(getResources().getColor(R.color.ubnt_new2_blue),
                    getResources().getColor(R.color.ubnt_new2_grey5));
            animation2.setEvaluator(new ArgbEvaluator());
            animation2.addUpdateListener(new AnimatorListener(mBalls.get(i)));
            animation2.setDuration(1000);

            final AnimatorSet sequence = new AnimatorSet();
            sequence.setStartDelay(delay);
            sequence.play(animation1).before(animation2);

            sequence.start();
        }
    }

    /**
     * Shows the first ViewAnimator child and fades the label in with the ping caption at the start
     * of a run.
     */
    private void animateStart() {
        mViewAnimator.setDisplayedChild(0);
        mTop.setText(R.string.performance_ping_test);
        mTop.animate().setDuration(400).alpha(1).start();
    }

    /**
     * Fades the label out with the new caption queued; fadeOut sets the text and fades back in
     * once the fade-out completes.
     */
    private void crossFade(String text) {
        fadeOut(text);
    }

    private void fadeOut(final String text) {
        // No start() call is needed because a ViewPropertyAnimator starts on its own on the next
        // frame; the returned animator is kept for clearTopAnimation.
        mTopAnimator = mTop.animate().setDuration(400).alpha(0).setListener(new Animator.AnimatorListener() {
            private boolean mIsCanceled;

            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator calls onAnimationEnd after onAnimationCancel too, so this flag stops a
                // canceled fade from still swapping the text.
                if (!mIsCanceled) {
                    mTop.setText(text);
                    fadeIn();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mIsCanceled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }
        });
    }

    private void fadeIn() {
        mTop.animate().setDuration(400).alpha(1).start();
    }

    /**
     * Fades the label out, shows the second ViewAnimator child for a finished run, and schedules
     * the return to the first.
     */
    private void animateDone() {
        mTop.animate().setDuration(400).alpha(0).start();
        mViewAnimator.setDisplayedChild(1);

        hideDone();
    }

    /**
     * Same steps as animateDone, but shows the third child for a failed run.
     */
    private void animateFail() {
        mTop.animate().setDuration(400).alpha(0).start();
        mViewAnimator.setDisplayedChild(2);

        hideDone();
    }

    private void hideDone() {
        // A new main-thread worker for each call, so the reset task runs on the UI thread where
        // the views may be touched.
        mWorker = AndroidSchedulers.mainThread().createWorker();
        mWorker.schedule(() -> {
            // The worker unsubscribes itself once its single task has run.
            mWorker.unsubscribe();
            mViewAnimator.setDisplayedChild(0);
            mState = State.IDLE;
        }, 5, TimeUnit.SECONDS);
    }

    /**
     * Update listener that tints one ball's drawable with each animated ARGB value using SRC_IN,
     * which keeps the drawable's shape and replaces its color.
     */
    private static class AnimatorListener implements ValueAnimator.AnimatorUpdateListener {

        private View mView;

        public AnimatorListener(View view) {
            mView = view;
        }

        /**
         * mutate() gives this ball its own drawable state so the filter does not tint other views
         * sharing that drawable; the cast requires the target to be an ImageView.
         */
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            ((ImageView) mView).getDrawable().mutate().setColorFilter((Integer) animation
                    .getAnimatedValue(), PorterDuff.Mode.SRC_IN);
        }
    }
}
