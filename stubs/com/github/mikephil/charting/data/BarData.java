// Stands in for MPAndroidChart v2.1's data.BarData (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
	public BarData(List<String> xVals, BarDataSet dataSet) {
		super(xVals, dataSet);
	}
}
