/*
 * Shows a device-scanning status panel with a title, a subtitle, a progress bar filled by an Rx
 * timer, and try-again and skip buttons. set, setWithLongProgressBar and the try-again path each
 * reset the bar and start a fresh timer, while showRetry switches to a not-found state with both
 * buttons shown. showProgress and hideProgress control whether the whole view is visible through
 * two posted runnables. Those runnables share mStartTime and the mPostedShow, mPostedHide and
 * mDismissed flags, so the view appears only after MIN_DELAY and, once shown, stays for at least
 * MIN_SHOW_TIME.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import androidx.annotation.UiThread
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ViewStatusFlyingDevicesBinding
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

class StatusFlyingProgress @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewStatusFlyingDevicesBinding
    /**
     * Wall-clock milliseconds at which mDelayedShow made the view visible, or -1 while it has not
     * been shown since the last showProgress or hide.
     */
    private var mStartTime = -1L
    /**
     * Set while mDelayedHide is queued, so that repeated hideProgress calls do not post it twice.
     */
    private var mPostedHide: Boolean = false
    private var mPostedShow: Boolean = false
    var mProgressAnimator: ViewPropertyAnimator? = null
    /**
     * Holds the timer currently filling the bar; each start method unsubscribes it first, so two
     * timers never add to the same bar.
     */
    private var timerSubscription: Subscription? = null
    private var mListener: View.OnClickListener? = null

    private val mDelayedHide = Runnable {
        mPostedHide = false
        mStartTime = -1L
        stopLoadingAnimation()
        visibility = View.GONE
    }

    /**
     * hideProgress sets mDismissed, so a show that was already queued does nothing if a hide came
     * after it.
     */
    private val mDelayedShow = Runnable {
        mPostedShow = false
        if (!mDismissed) {
            mStartTime = System.currentTimeMillis()
            startLoadingAnimation()
            visibility = View.VISIBLE
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ViewStatusFlyingDevicesBinding.inflate(inflater, this, true)
        setupUi()
    }

    fun onPause() {
        Timber.d("onPause")
    }

    fun startLoadingAnimation() {
    }

    fun stopLoadingAnimation() {
    }

    fun showError(title: Int, msg: Int) {
    }

    fun showProgress(title: Int, msg: Int) {
    }

    private fun setupUi() {
        binding.tryAgainButton.setOnClickListener {
            showProgressAgain()
        }
        // Taps on the skip button go to whatever listener was passed to setOnClickListener; with
        // none set, the tap does nothing.
        binding.skipButton.setOnClickListener { mListener?.onClick(it) }
        // On API 29 (Q) and later the animation plays from the "routers_floating" assets folder
        // and the static image is hidden; on older versions only the static image is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.factoryStateImage.visibility = View.GONE
            binding.factoryStateAnimation.setImageAssetsFolder("routers_floating")
            binding.factoryStateAnimation.playAnimation()
        } else {
            binding.factoryStateAnimation.visibility = View.GONE
            binding.factoryStateImage.visibility = View.VISIBLE
        }
    }

    fun set(title: Int, subtitle: String) {
        setTitle(title)
        setSubtitle(subtitle)
        binding.skipButton.visibility = View.INVISIBLE
        binding.tryAgainButton.visibility = View.INVISIBLE
        setProgressDescription(R.string.remaining_hardcoded_minute)
        startScanningProgressBar()
    }

    fun setWithLongProgressBar(title: Int, subtitle: String) {
        setTitle(title)
        setSubtitle(subtitle)
        binding.skipButton.visibility = View.INVISIBLE
        binding.tryAgainButton.visibility = View.INVISIBLE
        startLongScanningProgressBar()
    }

    fun showRetry() {
        setTitle(R.string.router_setup_device_not_found_title)
        setSubtitle(R.string.router_setup_device_not_found_description)
        binding.tryAgainButton.visibility = View.VISIBLE
        binding.skipButton.visibility = View.VISIBLE
        binding.factoryStateProgress.visibility = View.INVISIBLE
        binding.progressDescription.visibility = View.INVISIBLE
    }



    /**
     * Adds 10 every 100 ms for 310 ticks: 310 × 10 = 3100 = max, so the bar fills in about 31
     * seconds.
     */
    private fun startScanningProgressBar() {
        setProgressDescription(R.string.remaining_hardcoded_minute)
        timerSubscription?.let {subscription ->
            if(!subscription.isUnsubscribed)
                subscription.unsubscribe()
        }
        binding.factoryStateProgress.progress = 0
        binding.factoryStateProgress.max = 3100

        // The bound check keeps progress from passing max.
        val action: (Long) -> Unit = {
            if(binding.factoryStateProgress.progress < binding.factoryStateProgress.max)
                binding.factoryStateProgress.progress = binding.factoryStateProgress.progress + 10

        }
        timerSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(310)
                .subscribe(action, {}) {
                    Timber.e("progress onCompleted")
                }
    }

    /**
     * Same scheme with 460 ticks against a max of 4600, so the bar fills in about 46 seconds.
     */
    private fun startLongScanningProgressBar() {
        setProgressDescription(R.string.remaining_hardcoded_45_seconds)
        timerSubscription?.let { subscription ->
            if (!subscription.isUnsubscribed)
                subscription.unsubscribe()
        }
        binding.factoryStateProgress.progress = 0
        binding.factoryStateProgress.max = 4600

        val action: (Long) -> Unit = {
            if (binding.factoryStateProgress.progress < binding.factoryStateProgress.max)
                binding.factoryStateProgress.progress = binding.factoryStateProgress.progress + 10
        }
        timerSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(460)
                .subscribe(action, {})
    }

    /**
     * Used by the try-again button: 130 ticks × 10 = 1300 = max, so the bar fills in about 13
     * seconds.
     */
    private fun startShortScanningProgressBar() {
        timerSubscription?.let { subscription ->
            if (!subscription.isUnsubscribed)
                subscription.unsubscribe()
        }
        binding.factoryStateProgress.progress = 0
        binding.factoryStateProgress.max = 1300

        val action: (Long) -> Unit = {
            if (binding.factoryStateProgress.progress < binding.factoryStateProgress.max)
                binding.factoryStateProgress.progress = binding.factoryStateProgress.progress + 10
        }
        timerSubscription = Observable.interval(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .take(130)
                .subscribe(action, {})
    }

    /**
     * Only zeroes the bar; a running timer keeps adding 10 per tick from zero until its tick count
     * runs out.
     */
    fun resetProgress() {
        binding.factoryStateProgress.progress = 0
    }

    fun setProgressDescription(hardcodedProgress: Int) {
        binding.progressDescription.setText(resources.getString(hardcodedProgress))
    }

    fun setTitle(title: Int) {
        binding.title.setText(resources.getString(title))
    }

    fun setSubtitle(subtitle: Int) {
        setSubtitle(resources.getString(subtitle))
    }

    /**
     * An empty string makes the subtitle INVISIBLE rather than GONE, so it keeps its space in the
     * layout.
     */
    fun setSubtitle(subtitle: String) {
        binding.description.setText(subtitle)
        setSubtitleVisibility(subtitle.isNotEmpty())
    }

    fun setSubtitleVisibility(visible: Boolean) {
        if(visible) {
            binding.description.visibility = View.VISIBLE
        } else {
            binding.description.visibility = View.INVISIBLE
        }
    }

    /**
     * title is a string resource id; calling this also makes the try-again button visible.
     */
    fun setButton(title: Int) {
        binding.tryAgainButton.setText(title)
        binding.tryAgainButton.visibility = View.VISIBLE
    }

    /**
     * Overridden so the listener is stored in mListener and called by the skip button, not by taps
     * on the view itself.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        mListener = listener
    }

    /**
     * Undoes showRetry: restores the scanning text, starts the short timer, hides both buttons and
     * shows the bar and its description again.
     */
    private fun showProgressAgain() {
        setTitle(R.string.factory_state_scanning_title)
        setSubtitle(R.string.factory_state_scanning_description)
        setProgressDescription(R.string.remaining_hardcoded_12_minute)
        startShortScanningProgressBar()
        binding.tryAgainButton.visibility = View.INVISIBLE
        binding.skipButton.visibility = View.INVISIBLE
        binding.factoryStateProgress.visibility = View.VISIBLE
        binding.progressDescription.visibility = View.VISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops any queued show or hide, so neither runnable runs while the view is detached or
        // left over from an earlier attachment.
        removeCallbacks()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks()
    }

    private fun removeCallbacks() {
        removeCallbacks(mDelayedHide)
        removeCallbacks(mDelayedShow)
    }

    /**
     * True after hideProgress and false after showProgress; mDelayedShow checks it before making
     * the view visible.
     */
    private var mDismissed = false

    /**
     * Show the progress view after waiting for a minimum delay. If
     * during that time, hideProgress() is called, the view is never made visible.
     */
    @UiThread
    fun showProgress() {
        // Clearing the start time and the dismissed flag and cancelling a pending hide lets a new
        // showProgress override an earlier hideProgress.
        mStartTime = -1
        mDismissed = false
        removeCallbacks(mDelayedHide)
        mPostedHide = false
        // A second call while a show is queued does not push the delay back, because the first
        // posted runnable is kept.
        if (!mPostedShow) {
            postDelayed(mDelayedShow, MIN_DELAY.toLong())
            mPostedShow = true
        }
    }

    /**
     * Hide the progress view if it is visible. The progress view will not be
     * hidden until it has been shown for at least a minimum show time. If the
     * progress view was not yet visible, cancels showing the progress view.
     */
    @UiThread
    fun hideProgress() {
        mDismissed = true
        removeCallbacks(mDelayedShow)
        mPostedShow = false
        // When the view was never shown, mStartTime is -1; the explicit -1 check then hides at
        // once.
        val diff = System.currentTimeMillis() - mStartTime
        if (diff >= MIN_SHOW_TIME || mStartTime == -1L) {
            // The progress spinner has been shown long enough
            // OR was not shown yet. If it wasn't shown yet,
            // it will just never be shown.
            visibility = View.INVISIBLE
        } else {
            // The progress spinner is shown, but not long enough,
            // so put a delayed message in to hide it when its been
            // shown long enough.
            if (!mPostedHide) {
                // Example: shown at 1000 ms and hidden at 1200 ms gives diff 200 < 500, so
                // mDelayedHide is posted 300 ms later and the view stays up 500 ms in total.
                postDelayed(mDelayedHide, MIN_SHOW_TIME - diff)
                mPostedHide = true
            }
        }
    }

    /**
     * Both values are in milliseconds and are used as post delays and in the elapsed-time
     * comparison in hideProgress.
     */
    companion object {

        // Minimum time to show the progress view
        private const val MIN_SHOW_TIME = 500 // ms

        // Delay before the progress view is shown,
        // if hideProgress() is called within this amount of time after showProgress(),
        // the progress view will never be shown at all.
        private const val MIN_DELAY = 500 // ms
    }
}
