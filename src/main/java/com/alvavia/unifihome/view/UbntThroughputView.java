/*
 * Shows a combined receive-plus-transmit rate as formatted text with a direction icon on the left,
 * animating the number from the last shown value to each new one. Callers pass rate pairs through
 * setRxTx; doSetRxTx picks the icon, and the sum goes either straight to setValue or through a
 * ValueAnimator whose updates feed setValue. mCurrentValue is shared by both paths: it is the
 * start point of the next animation, and -1 means nothing has been shown since construction or
 * detachment. setPaused and detaching cancel any running animator.
 */
package com.alvavia.unifihome.view;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.StringUtils;

public class UbntThroughputView extends AppCompatTextView implements ValueAnimator.AnimatorUpdateListener {

    private static final FloatEvaluator ANIM_EVALUATOR = new FloatEvaluator();
    private static final Interpolator ANIM_INTERPOLATOR = new AccelerateDecelerateInterpolator();

    private ValueAnimator mAnimator;
    /**
     * Last value written to the text and the start of the next animation; -1 marks that no value
     * has been shown yet.
     */
    private float mCurrentValue = -1;

    private int mDrawableBoth;
    private int mDrawableUp;
    private int mDrawableDown;
    private int mDrawableNone;


    public UbntThroughputView(Context context) {
        super(context);
        init();
    }

    public UbntThroughputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UbntThroughputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDrawableBoth = R.drawable.ic_rxtx_both;
        mDrawableUp = R.drawable.ic_rxtx_up;
        mDrawableDown = R.drawable.ic_rxtx_down;
        mDrawableNone = R.drawable.ic_rxtx_none;
    }

    public void setRxTx(long rx, long tx) {
        // 4000L is in milliseconds, the unit ValueAnimator.setDuration takes.
        setRxTx(rx, tx, 4000L);
    }

    public void setRxTx(long rx, long tx, long animDuration) {
        doSetRxTx(rx, tx);

        // Summed as longs before the float cast, so rx 1500 and tx 500 end at 2000.
        final float total = (float) (rx + tx);
        // a negative current value means nothing has been shown yet, so skip the animation
        if (mCurrentValue < 0) {
            setValue(total);
        } else {
            animate(total, animDuration);
        }
    }

    /**
     * Updates the icon but shows the given string resource instead of a rate, leaving
     * mCurrentValue and any running animator untouched, so an animation still in flight can
     * overwrite this text.
     */
    public void setRxTx(long rx, long tx, int pausedText) {
        doSetRxTx(rx, tx);
        setText(pausedText);
    }

    private void doSetRxTx(long rx, long tx) {
        // A direction counts as active only above 1000; rx 5000 with tx 200 gives the down icon,
        // and both at or below 1000 give the none icon.
        final boolean isUpActive = tx > 1000;
        final boolean isDownActive = rx > 1000;
        int drawableId = mDrawableNone;

        if (isUpActive && isDownActive) {
            drawableId = mDrawableBoth;
        } else {
            if (isUpActive) drawableId = mDrawableUp;
            else if (isDownActive) drawableId = mDrawableDown;
        }

        if (drawableId == 0) return;

        setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
    }

    public void setPaused() {
        cancelAnimations();

        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_paused, 0, 0, 0);
        setText(R.string.clients_info_paused);
    }

    private void animate(float to, long duration) {
        cancelAnimations();

        // Starts from the value currently on screen, so a cancelled animation continues from its
        // last frame instead of jumping.
        mAnimator = ValueAnimator.ofFloat(mCurrentValue, to);
        mAnimator.setEvaluator(ANIM_EVALUATOR);
        mAnimator.setInterpolator(ANIM_INTERPOLATOR);
        mAnimator.addUpdateListener(this);
        mAnimator.setDuration(duration);
        mAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        final float value = (float) animation.getAnimatedValue();
        setValue(value);
    }

    private void setValue(float value) {
        mCurrentValue = value;
        final CharSequence text = StringUtils.formatBps(getResources(), mCurrentValue);
        setText(text);
    }

    private void cancelAnimations() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Reset so the first update after reattaching is shown directly rather than animated.
        mCurrentValue = -1;
        cancelAnimations();
    }

}
