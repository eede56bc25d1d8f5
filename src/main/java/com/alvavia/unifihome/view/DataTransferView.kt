/*
 * Draws a horizontal bar split into a download segment and an upload segment, with widths in
 * proportion to the two values and a one-dp gap between them. setValues clamps negative values to
 * zero and schedules a redraw. draw then works out the segment widths from the measured size minus
 * padding and the divider. The download segment rounds its left corners and the upload segment its
 * right ones.
 */
package com.alvavia.unifihome.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.alvavia.unifihome.R
import kotlin.math.max

class DataTransferView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : View(context, attrs, defStyle) {
  private var downloadValue = 0L
  private var uploadValue = 0L

  private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    style = Paint.Style.FILL
  }
  private val downloadColor = ContextCompat.getColor(context, R.color.amplifi_green_3)
  private val uploadColor = ContextCompat.getColor(context, R.color.amplify_blue_3)
  private val radius =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.resources.displayMetrics)
  /**
   * Radius pairs run top-left, top-right, bottom-right, bottom-left, so only the outer left
   * corners are rounded.
   */
  private val downloadRadiusArray = floatArrayOf(
    radius, radius,
    0f, 0f,
    0f, 0f,
    radius, radius
  )
  private val uploadRadiusArray = floatArrayOf(
    0f, 0f,
    radius, radius,
    radius, radius,
    0f, 0f
  )
  private val dividerWidth =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics)
      .toInt()
  private val tempRect = RectF()

  override fun draw(canvas: Canvas) {
    super.draw(canvas)

    val contentWidth = measuredWidth - (paddingEnd + paddingStart + dividerWidth)
    val contentHeight = measuredHeight - (paddingTop + paddingBottom)
    val downloadRectEnd: Float
    val uploadRectEnd: Float
    // With both values zero the sum would be zero, so the bar is split evenly instead of dividing
    // by zero.
    if (downloadValue == 0L && uploadValue == 0L) {
      downloadRectEnd = contentWidth / 2f
      uploadRectEnd = downloadRectEnd
    } else {
      val sum = downloadValue + uploadValue
      // Example: download 300, upload 100 and content width 200 give a download width of 150 and
      // an upload width of 50.
      downloadRectEnd = downloadValue.toFloat() / sum.toFloat() * contentWidth.toFloat()
      uploadRectEnd = contentWidth.toFloat() - downloadRectEnd
    }

    val downloadPath = Path()
    // The left edge is paddingLeft, and the bottom is contentHeight plus paddingTop.
    tempRect.set(
      paddingLeft.toFloat(),
      paddingTop.toFloat(),
      paddingLeft + downloadRectEnd,
      (paddingTop + contentHeight).toFloat()
    )
    downloadPath.addRoundRect(tempRect, downloadRadiusArray, Path.Direction.CW)
    paint.color = downloadColor
    canvas.drawPath(downloadPath, paint)

    val uploadPath = Path()
    // Starts after the download segment plus the divider, so the gap shows the background.
    tempRect.set(
      paddingLeft + downloadRectEnd + dividerWidth,
      paddingTop.toFloat(),
      paddingLeft + downloadRectEnd + dividerWidth + uploadRectEnd,
      (paddingTop + contentHeight).toFloat()
    )
    uploadPath.addRoundRect(tempRect, uploadRadiusArray, Path.Direction.CW)
    paint.color = uploadColor
    canvas.drawPath(uploadPath, paint)
  }

  fun setValues(download: Long, upload: Long) {
    downloadValue = max(0L, download)
    uploadValue = max(0L, upload)
    // postInvalidate also works when setValues is called off the UI thread.
    postInvalidate()
  }
}
