/*
 * Looks up the family screen's views in the given root by id, stores them in the fragment's
 * fields, and routes clicks on the add button to onAddProfileClicked. unbind must be called once,
 * after the constructor, to release those references.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntContentLoadingProgressBar;

public class FamilyFragment_ViewBinding implements Unbinder {
    private FamilyFragment target;

    /**
     * Kept so unbind can remove the click listener that the constructor placed on this view.
     */
    private View view7f090222;

    public FamilyFragment_ViewBinding(final FamilyFragment target, View source) {
        this.target = target;

        View view;
        target.mProfileRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_family_list, "field 'mProfileRecyclerView'", RecyclerView.class);
        target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_family_status, "field 'mStatus'", Status.class);
        target.mMainContainer = Utils.findRequiredView(source, R.id.fragment_family_container, "field 'mMainContainer'");
        // Found as a plain View first because the same view becomes both the mButton field and the
        // click target.
        view = Utils.findRequiredView(source, R.id.fragment_family_fab, "field 'mButton' and method 'onAddProfileClicked'");
        target.mButton = Utils.castView(view, R.id.fragment_family_fab, "field 'mButton'", FloatingActionButton.class);
        view7f090222 = view;
        // The debouncing listener stops rapid repeat taps from calling onAddProfileClicked more
        // than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onAddProfileClicked();
            }
        });
        target.mContentLoadingProgress = Utils.findRequiredViewAsType(source, R.id.content_loading_progress, "field 'mContentLoadingProgress'", UbntContentLoadingProgressBar.class);
    }

    @Override
    public void unbind() {
        FamilyFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProfileRecyclerView = null;
        target.mStatus = null;
        target.mMainContainer = null;
        target.mButton = null;
        target.mContentLoadingProgress = null;

        // The listener is removed so the view no longer holds a reference to the fragment.
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
    }
}
