// Stands in for MPAndroidChart v2.1's data.BarEntry (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
	public BarEntry(float val, int xIndex) {
		super(val, xIndex);
	}
}
