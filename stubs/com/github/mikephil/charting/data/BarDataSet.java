// Stands in for MPAndroidChart v2.1's data.BarDataSet (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
	private YAxis.AxisDependency mAxisDependency = YAxis.AxisDependency.LEFT;

	public BarDataSet(List<BarEntry> yVals, String label) {
		super(yVals, label);
	}

	/**
	 * Only stored here; MPAndroidChart scales the set against this axis.
	 */
	public void setAxisDependency(YAxis.AxisDependency dependency) {
		mAxisDependency = dependency;
	}
}
