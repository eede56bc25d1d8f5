// Stands in for MPAndroidChart v2.1's formatter.PercentFormatter (com.github.mikephil.charting,
// JitPack-only).
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** "12.3 %" for a value already in percent. */
public class PercentFormatter implements ValueFormatter {
	private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

	public PercentFormatter() {
	}

	@Override
	public String getFormattedValue(float value) {
		return mFormat.format(value) + " %";
	}
}
