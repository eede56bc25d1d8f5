/*
 * Draws a row of dots joined by a line, with one more dot than the hop count and every size scaled
 * by screen density. setHops and setColor change state and invalidate, and getIntrinsicWidth grows
 * with the hop count.
 */
package com.alvavia.unifihome.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class HopsDrawable extends Drawable {
    private float mHopLengthPx;
    private Paint mLinePaint;
    private Paint mCirclePaint;
    private float mRadiusPx;
    private float mDensity;
    private int mHops;

    public HopsDrawable(Context context) {
        mDensity = context.getResources().getDisplayMetrics().density;
        mRadiusPx = 1.5f * mDensity;
        mHopLengthPx = 5 * mDensity;
        mLinePaint = new Paint();
        mLinePaint.setStrokeWidth(1 * mDensity);
        mLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint = new Paint();
        mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
    }

    public void setHops(int hops) {
        mHops = hops;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The line runs from the first dot's center to the last dot's center at y equal to the
        // radius, so it passes through the middle of each dot.
        canvas.drawLine(mRadiusPx, mRadiusPx, mRadiusPx + mHops * mHopLengthPx, mRadiusPx, mLinePaint);
        for (int i = 0; i < mHops + 1; i++) {
            canvas.drawCircle(mRadiusPx + i * mHopLengthPx, mRadiusPx, mRadiusPx, mCirclePaint);
        }
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) Math.ceil(mRadiusPx * 2);
    }

    @Override
    public int getIntrinsicWidth() {
        // Example at density 2 with 2 hops: radius 3, hop length 10, width ceil(3 × 10 + 6) = 36
        // px, while the last dot ends at 26 px.
        return (int) Math.ceil((mHops + 1) * mHopLengthPx + mRadiusPx * 2);
    }

    public void setColor(int color) {
        mLinePaint.setColor(color);
        mCirclePaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void setAlpha(int i) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
