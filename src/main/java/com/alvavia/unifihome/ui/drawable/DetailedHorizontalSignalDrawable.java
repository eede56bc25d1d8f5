/*
 * Draws a horizontal signal meter: a pill-shaped bar with a gradient border and fill, a colored
 * dot placed by RSSI, tick marks numbered -30, -45 and -70, and two end labels. The constructor
 * does all resource and layout work once for a fixed width, and setRssi and setOffline only change
 * the dot state and ask for a redraw. RSSI falls into three ranges: above -30, -30 to -70, and
 * below -70. Each range has its own x mapping and dot color. When offline, the dot sits at the
 * center and the whole drawing is desaturated.
 */
package com.alvavia.unifihome.ui.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.dashboard.router.view.SignalLevel;
import com.alvavia.unifihome.util.MetricsUtils;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.util.interpolator.LinearInterpolator;

public class DetailedHorizontalSignalDrawable extends Drawable implements SignalLevel {

	private static final int RSSI_MIN = -90; // lower clamp bound for RSSI
	private static final int RSSI_MAX = -10; // upper clamp bound for RSSI
	private static final int RSSI_EXTRA = 20;

	private static final int HEIGHT_DP = 36;
	private static final int BAR_HEIGHT_DP = 12;
	private static final int MARKING_HEIGHT_DP = 5;
	private static final int TEXT_SIZE_DP = 11;
	private static final int BORDER_DP = 1;
	private static final int DOT_SIZE = 12;
	private static final int DOT_PADDING_DP = 1;
	private static final int VERTICAL_PADDING_DP = 4;

	private static final int[] BORDER_COLOR_RESOURCES = {R.color.detailed_signal_border1, R.color.detailed_signal_border2,
		R.color.detailed_signal_border3, R.color.detailed_signal_border4, R.color.detailed_signal_border5, R.color.detailed_signal_border6};
	private static final int[] BORDER_POSITION_RESOURCES = {R.dimen.detailed_signal_border1, R.dimen.detailed_signal_border2,
		R.dimen.detailed_signal_border3, R.dimen.detailed_signal_border4, R.dimen.detailed_signal_border5, R.dimen.detailed_signal_border6};
	private static final int[] FILL_COLOR_RESOURCES = {R.color.detailed_signal_fill1, R.color.detailed_signal_fill2,
		R.color.detailed_signal_fill3, R.color.detailed_signal_fill4, R.color.detailed_signal_fill5};
	private static final int[] FILL_POSITION_RESOURCES = {R.dimen.detailed_signal_fill1, R.dimen.detailed_signal_fill2,
		R.dimen.detailed_signal_fill3, R.dimen.detailed_signal_fill4, R.dimen.detailed_signal_fill5};
	private static final int[] LABEL_COLOR_RES = {R.color.detailed_signal_too_close, R.color.detailed_signal_too_far};
	private static final int[] LABEL_RES = {R.string.detailed_signal_label_too_close, R.string.detailed_signal_label_too_far};
	/**
	 * Each value is placed with the middle-range mapping, whose ends are -30 and -70.
	 */
	private static final int[] MARKING_VALUES = {-30, -45, -70};

	private final Context context;
	private final Paint paint = new Paint();

	/**
	 * Keyed by marking value; SparseArray keeps keys sorted, so drawMarkings visits them in
	 * ascending order.
	 */
	private final SparseArray<RectF> markingRects = new SparseArray<>();
	private final SparseArray<Float> markingLabelXPositions = new SparseArray<>(); // x position for the label

	private final int fullWidth;
	private final int fullHeight;

	private final int barHeight;
	private final int textSize;
	private final int markingHeight;
	private final int borderWidth;
	private final int verticalPadding;
	private final float dotY;
	private final float dotRadius;

	private final LinearInterpolator closeInterpolator;
	private final LinearInterpolator perfectInterpolator;
	private final LinearInterpolator farInterpolator;
	private final RectF barRect;
	private final String[] labels = new String[LABEL_RES.length];
	private final int[] labelColors = new int[LABEL_RES.length];
	private final float[] labelXPositions = new float[LABEL_RES.length];
	private final float labelY;
	private final Shader borderShader;
	private final Shader fillShader;
	private final Shader redDotShader;
	private final Shader greenDotShader;
	private final Shader blueDotShader;

	/**
	 * Starts true, so the first setRssi always invalidates, whatever rssi holds.
	 */
	private boolean isOffline = true;
	private int rssi;

