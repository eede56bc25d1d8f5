// Stands in for MPAndroidChart v2.1's components.ComponentBase (com.github.mikephil.charting,
// JitPack-only).
package com.github.mikephil.charting.components;

/** A part of a chart (legend, axis) that can be switched off. */
public abstract class ComponentBase {
	private boolean mEnabled = true;

	public void setEnabled(boolean enabled) {
		mEnabled = enabled;
	}
}
