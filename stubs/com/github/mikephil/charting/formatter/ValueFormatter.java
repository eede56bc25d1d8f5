// Stands in for MPAndroidChart v2.1's formatter.ValueFormatter (com.github.mikephil.charting,
// JitPack-only).
package com.github.mikephil.charting.formatter;

/** Turns a drawn value into its label. */
public interface ValueFormatter {
	String getFormattedValue(float value);
}
