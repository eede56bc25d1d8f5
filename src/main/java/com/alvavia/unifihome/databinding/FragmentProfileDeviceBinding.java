/*
 * Binds the fragment_profile_device layout: a FrameLayout root holding a CoordinatorLayout
 * container, a floating action button, a RecyclerView and a Status view. Both inflate overloads
 * end in bind. bind finds the four children by id in a fixed order. It then either builds the
 * binding, whose fields are all final, or throws, naming the first id it could not find.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentProfileDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentProfileDeviceContainer;

  @NonNull
  public final FloatingActionButton fragmentProfileDeviceFab;

  @NonNull
  public final RecyclerView fragmentProfileDeviceList;

  @NonNull
  public final Status fragmentProfileDeviceStatus;

  /**
   * Each parameter after the root has its own distinct type, so the compiler rejects a swapped
   * argument in the call from bind.
   */
  private FragmentProfileDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull CoordinatorLayout fragmentProfileDeviceContainer,
      @NonNull FloatingActionButton fragmentProfileDeviceFab,
      @NonNull RecyclerView fragmentProfileDeviceList,
      @NonNull Status fragmentProfileDeviceStatus) {
    this.rootView = rootView;
    this.fragmentProfileDeviceContainer = fragmentProfileDeviceContainer;
    this.fragmentProfileDeviceFab = fragmentProfileDeviceFab;
    this.fragmentProfileDeviceList = fragmentProfileDeviceList;
    this.fragmentProfileDeviceStatus = fragmentProfileDeviceStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root receives no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root that bind needs, not the
    // parent. The parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_profile_device, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in the order container, fab, list, status. The id is reassigned before each one,
    // so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.fragment_profile_device_container;
      CoordinatorLayout fragmentProfileDeviceContainer = rootView.findViewById(id);
      if (fragmentProfileDeviceContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_device_fab;
      FloatingActionButton fragmentProfileDeviceFab = rootView.findViewById(id);
      if (fragmentProfileDeviceFab == null) {
        break missingId;
      }

      id = R.id.fragment_profile_device_list;
      RecyclerView fragmentProfileDeviceList = rootView.findViewById(id);
      if (fragmentProfileDeviceList == null) {
        break missingId;
      }

      id = R.id.fragment_profile_device_status;
      Status fragmentProfileDeviceStatus = rootView.findViewById(id);
      if (fragmentProfileDeviceStatus == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast needs a FrameLayout root, or it
      // throws ClassCastException.
      return new FragmentProfileDeviceBinding((FrameLayout) rootView, fragmentProfileDeviceContainer,
          fragmentProfileDeviceFab, fragmentProfileDeviceList, fragmentProfileDeviceStatus);
    }
    // Names only the first missing id. With both the fab and the list absent, the fab check runs
    // first, so the message names fragment_profile_device_fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
