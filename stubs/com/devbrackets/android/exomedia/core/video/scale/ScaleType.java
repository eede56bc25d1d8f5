// Stands in for ExoMedia 3.x's core.video.scale.ScaleType (com.devbrackets.android:exomedia; the only
// served version, 5.0.0, has another API).
package com.devbrackets.android.exomedia.core.video.scale;

public enum ScaleType {
	/** Fills the view, keeping the aspect ratio; what overflows is cut off. */
	CENTER_CROP
}
