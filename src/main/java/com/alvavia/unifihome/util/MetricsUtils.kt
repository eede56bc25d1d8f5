package com.alvavia.unifihome.util

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.math.MathUtils

object MetricsUtils {
    @JvmStatic
    fun dpToPx(dp: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            Resources.getSystem().displayMetrics,
        )

    @JvmStatic
    fun dpToPx(dp: Int): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics,
        ).toInt()

    @JvmStatic
    val Int.dp: Int get() = this.toFloat().dp
    @JvmStatic
    val Float.dp: Int get() = roundAndClampDp(this.dpF)
    @JvmStatic
    val Float.dpF: Float get() = this * Resources.getSystem().displayMetrics.density

    /**
     * The same as Int.dp, for callers that name it as a function; the JVM name differs because
     * the getter of Int.dp already is getDp(int).
     */
    @JvmStatic
    @JvmName("dpOf")
    fun getDp(dp: Int): Int = dp.dp

    // Truncates to int, keeping non-zero values at least 1 pixel away from zero
    private fun roundAndClampDp(dp: Float): Int = if (dp < 0) {
        // Negative inputs stay at -1 or below; -0.3f truncates to 0 and is clamped to -1.
        MathUtils.clamp(dp.toInt(), Int.MIN_VALUE, -1)
    } else {
        // Zero and positive values map to at least 1, so 0.4f.dp gives 1 and 0f.dp also gives 1.
        MathUtils.clamp(dp.toInt(), 1, Int.MAX_VALUE)
    }

    @JvmStatic
    fun getScreenHeightDp(context: Context): Int {
        val metrics = context.resources.displayMetrics
        // Uses the given context's metrics, unlike the other helpers, which read system resources.
        return (metrics.heightPixels / metrics.density).toInt()
    }
}
