/*
 * Draws a horizontal gradient bar with a dot whose x position follows the RSSI, tick marks at -30,
 * -45 and -70 with numeric labels, and two text labels at the ends. The constructor resolves
 * colours, gradient stops, pixel sizes and all geometry once for the given width. setRssi and
 * setOffline only store state and request a redraw. draw reuses one Paint for every part and sets
 * its style, shader and alpha before each step, so the order of the steps matters. While offline,
 * everything is grayscaled and the dot sits at the centre.
 */
package com.alvavia.unifihome.dashboard.signallevel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.interpolator.LinearInterpolator;

public class DetailedHorizontalSignalDrawable extends Drawable implements SignalLevel {

    /**
     * Paired by index with BORDER_POSITION_RESOURCES: LinearGradient needs colour and position
     * arrays of equal length, here six each. The fill arrays are paired the same way, five each.
     */
    private static final int[] BORDER_COLOR_RESOURCES = {
            R.color.detailed_signal_border1,
            R.color.detailed_signal_border2,
            R.color.detailed_signal_border3,
            R.color.detailed_signal_border4,
            R.color.detailed_signal_border5,
            R.color.detailed_signal_border6

    };
    /**
     * Each entry is read as a float resource and used as a gradient stop, a fraction along the
     * width.
     */
    private static final int[] BORDER_POSITION_RESOURCES = {
            R.dimen.detailed_signal_border1,
            R.dimen.detailed_signal_border2,
            R.dimen.detailed_signal_border3,
            R.dimen.detailed_signal_border4,
            R.dimen.detailed_signal_border5,
            R.dimen.detailed_signal_border6
    };
    private static final int[] FILL_COLOR_RESOURCES = {
            R.color.detailed_signal_fill1,
            R.color.detailed_signal_fill2,
            R.color.detailed_signal_fill3,
            R.color.detailed_signal_fill4,
            R.color.detailed_signal_fill5
    };
    private static final int[] FILL_POSITION_RESOURCES = {
            R.dimen.detailed_signal_fill1,
            R.dimen.detailed_signal_fill2,
            R.dimen.detailed_signal_fill3,
            R.dimen.detailed_signal_fill4,
            R.dimen.detailed_signal_fill5
    };
    /**
     * Each value is placed through perfectInterpolator. -30 and -70 are the ends of that
     * interpolator's RSSI range, and -45 falls between them.
     */
    private static final int[] MARKING_VALUES = {-30, -45, -70};
    /**
     * Index 0 is drawn at the left edge and index 1 right-aligned. The colour array must keep the
     * same length and order.
     */
    private static final int[] LABEL_RES = {R.string.detailed_signal_label_too_close, R.string.detailed_signal_label_too_far};
    private static final int[] LABEL_COLOR_RES = {R.color.detailed_signal_too_close, R.color.detailed_signal_too_far};

    private static final int HEIGHT_DP = 36;
    private static final int BAR_HEIGHT_DP = 12;
    private static final int VERTICAL_PADDING_DP = 4;
    private static final int MARKING_HEIGHT_DP = 5;
    private static final int TEXT_SIZE_DP = 11;
    private static final int DOT_SIZE = 12;
    private static final int DOT_PADDING_DP = 1;
    private static final int BORDER_DP = 1;

    /**
     * Incoming RSSI is clamped to this range, whose ends match the outer ends of the close and far
     * interpolators, so the dot stays within the bar.
     */
    private static final int RSSI_MIN = -90;
    private static final int RSSI_MAX = -10;
    private static final int RSSI_EXTRA = 20;

    private final Context context;
    private final int fullWidth;

    private final LinearInterpolator closeInterpolator;
    private final LinearInterpolator perfectInterpolator;
    private final LinearInterpolator farInterpolator;

    private final int fullHeight;
    private final int barHeight;
    private final int markingHeight;
    private final int textSize;
    private final int borderWidth;
    private final RectF barRect;
    private final int verticalPadding;
    private final float dotY;
    private final float dotRadius;
    private final SparseArray<RectF> markingRects = new SparseArray<>();
    private final SparseArray<Float> markingLabelXPositions = new SparseArray<>();
    private final Paint paint = new Paint();
    private final float labelY;
    private final String[] labels = new String[LABEL_RES.length];
    private final int[] labelColors = new int[LABEL_RES.length];
    private final float[] labelXPositions = new float[LABEL_RES.length];
    private final Shader borderShader;
    private final Shader fillShader;
    private final Shader redDotShader;
    private final Shader greenDotShader;
    private final Shader blueDotShader;

    /**
     * Starts offline with rssi 0, so the first setRssi always redraws, even if the value is 0.
     */
    private int rssi;
    private boolean isOffline = true;

