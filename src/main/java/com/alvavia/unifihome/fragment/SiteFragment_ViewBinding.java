/*
 * Binds six views from a SiteFragment's layout into that fragment's fields, and unbinds them
 * later. The constructor looks up each view by id in the source view and casts it to the field's
 * type; it throws if a view is missing or has the wrong type. unbind sets the same six fields back
 * to null and works only once per binding.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.StatusFlyingProgress;

public class SiteFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind runs. Null afterwards means the bindings have been cleared.
   */
  private SiteFragment target;

  public SiteFragment_ViewBinding(SiteFragment target, View source) {
    this.target = target;

    target.mStatusLoading = Utils.findRequiredViewAsType(source, R.id.fragment_site_status_loading, "field 'mStatusLoading'", Status.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_site_status, "field 'mStatus'", Status.class);
    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.fragment_site_viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_site_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayoutList = Utils.findRequiredViewAsType(source, R.id.fragment_site_swiperefreshlayout, "field 'mSwipeRefreshLayoutList'", SwipeRefreshLayout.class);
    target.mFlyingProgress = Utils.findRequiredViewAsType(source, R.id.view_flying_progress, "field 'mFlyingProgress'", StatusFlyingProgress.class);
  }

  @Override
  public void unbind() {
    SiteFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the fragment's fields are, so a repeated call is caught by the
    // check above.
    this.target = null;

    target.mStatusLoading = null;
    target.mStatus = null;
    target.mViewAnimator = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayoutList = null;
    target.mFlyingProgress = null;
  }
}
