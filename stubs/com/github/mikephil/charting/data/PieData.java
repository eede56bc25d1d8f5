// Stands in for MPAndroidChart v2.1's data.PieData (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

import java.util.List;

public class PieData extends ChartData<PieDataSet> {
	public PieData(List<String> xVals, PieDataSet dataSet) {
		super(xVals, dataSet);
	}
}
