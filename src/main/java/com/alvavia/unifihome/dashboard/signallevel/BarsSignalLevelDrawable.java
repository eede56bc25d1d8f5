/*
 * Draws a vertical stack of eight rounded dashes and fills them from the bottom up according to
 * the Drawable level. The constructor passes the RSSI range -76..-62 and a resolution of 8 to
 * SignalLevelDrawable, which turns each RSSI into a level. All pixel sizes are computed once from
 * the screen density and reused by the size getters and by draw. Alpha and colour-filter requests
 * are ignored.
 */
package com.alvavia.unifihome.dashboard.signallevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.util.DisplayMetrics;

public class BarsSignalLevelDrawable extends SignalLevelDrawable {

    private static final int RESOLUTION = 8;

    public static final int MAX_RSSI = -62;
    public static final int MIN_RSSI = -76;

    private static final float PADDING = 0;
    private static final float DASH_HEIGHT = 5;
    private static final float DASH_MARGIN = 3;
    private static final float DASH_WIDTH = 12;

    /**
     * Number of dashes drawn. It also acts as the level at which every dash is full.
     */
    private final int mLevels = RESOLUTION;

    /**
     * Level used in the last draw. It is updated only in draw, so onLevelChange compares against
     * what is on screen, not against the last requested level.
     */
    private int mLevel = 0;

    private float mPadding;
    private float mDashHeightPx;
    private float mDashMarginPx;
    private float mDashWidthPx;
    private RectF mRect = new RectF();

    private Paint mDashPaint;
    private float mRadius;

    private int mIntrinsicWidth;
    private int mIntrinsicHeight;
    private int mDashFullColor;
    private int mDashEmptyColor;

    public BarsSignalLevelDrawable(Context context) {
        super(MIN_RSSI, MAX_RSSI, RESOLUTION);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        mDashHeightPx = dpToPx(density, DASH_HEIGHT);
        mDashMarginPx = dpToPx(density, DASH_MARGIN);
        mDashWidthPx = dpToPx(density, DASH_WIDTH);
        mPadding = dpToPx(density, PADDING);
        // A corner radius of half the dash height gives each dash fully rounded ends.
        mRadius = mDashHeightPx / 2f;
        mIntrinsicWidth = (int) Math.ceil(mDashWidthPx + mPadding * 2);
        // Dashes plus the seven gaps between them, plus padding. For example, at density 1 this is
        // 5*8 + 7*3 + 0 = 61 px tall and 12 px wide.
        mIntrinsicHeight = (int) Math.ceil(mDashHeightPx * mLevels + (mLevels - 1) * mDashMarginPx + mPadding * 2);

        mDashPaint = new Paint();
        mDashPaint.setAntiAlias(true);
        mDashFullColor = Color.parseColor("#2D98F0");
        mDashEmptyColor = Color.parseColor("#ADD9FA");
    }

    @Override
    public int getIntrinsicWidth() {
        return mIntrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mIntrinsicHeight;
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Skips the redraw only when both the drawn level and the new level are 8 or more, because
        // every level from 8 up looks the same, with all dashes full.
        boolean change = !(mLevel >= mLevels && level >= mLevels);
        if (change) {
            invalidateSelf();
        }

        return change;
    }

    @Override
    public void draw(Canvas canvas) {
        mLevel = getLevel();
        for (int i = 0; i < mLevels; i++) {
            float top = mPadding + i * (mDashHeightPx + mDashMarginPx);
            mRect.set(mPadding, top, mPadding + mDashWidthPx, top + mDashHeightPx);

            // Dashes are indexed from the top, so the top (8 - level) dashes are empty. For level
            // 3, dashes 0..4 are empty and 5..7 are full. Level 0 leaves all of them empty, and
            // any level of 8 or more fills all of them.
            if (i < mLevels - mLevel) {
                mDashPaint.setColor(mDashEmptyColor);
            } else {
                mDashPaint.setColor(mDashFullColor);
            }

            mDashPaint.setStyle(Paint.Style.FILL);
            canvas.drawRoundRect(mRect, mRadius, mRadius, mDashPaint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    private static float dpToPx(float density, float dp) {
        return dp * density;
    }
}
