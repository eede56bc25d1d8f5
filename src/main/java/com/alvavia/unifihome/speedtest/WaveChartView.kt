/*
 * Draws a filled wave chart of incoming values that scrolls in from the right edge and moves left.
 * A value comes in through showPoint or the internal subject and is appended to points. It then
 * starts two main-thread animators: one moves lastPositionX left by one step, and one raises
 * lastMaxValue when the value beats the current maximum. Every animator frame invalidates the
 * view, so onDraw rebuilds the path from points, lastPositionX and lastMaxValue. onMeasure must
 * run before useful drawing, because it sets startLine and the paint's gradient from the measured
 * size.
 */
package com.alvavia.unifihome.speedtest

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import java.util.concurrent.Executors

import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject
import rx.subscriptions.CompositeSubscription

import timber.log.Timber

class WaveChartView(context: Context, @ColorRes private val color: Int) : View(context) {

    private val animationScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    /**
     * Same hue as the resource color but with alpha BACKGROUND_COLOR_ALPHA (0), so the gradient
     * fades to fully transparent at its start.
     */
    private val gradientStartColor: Int = ContextCompat.getColor(context, color).let {
        Color.argb(BACKGROUND_COLOR_ALPHA, Color.red(it), Color.green(it), Color.blue(it))
    }

    private val gradientEndColor: Int = ContextCompat.getColor(context, color)

    private var centerX: Float = prepareCenterX()

    private var centerY: Float = prepareCenterY()

    private val sweepGradientMatrix: Matrix = Matrix()

    private val chartPaint = Paint().apply {
        style = Paint.Style.FILL
        pathEffect = CornerPathEffect(PATH_CORNER_RADIUS)
        isAntiAlias = ANTI_ALIAS
    }

    /**
     * Horizontal origin of the chart. onMeasure sets it to the measured width, so the series
     * starts at the right edge and scrolls left as lastPositionX goes negative.
     */
    private var startLine = 0f

    /**
     * Current animated horizontal offset read by drawChartPath. nextPositionX is the target it
     * animates toward, and each move request lowers that target before its animation starts.
     */
    private var lastPositionX = 0

    private var nextPositionX = 0

    private val valuesSubject: PublishSubject<Double> = PublishSubject.create<Double>()

    private val disposables = CompositeSubscription()

    private var points: MutableList<Float> = mutableListOf()

