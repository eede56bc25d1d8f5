/*
 * A Butter Knife binding that assigns the list, status and container views of
 * ProfileAddDeviceFragment from its root view and clears them on unbind. It wires no click
 * listeners.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

@UiThread
public class ProfileAddDeviceFragment_ViewBinding implements Unbinder {
  private ProfileAddDeviceFragment target;

  @UiThread
  public ProfileAddDeviceFragment_ViewBinding(ProfileAddDeviceFragment target, View source) {
    this.target = target;

    target.mProfileRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_profile_add_device_list, "field 'mProfileRecyclerView'", RecyclerView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_profile_add_device_status, "field 'mStatus'", Status.class);
    // The container is bound as a plain View, so no type cast is checked.
    target.mMainContainer = Utils.findRequiredView(source, R.id.fragment_profile_add_device_container, "field 'mMainContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileAddDeviceFragment target = this.target;
    // A second unbind throws instead of silently doing nothing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProfileRecyclerView = null;
    target.mStatus = null;
    target.mMainContainer = null;
  }
}
