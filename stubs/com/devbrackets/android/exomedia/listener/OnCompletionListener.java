// Stands in for ExoMedia 3.x's listener.OnCompletionListener (com.devbrackets.android:exomedia; the
// only served version, 5.0.0, has another API).
package com.devbrackets.android.exomedia.listener;

public interface OnCompletionListener {
	void onCompletion();
}
