/*
 * Draws a vertical gradient background with a dot whose height follows the signal level. The base
 * class maps RSSI in -75..-25 to levels over a resolution of 50 and stores the result as the
 * Drawable level, with level 0 meaning offline. cyInterpolator turns that level into the dot's y.
 * The dot's colour comes from the raw RSSI kept here. While offline, everything is grayscaled and
 * the dot is centred.
 */
package com.alvavia.unifihome.dashboard.signallevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.interpolator.LinearInterpolator;

import java.util.Optional;

public class MeshPointSignalLevelDrawable extends SignalLevelDrawable {
    private static final int MIN_RSSI = -75;
    private static final int MAX_RSSI = -25;
    private static final int RSSI_PADDING = 5;
    private static final int RESOLUTION = 50;
    private static final int WIDTH_DP = 12;
    private static final int HEIGHT_DP = 62;
    private static final int DOT_SIZE_DP = 12;
    private static final int DOT_PADDING_DP = 2;

    private final Context context;

    private final int width;
    private final int height;
    private final LinearInterpolator cyInterpolator;
    private final int drawRadius;
    private final int cx;
    private final Paint paint = new Paint();
    private final Drawable background;
    private final int green;
    private final int red;

    /**
     * Raw value kept for getDotColor, because the base class keeps only the level.
     */
    private int rssi;

    public MeshPointSignalLevelDrawable(Context context) {
        super(MIN_RSSI, MAX_RSSI, RESOLUTION);

        this.context = context;

        width = dpToPx(WIDTH_DP);
        height = dpToPx(HEIGHT_DP);

        // Built from levels 1..50 and y positions from (height - width/2) near the bottom to
        // width/2 at the top, using integer division. At density 1 these are 56 and 6.
        cyInterpolator = new LinearInterpolator(1, 50, height - width / 2, width / 2);

        int dotSize = dpToPx(DOT_SIZE_DP);
        int dotPadding = dpToPx(DOT_PADDING_DP);
        cx = width / 2;
        // At density 1 this gives 12/2 - 2 = 4 px.
        drawRadius = dotSize / 2 - dotPadding;

        paint.setStyle(Paint.Style.FILL);

        background = getBackgroundDrawable();
        // Bounds are fixed once to the intrinsic size. draw never reads getBounds, so the content
        // is always painted at the origin.
        background.setBounds(0, 0, width, height);

        green = ContextCompat.getColor(context, R.color.signal_level_dot_green);
        red = ContextCompat.getColor(context, R.color.signal_level_dot_red);
    }

    @Override
    public void setRssi(int newRssi) {
        // Must be stored before super.setRssi, because that call triggers the redraw that reads it
        // through getDotColor.
        rssi = newRssi;
        super.setRssi(newRssi);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Grayscale everything while offline
        setColorFilter(isOffline() ? grayscaleColorFilter() : null);

        background.draw(canvas);
        drawDot(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        // no-op
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        //noinspection ConstantConditions (background won't be null)
        background.setColorFilter(colorFilter);
        // Both layers are filtered, so the grayscale applies to the background and the dot alike.
        paint.setColorFilter(colorFilter);
    }

    private void drawDot(Canvas canvas) {
        int level = getLevel();
        // Offline uses the vertical middle because level 0 would otherwise be passed to
        // cyInterpolator.
        float cy = isOffline() ? (height / 2f) : cyInterpolator.map(level);
        paint.setColor(getDotColor());
        canvas.drawCircle(cx, cy, drawRadius, paint);
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private Drawable getBackgroundDrawable() {
        // Fails immediately with the resource id if the drawable cannot be loaded, instead of
        // failing later inside draw.
        return Optional.ofNullable(ContextCompat.getDrawable(context, R.drawable.bg_signal_level_gradient))
                .orElseThrow(() -> new NullPointerException("Background drawable is null, id " + R.drawable.bg_signal_level_gradient));
    }

    private int getDotColor() {
        // Inclusive band: -50 and -30 are green, while -72 and -28 are red.
        return rssi >= -70 && rssi <= -30 ? green : red;
    }

    private static ColorFilter grayscaleColorFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }
}
