/*
 * Wraps one inflated port-forwarding row layout and exposes its child views as typed final fields.
 * Callers either inflate the layout through one of the two inflate overloads or hand an existing
 * view to bind. Both paths end in bind, which looks up each required child by id in a fixed order.
 * It also turns the separator child into its own nested binding. Construction succeeds only when
 * every child is found; otherwise bind throws, naming the first id it could not find.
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

public final class ViewItemPortForwardingFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView viewItemClientIcon;

  @NonNull
  public final LinearLayout viewItemPortForwardingContainer;

  @NonNull
  public final TextView viewItemPortForwardingDestination;

  @NonNull
  public final TextView viewItemPortForwardingIp;

  @NonNull
  public final TextView viewItemPortForwardingName;

  /**
   * Holds a nested binding for the separator child rather than a plain view, so its own children
   * are reached through this object.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding viewItemPortForwardingSeparator;

  @NonNull
  public final TextView viewItemPortForwardingSource;

  @NonNull
  public final TextView viewItemPortForwardingTcp;

  @NonNull
  public final ImageView viewItemPortForwardingTcpSeparator;

  @NonNull
  public final TextView viewItemPortForwardingUdp;

  @NonNull
  public final ImageView viewItemPortForwardingUdpSeparator;

  /**
   * Private, so bind is the only place an instance is made, and only after every lookup has
   * succeeded.
   */
  private ViewItemPortForwardingFirstBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewItemClientIcon, @NonNull LinearLayout viewItemPortForwardingContainer,
      @NonNull TextView viewItemPortForwardingDestination, @NonNull TextView viewItemPortForwardingIp,
      @NonNull TextView viewItemPortForwardingName,
      @NonNull ViewSeparatorRightLightBinding viewItemPortForwardingSeparator,
      @NonNull TextView viewItemPortForwardingSource, @NonNull TextView viewItemPortForwardingTcp,
      @NonNull ImageView viewItemPortForwardingTcpSeparator, @NonNull TextView viewItemPortForwardingUdp,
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
  public static ViewItemPortForwardingFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated row gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemPortForwardingFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but never attaches here, so the parent can supply layout params
    // while attaching stays a separate step.
    View root = inflater.inflate(R.layout.view_item_port_forwarding_first, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent here throws before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemPortForwardingFirstBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the failing lookup's id.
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
      View viewItemPortForwardingSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemPortForwardingSeparator == null) {
        break missingId;
      }
      // Delegates to the separator's own bind, which can throw for its own missing children before
      // the remaining ids here are checked.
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

      // The cast requires the root itself to be a LinearLayout; any other root type fails with a
      // ClassCastException rather than the missing-view message.
      return new ViewItemPortForwardingFirstBinding((LinearLayout) rootView, viewItemClientIcon,
          viewItemPortForwardingContainer, viewItemPortForwardingDestination,
          viewItemPortForwardingIp, viewItemPortForwardingName, binding_viewItemPortForwardingSeparator,
          viewItemPortForwardingSource, viewItemPortForwardingTcp, viewItemPortForwardingTcpSeparator,
          viewItemPortForwardingUdp, viewItemPortForwardingUdpSeparator);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name (package, type and entry) for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the source text view were absent, the first five lookups and the separator
    // bind would succeed and the message would name the source id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
