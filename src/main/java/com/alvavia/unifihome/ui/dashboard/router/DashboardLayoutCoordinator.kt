/*
 * Holds a public apply entry point that does nothing, and a private height calculation for a row
 * of device images that scales the tallest image to the row's free width and writes that height
 * back until layout agrees.
 */
package com.alvavia.unifihome.ui.dashboard.router

import android.view.View
import kotlin.math.max

object DashboardLayoutCoordinator {

    // Currently a no-op.
    @JvmStatic
    fun apply(view: View) = Unit

    private fun ensureStableHeight(devicesContainer: View, extender: View, devicesImages: List<View>): Boolean {

        // An unmeasured container counts as settled, so nothing is written before the first
        // measure.
        if (devicesContainer.measuredWidth == 0) {
            return true
        }

        val devicesImagesSumWidth = devicesImages.fold(0) { acc, e -> acc + e.width }
        val tallestDeviceImageHeight = devicesImages.fold(0) { acc, e -> max(acc, e.measuredHeight) }
        val availableContainerWidth = devicesContainer.measuredWidth - devicesContainer.paddingEnd - extender.getRight()
        val workingWidth = 2 * availableContainerWidth + devicesImagesSumWidth
        // Example: images summing 200 px, 50 px free and tallest 40 px give working width 300 and
        // height 40 × 1.5 = 60.
        val workingHeight = tallestDeviceImageHeight * (workingWidth / devicesImagesSumWidth.toFloat())

        val targetHeight = workingHeight.toInt()

        // Not yet settled
        if (devicesContainer.layoutParams.height != targetHeight) {
            devicesContainer.layoutParams.height = targetHeight
            devicesContainer.requestLayout()
            // False means a new layout pass was requested, so the caller should check again after
            // it.
            return false
        }
        return true
    }
}