	public DetailedHorizontalSignalDrawable(Context context, int fullWidth) {
		this.context = context;
		this.fullWidth = fullWidth;

		int[] borderColors = new int[BORDER_COLOR_RESOURCES.length];
		for (int i = 0; i < BORDER_COLOR_RESOURCES.length; i++)
			borderColors[i] = ContextCompat.getColor(context, BORDER_COLOR_RESOURCES[i]);

		int[] fillColors = new int[FILL_COLOR_RESOURCES.length];
		for (int i = 0; i < FILL_COLOR_RESOURCES.length; i++)
			fillColors[i] = ContextCompat.getColor(context, FILL_COLOR_RESOURCES[i]);

		TypedValue typedValue = new TypedValue();

		float[] borderPositions = new float[BORDER_POSITION_RESOURCES.length];
		for (int i = 0; i < BORDER_POSITION_RESOURCES.length; i++){
			// Read as raw floats and used as gradient stop positions. Each position array must be
			// as long as its color array, six for the border and five for the fill.
			context.getResources().getValue(BORDER_POSITION_RESOURCES[i], typedValue, true);
			borderPositions[i] = typedValue.getFloat();
		}

		float[] fillPositions = new float[FILL_POSITION_RESOURCES.length];
		for (int i = 0; i < FILL_POSITION_RESOURCES.length; i++){
			context.getResources().getValue(FILL_POSITION_RESOURCES[i], typedValue, true);
			fillPositions[i] = typedValue.getFloat();
		}

		this.fullHeight = MetricsUtils.dpToPx(HEIGHT_DP);
		this.barHeight = MetricsUtils.dpToPx(BAR_HEIGHT_DP);
		this.markingHeight = MetricsUtils.dpToPx(MARKING_HEIGHT_DP);
		this.textSize = MetricsUtils.dpToPx(TEXT_SIZE_DP);
		this.borderWidth = MetricsUtils.dpToPx(BORDER_DP);
		this.verticalPadding = MetricsUtils.dpToPx(VERTICAL_PADDING_DP);
		final int dotSize = MetricsUtils.dpToPx(DOT_SIZE);
		final int dotPaddingDp = MetricsUtils.dpToPx(DOT_PADDING_DP);
		// The dot is centered vertically in the bar, and its radius is reduced by the border width
		// and the dot padding.
		this.dotY = verticalPadding + barHeight / 2f;
		this.dotRadius = dotSize / 2f - borderWidth - dotPaddingDp;

		// Three x segments. RSSI -10 to -30 goes from half a dot in from the left to 30% of width,
		// -30 to -70 covers 30% to 70%, and -70 to -90 runs to half a dot short of the right edge.
		// For example, at a width of 1000 px the middle segment spans 300 to 700 px.
		this.closeInterpolator = new LinearInterpolator(RSSI_MAX, -30, dotSize / 2f, fullWidth * 0.3f);
		this.perfectInterpolator = new LinearInterpolator(-30, -70, fullWidth * 0.3f, fullWidth * 0.7f);
		this.farInterpolator = new LinearInterpolator(-70, RSSI_MIN, fullWidth * 0.7f, fullWidth - dotSize / 2f);

		// Calculate sizes
		barRect = new RectF(0, verticalPadding, this.fullWidth, verticalPadding + barHeight);
		// Shared baseline for the marking numbers and the end labels: below the bar and the tick,
		// plus one text size, because drawText's y is the baseline.
		labelY = verticalPadding + barHeight + markingHeight + textSize;

		paint.setTextSize(textSize);

		// Calculate markings
		for(int value : MARKING_VALUES) {
			final float x = perfectInterpolator.map(value);
			final RectF markingRect = new RectF(x, verticalPadding + barHeight, x + borderWidth, verticalPadding + barHeight + markingHeight);
			markingRects.put(value, markingRect);

			final float textLength = paint.measureText(String.valueOf(value));
			markingLabelXPositions.put(value, markingRect.left - textLength / 2f); // center the text to the border
		}

		// Calculate labels
		for (int i = 0; i < LABEL_RES.length; i++) {
			this.labels[i] = context.getString(LABEL_RES[i]);
			this.labelColors[i] = ContextCompat.getColor(context, LABEL_COLOR_RES[i]);
		}

		this.labelXPositions[0] = 0;
		// Right-aligns the second label by subtracting its measured width; the first label starts
		// at the left edge.
		this.labelXPositions[1] = fullWidth - paint.measureText(labels[1]);

		this.borderShader = new LinearGradient(0, 0, fullWidth, 0, borderColors, borderPositions, TileMode.CLAMP);
		this.fillShader = new LinearGradient(0, 0, fullWidth, 0, fillColors, fillPositions, TileMode.CLAMP);

		// The dot gradients run top to bottom across the dot's own height, so they need dotY and
		// dotRadius to be set first.
		this.redDotShader = new LinearGradient(0, dotY - dotRadius, 0, dotY + dotRadius,
			ContextCompat.getColor(context, R.color.detailed_signal_dot_red_top),
			ContextCompat.getColor(context, R.color.detailed_signal_dot_red_bottom), TileMode.CLAMP);
		this.greenDotShader = new LinearGradient(0, dotY - dotRadius, 0, dotY + dotRadius,
			ContextCompat.getColor(context, R.color.detailed_signal_dot_green_top),
			ContextCompat.getColor(context, R.color.detailed_signal_dot_green_bottom), TileMode.CLAMP);
		this.blueDotShader = new LinearGradient(0, dotY - dotRadius, 0, dotY + dotRadius,
			ContextCompat.getColor(context, R.color.detailed_signal_dot_blue_top),
			ContextCompat.getColor(context, R.color.detailed_signal_dot_blue_bottom), TileMode.CLAMP);
	}

