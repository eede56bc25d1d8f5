/*
 * Connects ScheduleFragment's four annotated view fields to the inflated layout and clears them
 * again. The constructor runs when ButterKnife.bind is called, and unbind runs through the
 * fragment's stored Unbinder.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class ScheduleFragment_ViewBinding implements Unbinder {
    private ScheduleFragment target;

    @UiThread
    public ScheduleFragment_ViewBinding(ScheduleFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or the view has the wrong type, so a
        // layout change surfaces at bind time.
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_status, "field 'mStatus'", Status.class);
        target.mMainContainer = Utils.findRequiredView(source, R.id.fragment_schedule_content_holder, "field 'mMainContainer'");
        target.mPager = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_pager, "field 'mPager'", ViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_tabs, "field 'mTabLayout'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ScheduleFragment target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the old view tree.
        target.mStatus = null;
        target.mMainContainer = null;
        target.mPager = null;
        target.mTabLayout = null;
    }
}
