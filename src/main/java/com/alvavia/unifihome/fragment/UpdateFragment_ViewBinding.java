/*
 * Binds UpdateFragment's view fields to views in its inflated layout and connects the install
 * button to onUpdate. unbind reverses this exactly once, nulling every bound field and removing
 * the click listener.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class UpdateFragment_ViewBinding implements Unbinder {
  private UpdateFragment target;

  /**
   * The button view is kept so unbind can remove its click listener.
   */
  private View buttonView;

  /**
   * Each lookup is required, so if the layout lacks one of these ids, binding fails at once
   * instead of leaving a null field.
   */
  public UpdateFragment_ViewBinding(final UpdateFragment target, View source) {
    this.target = target;

    target.mViewAnimator = Utils.findRequiredViewAsType(source, R.id.fragment_update_viewanimator, "field 'mViewAnimator'", ViewAnimator.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the mButton field and the click handler, so the same view is cast and
    // wired.
    View view = Utils.findRequiredView(source, R.id.fragment_update_button, "field 'mButton' and method 'onUpdate'");
    target.mButton = Utils.castView(view, R.id.fragment_update_button, "field 'mButton'", TextView.class);
    buttonView = view;
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so rapid
    // taps do not open several install dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUpdate();
      }
    });
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_update_status, "field 'mStatus'", Status.class);
    target.mListSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.list_swiperefresh, "field 'mListSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    UpdateFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewAnimator = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mButton = null;
    target.mStatus = null;
    target.mListSwipeRefresh = null;

    // Removing the listener drops the reference to the fragment that the anonymous click handler
    // holds.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
