// Stands in for MPAndroidChart v2.1's charts.BarChart (com.github.mikephil.charting, JitPack-only): a
// plain view that holds its data, options and visible x range.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;

public class BarChart extends Chart<BarData> {
	private final XAxis mXAxis = new XAxis();
	private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
	private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
	private final float[] mViewPortOffsets = new float[4];
	private boolean mDrawGridBackground = true;
	private boolean mDrawBorders;
	private boolean mDrawBarShadow;
	private boolean mDrawHighlightArrow;
	private boolean mDrawMarkerViews = true;
	private boolean mDoubleTapToZoomEnabled = true;
	private boolean mDragEnabled = true;
	private boolean mPinchZoomEnabled;
	private boolean mScaleEnabled = true;
	/** Visible x range (min, max number of x values) and its first x index. */
	private float mVisibleXMin;
	private float mVisibleXMax;
	private float mLowestVisibleX;

	public BarChart(Context context) {
		super(context);
	}

	public BarChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BarChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setViewPortOffsets(float left, float top, float right, float bottom) {
		mViewPortOffsets[0] = left;
		mViewPortOffsets[1] = top;
		mViewPortOffsets[2] = right;
		mViewPortOffsets[3] = bottom;
	}

	public void setDrawGridBackground(boolean enabled) {
		mDrawGridBackground = enabled;
	}

	public void setDrawBorders(boolean enabled) {
		mDrawBorders = enabled;
	}

	public void setDrawBarShadow(boolean enabled) {
		mDrawBarShadow = enabled;
	}

	public void setDrawHighlightArrow(boolean enabled) {
		mDrawHighlightArrow = enabled;
	}

	public void setDrawMarkerViews(boolean enabled) {
		mDrawMarkerViews = enabled;
	}

	public void setDoubleTapToZoomEnabled(boolean enabled) {
		mDoubleTapToZoomEnabled = enabled;
	}

	public void setDragEnabled(boolean enabled) {
		mDragEnabled = enabled;
	}

	public void setPinchZoom(boolean enabled) {
		mPinchZoomEnabled = enabled;
	}

	public void setScaleEnabled(boolean enabled) {
		mScaleEnabled = enabled;
	}

	public XAxis getXAxis() {
		return mXAxis;
	}

	public YAxis getAxisLeft() {
		return mAxisLeft;
	}

	public YAxis getAxisRight() {
		return mAxisRight;
	}

	public void setVisibleXRange(float minXRange, float maxXRange) {
		// The library turns this range into a zoom of the viewport; this stub only keeps the two
		// numbers and redraws, so what is shown does not change.
		mVisibleXMin = minXRange;
		mVisibleXMax = maxXRange;
		invalidate();
	}

	/** Scrolls so that this x index is the first one shown. */
	public void moveViewToX(float xIndex) {
		// The library scrolls the viewport to this index; here the index is only kept.
		mLowestVisibleX = xIndex;
		invalidate();
	}
}
