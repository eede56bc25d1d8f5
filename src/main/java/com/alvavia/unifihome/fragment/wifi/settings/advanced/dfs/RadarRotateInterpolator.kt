/*
 * Maps animation progress with a fifth-power ease-in over the first half and a matching ease-out
 * over the second.
 */
package com.alvavia.unifihome.fragment.wifi.settings.advanced.dfs

import android.view.animation.Interpolator

object RadarRotateInterpolator : Interpolator {
    override fun getInterpolation(input: Float)
        = if (input < .5f) 16f * (input * input * input * input * input) // ease in
    else {
        // ease out
        val x = (2f * (input - .5f)) - 1
        0.5f * (x * x * x * x * x) + 1
    }
}