	@Override
	public void setRssi(int rssi) {
		// Clamps before comparing, so a reading that clamps to the stored value causes no redraw.
		rssi = Util.clamp(RSSI_MIN, RSSI_MAX, rssi);

		final boolean wasOffline = isOffline;
		final boolean rssiChanged = rssi != this.rssi;

		this.isOffline = false;
		this.rssi = rssi;

		// Redraws only when the drawable comes back online or the clamped value is new.
		if (wasOffline || rssiChanged) {
			invalidateSelf();
		}
	}

	@Override
	public void setOffline() {
		final boolean wasOnline = !isOffline;
		this.isOffline = true;

		// Only the change from online to offline redraws; repeated calls do nothing.
		if (wasOnline) {
			invalidateSelf();
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Set on every draw because the paint is shared. Offline draws use a freshly built
		// grayscale filter, and online draws clear the filter.
		setColorFilter(isOffline ? grayscaleColorFilter() : null);

		// Draw border
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(borderWidth);
		paint.setShader(borderShader);
		// Alpha is reset because the shared paint keeps whatever alpha the last label color left
		// on it.
		paint.setAlpha(255);
		// A corner radius of half the bar height makes both ends fully round.
		canvas.drawRoundRect(barRect, barHeight * 0.5f, barHeight * 0.5f, paint);

		// Draw background
		paint.setStyle(Style.FILL);
		paint.setShader(fillShader);
		// The fill goes over the border at about 59% opacity: round(150.45) = 150.
		paint.setAlpha(Math.round(255 * 0.59f));
		canvas.drawRoundRect(barRect, barHeight * 0.5f, barHeight * 0.5f, paint);

		// Draw dot
		drawDot(canvas);

		// Draw markings
		drawMarkings(canvas);

		// Draw labels
		drawLabels(canvas);
	}

	/**
	 * Order in draw matters. The dot comes after the fill so it sits on top, and markings and
	 * labels come last because they change the shader and the color.
	 */
	private void drawDot(Canvas canvas) {
		final float dotCenter = getDotCenter();

		paint.setStyle(Style.FILL);
		// The color comes from rssi even when offline; in that case the grayscale filter removes
		// the hue.
		paint.setShader(getDotShader());
		paint.setAlpha(255);

		canvas.drawCircle(dotCenter, dotY, dotRadius, paint);
	}

	private void drawMarkings(Canvas canvas) {
		// Uses the FILL style left by drawDot and the border gradient, so each tick and its number
		// take the border color at their x.
		paint.setShader(borderShader);
		paint.setTextSize(textSize);

		for (int i = 0; i < markingRects.size(); i++) {
			final int key = markingRects.keyAt(i);
			canvas.drawRect(markingRects.get(key), paint);
			canvas.drawText(String.valueOf(key), markingLabelXPositions.get(key), labelY, paint);
		}
	}

	private void drawLabels(Canvas canvas){
		// The shader is cleared so the label colors set below show instead of the gradient.
		paint.setShader(null);
		paint.setTextSize(textSize);

		for (int i = 0; i < labels.length; i++) {
			paint.setColor(labelColors[i]);
			canvas.drawText(labels[i], labelXPositions[i], labelY, paint);
		}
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
	public int getOpacity() {
		return PixelFormat.OPAQUE;
	}

	@Override
	public void setAlpha(int alpha) {
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	private float getDotCenter() {
		if (isOffline)
			return fullWidth / 2f;

		return getDotCenter(rssi);
	}

	/**
	 * The boundary values -30 and -70 go to the middle segment; for example, -20 uses the close
	 * mapping and -80 the far one.
	 */
	private float getDotCenter(int rssi) {
		if (rssi > -30)
			return closeInterpolator.map(rssi);

		if (rssi < -70)
			return farInterpolator.map(rssi);

		return perfectInterpolator.map(rssi);
	}

	/**
	 * Uses the same thresholds as getDotCenter: red above -30, blue below -70 and green in
	 * between, so color and segment agree.
	 */
	private Shader getDotShader() {
		if (rssi > -30)
			return redDotShader;

		if (rssi < -70)
			return blueDotShader;

		return greenDotShader;
	}

	private static ColorFilter grayscaleColorFilter() {
		final ColorMatrix cm = new ColorMatrix();
		// Saturation 0 turns every color into its gray equivalent.
		cm.setSaturation(0);
		return new ColorMatrixColorFilter(cm);
	}
}
