// Stands in for Cleveroad SlidingTutorial 0.9's PageFragment (com.cleveroad:slidingtutorial; the only
// served version, 1.0.8, has another API on android.app.Fragment): one page of the tutorial pager.
package com.cleveroad.slidingtutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class PageFragment extends Fragment {
	/** The layout of this page. */
	protected abstract int getLayoutResId();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(getLayoutResId(), container, false);
	}
}
