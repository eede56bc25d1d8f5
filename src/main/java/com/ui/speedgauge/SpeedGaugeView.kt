/*
 * Draws an animated speedometer-style gauge whose 240-degree scale is split into eight equal-angle
 * segments, each mapping its own speed range through its own interpolator. Setting speed animates
 * visualSpeed toward the new value, and an endless wobble animator pulls the shown value down by a
 * fraction of the current segment's wobble amount. onDraw turns that value into an angle and
 * paints ticks, readings, progress arc, knob and centre text using paints from preparePaints and
 * rectangles from onSizeChanged. A reveal needs prepareRevealAnimation before
 * startRevealAnimation, and while layToZero runs, new speed values do not animate.
 */
package com.ui.speedgauge

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcelable
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.withRotation
import kotlin.math.cos
import kotlin.math.sin
import kotlin.properties.Delegates

class SpeedGaugeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Height as a fraction of width: onMeasure sizes the view with it, and onSizeChanged uses
         * it to fit a square gauge box whose upper 75.5% is what shows, e.g. 800 px wide gives 604
         * px tall.
         */
        private const val WIDTH_HEIGHT_RATIO: Float = .755f

        /**
         * The drawn scale runs 240 degrees, from 150 to 390 in canvas angles measured clockwise
         * from the positive x axis.
         */
        private const val GAUGE_SIZE_DEGREES: Float = 240f
        /**
         * The reveal wedges start at 145 and sweep up to 250 degrees, ending at 395, so they reach
         * 5 degrees past each end of the 150 to 390 scale and cover stroke caps and tick widths.
         */
        private const val GAUGE_CLIP_ANGLE: Float = 250f
        private const val GAUGE_TICKS_PER_PART: Int = 4
        /**
         * Equals the end of the last scale part (100 * 1024 * 1024); onDraw clamps visualSpeed to
         * it before choosing an angle.
         */
        private const val GAUGE_RANGE_FULL: Long = 104857600L
        /**
         * The clock phase is taken modulo this value, giving 0 to 5, so the needle at full range
         * overshoots by up to 5%.
         */
        private const val GAUGE_MAX_OVERFILL_PERCENT: Int = 6
        private const val PROGRESS_SPEED_ANIMATION_DURATION: Long = 300L
        private const val PROGRESS_WOBBLE_ANIMATION_DURATION: Long = 700L
        private const val TITLE_BUNDLE_KEY: String = "title"
        private const val VALUE_BUNDLE_KEY: String = "value"
        private const val UNIT_BUNDLE_KEY: String = "unit"
        private const val PARENT_STATE_BUNDLE_KEY: String = "parent_state"
    }

    /**
     * Each part gets 240 / 8 = 30 degrees whatever its width, so 0 to 20 fills the first 120
     * degrees in four linear parts and 20 to 100 the rest, where accelerating interpolators slow
     * the needle at each part's start.
     */
    private val scaleParts: List<ScalePart> = listOf(
        ScalePart(
            0, 5,
            1, LinearInterpolator()
        ),
        ScalePart(
            5, 10,
            1, LinearInterpolator()
        ),
        ScalePart(
            10, 15,
            1, LinearInterpolator()
        ),
        ScalePart(
            15, 20,
            1, LinearInterpolator()
        ),
        ScalePart(
            20, 30,
            2, AccelerateInterpolator(.85f)
        ),
        ScalePart(
            30, 50,
            3, AccelerateInterpolator(.8f)
        ),
        ScalePart(
            50, 75,
            4, AccelerateInterpolator(.75f)
        ),
        ScalePart(
            75, 100,
            5, AccelerateInterpolator(.7f),
            drawEndReadings = true
        ),
    )

    /**
     * Part bounds and wobble are given in whole units and stored multiplied by 1024 * 1024. The
     * default formatter divides by the same factor, so the readings show the whole-unit numbers
     * again.
     */
    private class ScalePart(
        startMbps: Long,
        endMbps: Long,
        wobbleMbps: Long,
        val interpolator: Interpolator,
        val drawEndReadings: Boolean = false
    ) {
        val start: Long = startMbps * 1024 * 1024
        val end: Long = endMbps * 1024 * 1024
        val wobble: Long = wobbleMbps * 1024 * 1024
    }

    private val gaugeRect = RectF()
    private val progressRect = RectF()
    private val progressClipRect = RectF()

    private lateinit var progressArcFillPaint: Paint
    private lateinit var progressArcBackgroundPaint: Paint
    private lateinit var progressArcKnobPaint: Paint
    private lateinit var gaugeTickPaint: Paint
    private lateinit var gaugeTickReadingPaint: Paint
    private lateinit var gaugeTickPaintFilled: Paint
    private lateinit var gaugeTickReadingFilledPaint: Paint
    private lateinit var valuePaint: TextPaint
    private lateinit var unitPaint: TextPaint
    private lateinit var titlePaint: TextPaint
    private lateinit var overlayPaint: Paint
    private lateinit var revealPaint: Paint

    /**
     * Only stroke, size and text settings are set here; colors come from the gaugeColor and
     * progressColor setters, so a paint keeps Paint's default color until its setter runs.
     */
    private fun preparePaints() {
        progressArcBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f.dp
            strokeCap = Paint.Cap.ROUND
        }
        progressArcFillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 3f.dp
            strokeCap = Paint.Cap.ROUND
        }
        progressArcKnobPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        gaugeTickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 2f.dp
        }
        gaugeTickReadingPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textAlign = Paint.Align.CENTER
            textSize = 12f.sp
        }
        gaugeTickPaintFilled = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeWidth = 2f.dp
        }
        gaugeTickReadingFilledPaint = Paint().apply {
            isAntiAlias = true
            textAlign = Paint.Align.CENTER
            textSize = 12f.sp
        }
        titlePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 14f.sp
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        valuePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 38f.sp
            typeface = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        unitPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = 14f.sp
            textAlign = Paint.Align.CENTER
        }
        overlayPaint = Paint().apply {
            style = Paint.Style.FILL_AND_STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP)
        }
        // CLEAR erases whatever is under the shape in this view's layer; the reveal steps draw
        // unrevealed wedges with it.
        revealPaint = Paint().apply {
            strokeWidth = 3f.dp
            style = Paint.Style.FILL_AND_STROKE
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    var title: String = ""

    var value: String = ""

    /**
     * Delegates.observable stores newValue before this callback runs, so during layToZero the new
     * speed is kept but nothing animates toward it.
     */
    var speed: Long by Delegates.observable(0L) { _, oldValue, newValue ->
        if (layToZeroAnimator.isRunning) return@observable

        // Zero stops the wobble, and the cancel listener resets visualWobble. A nonzero speed
        // starts it only when attached; otherwise onAttachedToWindow starts it later.
        if (newValue == 0L) wobbleAnimator.cancel()
        else if (!wobbleAnimator.isStarted && isAttachedToWindow) wobbleAnimator.start()

        // The previous transition is cancelled so two animators never write visualSpeed at once;
        // the new one runs from the previous target to the new one in 300 ms.
        visualSpeedAnimator?.cancel()
        val animator =
            LongValueAnimator(oldValue, newValue).apply {
                addUpdateListener {
                    visualSpeed = it.animatedValue as Long
                    invalidate()
                }
                interpolator = AccelerateDecelerateInterpolator()
                duration = PROGRESS_SPEED_ANIMATION_DURATION
            }

        animator.start()
        visualSpeedAnimator = animator
    }

    var unit: String = ""

    /**
     * The animated value that onDraw and formatVisualSpeed read; speed is only the target.
     */
    private var visualSpeed: Long = 0
    private var visualSpeedAnimator: LongValueAnimator? = null

    /**
     * 250 means fully revealed (zero-sweep clear), 0 means the whole scale is erased; the reveal
     * animators raise these.
     */
    private var gaugeClipAngle: Float = GAUGE_CLIP_ANGLE
    private var progressClipAngle: Float = GAUGE_CLIP_ANGLE
    /**
     * Fraction from 0 to 1 of the current part's wobble subtracted from the drawn speed.
     */
    private var visualWobble = 0f

    /**
     * Steps through the keyframes in 700 ms, then plays them backwards, forever, so the jitter
     * never jumps at the seams.
     */
    private val wobbleAnimator: ValueAnimator =
        ValueAnimator.ofFloat(
            .2f, .6f, .3f, .7f, 1f, .6f, .2f, 0f, .3f, .7f, .4f,
            0f, .2f, .2f, .3f, .7f, .4f, .8f
        ).apply {
            duration = PROGRESS_WOBBLE_ANIMATION_DURATION
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                visualWobble = it.animatedValue as Float
                invalidate()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                // Without this reset the last wobble fraction would stay subtracted from the drawn
                // speed after cancelling.
                override fun onAnimationCancel(animation: Animator) {
                    visualWobble = 0f
                    invalidate()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }

    /**
     * Used both for the ring readings and the centre value; a replacement takes effect on the next
     * redraw.
     */
    var gaugeDataFormatter: GaugeDataFormatter = DefaultGaugeReadingsFormatter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The same guards as the speed observer, so a reattached view resumes jitter only for a
        // nonzero speed that layToZero is not overriding.
        if (speed != 0L && !layToZeroAnimator.isRunning && !wobbleAnimator.isStarted) wobbleAnimator.start()
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops the infinite animator from invalidating a detached view.
        wobbleAnimator.cancel()
        super.onDetachedFromWindow()
    }

    init {
        isSaveEnabled = true
        // Rendering into its own layer gives the CLEAR wedges drawn by the reveal steps a buffer
        // of their own to erase, so they make pixels transparent only within this view.
        setLayerType(LAYER_TYPE_HARDWARE, null)
        preparePaints()
    }

    /**
     * Only title, value and unit round-trip with the parent state; speed, colors and reveal state
     * are not stored here.
     */
    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable(PARENT_STATE_BUNDLE_KEY, super.onSaveInstanceState())
        putString(TITLE_BUNDLE_KEY, title)
        putString(VALUE_BUNDLE_KEY, value)
        putString(UNIT_BUNDLE_KEY, unit)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // A state that is not a Bundle ends the restore here.
        with(state as? Bundle ?: return) {
            title = getString(TITLE_BUNDLE_KEY, "")
            value = getString(VALUE_BUNDLE_KEY, "")
            unit = getString(UNIT_BUNDLE_KEY, "")
            super.onRestoreInstanceState(getParcelable(PARENT_STATE_BUNDLE_KEY))
        }
    }

    /**
     * Uses the system display metrics rather than this view's context.
     */
    @Suppress("SameParameterValue")
    private fun getDp(dp: Int) = dp * Resources.getSystem().displayMetrics.density

    @Suppress("SameParameterValue")
    private fun getSp(sp: Int) = TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), Resources.getSystem().displayMetrics)

    /**
     * Example at density 2.625 with width AT_MOST 1000 px and height UNSPECIFIED: width stays 1000
     * and height becomes (1000 * 0.755).toInt() = 755.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val calculatedWidth: Int = when (widthMode) {
            // Even an exact width is capped at 350 dp; unspecified widths use that 350 dp as well.
            MeasureSpec.EXACTLY -> minOf(getDp(350).toInt(), widthSize)
            MeasureSpec.AT_MOST -> widthSize
            else -> getDp(350).toInt()
        }

        val calculatedHeight: Int = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf((calculatedWidth * WIDTH_HEIGHT_RATIO).toInt(), heightSize)
            else -> (calculatedWidth * WIDTH_HEIGHT_RATIO).toInt()
        }

        setMeasuredDimension(calculatedWidth, calculatedHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val desiredWidth: Int = w - (paddingLeft + paddingRight)
        val desiredHeight: Float = h - (paddingTop + paddingBottom).toFloat()

        // When the height fits the ratio, the square box spans the width and is centred vertically
        // on the visible band: w 800, h 700 gives margin (700 - 604) / 2 = 48 and box 0, 48, 800,
        // 848. Otherwise the width comes from the height and the box is centred horizontally.
        if (desiredHeight >= desiredWidth * WIDTH_HEIGHT_RATIO) {
            val margin = (h - desiredWidth * WIDTH_HEIGHT_RATIO) / 2f
            gaugeRect.set(0f, margin, desiredWidth.toFloat(), margin + desiredWidth)
        } else {
            val width = desiredHeight / WIDTH_HEIGHT_RATIO
            val margin = (w - width) / 2f
            gaugeRect.set(margin, 0f, margin + width, width)
        }

        // The arc sits 56 dp inside the gauge box, leaving room between it and the box edge for
        // ticks and readings.
        progressRect.set(
            gaugeRect.left + 56f.dp, gaugeRect.top + 56f.dp,
            gaugeRect.right - 56f.dp, gaugeRect.bottom - 56f.dp,
        )

        progressClipRect.set(progressRect)
        // Grows the clip box by half the 3 dp stroke so the reveal wedge covers the arc's full
        // thickness.
        progressClipRect.inset(-(3f.dp / 2f), -(3f.dp / 2f))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Above-range speeds draw at full range, which triggers the overshoot branch below.
        val speed = visualSpeed.clamp(0, GAUGE_RANGE_FULL)

        val scalePartIndex = scalePartIndexForSpeed(speed)
        val scalePart = scaleParts[scalePartIndex]

        // At full range the needle flickers slightly past the end of the scale.
        val phase = System.currentTimeMillis() % GAUGE_MAX_OVERFILL_PERCENT
        // Below full range, wobble pulls the needle back: at 40 in the 30 to 50 part (wobble 3)
        // with visualWobble 0.5, the drawn speed is 38.5, floored at 0.
        val visibleSpeed = when (speed) {
            GAUGE_RANGE_FULL -> (speed * (1 + phase * .01)).toLong()
            else -> speed - (visualWobble * scalePart.wobble).toLong()
        }.let { if (it < 0) 0L else it }

        // The part is looked up again because wobble can drop the speed into the previous part,
        // and overshoot past the end falls back to the last part.
        val visibleProgressPartIndex = scalePartIndexForSpeed(visibleSpeed)
        val visibleProgressPart = scaleParts[visibleProgressPartIndex]
        val progressAngle = getProgressAngle(visibleSpeed, visibleProgressPart, visibleProgressPartIndex)

        // Order matters: the gauge reveal erases ticks and readings, the progress reveal erases
        // the arc, and the knob and text come after, so those two are hidden by size and alpha
        // instead.
        drawGaugeTicks(canvas, progressAngle)
        drawGaugeReadings(canvas, progressAngle)
        clipGaugeReveal(canvas)
        drawProgressArc(progressAngle, canvas)
        clipProgressReveal(canvas)
        drawProgressArcKnob(progressAngle, canvas)
        drawCenterText(canvas)
    }

    private val gaugeClipRect: RectF
        get() = gaugeRect

    private fun drawGaugeTicks(canvas: Canvas, filledAngle: Float) {
        // Rotating by -120 puts the top of the box at canvas angle 150, the scale start; each tick
        // is drawn at the top and the canvas then turns one tick step.
        canvas.withRotation(-120f, gaugeRect.centerX(), gaugeRect.centerY()) {
            // 8 parts * 5 = 40 steps of 6 degrees; the loop includes 40, so 41 ticks are drawn and
            // every fifth one is long, starting at the box edge instead of 4 dp in.
            val tickCount = scaleParts.size * (GAUGE_TICKS_PER_PART + 1)
            val tickAngle = GAUGE_SIZE_DEGREES / tickCount

            var totalAngle = 0f
            for (i in 0..tickCount) {
                val longTick = i % (GAUGE_TICKS_PER_PART + 1) == 0

                val startOffset = if (longTick) 0f.dp else 4f.dp
                // The test reduces to totalAngle <= filledAngle, so the tick at 0 degrees is
                // filled even at zero speed; with an angle of 42, ticks 0 to 7 (0 to 42 degrees)
                // are filled.
                val fillPaint =
                    if (totalAngle + tickAngle <= filledAngle + tickAngle) gaugeTickPaintFilled else gaugeTickPaint

                drawLine(
                    gaugeRect.centerX(), gaugeRect.top + startOffset,
                    gaugeRect.centerX(), gaugeRect.top + 16f.dp,
                    fillPaint
                )

                rotate(tickAngle, gaugeRect.centerX(), gaugeRect.centerY())
                totalAngle += tickAngle
            }
        }
    }

    private fun drawGaugeReadings(canvas: Canvas, filledAngle: Float) {
        // Readings sit halfway between the arc radius and the inner end of the ticks, 16 dp inside
        // the box edge: (w_arc / 2 + diameter / 2) / 2.
        val readingsAngle = GAUGE_SIZE_DEGREES / scaleParts.size
        val diameter = gaugeRect.width() - 2 * 16f.dp
        val startDistance = (progressRect.width() / 2f) + ((diameter - progressRect.width()) / 2f) / 2f

        // -210 is the same direction as 150, the scale start; each part's start label then moves
        // 30 degrees.
        var angle: Float = -210f
        var totalAngle = 0f
        for (part in scaleParts) {
            // A start label is filled once the angle reaches its part's start; the end label
            // (100+) only when the angle reaches 240.
            drawGaugeReadings(part.start, angle, startDistance, false, canvas, totalAngle <= filledAngle)
            angle += readingsAngle
            totalAngle += readingsAngle
            if (part.drawEndReadings) {
                drawGaugeReadings(part.end, angle, startDistance, true, canvas, totalAngle <= filledAngle)
            }
        }
    }

    private fun drawGaugeReadings(
        speed: Long,
        angle: Float,
        distance: Float,
        isEndReading: Boolean,
        canvas: Canvas,

        thisPartFilled: Boolean
    ) {
        // Places the label on a circle around the box centre in canvas angles, lowering the
        // baseline 4 dp below that point.
        val sin = sin(angle.toRadians())
        val cos = cos(angle.toRadians())

        val text = gaugeDataFormatter.formatGaugeReading(speed, isEndReading)
        val paint = if (thisPartFilled) gaugeTickReadingFilledPaint else gaugeTickReadingPaint

        canvas.drawText(
            text, gaugeRect.centerX() + cos * distance,
            gaugeRect.centerY() + sin * distance + 4f.dp, paint
        )
    }

    // Clears the part of the gauge that is not revealed yet.
    private fun clipGaugeReveal(canvas: Canvas) {
        // At gaugeClipAngle 0 the wedge runs from 145 for 250 degrees, erasing all ticks and
        // readings; at 125 it erases only 270 to 395; at 250 the sweep is zero.
        val gaugeClipSweep = GAUGE_CLIP_ANGLE - gaugeClipAngle
        canvas.drawArc(gaugeClipRect, 145f + gaugeClipAngle, gaugeClipSweep, true, revealPaint)
    }

    private fun drawGaugeProgressOverlay(speed: Long, part: ScalePart, partIndex: Int, canvas: Canvas) {
        val angle = getProgressAngle(speed, part, partIndex)
        canvas.drawArc(gaugeRect, 90f, angle + (240f / 4), true, overlayPaint)
    }

    private fun drawProgressArc(filledAngle: Float, canvas: Canvas) {
        // 240 - 90 = 150, the same start as the ticks; the background covers the whole 240
        // degrees, the fill only filledAngle.
        canvas.drawArc(progressRect, 240f - 90f, GAUGE_SIZE_DEGREES, false, progressArcBackgroundPaint)

        canvas.drawArc(progressRect, 240f - 90f, filledAngle, false, progressArcFillPaint)
    }

    // Clears the part of the progress arc that is not revealed yet.
    private fun clipProgressReveal(canvas: Canvas) {
        val progressClipSweep = GAUGE_CLIP_ANGLE - progressClipAngle
        canvas.drawArc(progressClipRect, 145f + progressClipAngle, progressClipSweep, true, revealPaint)
    }

    private fun drawProgressArcKnob(progressAngle: Float, canvas: Canvas) {
        // Adds 150 to go from scale angle to canvas angle; the knob is centred on the arc's stroke
        // line.
        val angle = progressAngle + 150f
        val radius = progressRect.width() / 2f
        val x = progressRect.centerX() + cos(angle.toRadians()) * radius
        val y = progressRect.centerY() + sin(angle.toRadians()) * radius
        canvas.drawCircle(x, y, visualKnobSize, progressArcKnobPaint)
    }

    private fun drawCenterText(canvas: Canvas) {
        // The centre text is the wobbled visualSpeed, so it jitters in step with the needle.
        val value = formatVisualSpeed()

        val titleRect = Rect()
        titlePaint.getTextBounds(title, 0, title.length, titleRect)
        val valueRect = Rect()
        valuePaint.getTextBounds(value, 0, value.length, valueRect)
        val unitRect = Rect()
        unitPaint.getTextBounds(unit, 0, unit.length, unitRect)

        // The value's baseline sits half its bounds height below centre; the title goes 12 dp
        // above the value's top and the unit's baseline one unit height plus 12 dp below the
        // value's bottom.
        canvas.drawText(
            value, progressRect.centerX(),
            progressRect.centerY() + valueRect.height() / 2f, valuePaint
        )
        canvas.drawText(
            title, progressRect.centerX(),
            progressRect.centerY() - valueRect.height() / 2f - 12f.dp, titlePaint
        )
        canvas.drawText(
            unit, progressRect.centerX(),
            progressRect.centerY() + valueRect.height() / 2f + unitRect.height() + 12f.dp, unitPaint
        )
    }

    private fun scalePartIndexForSpeed(speed: Long): Int {
        // Ranges are inclusive, so a shared bound such as 5 belongs to the earlier part and both
        // give 30 degrees; speeds past every part fall back to the last index.
        return scaleParts.indexOfFirst { speed in it.start..it.end }.takeIf { it != -1 } ?: (scaleParts.size - 1)
    }

    /**
     * At 7 in part 1 (5 to 10, linear): (7 - 5) / 5 = 0.4, so 1 * 30 + 30 * 0.4 = 42 degrees.
     * Overshoot gives a fraction above 1: at 105, (105 - 75) / 25 = 1.2 and
     * AccelerateInterpolator(0.7) gives 1.2^1.4 ≈ 1.29, about 248.7 degrees.
     */
    private fun getProgressAngle(speed: Long, part: ScalePart, partIndex: Int): Float {
        val partProgress = part.interpolator.getInterpolation(
            (speed - part.start).toFloat() / (part.end - part.start)
        )
        val readingsAngle = GAUGE_SIZE_DEGREES / scaleParts.size
        return partIndex * readingsAngle + readingsAngle * partProgress
    }

    private fun formatVisualSpeed(): String {
        // Uses the unclamped visualSpeed, so above-range speeds show their real value minus
        // wobble, without the needle's overshoot.
        val part = scaleParts.firstOrNull { visualSpeed in it.start..it.end } ?: scaleParts.last()
        val speed = visualSpeed - (visualWobble * part.wobble).toLong()
        return gaugeDataFormatter.formatSpeedValue(if (speed < 0) 0 else speed)
    }

    /**
     * Values at or above max return max.
     */
    private fun Long.clamp(min: Long, max: Long) = when {
        this < min -> min
        this >= max -> max
        else -> this
    }

    private fun Float.toRadians(): Float = Math.toRadians(toDouble()).toFloat()

    // Animates a Long between start and end by mapping the animated fraction.
    private class LongValueAnimator(
        val start: Long,
        val end: Long,
    ) : ValueAnimator() {
        // Animates a float from 0 to 1 and maps it in getAnimatedValue: start 10, end 20 at
        // fraction 0.25 yields 12.5 in scaled units.
        init {
            setFloatValues(0f, 1f)
        }

        override fun getAnimatedValue(): Any =
            start + ((end - start).toFloat() * (super.getAnimatedValue() as Float)).toLong()
    }

    /**
     * Renamed because its default JVM getter name, getDp(int), would match the getDp function
     * above.
     */
    @get:JvmName("getIntDp") private val Int.dp: Float
        get() = getDp(this)

    /**
     * The float is truncated to Int first, so fractional dp or sp values are dropped.
     */
    private val Float.dp: Float
        get() = getDp(toInt())

    @get:JvmName("getIntSp") private val Int.sp: Float
        get() = getSp(this)

    private val Float.sp: Float
        get() = getSp(toInt())


    /**
     * Formats the readings around the gauge and the speed value in its center.
     *
     * @see DefaultGaugeReadingsFormatter
     * @see SpeedGaugeView.gaugeDataFormatter
     */
    interface GaugeDataFormatter {
        fun formatGaugeReading(speed: Long, isEndReading: Boolean): String
        fun formatSpeedValue(speed: Long): String
    }


    open class DefaultGaugeReadingsFormatter : GaugeDataFormatter {
        companion object {
            private const val END_READING_FORMAT: String = "%d+"
            private const val READING_FORMAT: String = "%d"
            private const val SPEED_VALUE_FORMAT: String = "%.1f"
        }

        override fun formatGaugeReading(speed: Long, isEndReading: Boolean): String {
            // Integer division drops the fraction: 75 * 1024 * 1024 gives "75", and an end reading
            // of the last part gives "100+".
            return (if (isEndReading) END_READING_FORMAT else READING_FORMAT).format(speed / 1024 / 1024)
        }

        override fun formatSpeedValue(speed: Long): String {
            // String.format uses the default locale, so the decimal separator follows it, e.g.
            // "38.5" or "38,5".
            return SPEED_VALUE_FORMAT.format((speed / 1024.0 / 1024.0).toFloat())
        }
    }


    /**
     * Animates visualSpeed from its current value down to 0 over duration, with no wobble; the
     * caller's listener is attached to the set around the animator.
     */
    fun layToZero(listener: Animator.AnimatorListener, duration: Long){
        wobbleAnimator.cancel()
        layToZeroAnimator.setIntValues(visualSpeed.toInt(), 0)
        layToZeroAnimator.duration = duration
        AnimatorSet().apply {
            play(layToZeroAnimator)
            addListener(listener)
            start()
        }
    }
    /**
     * Animates Ints, so visualSpeed is converted with toInt in layToZero and back to Long in each
     * update.
     */
    private val layToZeroAnimator: ValueAnimator = ValueAnimator().apply {
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            visualSpeed = (it.animatedValue as Int).toLong()
            invalidate()
        }
    }

    /**
     * Setting speed runs the observer, which stops the wobble. Then everything the reveal
     * animators raise is zeroed so the next frame shows an empty view until startRevealAnimation
     * runs.
     */
    fun prepareRevealAnimation() {
        speed = 0
        visualSpeed = 0
        visualKnobSize = 0f
        textsAlphaVisual = 0
        gaugeClipAngle = 0f
        progressClipAngle = 0f
        invalidate()
    }

    /**
     * Uncovers the ticks and readings from 300 ms to 1100 ms after start.
     */
    private val revealGaugeAnimator = ValueAnimator.ofFloat(0f, GAUGE_CLIP_ANGLE).apply {
        duration = 800L
        startDelay = 300L
        addUpdateListener {
            gaugeClipAngle = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * Uncovers the progress arc from 600 ms to 1200 ms, overlapping the gauge reveal.
     */
    private val revealGaugeProgressAnimator = ValueAnimator.ofFloat(0f, GAUGE_CLIP_ANGLE).apply {
        duration = 600L
        startDelay = 600L
        addUpdateListener {
            progressClipAngle = it.animatedValue as Float
            invalidate()
        }
    }

    /**
     * The setter pushes alpha into the three text paints. Paint.setColor also replaces alpha, so a
     * later progressColor, valueTextColor or unitTextColor assignment overrides this level.
     */
    private var textsAlphaVisual: Int = 255
        set(value) {
            field = value

            titlePaint.alpha = field
            valuePaint.alpha = field
            unitPaint.alpha = field

            invalidate()
        }

    /**
     * Fades the texts in over the first 400 ms, before the gauge reveal begins.
     */
    private val revealTextsAnimator = ValueAnimator.ofInt(0, 255).apply {
        duration = 400L
        addUpdateListener {
            textsAlphaVisual = it.animatedValue as Int
        }
    }

    /**
     * Also writes visualKnobSize, whose setter redraws, so a new size shows at once.
     */
    var progressKnobSize: Float = 5f.dp
        set(value) {
            field = value
            visualKnobSize = value
        }

    /**
     * Declared after progressKnobSize so its initializer reads the already set 5 dp; initializers
     * do not call setters.
     */
    private var visualKnobSize: Float = progressKnobSize
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Grows the knob from 1200 ms to 1600 ms; OvershootInterpolator(3f) overshoots the target size
     * and then settles on it.
     */
    private val revealProgressKnobAnimator =
        ValueAnimator.ofFloat(0f, 5f.dp).apply {
            duration = 400L
            startDelay = 1200L
            interpolator = OvershootInterpolator(3f)
            addUpdateListener {
                visualKnobSize = it.animatedValue as Float
                invalidate()
            }
        }

    fun startRevealAnimation() {
        // Retargets the knob animation so a custom progressKnobSize is the final size.
        revealProgressKnobAnimator.setFloatValues(0f, progressKnobSize)
        // All four start together; their start delays alone stagger the sequence.
        AnimatorSet().apply {
            playTogether(
                revealGaugeAnimator, revealGaugeProgressAnimator, revealTextsAnimator,
                revealProgressKnobAnimator
            )
        }.start()
    }

    /**
     * Write-only: the getter is hidden from Kotlin and throws if reached, and the setter resolves
     * the resource through ContextCompat.getColor.
     */
    var gaugeColorRes: Int
        @Deprecated("Getter not available.", level = DeprecationLevel.HIDDEN)
        get() = throw Exception("Getter not available.")
        set(value) {
            @Suppress("DEPRECATION")
            gaugeColor = ContextCompat.getColor(context, value)
        }
    var gaugeColor: Int
        @Deprecated("Getter not available.", level = DeprecationLevel.HIDDEN)
        get() = throw Exception("Getter not available.")
        set(value) {
            // Colors the unfilled parts: arc background, ticks and readings.
            progressArcBackgroundPaint.color = value
            gaugeTickPaint.color = value
            gaugeTickReadingPaint.color = value
        }

    var progressColorRes: Int
        @Deprecated("Getter not available.", level = DeprecationLevel.HIDDEN)
        get() = throw Exception("Getter not available.")
        set(value) {
            @Suppress("DEPRECATION")
            progressColor = ContextCompat.getColor(context, value)
        }
    var progressColor: Int
        @Deprecated("Getter not available.", level = DeprecationLevel.HIDDEN)
        get() = throw Exception("Getter not available.")
        set(value) {
            // Colors the filled parts, knob and title; the SRC_ATOP overlay paint gets the same
            // color.
            titlePaint.color = value
            overlayPaint.color = value
            progressArcFillPaint.color = value
            progressArcKnobPaint.color = value
            gaugeTickReadingFilledPaint.color = value
            gaugeTickPaintFilled.color = value

            invalidate()
        }

    /**
     * Reads and writes the paint directly; the color's alpha replaces the reveal fade level.
     */
    var valueTextColor: Int
        get() = valuePaint.color
        set(value) {
            valuePaint.color = value
        }

    var unitTextColor: Int
        get() = unitPaint.color
        set(value) {
            unitPaint.color = value
        }

    var titleRes: Int
        @Deprecated("Getter not available.", level = DeprecationLevel.HIDDEN)
        get() = throw Exception("Getter not available.")
        set(value) {
            // Resolves the string once; later locale changes do not update title.
            title = context.getString(value)
        }

    var unitRes: Int
        @Deprecated("Getter not available.", level = DeprecationLevel.HIDDEN)
        get() = throw Exception("Getter not available.")
        set(value) {
            unit = context.getString(value)
        }

}
