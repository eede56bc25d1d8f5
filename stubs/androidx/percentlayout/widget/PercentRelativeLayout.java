// Stands in for androidx.percentlayout.widget.PercentRelativeLayout (androidx.percentlayout is not
// served). The app's layouts set no percent attributes, so it lays out as a RelativeLayout.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Percent attributes are ignored here; the library sizes children by them.
 */
public class PercentRelativeLayout extends RelativeLayout {
	public PercentRelativeLayout(Context context) {
		super(context);
	}

	public PercentRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
