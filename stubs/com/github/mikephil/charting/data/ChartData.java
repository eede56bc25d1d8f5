// Stands in for MPAndroidChart v2.1's data.ChartData (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** The x labels and the data sets of a chart, with the value-text options. */
public abstract class ChartData<T extends DataSet<? extends Entry>> {
	private final List<String> mXVals;
	private final List<T> mDataSets = new ArrayList<>();
	private ValueFormatter mValueFormatter;
	private float mValueTextSize = 10f;
	private int mValueTextColor = 0xFF000000;

	public ChartData(List<String> xVals, T dataSet) {
		// The library throws here if a data set has more entries than there are x labels; this
		// stub makes no such check.
		mXVals = xVals != null ? xVals : new ArrayList<>();
		if (dataSet != null) {
			mDataSets.add(dataSet);
		}
	}

	public T getDataSetByIndex(int index) {
		return index >= 0 && index < mDataSets.size() ? mDataSets.get(index) : null;
	}

	public int getXValCount() {
		return mXVals.size();
	}

	public void addXValue(String xVal) {
		mXVals.add(xVal);
	}

	/** Adds the entry to the data set at that index; an unknown index is ignored. */
	public void addEntry(Entry entry, int dataSetIndex) {
		T set = getDataSetByIndex(dataSetIndex);
		if (set != null) {
			set.addEntry(entry);
		}
	}

	public void setValueFormatter(ValueFormatter formatter) {
		mValueFormatter = formatter;
	}

	public void setValueTextSize(float size) {
		mValueTextSize = size;
	}

	public void setValueTextColor(int color) {
		mValueTextColor = color;
	}

	public void setDrawValues(boolean enabled) {
		for (T set : mDataSets) {
			set.setDrawValues(enabled);
		}
	}
}
