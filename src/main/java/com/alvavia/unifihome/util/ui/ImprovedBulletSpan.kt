/*
 * Draws a filled round dot in the leading margin before the first line of each paragraph it spans,
 * in whatever colour the paint already holds.
 */
package com.alvavia.unifihome.util.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A bullet span whose dot is drawn centred on the first line of its paragraph in the text colour
 * (the platform BulletSpan draws it too high and cannot size it on older releases).
 *
 * @param bulletRadius radius of the dot in pixels
 * @param gapWidth space between the dot and the text in pixels
 */
class ImprovedBulletSpan(
    private val bulletRadius: Int,
    private val gapWidth: Int
) : LeadingMarginSpan {

    private var bulletPath: Path? = null

    /**
     * Every line gets the same margin, so wrapped lines start level with the first line's text; a
     * radius of 4 and a gap of 8 reserve 16 px.
     */
    override fun getLeadingMargin(first: Boolean): Int = 2 * bulletRadius + gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas, paint: Paint, x: Int, dir: Int,
        top: Int, baseline: Int, bottom: Int,
        text: CharSequence, start: Int, end: Int,
        first: Boolean, layout: Layout?
    ) {
        // Only the first line of the spanned paragraph gets a dot.
        if ((text as? Spanned)?.getSpanStart(this) != start) {
            return
        }
        // The paint is shared with the text drawing, so its style is switched to FILL only for the
        // dot and put back afterwards.
        val oldStyle = paint.style
        paint.style = Paint.Style.FILL

        val yPosition = if (layout != null) {
            val line = layout.getLineForOffset(start)
            (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f
        } else {
            (top + bottom) / 2f
        }
        // dir is -1 in right-to-left text, so on either side the centre lies bulletRadius inside
        // the margin edge.
        val xPosition = (x + dir * bulletRadius).toFloat()

        // The circle is built once around the origin and reused, since the radius never changes.
        // Translating the canvas places it, and restore undoes the move.
        val path = bulletPath ?: Path().also {
            it.addCircle(0f, 0f, bulletRadius.toFloat(), Path.Direction.CW)
            bulletPath = it
        }
        canvas.save()
        canvas.translate(xPosition, yPosition)
        canvas.drawPath(path, paint)
        canvas.restore()

        paint.style = oldStyle
    }
}
