/*
 * Binds ScheduleListFragment's five view fields to the inflated layout and wires the add and
 * delete buttons to onAddScheduleClicked and onDelete. unbind clears the fields and detaches the
 * click listeners.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntFancyButton;

public class ScheduleListFragment_ViewBinding implements Unbinder {
    private ScheduleListFragment target;

    /**
     * The clicked views are kept in view2131296874 and view2131296873 so unbind can remove their
     * listeners.
     */
    private View view2131296874;

    private View view2131296873;

    @UiThread
    public ScheduleListFragment_ViewBinding(final ScheduleListFragment target, View source) {
        this.target = target;

        // Required lookups throw when an id is missing or the view has the wrong type.
        target.mScheduleRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_list, "field 'mScheduleRecyclerView'", RecyclerView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_schedule_status, "field 'mStatus'", Status.class);
        target.mMainContainer = Utils.findRequiredView(source, R.id.fragment_schedule_container, "field 'mMainContainer'");
        View view;
        // One lookup serves both the field and the click binding, so the listener is set on the
        // same view the field holds.
        view = Utils.findRequiredView(source, R.id.fragment_schedule_fab, "field 'mFabButton' and method 'onAddScheduleClicked'");
        target.mFabButton = Utils.castView(view, R.id.fragment_schedule_fab, "field 'mFabButton'", FloatingActionButton.class);
        view2131296874 = view;
        // DebouncingOnClickListener drops repeat taps that arrive before it re-enables itself, so
        // a double tap calls onAddScheduleClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddScheduleClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragment_schedule_delete, "field 'mDelete' and method 'onDelete'");
        target.mDelete = Utils.castView(view, R.id.fragment_schedule_delete, "field 'mDelete'", UbntFancyButton.class);
        view2131296873 = view;
        // The same debouncing applies to delete, so rapid taps do not start two delete requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDelete();
            }
        });
    }

    @Override
    public void unbind() {
        ScheduleListFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScheduleRecyclerView = null;
        target.mStatus = null;
        target.mMainContainer = null;
        target.mFabButton = null;
        target.mDelete = null;

        // Removing the listeners stops the old views from calling back into the fragment after
        // unbind.
        view2131296874.setOnClickListener(null);
        view2131296874 = null;
        view2131296873.setOnClickListener(null);
        view2131296873 = null;
    }
}