    public DetailedHorizontalSignalDrawable(Context context, int fullWidth) {
        this.context = context;
        this.fullWidth = fullWidth;

        int[] borderColors = new int[BORDER_COLOR_RESOURCES.length];
        for (int i = 0; i < BORDER_COLOR_RESOURCES.length; i++) {
            borderColors[i] = ContextCompat.getColor(context, BORDER_COLOR_RESOURCES[i]);
        }
        int[] fillColors = new int[FILL_COLOR_RESOURCES.length];
        for (int i = 0; i < FILL_COLOR_RESOURCES.length; i++) {
            fillColors[i] = ContextCompat.getColor(context, FILL_COLOR_RESOURCES[i]);
        }
        TypedValue typedValue = new TypedValue();
        float[] borderPositions = new float[BORDER_POSITION_RESOURCES.length];
        for (int i = 0; i < BORDER_POSITION_RESOURCES.length; i++) {
            context.getResources().getValue(BORDER_POSITION_RESOURCES[i], typedValue, true);
            borderPositions[i] = typedValue.getFloat();
        }
        float[] fillPositions = new float[FILL_POSITION_RESOURCES.length];
        for (int i = 0; i < FILL_POSITION_RESOURCES.length; i++) {
            context.getResources().getValue(FILL_POSITION_RESOURCES[i], typedValue, true);
            fillPositions[i] = typedValue.getFloat();
        }

        // dpToPx truncates, so sizes can be up to one pixel short of the exact scaled value.
        fullHeight = dpToPx(HEIGHT_DP);
        barHeight = dpToPx(BAR_HEIGHT_DP);
        markingHeight = dpToPx(MARKING_HEIGHT_DP);
        textSize = dpToPx(TEXT_SIZE_DP);
        borderWidth = dpToPx(BORDER_DP);
        verticalPadding = dpToPx(VERTICAL_PADDING_DP);

        int dotSize = dpToPx(DOT_SIZE);
        int dotPadding = dpToPx(DOT_PADDING_DP);

        dotY = verticalPadding + barHeight / 2f;
        // The dot is shrunk by the border and padding so it fits inside the stroked bar. At
        // density 1, 12/2 - 1 - 1 = 4 px.
        dotRadius = dotSize / 2f - borderWidth - dotPadding;

        // The three interpolators split the width into segments: -10..-30 covers half a dot to
        // 30%, -30..-70 covers 30% to 70%, and -70..-90 covers 70% to the width minus half a dot.
        // Adjacent segments share their endpoints. The half-dot insets stop the dot crossing
        // either edge.
        closeInterpolator = new LinearInterpolator(-10, -30, dotSize / 2f, fullWidth * 0.3f);
        perfectInterpolator = new LinearInterpolator(-30, -70, fullWidth * 0.3f, fullWidth * 0.7f);
        farInterpolator = new LinearInterpolator(-70, -90, fullWidth * 0.7f, fullWidth - dotSize / 2f);

        barRect = new RectF(0, verticalPadding, fullWidth, verticalPadding + barHeight);

        // Text baseline one text size below the ticks. At density 1 this is 4 + 12 + 5 + 11 = 32
        // px, inside the 36 px height.
        labelY = verticalPadding + barHeight + markingHeight + textSize;
        // The text size must be set before measuring text in the loop below; otherwise the label
        // widths would be measured at the default size.
        paint.setTextSize(textSize);

        for (int marking : MARKING_VALUES) {
            // Each tick is one border-width wide and starts at the mapped x. Its number is centred
            // on the tick's left edge by subtracting half the measured text width.
            RectF markingRect = new RectF(
                    perfectInterpolator.map(marking),
                    verticalPadding + barHeight,
                    perfectInterpolator.map(marking) + borderWidth,
                    verticalPadding + barHeight + markingHeight
            );
            markingRects.put(marking, markingRect);
            float textWidth = paint.measureText(String.valueOf(marking));
            markingLabelXPositions.put(marking, markingRect.left - textWidth / 2f);
        }
        for (int i = 0; i < LABEL_RES.length; i++) {
            labels[i] = context.getString(LABEL_RES[i]);
            labelColors[i] = ContextCompat.getColor(context, LABEL_COLOR_RES[i]);
        }
        labelXPositions[0] = 0;
        // Right-aligns the second label by subtracting its measured width from the full width.
        labelXPositions[1] = fullWidth - paint.measureText(labels[1]);

        // Both bar gradients run left to right across the full width. CLAMP extends the end
        // colours beyond the stops.
        borderShader = new LinearGradient(0, 0, fullWidth, 0, borderColors, borderPositions, Shader.TileMode.CLAMP);
        fillShader = new LinearGradient(0, 0, fullWidth, 0, fillColors, fillPositions, Shader.TileMode.CLAMP);
        // The dot gradients run vertically over the dot's diameter only, at a fixed y. The dot can
        // therefore move horizontally without the shaders being rebuilt.
        redDotShader = new LinearGradient(0, dotY - dotRadius, 0, dotY + dotRadius,
                ContextCompat.getColor(context, R.color.detailed_signal_dot_red_top),
                ContextCompat.getColor(context, R.color.detailed_signal_dot_red_bottom),
                Shader.TileMode.CLAMP);
        greenDotShader = new LinearGradient(0, dotY - dotRadius, 0, dotY + dotRadius,
                ContextCompat.getColor(context, R.color.detailed_signal_dot_green_top),
                ContextCompat.getColor(context, R.color.detailed_signal_dot_green_bottom),
                Shader.TileMode.CLAMP);
        blueDotShader = new LinearGradient(0, dotY - dotRadius, 0, dotY + dotRadius,
                ContextCompat.getColor(context, R.color.detailed_signal_dot_blue_top),
                ContextCompat.getColor(context, R.color.detailed_signal_dot_blue_bottom),
                Shader.TileMode.CLAMP);
    }

