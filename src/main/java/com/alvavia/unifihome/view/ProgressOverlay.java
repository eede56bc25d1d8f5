/*
 * Overlay view that fades in with an indeterminate spinner and an optional message, then swaps the
 * spinner for a success or failure icon and fades out. mProgressState and mAnimatingShowProgress
 * coordinate the show animation with hide requests. A hide that arrives during the fade-in only
 * records STATE_SAVED, and the fade-in's end action then starts the hide. Hiding runs in two
 * chained stages, an icon fade-in and then an overlay fade-out, whose end action resets the state,
 * sets GONE and notifies the listener.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;
import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import timber.log.Timber;

public class ProgressOverlay extends LinearLayout
{
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({STATE_IDLE, STATE_SAVING, STATE_SAVED})
    public @interface ProgressState {}
    private static final int STATE_IDLE = 0;
    private static final int STATE_SAVING = 1;
    private static final int STATE_SAVED = 2;
    @BindView(R.id.progress_container)
    public ViewGroup mProgressContainer;
    @BindView(R.id.view_status_progress)
    MaterialProgressBar mProgress;
    @BindView(R.id.view_status_image)
    public ImageView mImage;
    @BindView(R.id.progress_message)
    TextView mMessage;
    private int mProgressState = STATE_IDLE;
    /**
     * True from the start of the fade-in until its end action runs; hide calls made in that window
     * are deferred.
     */
    private boolean mAnimatingShowProgress = false;
    /**
     * Listener for the next completed hide; each hide call replaces it, and justHideProgress
     * clears it.
     */
    private OnAnimationDoneListener mOnAnimationDoneListener;
    private ViewPropertyAnimator mImageViewPropertyAnimator;
    private Runnable mProgressShownRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Clearing the flag first lets startHideProgress proceed instead of returning early
            // again.
            mAnimatingShowProgress = false;
            // we were dismissed while we were showing, so now we're showing, we should not be
            if (mProgressState == STATE_SAVED)
            {
                startHideProgress();
            }
        }
    };
    private Runnable mProgressHiddenRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Runs after the icon fade-in from startHideProgress finishes and starts the second
            // stage, which fades the whole overlay out.
            doHideProgress();
        }
    };
    private Runnable mProgressDoHiddenRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // Final stage: back to idle and GONE, then the listener set by the hide call is
            // notified.
            mProgressState = STATE_IDLE;
            setVisibility(View.GONE);
            if (mOnAnimationDoneListener != null)
            {
                mOnAnimationDoneListener.onAnimationDone();
            }
        }
    };

    public ProgressOverlay(Context context)
    {
        super(context);
        init(context);
    }

    public ProgressOverlay(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public ProgressOverlay(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ProgressOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void onPause()
    {
        Timber.d("onPause");
        cancelAnimations();
        clearAnimation();
        setVisibility(View.GONE);
        mProgressState = STATE_IDLE;
        mAnimatingShowProgress = false;
    }

    private void cancelAnimations()
    {
        mImage.clearAnimation();
        if (mImageViewPropertyAnimator != null)
        {
            // Removing the listener before cancel keeps any listener attached through animateIcon
            // from being called for this cancellation.
            mImageViewPropertyAnimator.setListener(null);
            mImageViewPropertyAnimator.cancel();
            mImageViewPropertyAnimator = null;
        }
    }

    private void init(Context context)
    {
        // In the layout editor nothing is inflated or bound, so the bound fields stay null there.
        if (!isInEditMode())
        {
            View view = inflate(context, R.layout.view_progress_overlay, this);
            ButterKnife.bind(this, view);
            setupUi(context);
        }
    }

    private void setupUi(final Context context)
    {
        IndeterminateProgressDrawable drawable = new IndeterminateProgressDrawable(context, .5f);
        // SRC_IN recolors the spinner drawable with the color resource while keeping its shape.
        drawable.setTint(ContextCompat.getColor(context, R.color.ubnt_new3_white));
        drawable.setTintMode(PorterDuff.Mode.SRC_IN);
        mProgress.setIndeterminateDrawable(drawable);
    }

    public View getIcon()
    {
        return mImage;
    }

    /**
     * Storing the animator lets cancelAnimations stop animations that callers start through it.
     */
    public ViewPropertyAnimator animateIcon()
    {
        mImageViewPropertyAnimator = mImage.animate();
        return mImageViewPropertyAnimator;
    }

    public void startLoadingAnimation()
    {
        mProgress.animate().alpha(1).setDuration(200).start();
    }

    public void stopLoadingAnimation()
    {
        mProgress.animate().alpha(0).setDuration(200).start();
    }

    public void showProgress()
    {
        // Clearing the message keeps text from an earlier showProgress(int) call from reappearing.
        mMessage.setText(null);
        doShowProgress();
    }

    public void showProgress(int messageResId)
    {
        mMessage.setText(messageResId);
        doShowProgress();
    }

    private void doShowProgress()
    {
        Timber.d("showProgress");
        // Any icon animation still running from a previous hide is cancelled before a new show
        // starts.
        cancelAnimations();
        mProgressState = STATE_SAVING;
        mAnimatingShowProgress = true;
        setVisibility(View.VISIBLE);
        startLoadingAnimation();
        mImage.setAlpha(0f);
        // Starting from alpha 0 makes the 500 ms fade-in visible even when the overlay was already
        // shown.
        setAlpha(0.f);
        animate().alpha(1.f)
                .setDuration(500)
                .withEndAction(mProgressShownRunnable)
                .start();
    }

    public void hideProgressWithFail()
    {
        hideProgressWithFail(null);
    }

    public void hideProgressWithFail(OnAnimationDoneListener onAnimationDoneListener)
    {
        Timber.d("hideProgress");
        mImage.setImageResource(R.drawable.ic_failed_white);
        mOnAnimationDoneListener = onAnimationDoneListener;
        startHideProgress();
    }

    public void hideProgress()
    {
        hideProgress(null);
    }

    public void hideProgress(OnAnimationDoneListener onAnimationDoneListener)
    {
        Timber.d("hideProgress");
        mImage.setImageResource(R.drawable.ic_check_white);
        mOnAnimationDoneListener = onAnimationDoneListener;
        startHideProgress();
    }

    private void startHideProgress()
    {
        // The state is set before the check so that the fade-in's end action sees STATE_SAVED and
        // calls back into this method.
        mProgressState = STATE_SAVED;
        if (mAnimatingShowProgress)
        {
            // go to show finished runnable to start hide if required
            return;
        }
        mImage.setAlpha(0f);
        stopLoadingAnimation();
        animateIcon()
                .alpha(1f)
                .setDuration(500)
                .withEndAction(mProgressHiddenRunnable)
                .start();
    }

    private void doHideProgress()
    {
        Timber.d("doHideProgress");
        // Alpha and visibility are forced back to shown so the 500 ms fade-out always starts from
        // fully opaque.
        setAlpha(1.f);
        setVisibility(VISIBLE);
        animate().alpha(0.f)
                .setDuration(500)
                .withEndAction(mProgressDoHiddenRunnable)
                .start();
    }

    public void justHideProgress()
    {
        mOnAnimationDoneListener = null;
        // While the fade-in is still running, STATE_SAVED makes its end action start the animated
        // hide, with no listener.
        mProgressState = STATE_SAVED;
        if (mAnimatingShowProgress)
        {
            // go to show finished runnable to start hide if required
            return;
        }
        mImage.setAlpha(0f);
        mProgress.setAlpha(0f);
        // Otherwise the overlay is hidden at once, with no animation and no callback.
        setVisibility(GONE);
    }

    public interface OnAnimationDoneListener
    {
        /**
         * This function is called when the progress overlay has finished hiding
         */
        void onAnimationDone();
    }
}
