// Stands in for MPAndroidChart v2.1's components.Legend (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
