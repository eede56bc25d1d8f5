/*
 * Drives the DFS scan view from a DfsScanState. setState sets the visibility of each button,
 * result icon and progress part and the two texts, then starts or stops the radar animation. The
 * running radar AnimatorSet lives in radarActive.tag, so each later call can cancel it before
 * starting or hiding again. updateProgressValues sets the bar's maximum and the first
 * remaining-time text. updateTimer then advances the bar and picks the short or long text, with
 * 120 seconds as the cut-off.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import com.alvavia.unifihome.R
import com.alvavia.unifihome.databinding.ViewWifiDfsScanBinding
import com.alvavia.unifihome.util.ui.animation.interpolator
import com.alvavia.unifihome.util.ui.animation.onAnimationEnd
import com.alvavia.unifihome.util.ui.animation.repeat

fun ViewWifiDfsScanBinding.setOnProceedListener(listener: () -> Unit) {
    proceed.setOnClickListener { listener() }
}

fun ViewWifiDfsScanBinding.setOnCloseListener(listener: () -> Unit) {
    close.setOnClickListener { listener() }
}

fun ViewWifiDfsScanBinding.setOnCancelListener(listener: () -> Unit) {
    cancel.setOnClickListener { listener() }
}

fun ViewWifiDfsScanBinding.setOnNextListener(listener: () -> Unit) {
    next.setOnClickListener { listener() }
}

fun ViewWifiDfsScanBinding.setState(state: DfsScanState) {
    // The bar is reset to zero without animation on every state change, so each new state begins
    // from an empty bar.
    progress.setProgress(0, false)
    if (state == DfsScanState.HIDDEN) {
        (radarActive.tag as? Animator)?.cancel()
        root.visibility = View.GONE
        return
    }
    // The three result images are exclusive: error for ERROR or RADAR_DETECTED, success for
    // SUCCESS or UNLOCKED, idle for both idle states. Scanning states show none of them and leave
    // the radar to showRadarAnimated. INVISIBLE rather than GONE keeps each view's space in the
    // layout.
    radarResultError.visibility = if (state == DfsScanState.ERROR || state == DfsScanState.RADAR_DETECTED) View.VISIBLE else View.INVISIBLE
    radarResultSuccess.visibility = if (state == DfsScanState.SUCCESS || state == DfsScanState.UNLOCKED) View.VISIBLE else View.INVISIBLE
    radarIdle.visibility = if (state == DfsScanState.AUTO_IDLE || state == DfsScanState.MANUAL_IDLE) View.VISIBLE else View.INVISIBLE
    status.setText(resolveStatusText(state))
    result.setText(resolveResultText(state))
    // close shows while scanning or after radar detection, next after a finished result, and
    // cancel and proceed only in the idle states.
    close.visibility = if (state == DfsScanState.AUTO_SCANNING || state == DfsScanState.MANUAL_SCANNING || state == DfsScanState.RADAR_DETECTED) View.VISIBLE else View.INVISIBLE
    next.visibility = if (state == DfsScanState.SUCCESS || state == DfsScanState.ERROR || state == DfsScanState.UNLOCKED) View.VISIBLE else View.INVISIBLE
    cancel.visibility = if (state == DfsScanState.AUTO_IDLE || state == DfsScanState.MANUAL_IDLE) View.VISIBLE else View.INVISIBLE
    proceed.visibility = if (state == DfsScanState.AUTO_IDLE || state == DfsScanState.MANUAL_IDLE) View.VISIBLE else View.INVISIBLE
    // Only AUTO_SCANNING and MANUAL_SCANNING are missing from this list, since HIDDEN returned
    // earlier, so progress and remaining time show just while scanning.
    val progressInvisible =
            state == DfsScanState.AUTO_IDLE || state == DfsScanState.MANUAL_IDLE
                    || state == DfsScanState.SUCCESS || state == DfsScanState.UNLOCKED || state == DfsScanState.RADAR_DETECTED
                    || state == DfsScanState.ERROR
    progress.visibility = if (!progressInvisible) View.VISIBLE else View.INVISIBLE
    remainingTime.visibility = if (!progressInvisible) View.VISIBLE else View.INVISIBLE
    root.visibility = View.VISIBLE

    // Every other visible state fades the radar out; a repeat call in a non-scanning state stops
    // at hideRadarAnimated's early return.
    if (state == DfsScanState.AUTO_SCANNING || state == DfsScanState.MANUAL_SCANNING) showRadarAnimated()
    else hideRadarAnimated()
}

/**
 * Both auto states share one result text and both manual states another. HIDDEN yields 0, which
 * setState never passes on because it returns before reading any text.
 */
