/*
 * Connects a GuestFragment to its inflated layout. Each required view is looked up by id in the
 * source view, cast to the type of its field and stored on the fragment. Six of those views also
 * get click listeners that call the fragment's handler methods. The binder keeps its own reference
 * to the fragment and to each clickable view, so that unbind can null the fragment's fields and
 * detach those listeners; unbind may run only once.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public class GuestFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private GuestFragment target;

  /**
   * Held only so that unbind can remove the listener from each clickable view after the fragment's
   * fields are cleared.
   */
  private View mMinusView;
  private View mPlusView;
  private View mStartView;
  private View mShareView;
  private View mSettingsView;
  private View mIndefinitelyView;

  public GuestFragment_ViewBinding(final GuestFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when this id is absent from the
    // layout, so a missing view fails at bind time rather than as a later null dereference.
    view = Utils.findRequiredView(source, R.id.fragment_guest_minus, "field 'mMinus' and method 'onMinusClicked'");
    // castView checks that the view really is an ImageButton; a layout that uses another widget
    // type for this id fails here, naming the field.
    target.mMinus = Utils.castView(view, R.id.fragment_guest_minus, "field 'mMinus'", ImageButton.class);
    mMinusView = view;
    // The debouncing listener drops further clicks on any debounced view until the main thread has
    // run its next posted task, so a quick double tap calls onMinusClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMinusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_guest_plus, "field 'mPlus' and method 'onPlusClicked'");
    target.mPlus = Utils.castView(view, R.id.fragment_guest_plus, "field 'mPlus'", ImageButton.class);
    mPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlusClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_guest_start, "field 'mStart' and method 'onStartClicked'");
    target.mStart = Utils.castView(view, R.id.fragment_guest_start, "field 'mStart'", Button.class);
    mStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_guest_share, "field 'mShare' and method 'onShareClicked'");
    target.mShare = Utils.castView(view, R.id.fragment_guest_share, "field 'mShare'", TextView.class);
    mShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_guest_settings, "field 'mSettings' and method 'onSettingsClicked'");
    target.mSettings = Utils.castView(view, R.id.fragment_guest_settings, "field 'mSettings'", TextView.class);
    mSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    // These views are bound for display only: they get no listener and the binder keeps no
    // reference to them.
    target.mMaxClient = Utils.findRequiredViewAsType(source, R.id.fragment_guest_max_client, "field 'mMaxClient'", TextView.class);
    target.mGuestTitleStart = Utils.findRequiredViewAsType(source, R.id.fragment_guest_title_start, "field 'mGuestTitleStart'", TextView.class);
    target.mGuestTitleEnd = Utils.findRequiredViewAsType(source, R.id.fragment_guest_title_end, "field 'mGuestTitleEnd'", TextView.class);
    target.mClientsConnected = Utils.findRequiredViewAsType(source, R.id.fragment_guest_clients_connected, "field 'mClientsConnected'", TextView.class);
    target.mTimeLeft = Utils.findRequiredViewAsType(source, R.id.fragment_guest_time_left, "field 'mTimeLeft'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.status, "field 'mStatus'", Status.class);
    // No type is given here, so mMainContainer receives the view as a plain View.
    target.mMainContainer = Utils.findRequiredView(source, R.id.main_container, "field 'mMainContainer'");
    // mIndefinitely is bound after the display-only views but is wired exactly like the other
    // clickable ones, and unbind clears its listener too.
    view = Utils.findRequiredView(source, R.id.fragment_guest_indefinitely, "field 'mIndefinitely' and method 'onIndefinitelyClicked'");
    target.mIndefinitely = Utils.castView(view, R.id.fragment_guest_indefinitely, "field 'mIndefinitely'", TextView.class);
    mIndefinitelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIndefinitelyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GuestFragment target = this.target;
    // Reading target into a local and clearing the field first makes a repeated call throw instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinus = null;
    target.mPlus = null;
    target.mStart = null;
    target.mShare = null;
    target.mSettings = null;
    target.mMaxClient = null;
    target.mGuestTitleStart = null;
    target.mGuestTitleEnd = null;
    target.mClientsConnected = null;
    target.mTimeLeft = null;
    target.mStatus = null;
    target.mMainContainer = null;
    target.mIndefinitely = null;

    // Removing each listener drops the anonymous class that captured the fragment, so the view
    // tree no longer reaches the fragment through it.
    mMinusView.setOnClickListener(null);
    mMinusView = null;
    mPlusView.setOnClickListener(null);
    mPlusView = null;
    mStartView.setOnClickListener(null);
    mStartView = null;
    mShareView.setOnClickListener(null);
    mShareView = null;
    mSettingsView.setOnClickListener(null);
    mSettingsView = null;
    mIndefinitelyView.setOnClickListener(null);
    mIndefinitelyView = null;
  }
}
