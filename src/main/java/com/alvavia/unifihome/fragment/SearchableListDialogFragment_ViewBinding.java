/*
 * Looks up the toolbar and recycler view by id in the inflated view and stores them in the dialog
 * fragment's fields, and unbind sets them back to null. findRequiredViewAsType throws if a view is
 * missing or has another type.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class SearchableListDialogFragment_ViewBinding implements Unbinder {
    private SearchableListDialogFragment target;

    public SearchableListDialogFragment_ViewBinding(SearchableListDialogFragment target,
            View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchableListDialogFragment target = this.target;
        // A second unbind call throws, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mRecyclerView = null;
    }
}
