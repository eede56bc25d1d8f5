/*
 * Binds the fragment_profile_add_device layout to three typed fields: a FrameLayout container, a
 * RecyclerView and a Status view, alongside the private FrameLayout root. inflate inflates the
 * layout and hands its root to bind. bind resolves each child by id in turn and throws, naming the
 * first one absent. A returned binding therefore never holds a null view.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentProfileAddDeviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by id, unlike rootView, which is the inflated root exactly as passed to bind.
   */
  @NonNull
  public final FrameLayout fragmentProfileAddDeviceContainer;

  @NonNull
  public final RecyclerView fragmentProfileAddDeviceList;

  @NonNull
  public final Status fragmentProfileAddDeviceStatus;

  private FragmentProfileAddDeviceBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentProfileAddDeviceContainer,
      @NonNull RecyclerView fragmentProfileAddDeviceList,
      @NonNull Status fragmentProfileAddDeviceStatus) {
    this.rootView = rootView;
    this.fragmentProfileAddDeviceContainer = fragmentProfileAddDeviceContainer;
    this.fragmentProfileAddDeviceList = fragmentProfileAddDeviceList;
    this.fragmentProfileAddDeviceStatus = fragmentProfileAddDeviceStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.fragment_profile_add_device, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAddDeviceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The id is updated before each lookup, so a break carries the id that failed to the message
    // below.
    missingId: {
      id = R.id.fragment_profile_add_device_container;
      FrameLayout fragmentProfileAddDeviceContainer = rootView.findViewById(id);
      if (fragmentProfileAddDeviceContainer == null) {
        break missingId;
      }

      id = R.id.fragment_profile_add_device_list;
      RecyclerView fragmentProfileAddDeviceList = rootView.findViewById(id);
      if (fragmentProfileAddDeviceList == null) {
        break missingId;
      }

      id = R.id.fragment_profile_add_device_status;
      Status fragmentProfileAddDeviceStatus = rootView.findViewById(id);
      if (fragmentProfileAddDeviceStatus == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException after
      // all three lookups have passed.
      return new FragmentProfileAddDeviceBinding((FrameLayout) rootView,
          fragmentProfileAddDeviceContainer, fragmentProfileAddDeviceList,
          fragmentProfileAddDeviceStatus);
    }
    // Reports the first absent id in lookup order. For example, with both the list and the status
    // missing, it names fragment_profile_add_device_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
