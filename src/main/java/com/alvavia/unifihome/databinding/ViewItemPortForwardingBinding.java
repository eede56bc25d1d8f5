/*
 * Binds the view_item_port_forwarding layout, a LinearLayout root with eleven required children,
 * into typed fields. Both inflate overloads inflate the layout without attaching, optionally add
 * the root to parent, and pass it to bind. bind resolves the ids one by one in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. The separator is fetched as a
 * plain View and wrapped by ViewSeparatorRightLightBinding.bind before the remaining lookups
 * continue. Only after all eleven succeed is the root cast to LinearLayout and the binding built.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemPortForwardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageView found by id; it is the first child bind looks for.
   */
  @NonNull
  public final ImageView viewItemClientIcon;

  /**
   * A LinearLayout inside the root, distinct from the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout viewItemPortForwardingContainer;

  @NonNull
  public final TextView viewItemPortForwardingDestination;

  @NonNull
  public final TextView viewItemPortForwardingIp;

  @NonNull
  public final TextView viewItemPortForwardingName;

  /**
   * A nested binding built from the separator view, giving access to that layout's own fields.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding viewItemPortForwardingSeparator;

  @NonNull
  public final TextView viewItemPortForwardingSource;

  @NonNull
  public final TextView viewItemPortForwardingTcp;

  /**
   * Held as an ImageView, unlike the separator field above, which is a nested binding.
   */
  @NonNull
  public final ImageView viewItemPortForwardingTcpSeparator;

  @NonNull
  public final TextView viewItemPortForwardingUdp;

  @NonNull
  public final ImageView viewItemPortForwardingUdpSeparator;

  /**
   * Parameters follow the order bind resolves the ids, with the root first.
   */
  private ViewItemPortForwardingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewItemClientIcon,
      @NonNull LinearLayout viewItemPortForwardingContainer,
      @NonNull TextView viewItemPortForwardingDestination, @NonNull TextView viewItemPortForwardingIp,
      @NonNull TextView viewItemPortForwardingName,
      @NonNull ViewSeparatorRightLightBinding viewItemPortForwardingSeparator,
      @NonNull TextView viewItemPortForwardingSource, @NonNull TextView viewItemPortForwardingTcp,
      @NonNull ImageView viewItemPortForwardingTcpSeparator,
      @NonNull TextView viewItemPortForwardingUdp,
      @NonNull ImageView viewItemPortForwardingUdpSeparator) {
    this.rootView = rootView;
    this.viewItemClientIcon = viewItemClientIcon;
    this.viewItemPortForwardingContainer = viewItemPortForwardingContainer;
    this.viewItemPortForwardingDestination = viewItemPortForwardingDestination;
    this.viewItemPortForwardingIp = viewItemPortForwardingIp;
    this.viewItemPortForwardingName = viewItemPortForwardingName;
    this.viewItemPortForwardingSeparator = viewItemPortForwardingSeparator;
    this.viewItemPortForwardingSource = viewItemPortForwardingSource;
    this.viewItemPortForwardingTcp = viewItemPortForwardingTcp;
    this.viewItemPortForwardingTcpSeparator = viewItemPortForwardingTcpSeparator;
    this.viewItemPortForwardingUdp = viewItemPortForwardingUdp;
    this.viewItemPortForwardingUdpSeparator = viewItemPortForwardingUdpSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemPortForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPortForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only provides layout parameters here. Attaching happens in the addView
    // call below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_item_port_forwarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPortForwardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Order is client_icon, container, destination, ip, name, separator, source, tcp,
    // tcp_separator, udp, udp_separator. For example, if source and udp are both missing, the
    // break after the source lookup leaves id set to view_item_port_forwarding_source, and udp is
    // never looked up.
    missingId: {
      id = R.id.view_item_client_icon;
      ImageView viewItemClientIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewItemClientIcon == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_container;
      LinearLayout viewItemPortForwardingContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingContainer == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_destination;
      TextView viewItemPortForwardingDestination = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingDestination == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_ip;
      TextView viewItemPortForwardingIp = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingIp == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_name;
      TextView viewItemPortForwardingName = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingName == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_separator;
      // Fetched as a View because its contents are bound by the nested binding. A missing
      // separator stops bind before source is looked up.
      View viewItemPortForwardingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingSeparator == null) {
        break missingId;
      }
      // Runs in the middle of the lookups, so it is reached only if the first six ids were all
      // found.
      ViewSeparatorRightLightBinding binding_viewItemPortForwardingSeparator = ViewSeparatorRightLightBinding.bind(viewItemPortForwardingSeparator);

      id = R.id.view_item_port_forwarding_source;
      TextView viewItemPortForwardingSource = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingSource == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_tcp;
      TextView viewItemPortForwardingTcp = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingTcp == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_tcp_separator;
      // The TCP separator and the UDP separator below are plain ImageViews, so no nested binding
      // is built for them.
      ImageView viewItemPortForwardingTcpSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingTcpSeparator == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_udp;
      TextView viewItemPortForwardingUdp = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingUdp == null) {
        break missingId;
      }

      id = R.id.view_item_port_forwarding_udp_separator;
      ImageView viewItemPortForwardingUdpSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingUdpSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout. It is reached only
      // after all eleven lookups succeed.
      return new ViewItemPortForwardingBinding((LinearLayout) rootView, viewItemClientIcon,
          viewItemPortForwardingContainer, viewItemPortForwardingDestination,
          viewItemPortForwardingIp, viewItemPortForwardingName, binding_viewItemPortForwardingSeparator,
          viewItemPortForwardingSource, viewItemPortForwardingTcp,
          viewItemPortForwardingTcpSeparator, viewItemPortForwardingUdp,
          viewItemPortForwardingUdpSeparator);
    }
    // Only a break reaches here. id holds the first id whose lookup returned null, and
    // getResourceName makes it readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
