// Stands in for Cleveroad SlidingTutorial 0.9's SimplePagerFragment (com.cleveroad:slidingtutorial;
// the only served version, 1.0.8, lacks it), over androidx ViewPager: inflates the layout, fills the
// pager with the pages (endlessly when infinite scroll is on), blends the page colours into the
// background while swiping, drives the indicator and hands skip clicks to onSkipButtonClicked.
package com.cleveroad.slidingtutorial;

import android.animation.ArgbEvaluator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class SimplePagerFragment extends Fragment implements ViewPager.OnPageChangeListener {
	/** Pages the endless pager offers on either side of its start. */
	private static final int INFINITE_HALF = 500;

	private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
	private View mRoot;
	private ViewPager mViewPager;
	private CirclePageIndicator mIndicator;

	protected abstract PageFragment getPage(int position);

	protected abstract int getPagesCount();

	protected boolean isInfiniteScrollEnabled() {
		return false;
	}

	protected abstract int getPageColor(int position);

	/**
	 * Called when the skip button is clicked; false lets the default action run, which closes the
	 * activity.
	 */
	protected boolean onSkipButtonClicked(View skipButton) {
		return false;
	}

	public abstract int getButtonSkipResId();

	public abstract int getIndicatorResId();

	public abstract int getLayoutResId();

	public abstract int getViewPagerResId();

	@Override
	@SuppressWarnings("deprecation")
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mRoot = inflater.inflate(getLayoutResId(), container, false);
		mViewPager = mRoot.findViewById(getViewPagerResId());
		mIndicator = mRoot.findViewById(getIndicatorResId());
		View skip = mRoot.findViewById(getButtonSkipResId());
		if (skip != null) {
			skip.setOnClickListener(view -> {
				if (!onSkipButtonClicked(view) && getActivity() != null) {
					getActivity().finish();
				}
			});
		}
		final boolean infinite = isInfiniteScrollEnabled();
		// Pages get setUserVisibleHint as they become the current one.
		mViewPager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return getPage(position % getPagesCount());
			}

			@Override
			public int getCount() {
				return infinite ? 2 * INFINITE_HALF * getPagesCount() : getPagesCount();
			}
		});
		int start = infinite ? INFINITE_HALF * getPagesCount() : 0;
		mViewPager.setCurrentItem(start, false);
		// Added after the start page is set: subclasses bind their views only once this returns.
		mViewPager.addOnPageChangeListener(this);
		mRoot.setBackgroundColor(getPageColor(0));
		if (mIndicator != null) {
			mIndicator.setPages(getPagesCount(), 0);
		}
		return mRoot;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		int count = getPagesCount();
		int from = getPageColor(position % count);
		int to = getPageColor((position + 1) % count);
		mRoot.setBackgroundColor((Integer) mArgbEvaluator.evaluate(positionOffset, from, to));
	}

	@Override
	public void onPageSelected(int position) {
		if (mIndicator != null) {
			mIndicator.setPages(getPagesCount(), position % getPagesCount());
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onDestroyView() {
		if (mViewPager != null) {
			mViewPager.removeOnPageChangeListener(this);
		}
		mRoot = null;
		mViewPager = null;
		mIndicator = null;
		super.onDestroyView();
	}
}
