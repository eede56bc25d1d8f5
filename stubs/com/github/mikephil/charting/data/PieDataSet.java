// Stands in for MPAndroidChart v2.1's data.PieDataSet (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
	private float mSliceSpace;
	private float mSelectionShift = 18f;

	public PieDataSet(List<Entry> yVals, String label) {
		super(yVals, label);
	}

	/**
	 * Stored unclamped; MPAndroidChart keeps it within 0 to 45.
	 */
	public void setSliceSpace(float degrees) {
		mSliceSpace = degrees;
	}

	public void setSelectionShift(float shift) {
		mSelectionShift = shift;
	}
}
