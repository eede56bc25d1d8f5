/*
 * A status panel that shows an image, a title, a subtitle, an optional button and a progress
 * spinner, with fades when the content changes. Content changes either swap at once or fade each
 * view out, swap it, and fade it back in, each with its own tracked animator. showProgress and
 * hideProgress share timing fields and posted runnables, so the panel appears only after a short
 * delay and, once shown, stays for a minimum time. The overlay methods fade the whole view in and
 * out and keep their own start time for the same minimum-time rule.
 */
package com.alvavia.unifihome.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewPropertyAnimator
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ViewStatusBinding
import com.alvavia.unifihome.util.ui.animation.onAnimationEnd
import me.zhanghai.android.materialprogressbar.IndeterminateProgressDrawable
import timber.log.Timber

class Status : LinearLayout {

    /**
     * Stays uninitialized in edit mode, so any method that touches it throws there.
     */
    lateinit var binding: ViewStatusBinding

    /**
     * Time in ms when the delayed show made the panel visible; -1 means it is not showing, so
     * hideProgress hides at once.
     */
    private var mStartTime = -1L
    /**
     * Set while a hide runnable is posted, so repeated calls post it only once.
     */
    private var mPostedHide = false
    private var mPostedShow = false
    /**
     * Set by hideProgress so a show runnable that still runs afterwards does nothing.
     */
    private var mDismissed = false
    private var mProgressAnimator: ViewPropertyAnimator? = null
    private var mImageViewPropertyAnimator: ViewPropertyAnimator? = null
    private var mTitleViewPropertyAnimator: ViewPropertyAnimator? = null
    private var mSubtitleViewPropertyAnimator: ViewPropertyAnimator? = null
    private var mOverlayPropertyAnimator: ViewPropertyAnimator? = null
    /**
     * Set when an overlay starts and reset to 0 by mOverlayHide; hideOverlay measures elapsed time
     * from it.
     */
    private var mOverlayStartTime: Long = 0

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        init(context)
    }

    fun onPause() {
        Timber.d("onPause")
        cancelAnimations()
    }

    /**
     * Ensure there is no ongoing animation.
     */
    private fun cancelAnimations() {
        // Each listener is removed before cancel, because cancel also delivers onAnimationEnd and
        // the swap in that callback would otherwise still run. The progress and overlay animators
        // are left running.
        binding.viewStatusImage.clearAnimation()
        if (mImageViewPropertyAnimator != null) {
            mImageViewPropertyAnimator!!.setListener(null)
            mImageViewPropertyAnimator!!.cancel()
            mImageViewPropertyAnimator = null
        }
        binding.viewStatusTitle.clearAnimation()
        if (mTitleViewPropertyAnimator != null) {
            mTitleViewPropertyAnimator!!.setListener(null)
            mTitleViewPropertyAnimator!!.cancel()
            mTitleViewPropertyAnimator = null
        }
        binding.viewStatusSubtitle.clearAnimation()
        if (mSubtitleViewPropertyAnimator != null) {
            mSubtitleViewPropertyAnimator!!.setListener(null)
            mSubtitleViewPropertyAnimator!!.cancel()
            mSubtitleViewPropertyAnimator = null
        }
    }

    fun onStop() {
        // Pending show and hide runnables are not removed here, so a delayed show can still make
        // the view visible again.
        visibility = GONE
    }

    private fun init(context: Context) {
        // The layout editor gets an empty view, with no inflation.
        if (!isInEditMode) {
            binding = ViewStatusBinding.inflate(LayoutInflater.from(context), this, true)
            setupUi(context)
        }
    }

    private fun setupUi(context: Context) {
        val progressDrawable = IndeterminateProgressDrawable(context, 0.5f)
        // SRC_IN keeps the drawable's shape and replaces its colour with the tint.
        progressDrawable.setTint(ContextCompat.getColor(context, R.color.generator_button_default_green))
        progressDrawable.setTintMode(PorterDuff.Mode.SRC_IN)
        binding.viewStatusProgress.indeterminateDrawable = progressDrawable
    }

    fun set(
        @DrawableRes image: Int, @StringRes title: Int, @StringRes subtitle: Int, animate: Boolean = false
    ) {
        // Resolves the subtitle resource so both overloads share the String version.
        val subtitleStr: String = resources.getString(subtitle)
        set(image, title, subtitleStr, animate)
    }

    /**
     * As an operator, Kotlin also allows status[image, title, subtitle] = animate.
     */
    operator fun set(image: Int, title: Int, subtitle: String?, animate: Boolean) {
        if (animate) {
            setImage(image)
            setTitle(title)
            setSubtitle(subtitle)
        } else {
            // Alpha is forced to 1 because a cancelled fade can leave a view partly or fully
            // transparent.
            cancelAnimations()
            binding.viewStatusImage.alpha = 1f
            binding.viewStatusImage.setImageResource(image)
            binding.viewStatusTitle.alpha = 1f
            binding.viewStatusTitle.setText(title)
            binding.viewStatusSubtitle.alpha = 1f
            binding.viewStatusSubtitle.setText(subtitle)
        }
    }

    @JvmOverloads
    fun setImageNoAnimation(@DrawableRes image: Int) {
        binding.viewStatusImage.setImageResource(image)
    }

    fun setBackgroundImage(@DrawableRes image: Int) {
        binding.viewStatusBackgroundImage.setImageResource(image)
        // The foreground image is hidden so only the background shows. Nothing here makes it
        // visible again.
        binding.viewStatusImage.visibility = GONE
    }

    @JvmOverloads
    fun setImage(@DrawableRes image: Int) {
        // Cancels a fade still running from an earlier call. The listener is detached first, so
        // that call's image is never applied and the last requested image wins.
        mImageViewPropertyAnimator?.let {
            it.setListener(null)
            it.cancel()
        }
        mImageViewPropertyAnimator = binding.viewStatusImage.animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : Animator.AnimatorListener {
                // Guards against a cancel while this listener is still attached, since Animator
                // reports onAnimationEnd after onAnimationCancel.
                private var mIsCanceled = false
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (mIsCanceled) return
                    mImageViewPropertyAnimator = null
                    binding.viewStatusImage.setImageResource(image)
                    // animate() returns the same per-view animator, so the fade-in clears the
                    // fade-out listener to stop it firing again.
                    binding.viewStatusImage.animate()
                        .alpha(1f)
                        .setDuration(ANIMATION_DURATION)
                        .setListener(null)
                        .start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    mIsCanceled = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                    Timber.d("onAnimationRepeat")
                }
            })
        mImageViewPropertyAnimator?.start()
    }

    @JvmOverloads
    fun setTitleNoAnimation(@StringRes title: Int) {
        binding.viewStatusTitle.setText(title)
    }

    @JvmOverloads
    fun setTitle(@StringRes title: Int) {
        // Same fade-out, swap, fade-in sequence as setImage. A pending title fade is dropped first
        // so the newest title wins.
        mTitleViewPropertyAnimator?.let {
            it.setListener(null)
            it.cancel()
        }
        mTitleViewPropertyAnimator = binding.viewStatusTitle.animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : Animator.AnimatorListener {
                private var mIsCanceled = false
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (mIsCanceled) return
                    mTitleViewPropertyAnimator = null
                    binding.viewStatusTitle.setText(title)
                    // The listener is cleared because the view's animator is reused and would
                    // otherwise re-run this callback after the fade-in.
                    binding.viewStatusTitle.animate()
                        .alpha(1f)
                        .setDuration(ANIMATION_DURATION)
                        .setListener(null)
                        .start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    mIsCanceled = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                    Timber.d("onAnimationRepeat")
                }
            })
        mTitleViewPropertyAnimator?.start()
    }

    @JvmOverloads
    fun setSubtitleNoAnimation(@StringRes subtitle: Int) {
        val title = resources.getString(subtitle)
        setSubtitleNoAnimation(title)
    }

    @JvmOverloads
    fun setSubtitleNoAnimation(subtitle: String) {
        binding.viewStatusSubtitle.text = subtitle
    }

    @JvmOverloads
    fun setSubtitle(@StringRes subtitle: Int) {
        val title = resources.getString(subtitle)
        setSubtitle(title)
    }

    @JvmOverloads
    fun setSubtitle(subtitle: String?) {
        // Same sequence for the subtitle. A null subtitle ends up as empty text once the fade-out
        // completes.
        mSubtitleViewPropertyAnimator?.let {
            it.setListener(null)
            it.cancel()
        }
        mSubtitleViewPropertyAnimator = binding.viewStatusSubtitle.animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : Animator.AnimatorListener {
                private var mIsCanceled = false
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    if (mIsCanceled) return
                    mSubtitleViewPropertyAnimator = null
                    binding.viewStatusSubtitle.text = subtitle
                    binding.viewStatusSubtitle.animate()
                        .alpha(1f)
                        .setDuration(ANIMATION_DURATION)
                        .setListener(null)
                        .start()
                }

                override fun onAnimationCancel(animation: Animator) {
                    mIsCanceled = true
                }

                override fun onAnimationRepeat(animation: Animator) {
                    Timber.d("onAnimationRepeat")
                }
            })
        mSubtitleViewPropertyAnimator?.start()
    }

    /**
     * Shows the button. Nothing here hides it again.
     */
    fun setButton(@StringRes title: Int) {
        binding.viewStatusButton.setText(title)
        binding.viewStatusButton.visibility = VISIBLE
    }

    /**
     * Clicks are routed to the button only, so taps elsewhere on the panel are not delivered to
     * this listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.viewStatusButton.setOnClickListener(listener)
    }

    fun startLoadingAnimation() {
        // Cancelling first keeps a fade-out and a fade-in from fighting over the spinner's alpha.
        mProgressAnimator?.cancel()
        mProgressAnimator = binding.viewStatusProgress.animate().alpha(1f).setDuration(200)
        mProgressAnimator?.start()
    }

    fun stopLoadingAnimation() {
        mProgressAnimator?.cancel()
        mProgressAnimator = binding.viewStatusProgress.animate().alpha(0f).setDuration(200)
        mProgressAnimator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops pending show, hide and overlay runnables so none of them runs on a detached view.
        removeCallbacks()
    }

    private fun removeCallbacks() {
        removeCallbacks(mDelayedHide)
        removeCallbacks(mDelayedShow)
        removeCallbacks(mOverlayHide)
    }

    /**
     * Runs MIN_SHOW_TIME after the panel became visible. It clears the visible state and fades the
     * spinner while hiding.
     */
    private val mDelayedHide = Runnable {
        mPostedHide = false
        mStartTime = -1L
        stopLoadingAnimation()
        visibility = GONE
    }

    /**
     * Resets state and drops a pending hide, then posts the show MIN_DELAY (500 ms) later unless
     * one is already posted. Work that ends sooner never shows the panel.
     */
    fun showProgress() {
        mStartTime = -1L
        mDismissed = false
        removeCallbacks(mDelayedHide)
        mPostedHide = false
        if (!mPostedShow) {
            postDelayed(mDelayedShow, MIN_DELAY.toLong())
            mPostedShow = true
        }
    }

    fun hideProgress() {
        mDismissed = true
        removeCallbacks(mDelayedShow)
        mPostedShow = false
        // Example: shown at t=1000 and hidden at t=1300 gives diff 300, less than 750, so the hide
        // is posted for 450 ms. If the panel never became visible, mStartTime is -1 and it is
        // hidden at once.
        val diff = System.currentTimeMillis() - mStartTime
        if (diff >= MIN_SHOW_TIME || mStartTime == -1L) {
            visibility = GONE
        } else {
            if (!mPostedHide) {
                postDelayed(mDelayedHide, MIN_SHOW_TIME - diff)
                mPostedHide = true
            }
        }
    }

    /**
     * Records the time the panel became visible, which hideProgress then measures against.
     */
    private val mDelayedShow = Runnable {
        mPostedShow = false
        if (!mDismissed) {
            mStartTime = System.currentTimeMillis()
            startLoadingAnimation()
            visibility = VISIBLE
        }
    }

    /**
     * Unlike showProgress(), this makes no visibility change and uses no delay. It only sets
     * content and fades in the spinner.
     */
    fun showProgress(@StringRes title: Int, @StringRes msg: Int) {
        set(R.drawable.ic_router_progress, title, msg, false)
        startLoadingAnimation()
    }

    fun showError(@StringRes title: Int, @StringRes msg: Int) {
        set(R.drawable.ic_status_error, title, msg, false)
        stopLoadingAnimation()
    }

    /**
     * Fades the whole panel in with its content invisible, then runs endAction when the fade ends.
     */
    fun showBackground(endAction: Runnable) {
        binding.imageContainer.alpha = 0f
        binding.viewStatusTitle.alpha = 0f
        binding.viewStatusSubtitle.alpha = 0f
        binding.viewStatusProgress.alpha = 0f
        visibility = VISIBLE
        alpha = 0f
        animate()
            .alpha(1f)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    endAction.run()
                }
            })
            .start()
    }

    fun showBackgroundImmediate() {
        binding.imageContainer.alpha = 0f
        binding.viewStatusTitle.alpha = 0f
        binding.viewStatusSubtitle.alpha = 0f
        binding.viewStatusProgress.alpha = 0f
        visibility = VISIBLE
        alpha = 1f
    }

    fun showOverlay(endAction: Runnable): Boolean {
        // A fade-in already in progress blocks another; false tells the caller its endAction will
        // not run.
        if (mOverlayPropertyAnimator != null) {
            return false
        }
        // A hide posted by an earlier hideOverlay would otherwise fade out this new overlay.
        removeCallbacks(mOverlayHide)
        binding.imageContainer.alpha = 1f
        binding.viewStatusTitle.alpha = 1f
        binding.viewStatusSubtitle.alpha = 1f
        binding.viewStatusProgress.alpha = 1f
        alpha = 0f
        visibility = VISIBLE
        mOverlayStartTime = System.currentTimeMillis()
        // ViewPropertyAnimator starts by itself on the next frame, so no start() is needed. The
        // field is cleared at the end to allow the next overlay.
        mOverlayPropertyAnimator = animate().alpha(1f).setDuration(ANIMATION_DURATION).setListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    mOverlayPropertyAnimator = null
                    endAction.run()
                }
            })
        return true
    }

    fun showOverlayContent(endAction: Runnable) {
        binding.imageContainer.alpha = 0f
        binding.viewStatusTitle.alpha = 0f
        binding.viewStatusSubtitle.alpha = 0f
        binding.viewStatusProgress.alpha = 0f
        // Restarts the minimum-show clock, so hideOverlay counts from the start of the content
        // fade.
        mOverlayStartTime = System.currentTimeMillis()
        // One animator drives all four children's alpha together, using ValueAnimator's default
        // duration rather than ANIMATION_DURATION.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener {
            binding.imageContainer.alpha = (animator.animatedValue as Float)
            binding.viewStatusTitle.alpha = (animator.animatedValue as Float)
            binding.viewStatusSubtitle.alpha = (animator.animatedValue as Float)
            binding.viewStatusProgress.alpha = (animator.animatedValue as Float)
        }
        animator.onAnimationEnd {
            endAction.run()
        }
        animator.start()
    }

    fun hideOverlay() {
        // Ensure minimum show time
        var extraDelay: Long = ANIMATION_DURATION
        val timeSinceShow = System.currentTimeMillis() - mOverlayStartTime
        // The fade-out time is counted in, so the overlay stays fully shown until at least
        // MIN_SHOW_TIME.
        val totalTime = timeSinceShow + ANIMATION_DURATION
        if (mOverlayStartTime != -1L) {
            // long enough, just hide instead of delay hide
            extraDelay = if (totalTime > MIN_SHOW_TIME) {
                0
            } else {
                MIN_SHOW_TIME - totalTime
            }
        }
        postDelayed(mOverlayHide, extraDelay)
    }

    private val mOverlayHide = Runnable {
        // Starts from full alpha so the fade-out always begins from opaque, then sets GONE once it
        // ends.
        alpha = 1f
        mOverlayStartTime = 0L
        animate()
            .alpha(0f)
            .setDuration(ANIMATION_DURATION)
            .setListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        visibility = GONE
                    }
                }
            )
    }

    /**
     * Swaps content without animation.
     */
    fun set(
        @DrawableRes image: Int, @StringRes title: Int, @StringRes subtitle: Int
    ) {
        set(image, title, subtitle, false)
    }

    companion object {
        /**
         * Values are in milliseconds. MIN_DELAY is an Int and is converted to Long when posted.
         */
        private const val MIN_DELAY = 500
        private const val MIN_SHOW_TIME: Long = 750
        private const val ANIMATION_DURATION = 400L
    }
}
