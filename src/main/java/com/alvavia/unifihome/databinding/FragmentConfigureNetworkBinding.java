/*
 * Binds the widgets of the fragment_configure_network layout to typed, final fields, so callers
 * can reach each widget without looking it up themselves. Both inflate overloads inflate that
 * layout and pass its root to bind. Bind resolves 32 required ids in a fixed order and builds the
 * object only when every lookup succeeds. The first id that finds nothing ends bind with a
 * NullPointerException naming that id, so a partial binding is never returned. The root view must
 * be a ConstraintLayout, because bind casts it before calling the private constructor.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.HomeKitBottomSheet;
import com.alvavia.unifihome.view.UbntSpinner;

/**
 * Implements ViewBinding, whose contract is getRoot. Every other member is a public final view
 * reference set once in the constructor, so a held binding keeps pointing at the widgets found
 * when bind ran.
 */
public final class FragmentConfigureNetworkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final LinearLayout fragmentConfigureContent;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkAddress;

  @NonNull
  public final SwitchCompat fragmentConfigureNetworkBridge;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkDns1;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkDns2;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkGateway;

  @NonNull
  public final SwitchCompat fragmentConfigureNetworkHwNat;

  @NonNull
  public final LinearLayout fragmentConfigureNetworkInetContainer;

  @NonNull
  public final LinearLayout fragmentConfigureNetworkIpContainer;

  @NonNull
  public final SwitchCompat fragmentConfigureNetworkIpv6;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkIpv6ClientId;

  @NonNull
  public final FrameLayout fragmentConfigureNetworkIpv6ClientIdContainer;

  @NonNull
  public final LinearLayout fragmentConfigureNetworkIpv6Container;

  @NonNull
  public final UbntSpinner fragmentConfigureNetworkIpv6Type;

  @NonNull
  public final LinearLayout fragmentConfigureNetworkIpv6TypeContainer;

  @NonNull
  public final SwitchCompat fragmentConfigureNetworkMacClone;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkMask;

  @NonNull
  public final LinearLayout fragmentConfigureNetworkPppoeContainer;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkPppoePassword;

  @NonNull
  public final SwitchCompat fragmentConfigureNetworkPppoePasswordShow;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkPppoeUser;

  @NonNull
  public final UbntSpinner fragmentConfigureNetworkType;

  @NonNull
  public final SwitchCompat fragmentConfigureNetworkUpnp;

  @NonNull
  public final SwitchCompat fragmentConfigureNetworkVlan;

  @NonNull
  public final MaterialEditText fragmentConfigureNetworkVlanId;

  @NonNull
  public final FrameLayout fragmentConfigureNetworkVlanIdContainer;

  @NonNull
  public final HomeKitBottomSheet homekitBottomSheet;

  @NonNull
  public final FrameLayout hwNatContainer;

  @NonNull
  public final MaterialEditText macAddress;

  @NonNull
  public final FrameLayout macAddressContainer;

  /**
   * Typed as plain View, so any widget class under the overlay id satisfies this lookup without a
   * narrower cast.
   */
  @NonNull
  public final View overlay;

  /**
   * Private, so instances come only from bind, after every lookup has returned non-null. It just
   * stores the references it receives and checks none of them itself.
   */
  private FragmentConfigureNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout bottomSheetContainer,
      @NonNull LinearLayout fragmentConfigureContent,
      @NonNull MaterialEditText fragmentConfigureNetworkAddress,
      @NonNull SwitchCompat fragmentConfigureNetworkBridge,
      @NonNull MaterialEditText fragmentConfigureNetworkDns1,
      @NonNull MaterialEditText fragmentConfigureNetworkDns2,
      @NonNull MaterialEditText fragmentConfigureNetworkGateway,
      @NonNull SwitchCompat fragmentConfigureNetworkHwNat,
      @NonNull LinearLayout fragmentConfigureNetworkInetContainer,
      @NonNull LinearLayout fragmentConfigureNetworkIpContainer,
      @NonNull SwitchCompat fragmentConfigureNetworkIpv6,
      @NonNull MaterialEditText fragmentConfigureNetworkIpv6ClientId,
      @NonNull FrameLayout fragmentConfigureNetworkIpv6ClientIdContainer,
      @NonNull LinearLayout fragmentConfigureNetworkIpv6Container,
      @NonNull UbntSpinner fragmentConfigureNetworkIpv6Type,
      @NonNull LinearLayout fragmentConfigureNetworkIpv6TypeContainer,
      @NonNull SwitchCompat fragmentConfigureNetworkMacClone,
      @NonNull MaterialEditText fragmentConfigureNetworkMask,
      @NonNull LinearLayout fragmentConfigureNetworkPppoeContainer,
      @NonNull MaterialEditText fragmentConfigureNetworkPppoePassword,
      @NonNull SwitchCompat fragmentConfigureNetworkPppoePasswordShow,
      @NonNull MaterialEditText fragmentConfigureNetworkPppoeUser,
      @NonNull UbntSpinner fragmentConfigureNetworkType,
      @NonNull SwitchCompat fragmentConfigureNetworkUpnp,
      @NonNull SwitchCompat fragmentConfigureNetworkVlan,
      @NonNull MaterialEditText fragmentConfigureNetworkVlanId,
      @NonNull FrameLayout fragmentConfigureNetworkVlanIdContainer,
      @NonNull HomeKitBottomSheet homekitBottomSheet, @NonNull FrameLayout hwNatContainer,
      @NonNull MaterialEditText macAddress, @NonNull FrameLayout macAddressContainer,
      @NonNull View overlay) {
    this.rootView = rootView;
    this.bottomSheetContainer = bottomSheetContainer;
    this.fragmentConfigureContent = fragmentConfigureContent;
    this.fragmentConfigureNetworkAddress = fragmentConfigureNetworkAddress;
    this.fragmentConfigureNetworkBridge = fragmentConfigureNetworkBridge;
    this.fragmentConfigureNetworkDns1 = fragmentConfigureNetworkDns1;
    this.fragmentConfigureNetworkDns2 = fragmentConfigureNetworkDns2;
    this.fragmentConfigureNetworkGateway = fragmentConfigureNetworkGateway;
    this.fragmentConfigureNetworkHwNat = fragmentConfigureNetworkHwNat;
    this.fragmentConfigureNetworkInetContainer = fragmentConfigureNetworkInetContainer;
    this.fragmentConfigureNetworkIpContainer = fragmentConfigureNetworkIpContainer;
    this.fragmentConfigureNetworkIpv6 = fragmentConfigureNetworkIpv6;
    this.fragmentConfigureNetworkIpv6ClientId = fragmentConfigureNetworkIpv6ClientId;
    this.fragmentConfigureNetworkIpv6ClientIdContainer = fragmentConfigureNetworkIpv6ClientIdContainer;
    this.fragmentConfigureNetworkIpv6Container = fragmentConfigureNetworkIpv6Container;
    this.fragmentConfigureNetworkIpv6Type = fragmentConfigureNetworkIpv6Type;
    this.fragmentConfigureNetworkIpv6TypeContainer = fragmentConfigureNetworkIpv6TypeContainer;
    this.fragmentConfigureNetworkMacClone = fragmentConfigureNetworkMacClone;
    this.fragmentConfigureNetworkMask = fragmentConfigureNetworkMask;
    this.fragmentConfigureNetworkPppoeContainer = fragmentConfigureNetworkPppoeContainer;
    this.fragmentConfigureNetworkPppoePassword = fragmentConfigureNetworkPppoePassword;
    this.fragmentConfigureNetworkPppoePasswordShow = fragmentConfigureNetworkPppoePasswordShow;
    this.fragmentConfigureNetworkPppoeUser = fragmentConfigureNetworkPppoeUser;
    this.fragmentConfigureNetworkType = fragmentConfigureNetworkType;
    this.fragmentConfigureNetworkUpnp = fragmentConfigureNetworkUpnp;
    this.fragmentConfigureNetworkVlan = fragmentConfigureNetworkVlan;
    this.fragmentConfigureNetworkVlanId = fragmentConfigureNetworkVlanId;
    this.fragmentConfigureNetworkVlanIdContainer = fragmentConfigureNetworkVlanIdContainer;
    this.homekitBottomSheet = homekitBottomSheet;
    this.hwNatContainer = hwNatContainer;
    this.macAddress = macAddress;
    this.macAddressContainer = macAddressContainer;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to produce
    // LayoutParams for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent needs a non-null parent, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentConfigureNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes become LayoutParams for that parent.
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_configure_network, parent, false);
    if (attachToParent) {
      // Attaching here, instead of through the inflater, keeps root pointing at the inflated
      // layout while still adding it to the parent when asked.
      parent.addView(root);
    }
    // Binding the inflated root means a layout missing any required id fails here with the
    // NullPointerException from bind, not later at first use.
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureNetworkBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read the last id
    // tried.
    int id;
    // The label exists only as a target for break. The block never completes normally, because its
    // last statement is a return.
    missingId: {
      id = R.id.bottom_sheet_container;
      // findChildViewById searches only the children of rootView, so the root itself is never
      // matched; if rootView is not a ViewGroup, this first lookup already returns null. If the
      // view found has another class, the generic assignment throws ClassCastException instead of
      // yielding null.
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_content;
      LinearLayout fragmentConfigureContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureContent == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_address;
      MaterialEditText fragmentConfigureNetworkAddress = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkAddress == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_bridge;
      SwitchCompat fragmentConfigureNetworkBridge = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkBridge == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_dns1;
      MaterialEditText fragmentConfigureNetworkDns1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkDns1 == null) {
        break missingId;
      }

      // For example, if the layout lacks fragment_configure_network_dns2, the five lookups before
      // this one succeed and this one returns null. The break then leaves id equal to
      // R.id.fragment_configure_network_dns2, which the exception message names.
      id = R.id.fragment_configure_network_dns2;
      MaterialEditText fragmentConfigureNetworkDns2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkDns2 == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_gateway;
      MaterialEditText fragmentConfigureNetworkGateway = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkGateway == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_hw_nat;
      SwitchCompat fragmentConfigureNetworkHwNat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkHwNat == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_inet_container;
      LinearLayout fragmentConfigureNetworkInetContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkInetContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_ip_container;
      LinearLayout fragmentConfigureNetworkIpContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkIpContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_ipv6;
      SwitchCompat fragmentConfigureNetworkIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkIpv6 == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_ipv6_client_id;
      MaterialEditText fragmentConfigureNetworkIpv6ClientId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkIpv6ClientId == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_ipv6_client_id_container;
      FrameLayout fragmentConfigureNetworkIpv6ClientIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkIpv6ClientIdContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_ipv6_container;
      LinearLayout fragmentConfigureNetworkIpv6Container = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkIpv6Container == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_ipv6_type;
      UbntSpinner fragmentConfigureNetworkIpv6Type = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkIpv6Type == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_ipv6_type_container;
      LinearLayout fragmentConfigureNetworkIpv6TypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkIpv6TypeContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_mac_clone;
      SwitchCompat fragmentConfigureNetworkMacClone = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkMacClone == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_mask;
      MaterialEditText fragmentConfigureNetworkMask = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkMask == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_pppoe_container;
      LinearLayout fragmentConfigureNetworkPppoeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkPppoeContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_pppoe_password;
      MaterialEditText fragmentConfigureNetworkPppoePassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkPppoePassword == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_pppoe_password_show;
      SwitchCompat fragmentConfigureNetworkPppoePasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkPppoePasswordShow == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_pppoe_user;
      MaterialEditText fragmentConfigureNetworkPppoeUser = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkPppoeUser == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_type;
      UbntSpinner fragmentConfigureNetworkType = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkType == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_upnp;
      SwitchCompat fragmentConfigureNetworkUpnp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkUpnp == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_vlan;
      SwitchCompat fragmentConfigureNetworkVlan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkVlan == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_vlan_id;
      MaterialEditText fragmentConfigureNetworkVlanId = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkVlanId == null) {
        break missingId;
      }

      id = R.id.fragment_configure_network_vlan_id_container;
      FrameLayout fragmentConfigureNetworkVlanIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureNetworkVlanIdContainer == null) {
        break missingId;
      }

      // The custom view type is checked by the assignment's cast just like the platform widgets,
      // so a different class under homekit_bottom_sheet fails here with ClassCastException.
      id = R.id.homekit_bottom_sheet;
      HomeKitBottomSheet homekitBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (homekitBottomSheet == null) {
        break missingId;
      }

      id = R.id.hw_nat_container;
      FrameLayout hwNatContainer = ViewBindings.findChildViewById(rootView, id);
      if (hwNatContainer == null) {
        break missingId;
      }

      id = R.id.mac_address;
      MaterialEditText macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.mac_address_container;
      FrameLayout macAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (macAddressContainer == null) {
        break missingId;
      }

      // This lookup runs last, so a missing overlay is reported only when all 31 earlier ids
      // resolved.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is a ViewGroup of any other type, since until now only its children were
      // inspected.
      return new FragmentConfigureNetworkBinding((ConstraintLayout) rootView, bottomSheetContainer,
          fragmentConfigureContent, fragmentConfigureNetworkAddress, fragmentConfigureNetworkBridge,
          fragmentConfigureNetworkDns1, fragmentConfigureNetworkDns2, fragmentConfigureNetworkGateway,
          fragmentConfigureNetworkHwNat, fragmentConfigureNetworkInetContainer, fragmentConfigureNetworkIpContainer,
          fragmentConfigureNetworkIpv6, fragmentConfigureNetworkIpv6ClientId, fragmentConfigureNetworkIpv6ClientIdContainer,
          fragmentConfigureNetworkIpv6Container, fragmentConfigureNetworkIpv6Type, fragmentConfigureNetworkIpv6TypeContainer,
          fragmentConfigureNetworkMacClone, fragmentConfigureNetworkMask, fragmentConfigureNetworkPppoeContainer,
          fragmentConfigureNetworkPppoePassword, fragmentConfigureNetworkPppoePasswordShow, fragmentConfigureNetworkPppoeUser,
          fragmentConfigureNetworkType, fragmentConfigureNetworkUpnp, fragmentConfigureNetworkVlan,
          fragmentConfigureNetworkVlanId, fragmentConfigureNetworkVlanIdContainer, homekitBottomSheet,
          hwNatContainer, macAddress, macAddressContainer, overlay);
    }
    // id holds the lookup that broke out of the block. getResourceName turns it into the full
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract: callers either get a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
