// Stands in for MPAndroidChart v2.1's components.XAxis (com.github.mikephil.charting, JitPack-only).
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
