// Stands in for MPAndroidChart v2.1's components.YAxis (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {
	public enum AxisDependency {
		LEFT, RIGHT
	}

	private final AxisDependency mDependency;
	/** NaN until set: the axis then ends at the largest value. */
	private float mAxisMaxValue = Float.NaN;

	public YAxis(AxisDependency dependency) {
		mDependency = dependency;
	}

	public void setAxisMaxValue(float max) {
		mAxisMaxValue = max;
	}
}