    /**
     * Divisor for point heights. It is animated toward a new maximum rather than jumped, and it
     * starts at DEFAULT_VERTICAL_SCALE so an empty chart still has a nonzero scale.
     */
    private var lastMaxValue: Float = DEFAULT_VERTICAL_SCALE.toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = prepareCenterX()
        centerY = prepareCenterY()
        startLine = measuredWidth.toFloat()
        // The gradient spans the measured height, so it is built here; at construction the
        // measured size is still zero.
        chartPaint.shader = prepareLinearGradient()
    }

    override fun onDraw(canvas: Canvas) {
        drawChartPath(canvas)
        super.onDraw(canvas)
    }

    override fun onSaveInstanceState(): Parcelable? =
        Bundle().apply {
            putParcelable(PARENT_DATA_BUNDLE_KEY, super.onSaveInstanceState())
            putFloatArray(POINTS_BUNDLE_KEY, points.toFloatArray())
            putInt(LAST_POSITION_BUNDLE_KEY, lastPositionX)
            putInt(NEXT_POSITION_BUNDLE_KEY, nextPositionX)
            putFloat(LAST_MAX_VALUE_KEY, lastMaxValue)
        }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Assumes the state is the Bundle written by onSaveInstanceState. startLine is not stored
        // because onMeasure recomputes it.
        super.onRestoreInstanceState((state as Bundle).run {
            lastMaxValue = getFloat(LAST_MAX_VALUE_KEY)
            nextPositionX = getInt(NEXT_POSITION_BUNDLE_KEY)
            lastPositionX = getInt(LAST_POSITION_BUNDLE_KEY)
            points = getFloatArray(POINTS_BUNDLE_KEY)?.toMutableList() ?: mutableListOf()
            getParcelable(PARENT_DATA_BUNDLE_KEY)
        })
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // concatMap subscribes to one move animation at a time, so each value's scroll finishes
        // before the next value is added. The scale check uses the maximum before the new value is
        // appended, or 1 when the list is empty.
        val disposable = valuesSubject
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap { newMaxValue: Double ->
                    if (newMaxValue > points.maxOrNull() ?: DEFAULT_VERTICAL_SCALE.toFloat()) {
                        animateScale(newMaxValue)
                    }
                    points.add(newMaxValue.toFloat())
                    animateXMove(X_MOVE_OFFSET)
                }
                .concatWith(animateXMove(X_RENDER_OFFSET))
                .doOnError { Timber.w(it, "Problem in wave chart visualisation!") }
                .subscribe({}, {})
        disposables.add(disposable)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unsubscribes the value chain. Animators already running still finish, but the
        // isUnsubscribed checks stop their completion from reaching it.
        disposables.clear()
    }

    // Builds a closed area from the bottom edge through every point, scaled to the current maximum.
    private fun drawChartPath(canvas: Canvas?) {
        val chartHeight = measuredHeight
        chartPaint.run {
            val startPosition = chartHeight.toFloat()
            // The large corner radius rounds the polyline's corners, which gives the wave shape.
            pathEffect = CornerPathEffect(PATH_CORNER_RADIUS)
            val path = Path().apply {
                moveTo(startLine + lastPositionX, startPosition)
                val pointsCount = points.size
                if (pointsCount > 0) {
                    for (current in 0 until pointsCount) {
                        // Example: height 400, point 2, lastMaxValue 4 gives 400 - 0.5 * 400 =
                        // 200. A value equal to the maximum reaches the top edge.
                        val y = startPosition - (points[current] / lastMaxValue) * chartHeight.toFloat()
                        if (current == 0) {
                            // Before the first point, the outline runs along the bottom edge for 2
                            // * X_RENDER_OFFSET (200), so the first rise starts from the baseline.
                            lineTo((lastPositionX + X_RENDER_OFFSET).toFloat() + startLine + (X_RENDER_OFFSET).toFloat(), startPosition)
                        }
                        // Example: width 1000, lastPositionX -200, point 0 gives 100 + 1000 + 200
                        // - 200 = 1100. Each following point sits 200 further right.
                        val x = X_RENDER_OFFSET.toFloat() + startLine + current.inc().times(X_MOVE_OFFSET.toFloat()) + lastPositionX.toFloat()
                        lineTo(x, y)
                        if (current == points.size - 1) {
                            // The last point is held flat for one step and then dropped to the
                            // bottom, so close() returns along the bottom edge.
                            val endX = x + X_MOVE_OFFSET
                            lineTo(endX, y)
                            lineTo(endX, chartHeight.toFloat())
                            lineTo(endX, startPosition)
                        }
                    }
                }
                close()
            }
            canvas?.drawPath(path, this)
        }
    }

    private fun animateXMove(offsetX: Int): Observable<Void?> {
        // The body runs on subscription, not when this is called. The move passed to concatWith is
        // built early, but it only animates once the subject completes.
        return Observable.create<Void?> { sub: Subscriber<in Void?> ->
            try {
                // The target is shifted before the animation starts, so successive moves
                // accumulate even if lastPositionX has not caught up yet.
                nextPositionX -= offsetX
                ValueAnimator.ofInt(lastPositionX, nextPositionX).apply {
                    duration = DURATION
                    interpolator = LinearInterpolator()
                    addUpdateListener {
                        lastPositionX = it?.animatedValue as Int
                        invalidate()
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationEnd(p0: Animator) {
                            // Completing on both end and cancel lets concatMap move on to the next
                            // value.
                            if (!sub.isUnsubscribed) sub.onCompleted()
                        }

                        override fun onAnimationCancel(p0: Animator) {
                            if (!sub.isUnsubscribed) sub.onCompleted()
                        }

                        override fun onAnimationRepeat(p0: Animator) {}
                        override fun onAnimationStart(p0: Animator) {}
                    })
                }.start()
            } catch (t: Throwable) {
                sub.onError(t)
            }
        }
    }

    private fun animateScale(newMaxValue: Double) {
        // This animation is not tied to any Observable. It runs alongside the move for the same 50
        // ms and is never awaited.
        ValueAnimator.ofFloat(lastMaxValue, newMaxValue.toFloat()).apply {
            duration = DURATION
            interpolator = LinearInterpolator()
            addUpdateListener {
                lastMaxValue = it?.animatedValue as Float
                invalidate()
            }
        }.start()
    }

    /**
     * The returned Observable does nothing until subscribed. On subscription it performs the same
     * append, rescale and one-step scroll as the subject chain on the main thread, and it
     * completes when the scroll animation ends.
     */
    fun showPoint(value: Double): Observable<Void?> {
        return Observable
                .just(value)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    if (it > points.maxOrNull() ?: DEFAULT_VERTICAL_SCALE.toFloat()) {
                        animateScale(it)
                    }
                    points.add(it.toFloat())
                    animateXMove(X_MOVE_OFFSET)
                }
                .doOnError { Timber.w("Problem in wave chart visualisation!") }
    }

    /**
     * Vertical gradient from the bottom edge (transparent) to the top (full color). x is constant,
     * so color varies only with height, and CLAMP holds the end colors outside that span.
     */
    private fun prepareLinearGradient() = LinearGradient(
        measuredWidth.toFloat(),
        measuredHeight.toFloat(),
        measuredWidth.toFloat(),
        0f,
        gradientStartColor,
        gradientEndColor,
        Shader.TileMode.CLAMP
    )

    private fun prepareCenterX() = measuredWidth.toFloat() / 2

    private fun prepareCenterY() = measuredHeight.toFloat() / 2

    companion object {

        private const val PARENT_DATA_BUNDLE_KEY = "parent_data"
        private const val POINTS_BUNDLE_KEY = "points"
        private const val LAST_POSITION_BUNDLE_KEY = "last_position"
        private const val NEXT_POSITION_BUNDLE_KEY = "next_position"
        private const val LAST_MAX_VALUE_KEY = "last_max_value"

        private const val ANTI_ALIAS = true
        private const val BACKGROUND_COLOR_ALPHA = 0
        private const val PATH_CORNER_RADIUS = 200f
        private const val X_MOVE_OFFSET = 200
        /**
         * Half a step; drawChartPath uses it for the lead-in before the first point and for the
         * final scroll.
         */
        private const val X_RENDER_OFFSET = X_MOVE_OFFSET / 2
        private const val DEFAULT_VERTICAL_SCALE = 1
        private const val DURATION = 50L
    }
}