    @Override
    public void setRssi(int newRssi) {
        // Clamping happens before the change check, so two readings that clamp to the same value
        // do not trigger a redraw.
        newRssi = Util.clamp(RSSI_MIN, RSSI_MAX, newRssi);
        boolean offlineBefore = isOffline;
        boolean changed = newRssi != rssi;
        isOffline = false;
        rssi = newRssi;
        // A redraw is also needed when coming back online with an unchanged RSSI, because the
        // offline state draws grayscale with a centred dot.
        if (offlineBefore || changed) {
            invalidateSelf();
        }
    }

    @Override
    public void setOffline() {
        boolean changed = !isOffline;
        isOffline = true;
        if (changed) {
            invalidateSelf();
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Grayscale everything while offline
        setColorFilter(isOffline ? grayscaleColorFilter() : null);

        // The outline is stroked with the border gradient first, then the same rounded rect is
        // filled with the fill gradient at 150/255 alpha (round(255 * 0.59)).
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setShader(borderShader);
        // Alpha is reset here because the fill step lowers it and the Paint carries it over into
        // the next draw.
        paint.setAlpha(255);
        canvas.drawRoundRect(barRect, barHeight * 0.5f, barHeight * 0.5f, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setShader(fillShader);
        paint.setAlpha(Math.round(255 * 0.59f));
        canvas.drawRoundRect(barRect, barHeight * 0.5f, barHeight * 0.5f, paint);

        // Order matters: the dot goes over the bar, and the markings and labels rely on the Paint
        // state that the dot step leaves behind.
        drawDot(canvas);
        drawMarkings(canvas);
        drawLabels(canvas);
    }

    @Override
    public int getIntrinsicWidth() {
        return fullWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return fullHeight;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    private void drawDot(Canvas canvas) {
        float dotPosition = getDotCenter();
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(getDotShader());
        paint.setAlpha(255);
        canvas.drawCircle(dotPosition, dotY, dotRadius, paint);
    }

    private void drawMarkings(Canvas canvas) {
        // The style (FILL) and alpha (255) left by drawDot are kept. The border gradient colours
        // both the ticks and their numbers by x position.
        paint.setShader(borderShader);
        paint.setTextSize(textSize);
        // SparseArray iterates keys in ascending order, so the ticks are drawn as -70, -45, then
        // -30.
        for (int i = 0; i < markingRects.size(); i++) {
            int value = markingRects.keyAt(i);
            canvas.drawRect(markingRects.get(value), paint);
            canvas.drawText(String.valueOf(value), markingLabelXPositions.get(value), labelY, paint);
        }
    }

    private void drawLabels(Canvas canvas) {
        // The shader is cleared so that setColor takes effect for the two end labels.
        paint.setShader(null);
        paint.setTextSize(textSize);
        for (int i = 0; i < labels.length; i++) {
            paint.setColor(labelColors[i]);
            canvas.drawText(labels[i], labelXPositions[i], labelY, paint);
        }
    }

    private float getDotCenter() {
        if (isOffline) {
            return fullWidth / 2f;
        } else {
            return getDotCenter(rssi);
        }
    }

    /**
     * Chooses the segment by threshold: -20 uses closeInterpolator and -80 uses farInterpolator.
     * Both -30 and -70 fall in the perfect range.
     */
    private float getDotCenter(int rssi) {
        if (rssi > -30) {
            return closeInterpolator.map(rssi);
        } else if (rssi < -70) {
            return farInterpolator.map(rssi);
        } else {
            return perfectInterpolator.map(rssi);
        }
    }

    /**
     * Uses the same thresholds as getDotCenter: red when closer than -30, blue when weaker than
     * -70, green otherwise. While offline, the last stored RSSI still picks the shader, but the
     * grayscale filter removes its colour.
     */
    private Shader getDotShader() {
        if (rssi > -30) {
            return redDotShader;
        } else if (rssi < -70) {
            return blueDotShader;
        } else {
            return greenDotShader;
        }
    }

    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Zero saturation turns every colour into gray. A new filter is built on each offline draw.
     */
    private static ColorFilter grayscaleColorFilter() {
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0);
        return new ColorMatrixColorFilter(colorMatrix);
    }
}
