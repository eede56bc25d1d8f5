/*
 * Makes a ViewPager loop: when scrolling goes idle on the first page it jumps to the last page,
 * and on the last page it jumps to the first. It records the selected page and the previous scroll
 * state from the pager callbacks. isChanging alternates, so after one jump the next idle that
 * qualifies at an end only clears the flag.
 */
package com.alvavia.unifihome.whatsnew.pages;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class MerryGoRoundOnPageChangeListener implements ViewPager.OnPageChangeListener {

    private static int lastPosition(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter, or with a single page, the last position is 0. Page 0 then counts as
        // both ends, tooLarge wins, and the jump targets 0.
        return adapter != null ? adapter.getCount() - 1 : 0;
    }

    private final ViewPager pager;

    private int position;
    private int scrollState;
    private boolean isChanging;

    public MerryGoRoundOnPageChangeListener(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        this.position = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // An idle that comes straight after settling is skipped, so only an idle reached from
        // another state can wrap.
        if (isIdleState(state) && !isSettlingState(scrollState)) {
            int lastPosition = lastPosition(pager);
            boolean tooLarge = position == lastPosition;
            boolean tooSmall = position == 0;
            if ((tooLarge || tooSmall)) {
                if (isChanging) {
                    isChanging = false;
                } else {
                    isChanging = true;
                    // With four pages the last position is 3, so an idle on 3 jumps to 0 and an
                    // idle on 0 jumps to 3.
                    pager.setCurrentItem(tooLarge ? 0 : lastPosition);
                }
            } else {
                // idle on an inner page leaves the remembered scroll state untouched
                return;
            }
        }
        scrollState = state;
    }

    private static boolean isIdleState(int state) {
        return state == ViewPager.SCROLL_STATE_IDLE;
    }

    private static boolean isSettlingState(int state) {
        return state == ViewPager.SCROLL_STATE_SETTLING;
    }
}
