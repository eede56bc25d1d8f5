// Stands in for MPAndroidChart v2.1's data.DataSet (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** The entries of one series, with its label and drawing options. */
public abstract class DataSet<T extends Entry> {
	protected List<T> mYVals;
	private final String mLabel;
	private final List<Integer> mColors = new ArrayList<>();
	private boolean mDrawValues = true;

	public DataSet(List<T> yVals, String label) {
		mYVals = yVals != null ? yVals : new ArrayList<>();
		mLabel = label;
	}

	/** The live list of entries. */
	public List<T> getYVals() {
		return mYVals;
	}

	public int getEntryCount() {
		return mYVals.size();
	}

	public void setColor(int color) {
		mColors.clear();
		mColors.add(color);
	}

	public void setColors(List<Integer> colors) {
		mColors.clear();
		mColors.addAll(colors);
	}

	public void setDrawValues(boolean enabled) {
		mDrawValues = enabled;
	}

	@SuppressWarnings("unchecked")
	void addEntry(Entry entry) {
		mYVals.add((T) entry);
	}
}
