/*
 * Binds the six required widgets of the fragment_configure_port_forwarding layout to final fields,
 * following the same inflate-then-bind path. Inflate builds the layout, and bind looks each id up
 * among the root's children in a fixed order. Bind returns a binding only when every lookup
 * succeeds, casting the root to FrameLayout; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSpinner;

public final class FragmentConfigurePortForwardingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialEditText fragmentConfigurePortForwardingDestination;

  @NonNull
  public final MaterialEditText fragmentConfigurePortForwardingIp;

  @NonNull
  public final MaterialEditText fragmentConfigurePortForwardingName;

  @NonNull
  public final MaterialEditText fragmentConfigurePortForwardingSource;

  @NonNull
  public final UbntSpinner fragmentConfigurePortForwardingType;

  @NonNull
  public final FloatingActionButton fragmentConfigureStaticLeaseRemoveButton;

  /**
   * Private, so bind is the only producer, and only after all six references are known to be
   * non-null.
   */
  private FragmentConfigurePortForwardingBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialEditText fragmentConfigurePortForwardingDestination,
      @NonNull MaterialEditText fragmentConfigurePortForwardingIp,
      @NonNull MaterialEditText fragmentConfigurePortForwardingName,
      @NonNull MaterialEditText fragmentConfigurePortForwardingSource,
      @NonNull UbntSpinner fragmentConfigurePortForwardingType,
      @NonNull FloatingActionButton fragmentConfigureStaticLeaseRemoveButton) {
    this.rootView = rootView;
    this.fragmentConfigurePortForwardingDestination = fragmentConfigurePortForwardingDestination;
    this.fragmentConfigurePortForwardingIp = fragmentConfigurePortForwardingIp;
    this.fragmentConfigurePortForwardingName = fragmentConfigurePortForwardingName;
    this.fragmentConfigurePortForwardingSource = fragmentConfigurePortForwardingSource;
    this.fragmentConfigurePortForwardingType = fragmentConfigurePortForwardingType;
    this.fragmentConfigureStaticLeaseRemoveButton = fragmentConfigureStaticLeaseRemoveButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigurePortForwardingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because the root is added to it directly.
   */
  @NonNull
  public static FragmentConfigurePortForwardingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects.
    // Attaching, when requested, happens separately on the next lines.
    View root = inflater.inflate(R.layout.fragment_configure_port_forwarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigurePortForwardingBinding bind(@NonNull View rootView) {
    int id;
    // A null at any step breaks out with id naming that view. For example, a layout without
    // fragment_configure_port_forwarding_source passes the destination, ip and name lookups, fails
    // the fourth, and the message names that id.
    missingId: {
      id = R.id.fragment_configure_port_forwarding_destination;
      MaterialEditText fragmentConfigurePortForwardingDestination = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigurePortForwardingDestination == null) {
        break missingId;
      }

      id = R.id.fragment_configure_port_forwarding_ip;
      MaterialEditText fragmentConfigurePortForwardingIp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigurePortForwardingIp == null) {
        break missingId;
      }

      id = R.id.fragment_configure_port_forwarding_name;
      MaterialEditText fragmentConfigurePortForwardingName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigurePortForwardingName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_port_forwarding_source;
      MaterialEditText fragmentConfigurePortForwardingSource = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigurePortForwardingSource == null) {
        break missingId;
      }

      id = R.id.fragment_configure_port_forwarding_type;
      UbntSpinner fragmentConfigurePortForwardingType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigurePortForwardingType == null) {
        break missingId;
      }

      id = R.id.fragment_configure_static_lease_remove_button;
      FloatingActionButton fragmentConfigureStaticLeaseRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureStaticLeaseRemoveButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, since only child lookups were
      // checked before this point.
      return new FragmentConfigurePortForwardingBinding((FrameLayout) rootView,
          fragmentConfigurePortForwardingDestination, fragmentConfigurePortForwardingIp,
          fragmentConfigurePortForwardingName, fragmentConfigurePortForwardingSource,
          fragmentConfigurePortForwardingType, fragmentConfigureStaticLeaseRemoveButton);
    }
    // getResourceName yields the full resource name of the failed id, so the message identifies
    // exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
