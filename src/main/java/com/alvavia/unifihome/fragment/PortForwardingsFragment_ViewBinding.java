/*
 * Binds PortForwardingsFragment's five view fields to views looked up by id in the inflated
 * layout, and clears them again on unbind. The constructor does every lookup at once, and each
 * lookup throws if its view is absent or of the wrong type. Unbind nulls every field so the
 * fragment drops its references to the old view tree.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class PortForwardingsFragment_ViewBinding implements Unbinder {
  private PortForwardingsFragment target;

  public PortForwardingsFragment_ViewBinding(PortForwardingsFragment target, View source) {
    this.target = target;

    // The quoted description only appears in the exception message when a lookup fails.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.fragment_static_clients_button, "field 'mButton'", FloatingActionButton.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.fragment_static_clients_viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_static_clients_status, "field 'mStatus'", Status.class);
  }

  @Override
  public void unbind() {
    PortForwardingsFragment target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mButton = null;
    target.mViewAnimator = null;
    target.mStatus = null;
  }
}
