package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable;

/**
 * <p>Progress bar to be used while loading content, which requires a minimum show time to
 * avoid the progress bar flashing on and off.</p>
 *
 * <p>You <b>must</b> call the methods {@link #show()} and {@link #hide()} on the UI thread.</p>
 *
 * <p>A minimum delay is enforced before the progress bar appears.  See {@link #MIN_DELAY}.
 *
 * <p>Also a minimum show time is enforced for the progress bar (delaying
 * hiding).  See {@link #MIN_SHOW_TIME}.
 */
public class UbntContentLoadingProgressBar extends ProgressBar {

  private static final int MIN_SHOW_TIME = 500; // ms
  private static final int MIN_DELAY = 500; // ms

  /**
   * -1 means the bar is not being shown. Otherwise this holds the time in ms at which it became
   * visible.
   */
  long mStartTime = -1;

  /**
   * These flags prevent posting the same runnable again while one is still pending.
   */
  boolean mPostedHide = false;
  boolean mPostedShow = false;
  /**
   * Set by hide so that a show already queued does not make the bar visible.
   */
  boolean mDismissed = false;
  private OnProgressHiddenListener mHideListener;

  private final Runnable mDelayedHide = new Runnable() {

    @Override
    public void run() {
      mPostedHide = false;
      mStartTime = -1;
      setVisibility(View.GONE);
      notifyHideListener();
    }
  };

  private final Runnable mDelayedShow = new Runnable() {

    @Override
    public void run() {
      mPostedShow = false;
      if (!mDismissed) {
        mStartTime = System.currentTimeMillis();
        setVisibility(View.VISIBLE);
      }
    }
  };

  public UbntContentLoadingProgressBar(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  public UbntContentLoadingProgressBar(Context context) {
    this(context, null);
  }

  public UbntContentLoadingProgressBar(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  private void init() {
    IndeterminateProgressDrawable indeterminateTintable = new IndeterminateProgressDrawable(getContext());
    indeterminateTintable.setTint(ContextCompat.getColor(getContext(), R.color.ubnt_new3_ubnt_color_primary));
    setIndeterminateDrawable(indeterminateTintable);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Drops any pending show or hide runnables on both attach and detach.
    removeCallbacks();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    removeCallbacks();
  }

  private void removeCallbacks() {
    removeCallbacks(mDelayedHide);
    removeCallbacks(mDelayedShow);
  }

  /**
   * Hide the progress view if it is visible. The progress view will not be
   * hidden until it has been shown for at least a minimum show time. If the
   * progress view was not yet visible, cancels showing the progress view.
   *
   * @param onProgressHiddenListener Called when progress view is hidden
   */
  public void hide(OnProgressHiddenListener onProgressHiddenListener) {
    // The listener replaces any earlier one. It fires once, either right away or when the delayed
    // hide runs.
    mHideListener = onProgressHiddenListener;

    mDismissed = true;
    removeCallbacks(mDelayedShow);
    mPostedShow = false;
    // When mStartTime is -1 this difference means nothing, so the check below also requires
    // mStartTime != -1. For example, a bar shown 200 ms ago has its hide posted for 300 ms later.
    long diff = System.currentTimeMillis() - mStartTime;
    if (diff < MIN_SHOW_TIME && mStartTime != -1) {
      // The progress spinner has been shown, but not long enough;
      // delay hiding it until the minimum show time has passed
      if (!mPostedHide) {
        postDelayed(mDelayedHide, MIN_SHOW_TIME - diff);
        mPostedHide = true;
      }
    } else {
      // The bar is either not shown yet or has been shown for at least 500 ms, so it hides now and
      // calls the listener at once.
      setVisibility(View.GONE);
      notifyHideListener();
    }
  }

  public void hide() {
    hide(null);
  }

  /**
   * Show the progress view after waiting for a minimum delay. If
   * during that time, {@link #hide()} is called, the view is never made visible.
   */
  public void show() {
    // Drops any listener from an earlier hide. The start time is reset so that a hide called
    // before the delayed show runs takes effect immediately.
    mHideListener = null;
    // Reset the start time.
    mStartTime = -1;
    mDismissed = false;
    // Cancels any pending delayed hide so the bar stays up.
    removeCallbacks(mDelayedHide);
    mPostedHide = false;
    if (!mPostedShow) {
      postDelayed(mDelayedShow, MIN_DELAY);
      mPostedShow = true;
    }
  }

  /**
   * The listener is cleared after one call, so it fires at most once per hide.
   */
  private void notifyHideListener() {
    if (mHideListener != null) {
      mHideListener.onProgressHidden();
    }

    // Clean up the reference
    mHideListener = null;
  }

  public interface OnProgressHiddenListener {
    void onProgressHidden();
  }
}
