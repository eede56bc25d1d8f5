/*
 * Makes bitmaps of an exact size: the source is scaled to cover the target and cropped around its
 * centre, then optionally masked to rounded corners with a radius of 4 dp. getRoundedBitmap
 * recycles its input, so getBitmap decides which bitmap it may hand over.
 */
package com.alvavia.unifihome.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

import kotlin.math.roundToInt

object BitmapUtils {

    private const val CORNER_RADIUS = 4

    fun getBitmap(source: Bitmap, targetWidth: Int, targetHeight: Int, rounded: Boolean): Bitmap {
        val cropped = scaleCropToFit(source, targetWidth, targetHeight)
        // Cropping can return the source itself; copying it first keeps the rounding step from
        // recycling the caller's bitmap.
        val result = if (rounded && cropped === source) {
            source.copy(Bitmap.Config.ARGB_8888, false)
        } else {
            cropped
        }
        return if (rounded) getRoundedBitmap(result, MetricsUtils.dpToPx(CORNER_RADIUS)) else result
    }

    private fun getRoundedBitmap(srcBitmap: Bitmap, cornerRadius: Int): Bitmap {
        val dstBitmap = Bitmap.createBitmap(
            srcBitmap.width,
            srcBitmap.height,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(dstBitmap)

        val paint = Paint()
        paint.isAntiAlias = true

        canvas.drawRoundRect(
            RectF(
                0f,
                0f,
                srcBitmap.width.toFloat(),
                srcBitmap.height.toFloat()
            ),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            paint
        )
        // The rounded rectangle acts as a mask: SRC_IN keeps source pixels only where the
        // rectangle was drawn, so the corners become transparent.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(srcBitmap, 0f, 0f, paint)

        // The input is freed here, so callers must not use it after this returns.
        srcBitmap.recycle()
        return dstBitmap
    }

    /**
     * Scales, crops, and returns a centered rectangle from the source `Bitmap`.
     *
     * @param original The image to scale/crop.
     * @param targetWidth The width to crop to.
     * @param targetHeight The height to crop to.
     * @return A new bitmap of the requested size, the caller *must finalize* the source
     * image.
     */
    private fun scaleCropToFit(
        original: Bitmap,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        val width = original.width.toFloat()
        val height = original.height.toFloat()
        val scaleX = targetWidth / width
        val scaleY = targetHeight / height
        val bestScale: Float
        var cropY = 0
        var cropX = 0
        // The larger factor makes the image cover both target sides. For example, 200x100 into
        // 50x50 gives scaleX 0.25 and scaleY 0.5. Scale 0.5 then yields 100x50, and cropX is (100
        // - 50) / 2 = 25.
        if (scaleX > scaleY) {
            bestScale = scaleX
            cropY = (bestScale * height - targetHeight).toInt() / 2
        } else {
            bestScale = scaleY
            cropX = (bestScale * width - targetWidth).toInt() / 2
        }
        val scaled = Bitmap.createScaledBitmap(
            original,
            (bestScale * width).roundToInt(),
            (bestScale * height).roundToInt(),
            true
        )
        return Bitmap.createBitmap(
            scaled,
            cropX,
            cropY,
            targetWidth,
            targetHeight
        )
    }
}
