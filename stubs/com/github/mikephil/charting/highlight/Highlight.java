// Stands in for MPAndroidChart v2.1's highlight.Highlight (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.highlight;

/** The entry at an x index in one data set. */
public class Highlight {
	private final int mXIndex;
	private final int mDataSetIndex;

	public Highlight(int xIndex, int dataSetIndex) {
		mXIndex = xIndex;
		mDataSetIndex = dataSetIndex;
	}
}
