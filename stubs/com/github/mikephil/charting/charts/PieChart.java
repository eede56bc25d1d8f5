// Stands in for MPAndroidChart v2.1's charts.PieChart (com.github.mikephil.charting, JitPack-only): a
// plain view that holds its data and options.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends Chart<PieData> {
	private boolean mRotationEnabled = true;
	private boolean mDrawHole = true;
	private float mHoleRadiusPercent = 50f;
	private int mHoleColor = 0xFFFFFFFF;
	private float mTransparentCircleRadiusPercent = 55f;
	private boolean mDrawXLabels = true;
	private boolean mUsePercentValues;

	public PieChart(Context context) {
		super(context);
	}

	public PieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setRotationEnabled(boolean enabled) {
		mRotationEnabled = enabled;
	}

	public void setDrawHoleEnabled(boolean enabled) {
		mDrawHole = enabled;
	}

	public void setHoleRadius(float percent) {
		mHoleRadiusPercent = percent;
	}

	public void setHoleColor(int color) {
		mHoleColor = color;
	}

	public void setTransparentCircleRadius(float percent) {
		mTransparentCircleRadiusPercent = percent;
	}

	public void setDrawSliceText(boolean enabled) {
		mDrawXLabels = enabled;
	}

	public void setUsePercentValues(boolean enabled) {
		// The library then draws each slice's value as a percent of the total; this stub only
		// keeps the flag.
		mUsePercentValues = enabled;
	}
}
