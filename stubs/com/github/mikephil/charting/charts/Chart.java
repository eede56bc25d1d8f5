// Stands in for MPAndroidChart v2.1's charts.Chart (com.github.mikephil.charting, JitPack-only): a
// plain view that holds its data and options; it draws nothing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {
	private T mData;
	private String mDescription = "Description";
	private boolean mTouchEnabled = true;
	private final Legend mLegend = new Legend();
	private Highlight[] mIndicesToHighlight;

	public Chart(Context context) {
		super(context);
	}

	public Chart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Chart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setData(T data) {
		mData = data;
		mIndicesToHighlight = null;
		notifyDataSetChanged();
	}

	public T getData() {
		return mData;
	}

	/** Drops the data; the chart is empty until setData. */
	public void clearValues() {
		mData = null;
		mIndicesToHighlight = null;
		invalidate();
	}

	/** Takes in changed data. */
	public void notifyDataSetChanged() {
		// The library recomputes value ranges, axes, legend and offsets from the data here; this
		// stub only asks for a redraw and derives nothing.
		invalidate();
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public void setTouchEnabled(boolean enabled) {
		mTouchEnabled = enabled;
	}

	public Legend getLegend() {
		return mLegend;
	}

	public void highlightValues(Highlight[] highlights) {
		mIndicesToHighlight = highlights;
		invalidate();
	}

	/** Animation is not drawn; the chart shows its final state at once. */
	public void animateXY(int durationMillisX, int durationMillisY) {
		invalidate();
	}
}
