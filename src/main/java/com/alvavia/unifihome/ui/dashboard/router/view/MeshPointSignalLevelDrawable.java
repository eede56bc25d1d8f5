/*
 * Draws a small vertical signal meter for a mesh point: a background track, plus a dot whose
 * height follows the signal level and whose color follows the distance category of the raw RSSI.
 * setRssi stores the raw value and hands it to the base class, which turns it into a Drawable
 * level. draw then uses that level to pick the offline or gradient background and to place the
 * dot. Every pixel size is fixed once in the constructor from dp constants and the context's
 * display metrics.
 */
package com.alvavia.unifihome.ui.dashboard.router.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.RssiHelper;
import com.alvavia.unifihome.util.interpolator.LinearInterpolator;

public class MeshPointSignalLevelDrawable extends SignalLevelDrawable {

    private static final int MIN_RSSI = -100;

    private static final int MAX_RSSI = 0;

    private static final int RESOLUTION = 34;

    private static final int RSSI_PADDING = 30;

    private static final int DOT_SIZE_DP = 10;

    private static final int WIDTH_DP = 10;

    private static final int HEIGHT_DP = RESOLUTION + DOT_SIZE_DP;

    private static final int TRACK_WIDTH_DP = 8;

    private static final int TRACK_HEIGHT_DP = 42;

    private final Context context;

    private final Drawable background;

    private final Drawable offlineBackground;

    private final Paint dotPaint;

    private final int dotBorderColor;

    private final int dotColorPerfect;

    private final int dotColorTooClose;

    private final int dotColorTooFar;

    private final int width;

    private final int height;

    private final int dotRadius;

    /**
     * Kept alongside the level because getDotColor classifies the raw value, not the interpolated
     * level.
     */
    private int rssi;

    private final LinearInterpolator cyInterpolator;

    public MeshPointSignalLevelDrawable(Context context) {
        super(MIN_RSSI, MAX_RSSI, RESOLUTION);

        this.dotBorderColor = ColorUtils.setAlphaComponent(Color.BLACK, 50);
        this.dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.context = context;

        this.width = dpToPx(WIDTH_DP);
        this.height = dpToPx(HEIGHT_DP);

        int pointRadius = width / 2;
        // Integer halving after removing 1 dp, so at density 1 the dot radius is (10 - 1) / 2 = 4
        // px while pointRadius is 5.
        this.dotRadius = (width - dpToPx(1)) / 2;
        // Receives the level bounds 1 and resolution and the pixel bounds height - pointRadius and
        // pointRadius, each pixel bound one point radius inside the intrinsic height.
        this.cyInterpolator = new LinearInterpolator(1, resolution, height - pointRadius, pointRadius);

        dotPaint.setStyle(Paint.Style.FILL);

        this.background = getBackgroundDrawable(R.drawable.bg_signal_level_gradient);
        this.offlineBackground =  getBackgroundDrawable(R.drawable.bg_signal_level_offline);

        int trackWidth = dpToPx(TRACK_WIDTH_DP);
        int trackHeight = dpToPx(TRACK_HEIGHT_DP);

        // Centers the track in the intrinsic box; at density 1 a 10 by 44 box with an 8 by 42
        // track gives offsets of 1 and bounds (1, 1, 9, 43).
        int offsetX = (width - trackWidth) / 2;
        int offsetY = (height - trackHeight) / 2;

        background.setBounds(offsetX, offsetY, width - offsetX, height - offsetY);
        offlineBackground.setBounds(offsetX, offsetY, width - offsetX, height - offsetY);

        this.dotColorPerfect = ContextCompat.getColor(context, R.color.signal_level_dot_perfect);
        this.dotColorTooClose = ContextCompat.getColor(context, R.color.signal_level_dot_too_close);
        this.dotColorTooFar = ContextCompat.getColor(context, R.color.signal_level_dot_too_far);
    }

    @Override
    public void setRssi(int rssi) {
        // Stored before the base call, whose level change invalidates the drawable, so the redraw
        // sees the new value.
        this.rssi = rssi;
        super.setRssi(rssi);
    }

    @Override
    public void setAlpha(int alpha) {
        // Not used
    }

    @Override
    public void draw(Canvas canvas) {
        ( (isOffline()) ? offlineBackground : background ).draw(canvas);
        drawDot(canvas);
    }

    private void drawDot(Canvas canvas) {
        if (isOffline()) {
            return;
        }
        int level = getLevel();
        float cy = cyInterpolator.map(level);

        // Reset to FILL because the previous draw's border pass left this shared paint in STROKE
        // style.
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getDotColor());

        // The translate by cy is undone by restore, so later drawing on the same canvas is not
        // shifted.
        canvas.save();
        canvas.translate(0, cy);
        canvas.drawCircle(width / 2f,0f, dotRadius, dotPaint);

        dotPaint.setStyle(Paint.Style.STROKE);
        dotPaint.setStrokeWidth(dpToPx(1));
        dotPaint.setColor(dotBorderColor);
        canvas.drawCircle(width / 2f,0f, dotRadius, dotPaint);

        canvas.restore();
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

    private int dpToPx(int dp) {
        // The cast truncates, so 10 dp at a 2.625 density becomes 26 px rather than 26.25.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    private Drawable getBackgroundDrawable(@DrawableRes int drawableId) {
        Drawable data = ContextCompat.getDrawable(this.context, drawableId);
        if (data == null) {
            throw new NullPointerException("Background drawable is null, id 2131230921");
        }
        return data;
    }

    @ColorInt
    private int getDotColor() {
        // Classifies the raw RSSI; CLOSE always gets the too-close color here, and any category
        // other than the four named ones falls to the too-far color.
        switch (RssiHelper.rssiToDistance(rssi)) {
            case CLOSE:
                return dotColorTooClose;
            case GOOD:
            case AVERAGE:
            case GREAT:
                return dotColorPerfect;
            default:
                return dotColorTooFar;
        }
    }
}
