/*
 * Keeps the dashboard's device container tall enough to show its router and two extender images
 * scaled up to fill the width. apply looks up the views and runs one height check from pre-draw
 * listeners on both the container and the second extender layout, and also once straight away. The
 * listeners are removed when the container detaches and added again when it reattaches.
 */
package com.alvavia.unifihome.fragment

import android.view.View
import android.view.ViewTreeObserver
import com.alvavia.unifihome.R
import kotlin.math.max

object DashboardLayoutCoordinator {

    @JvmStatic
    fun apply(view: View) {
        // A missing container or second extender layout makes apply do nothing, while a missing
        // router or extender image throws.
        val devicesContainer: View = view.findViewById(R.id.devices_layout) ?: return
        val routerImage: View = view.findViewById(R.id.dashboard_router)!!
        val extender1Image: View = view.findViewById(R.id.dashboard_extender1_image)!!
        val extender2Image: View = view.findViewById(R.id.dashboard_extender2_image)!!
        val devicesImages = listOf(routerImage, extender1Image, extender2Image)

        val extender2Layout: View = view.findViewById(R.id.dashboard_extender2_layout) ?: return

        // Each listener returns the check's result, so a pre-draw that changed the height cancels
        // that frame and waits for the new layout.
        val containerListener = ViewTreeObserver.OnPreDrawListener {
            ensureStableHeight(
                    devicesContainer,
                    extender2Layout,
                    devicesImages
            )
        }
        devicesContainer.viewTreeObserver.addOnPreDrawListener(containerListener)

        val extenderListener = ViewTreeObserver.OnPreDrawListener {
            ensureStableHeight(
                    devicesContainer,
                    extender2Layout,
                    devicesImages
            )
        }
        extender2Layout.viewTreeObserver.addOnPreDrawListener(extenderListener)

        // The flag restricts re-adding to attaches that follow a real detach, so the first attach
        // does not register the listeners a second time.
        devicesContainer.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            private var detached = false

            override fun onViewAttachedToWindow(v: View) {
                if (detached) {
                    detached = false
                    v.viewTreeObserver.addOnPreDrawListener(containerListener)
                    v.viewTreeObserver.addOnPreDrawListener(extenderListener)
                }
            }

            override fun onViewDetachedFromWindow(v: View) {
                detached = true
                v.viewTreeObserver.removeOnPreDrawListener(containerListener)
                v.viewTreeObserver.removeOnPreDrawListener(extenderListener)
            }
        })

        ensureStableHeight(
                devicesContainer,
                extender2Layout,
                devicesImages
        )
    }

    /**
     * Scales the container height to fit the device images; returns false when a new layout was requested.
     */
    private fun ensureStableHeight(
            devicesContainer: View,
            extender: View,
            devicesImages: List<View>
    ): Boolean {
        // Before the first measure the width is 0, so nothing is computed and drawing goes ahead.
        if (devicesContainer.measuredWidth == 0) {
            return true
        }
        var totalWidth = 0
        var maxHeight = 0
        devicesImages.forEach {
            totalWidth += it.width
            maxHeight = max(it.measuredHeight, maxHeight)
        }

        // The gap between the second extender's right edge and the padded end is added on both
        // sides of the images. For example, images 100, 80 and 80 wide (260 in all) and 80 tall,
        // in a container 300 wide with padding 10 and extender right at 280, give a gap of 10, a
        // scaled width of 280, a scale of about 1.077 and a height of 86.
        val widthWithMargin = devicesContainer.measuredWidth - devicesContainer.paddingEnd - extender.right
        val scaledWidth = totalWidth + 2 * widthWithMargin

        val scaleTransform = scaledWidth.toFloat() / totalWidth.toFloat()
        val desiredHeight = (maxHeight * scaleTransform).toInt()

        if (devicesContainer.layoutParams.height != desiredHeight) {
            devicesContainer.layoutParams.height = desiredHeight
            devicesContainer.requestLayout()
            return false
        }
        return true
    }
}