private fun resolveResultText(state: DfsScanState) = when (state) {
    DfsScanState.SUCCESS -> R.string.wifi_settings_advanced_dfs_scan_channel_success
    DfsScanState.ERROR -> R.string.wifi_settings_advanced_dfs_scan_result_error
    DfsScanState.UNLOCKED -> R.string.wifi_settings_advanced_dfs_scan_result_unlocked
    DfsScanState.RADAR_DETECTED -> R.string.wifi_settings_advanced_dfs_scan_radar_detected
    DfsScanState.AUTO_IDLE -> R.string.wifi_settings_advanced_dfs_scan_result_automatic_scanning
    DfsScanState.AUTO_SCANNING -> R.string.wifi_settings_advanced_dfs_scan_result_automatic_scanning
    DfsScanState.MANUAL_SCANNING -> R.string.wifi_settings_advanced_dfs_scan_result_manual_scanning
    DfsScanState.HIDDEN -> 0
    DfsScanState.MANUAL_IDLE -> R.string.wifi_settings_advanced_dfs_scan_result_manual_scanning
}

/**
 * Idle and scanning states of the same mode share a status string, so the status text does not
 * change when an idle state becomes scanning.
 */
private fun resolveStatusText(state: DfsScanState) = when (state) {
    DfsScanState.AUTO_IDLE -> R.string.wifi_settings_advanced_dfs_scan_automatic_checking
    DfsScanState.MANUAL_IDLE -> R.string.wifi_settings_advanced_dfs_scan_manual_checking
    DfsScanState.AUTO_SCANNING -> R.string.wifi_settings_advanced_dfs_scan_automatic_checking
    DfsScanState.MANUAL_SCANNING -> R.string.wifi_settings_advanced_dfs_scan_manual_checking
    DfsScanState.SUCCESS -> R.string.wifi_settings_advanced_dfs_scan_result_success
    DfsScanState.ERROR -> R.string.wifi_settings_advanced_dfs_scan_result_error
    DfsScanState.UNLOCKED -> R.string.wifi_settings_advanced_dfs_scan_status_unlocked
    DfsScanState.RADAR_DETECTED -> R.string.wifi_settings_advanced_dfs_scan_radar_detected_title
    DfsScanState.HIDDEN -> 0
}

/**
 * Sets the bar's maximum to the total scan length, which updateTimer's elapsed seconds then fill.
 * Call it before updateTimer so progress is measured against the right maximum. The text uses the
 * same cut-off: 300 picks the long string and 90 the short one.
 */
fun ViewWifiDfsScanBinding.updateProgressValues(seconds: Int) {
    progress.max = seconds
    remainingTime.text = remainingTime.context.getString(if (seconds > 120) R.string.dfs_scan_long_remaining else R.string.dfs_scan_short_remaining)
}

/**
 * seconds is elapsed time for the bar, while secondsLeft is the time left, which alone picks
 * the text.
 */
fun ViewWifiDfsScanBinding.updateTimer(seconds: Int, secondsLeft: Int) {
    // The test is strictly greater, so secondsLeft 121 gives the long text and 120 the short one;
    // the bar then animates from its previous value.
    remainingTime.text = remainingTime.context.getString(if (secondsLeft > 120) R.string.dfs_scan_long_remaining else R.string.dfs_scan_short_remaining)
    progress.setProgress(seconds, true)
}

/**
 * Resets alpha and rotation to 0 so each scan starts from the same pose, then keeps the new set in
 * the tag for later cancelling.
 */
private fun ViewWifiDfsScanBinding.showRadarAnimated() {
    (radarActive.tag as? Animator)?.cancel()
    radarActive.visibility = View.VISIBLE
    radarActive.alpha = 0f
    radarActive.rotation = 0f

    radarActive.tag = AnimatorSet().apply {
        // Rotation repeats until the set is cancelled, while the alpha fade-in runs once over 250
        // ms.
        playTogether(radarRotationAnimation(), radarRevealAnimation())
    }.also { it.start() }
}

/**
 * One full turn every 1800 ms at constant speed; with a single value, ofFloat starts from the
 * current rotation, which showRadarAnimated has set to 0.
 */
private fun ViewWifiDfsScanBinding.radarRotationAnimation() =
        ObjectAnimator.ofFloat(radarActive, View.ROTATION, 360f)
                .setDuration(1_800)
                .repeat(ValueAnimator.INFINITE)
                .interpolator(LinearInterpolator())

private fun ViewWifiDfsScanBinding.radarRevealAnimation() =
        ObjectAnimator.ofFloat(radarActive, View.ALPHA, 1f)
                .setDuration(250)
                .interpolator(AccelerateInterpolator())

private fun ViewWifiDfsScanBinding.radarHideAnimation() =
        ObjectAnimator.ofFloat(radarActive, View.ALPHA, 0f)
                .setDuration(250)
                .interpolator(AccelerateInterpolator())

private fun ViewWifiDfsScanBinding.hideRadarAnimated() {
    (radarActive.tag as? Animator)?.cancel()
    // isShown is false once radarActive is INVISIBLE, so after a completed hide this returns
    // without touching radarIdle.
    if (!radarActive.isShown) return

    // radarIdle is zeroed first so it fades back in only after radarActive has faded out, swapping
    // the two images in turn.
    radarIdle.alpha = 0f
    radarHideAnimation()
            .onAnimationEnd {
                // Making the view INVISIBLE is what turns later hide calls into no-ops through the
                // isShown check.
                radarActive.visibility = View.INVISIBLE
                radarActive.clearAnimation()
                radarIdle.animate().alpha(1f).setDuration(250).start()
            }.start()
}
