// Stands in for org.adw.library.widgets.discreteseekbar.DiscreteSeekBar (jcenter-only, not served).
// Used only as a view type, by the stale ConfigureRouterFragment_ViewBinding: a plain SeekBar.
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The library's DiscreteSeekBar extends View, not SeekBar.
 */
public class DiscreteSeekBar extends SeekBar {
	public DiscreteSeekBar(Context context) {
		super(context);
	}

	public DiscreteSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public DiscreteSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
}
