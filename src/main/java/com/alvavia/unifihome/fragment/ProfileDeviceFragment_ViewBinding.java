/*
 * A Butter Knife binding that assigns ProfileDeviceFragment's list, status, container and floating
 * button from the root view, and routes button clicks to onAddProfileClicked. unbind nulls the
 * fields and detaches the listener, and it may run only once.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

@UiThread
public class ProfileDeviceFragment_ViewBinding implements Unbinder {
  private ProfileDeviceFragment target;

  /**
   * Keeps the button so unbind can remove the listener, which captures the fragment.
   */
  private View view2131296844;

  @UiThread
  public ProfileDeviceFragment_ViewBinding(final ProfileDeviceFragment target, View source) {
    this.target = target;

    View view;
    target.mProfileRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_device_list, "field 'mProfileRecyclerView'", RecyclerView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_profile_device_status, "field 'mStatus'", Status.class);
    // The container is bound without a type cast, as a plain View.
    target.mMainContainer = Utils.findRequiredView(source, R.id.fragment_profile_device_container, "field 'mMainContainer'");
    // One lookup serves both the field and the click method. The description names both, so a
    // missing id is reported for each.
    view = Utils.findRequiredView(source, R.id.fragment_profile_device_fab, "field 'mButton' and method 'onAddProfileClicked'");
    target.mButton = Utils.castView(view, R.id.fragment_profile_device_fab, "field 'mButton'", FloatingActionButton.class);
    view2131296844 = view;
    // The debouncing listener drops rapid repeat taps. The clicked view is not passed on, because
    // onAddProfileClicked takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddProfileClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileDeviceFragment target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileRecyclerView = null;
    target.mStatus = null;
    target.mMainContainer = null;
    target.mButton = null;

    // Removing the listener breaks the reference from the button back to the fragment.
    view2131296844.setOnClickListener(null);
    view2131296844 = null;
  }
}
