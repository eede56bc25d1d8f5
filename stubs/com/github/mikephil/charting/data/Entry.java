// Stands in for MPAndroidChart v2.1's data.Entry (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

/** One value at one x index. */
public class Entry {
	private float mVal;
	private int mXIndex;

	public Entry(float val, int xIndex) {
		mVal = val;
		mXIndex = xIndex;
	}

	public float getVal() {
		return mVal;
	}

	public void setXIndex(int xIndex) {
		mXIndex = xIndex;
	}

	@Override
	public String toString() {
		return "Entry, xIndex: " + mXIndex + " val (sum): " + mVal;
	}
}
