/*
 * Draws a filled area chart of numeric samples that scrolls from right to left on an Android View.
 * Each value first grows the vertical scale with a short animation if it beats the current
 * maximum. It is then appended to points, and the chart slides left by animating lastPositionX
 * toward nextPositionX. onDraw rebuilds the path every frame from points, lastPositionX and
 * lastMaxValue, and fills it with a vertical gradient shader that onMeasure prepares. The scroll
 * positions, points and scale are saved in a Bundle and read back on restore.
 */
package com.alvavia.unifihome.ui.speedtest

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
    private val sweepGradientMatrix = Matrix()
    private val chartPaint: Paint
    private val gradientBottomColor: Int
    private val gradientTopColor: Int
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    /**
     * X where the path begins; onMeasure sets it to the measured width, so new points start beyond
     * the right edge and scroll in.
     */
    private var startLine: Float = 0f
    private val valuesSubject: PublishSubject<Double> = PublishSubject.create()
    private val disposables: CompositeSubscription = CompositeSubscription()
    private var points: MutableList<Float> = mutableListOf()
    /**
     * lastPositionX is the offset drawn right now, while nextPositionX is the target after every
     * queued move; both only decrease.
     */
    private var lastPositionX: Int = 0
    private var nextPositionX: Int = 0
    /**
     * Sample value mapped to full view height; it grows through animateScale and is never lowered.
     */
    private var lastMaxValue: Float = 1f

    init {
        chartPaint = Paint().apply {
            style = Paint.Style.FILL
            pathEffect = CornerPathEffect(PATH_CORNER_RADIUS)
            isAntiAlias = ANTI_ALIAS
        }
        val originalColor = ContextCompat.getColor(context, color)
        // Same RGB as the resource colour but with alpha 0, so the fill fades to transparent at
        // the bottom.
        gradientBottomColor = Color.argb(BACKGROUND_COLOR_ALPHA, Color.red(originalColor), Color.green(originalColor), Color.blue(originalColor))
        gradientTopColor = ContextCompat.getColor(context, color)
        // Measured size is still 0 here, so both centres start at 0 until onMeasure recomputes
        // them.
        centerX = prepareCenterX()
        centerY = prepareCenterY()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        centerX = prepareCenterX()
        centerY = prepareCenterY()
        startLine = measuredWidth.toFloat()
        // The gradient spans the measured height, so it must be rebuilt whenever the view is
        // measured.
        chartPaint.shader = prepareLinearGradient()
    }

    override fun onDraw(canvas: Canvas) {
        drawChartPath(canvas)
        super.onDraw(canvas)
    }

    override fun onSaveInstanceState(): Parcelable {
        return Bundle().apply {
            putParcelable(PARENT_DATA_BUNDLE_KEY, super.onSaveInstanceState())
            putFloatArray(POINTS_BUNDLE_KEY, points.toFloatArray())
            putInt(LAST_POSITION_BUNDLE_KEY, lastPositionX)
            putInt(NEXT_POSITION_BUNDLE_KEY, nextPositionX)
            putFloat(LAST_MAX_VALUE_KEY, lastMaxValue)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the Bundle built by onSaveInstanceState; any other Parcelable makes this cast
        // throw ClassCastException.
        val bundle = state as Bundle
        lastMaxValue = bundle.getFloat(LAST_MAX_VALUE_KEY)
        nextPositionX = bundle.getInt(NEXT_POSITION_BUNDLE_KEY)
        lastPositionX = bundle.getInt(LAST_POSITION_BUNDLE_KEY)
        points = bundle.getFloatArray(POINTS_BUNDLE_KEY)?.toMutableList() ?: mutableListOf()
        super.onRestoreInstanceState(bundle.getParcelable(PARENT_DATA_BUNDLE_KEY))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // concatMap waits for one slide animation to complete before handling the next value. Once
        // the subject completes, one last X_RENDER_OFFSET slide runs. Errors are logged and then
        // swallowed by the empty subscribe handlers.
        val subscription = valuesSubject.observeOn(AndroidSchedulers.mainThread())
                .concatMap {
                    // Compares against the largest point before the new value is added, or against
                    // 1 when empty. For example, with points [3, 5] a value of 8 animates the
                    // scale to 8, while the slide runs alongside it.
                    if (it > points.maxOrNull() ?: DEFAULT_VERTICAL_SCALE.toFloat()) animateScale(it)
                    points.add(it.toFloat())
                    animateXMove(X_MOVE_OFFSET)
                }
                .concatWith(animateXMove(X_RENDER_OFFSET))
                .doOnError {
                    Timber.w(it, "Problem in wave chart visualisation!")
                }
                .subscribe({}, {})
        disposables.add(subscription)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear() unsubscribes the pipeline but keeps the container usable, so a later attach can
        // add a new subscription.
        disposables.clear()
    }

    // Fills the area below the points, starting at the right edge and shifted left by the current scroll offset
    private fun drawChartPath(canvas: Canvas?) {
        val height = measuredHeight.toFloat()
        chartPaint.pathEffect = CornerPathEffect(PATH_CORNER_RADIUS)
        val path = Path().apply {
            // The outline starts on the bottom edge at the scrolled start line.
            moveTo(startLine + lastPositionX, height)
            for (i in 0 until points.size) {
                // With height 400, lastMaxValue 4 and a point of 2, the y value is 400 - 0.5 * 400
                // = 200, which is mid-height.
                val currentYValue = height - points[i] / lastMaxValue * height
                if (i == 0) {
                    // Before the first point, the outline runs a flat baseline of 2 *
                    // X_RENDER_OFFSET = 200 px.
                    lineTo(startLine + lastPositionX + X_RENDER_OFFSET + X_RENDER_OFFSET, height)
                }
                // Point i sits at startLine + 100 + (i + 1) * 200 + lastPositionX. With width 1000
                // and lastPositionX -200, point 0 lands at 1100.
                lineTo(startLine + X_RENDER_OFFSET + (i + 1) * X_MOVE_OFFSET + lastPositionX, currentYValue)
                if (i == points.size - 1) {
                    // The last point's level carries on for one more X_MOVE_OFFSET, then drops to
                    // the bottom edge.
                    lineTo(startLine + lastPositionX + X_RENDER_OFFSET + (i + 1) * X_MOVE_OFFSET + X_MOVE_OFFSET, currentYValue)
                    lineTo(startLine + lastPositionX + X_RENDER_OFFSET + (i + 1) * X_MOVE_OFFSET + X_MOVE_OFFSET, height)
                    lineTo(startLine + lastPositionX + X_RENDER_OFFSET + (i + 1) * X_MOVE_OFFSET + X_MOVE_OFFSET, height)
                }
            }
            // Closing the path joins the bottom corner back to the start along the bottom edge.
            close()
        }
        canvas?.drawPath(path, chartPaint)
    }

    private fun animateXMove(offsetX: Int): Observable<Void> {
        return Observable.create { subscriber: Subscriber<in Void> ->
            try {
                // The target moves when the Observable is subscribed, and the animator runs from
                // wherever lastPositionX currently is.
                nextPositionX -= offsetX
                val animator = ValueAnimator.ofInt(lastPositionX, nextPositionX)
                animator.duration = DURATION
                animator.interpolator = LinearInterpolator()
                animator.addUpdateListener {
                    lastPositionX = it.animatedValue as Int
                    invalidate()
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}
                    // Completion signals the concatMap or flatMap caller that this slide is
                    // finished.
                    override fun onAnimationEnd(animation: Animator) {
                        if (!subscriber.isUnsubscribed) {
                            subscriber.onCompleted()
                        }
                    }

                    // A cancelled slide also counts as completed, so queued values keep flowing.
                    override fun onAnimationCancel(animation: Animator) {
                        if (!subscriber.isUnsubscribed) {
                            subscriber.onCompleted()
                        }
                    }

                    override fun onAnimationStart(animation: Animator) {}
                })
                animator.start()
            } catch (throwable: Throwable) {
                subscriber.onError(throwable)
            }
        }
    }

    /**
     * Runs without being waited for, over the same 50 ms as a slide; each frame redraws with the
     * scale it has reached so far.
     */
    private fun animateScale(newMaxValue: Double) {
        val animator = ValueAnimator.ofFloat(lastMaxValue, newMaxValue.toFloat())
        animator.duration = DURATION
        animator.interpolator = LinearInterpolator()
        animator.addUpdateListener {
            lastMaxValue = it.animatedValue as Float
            invalidate()
        }
        animator.start()
    }

    /**
     * Does nothing until subscribed, and each subscription adds the point again. Unlike the
     * subject pipeline, separate calls are not queued against each other, so a caller that waits
     * for completion before the next call gets one slide at a time.
     */
    fun showPoint(value: Double): Observable<Void> =
            Observable.just(value)
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        if (it > points.maxOrNull() ?: DEFAULT_VERTICAL_SCALE.toFloat()) animateScale(it)
                        points.add(it.toFloat())
                        animateXMove(X_MOVE_OFFSET)
                    }
                    .doOnError {
                        Timber.w("Problem in wave chart visualisation!")
                    }

    /**
     * The gradient runs vertically from transparent at the bottom to the full colour at the top,
     * and CLAMP holds the end colours beyond that range.
     */
    private fun prepareLinearGradient(): LinearGradient {
        return LinearGradient(measuredWidth.toFloat(),
                measuredHeight.toFloat(),
                measuredWidth.toFloat(),
                0f,
                gradientBottomColor,
                gradientTopColor,
                Shader.TileMode.CLAMP)
    }

    private fun prepareCenterX() = measuredWidth.toFloat() / 2

    private fun prepareCenterY() = measuredHeight.toFloat() / 2

    companion object {
        private const val PARENT_DATA_BUNDLE_KEY = "parent_data"
        private const val POINTS_BUNDLE_KEY = "points"
        private const val LAST_POSITION_BUNDLE_KEY = "last_position"
        private const val NEXT_POSITION_BUNDLE_KEY = "next_position"
        private const val LAST_MAX_VALUE_KEY = "last_max_value"
        /**
         * Milliseconds used for both the slide and the scale animations.
         */
        private const val DURATION = 50L
        private const val DEFAULT_VERTICAL_SCALE = 1
        /**
         * Horizontal pixels between samples, and the distance scrolled for each added value.
         */
        private const val X_MOVE_OFFSET = 200
        private const val X_RENDER_OFFSET = 100
        private const val PATH_CORNER_RADIUS = 200f
        private const val ANTI_ALIAS = true
        private const val BACKGROUND_COLOR_ALPHA = 0
    }
}
