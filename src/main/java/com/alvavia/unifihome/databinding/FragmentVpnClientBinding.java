/*
 * Holds typed references to the fourteen child views of the fragment_vpn_client layout under a
 * ScrollView root: seven text views, three image views, two LinearLayout blocks, a SwitchCompat
 * and a ListItem. Both inflate overloads inflate the layout detached and pass the result to bind,
 * and bind may also be called directly on a tree built elsewhere. Building is all or nothing: bind
 * either finds every view and returns a binding whose public fields are all non-null, or throws,
 * so callers never hold a partly filled instance.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

public final class FragmentVpnClientBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; it is the only view not found by id, since bind casts
   * the root to this type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Containers are bound like leaf views, so their children can be reached through them as well as
   * through the fields below.
   */
  @NonNull
  public final LinearLayout vpnClientAccessModeBlock;

  @NonNull
  public final SwitchCompat vpnClientAccessSwitch;

  @NonNull
  public final TextView vpnClientIpAddress;

  @NonNull
  public final TextView vpnClientJoined;

  @NonNull
  public final TextView vpnClientLastLocation;

  @NonNull
  public final ImageView vpnClientOnlineStatus;

  @NonNull
  public final ImageView vpnClientPlatformIcon;

  @NonNull
  public final TextView vpnClientPublicIpAddress;

  /**
   * Typed as ListItem, so the view with this id must be a ListItem or a subclass; otherwise the
   * assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ListItem vpnClientRevokeButton;

  @NonNull
  public final TextView vpnClientTitle;

  @NonNull
  public final LinearLayout vpnClientTopBlock;

  @NonNull
  public final ImageView vpnClientUpdownStatus;

  @NonNull
  public final TextView vpnClientUpdownValue;

  @NonNull
  public final TextView vpnClientUptime;

  /**
   * Private, so the only way to get an instance is through bind after all fourteen lookups
   * succeed.
   */
  private FragmentVpnClientBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout vpnClientAccessModeBlock, @NonNull SwitchCompat vpnClientAccessSwitch,
      @NonNull TextView vpnClientIpAddress, @NonNull TextView vpnClientJoined,
      @NonNull TextView vpnClientLastLocation, @NonNull ImageView vpnClientOnlineStatus,
      @NonNull ImageView vpnClientPlatformIcon, @NonNull TextView vpnClientPublicIpAddress,
      @NonNull ListItem vpnClientRevokeButton, @NonNull TextView vpnClientTitle,
      @NonNull LinearLayout vpnClientTopBlock, @NonNull ImageView vpnClientUpdownStatus,
      @NonNull TextView vpnClientUpdownValue, @NonNull TextView vpnClientUptime) {
    this.rootView = rootView;
    this.vpnClientAccessModeBlock = vpnClientAccessModeBlock;
    this.vpnClientAccessSwitch = vpnClientAccessSwitch;
    this.vpnClientIpAddress = vpnClientIpAddress;
    this.vpnClientJoined = vpnClientJoined;
    this.vpnClientLastLocation = vpnClientLastLocation;
    this.vpnClientOnlineStatus = vpnClientOnlineStatus;
    this.vpnClientPlatformIcon = vpnClientPlatformIcon;
    this.vpnClientPublicIpAddress = vpnClientPublicIpAddress;
    this.vpnClientRevokeButton = vpnClientRevokeButton;
    this.vpnClientTitle = vpnClientTitle;
    this.vpnClientTopBlock = vpnClientTopBlock;
    this.vpnClientUpdownStatus = vpnClientUpdownStatus;
    this.vpnClientUpdownValue = vpnClientUpdownValue;
    this.vpnClientUptime = vpnClientUptime;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVpnClientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVpnClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: with true, LayoutInflater would return the parent instead of
    // this layout's ScrollView, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_vpn_client, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this throws before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVpnClientBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is overwritten before every lookup and the checks stop at the first null, so the error
    // reports the earliest missing view in this order; with both vpn_client_title and
    // vpn_client_uptime absent, only vpn_client_title is named.
    missingId: {
      id = R.id.vpn_client_access_mode_block;
      LinearLayout vpnClientAccessModeBlock = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientAccessModeBlock == null) {
        break missingId;
      }

      id = R.id.vpn_client_access_switch;
      SwitchCompat vpnClientAccessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientAccessSwitch == null) {
        break missingId;
      }

      id = R.id.vpn_client_ip_address;
      TextView vpnClientIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientIpAddress == null) {
        break missingId;
      }

      id = R.id.vpn_client_joined;
      TextView vpnClientJoined = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientJoined == null) {
        break missingId;
      }

      id = R.id.vpn_client_last_location;
      TextView vpnClientLastLocation = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientLastLocation == null) {
        break missingId;
      }

      id = R.id.vpn_client_online_status;
      ImageView vpnClientOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientOnlineStatus == null) {
        break missingId;
      }

      id = R.id.vpn_client_platform_icon;
      ImageView vpnClientPlatformIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientPlatformIcon == null) {
        break missingId;
      }

      id = R.id.vpn_client_public_ip_address;
      TextView vpnClientPublicIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientPublicIpAddress == null) {
        break missingId;
      }

      id = R.id.vpn_client_revoke_button;
      // findChildViewById returns its result cast to the assigned type, so a view of another class
      // with this id fails here with ClassCastException.
      ListItem vpnClientRevokeButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientRevokeButton == null) {
        break missingId;
      }

      id = R.id.vpn_client_title;
      TextView vpnClientTitle = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientTitle == null) {
        break missingId;
      }

      id = R.id.vpn_client_top_block;
      LinearLayout vpnClientTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientTopBlock == null) {
        break missingId;
      }

      id = R.id.vpn_client_updown_status;
      ImageView vpnClientUpdownStatus = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientUpdownStatus == null) {
        break missingId;
      }

      id = R.id.vpn_client_updown_value;
      TextView vpnClientUpdownValue = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientUpdownValue == null) {
        break missingId;
      }

      id = R.id.vpn_client_uptime;
      TextView vpnClientUptime = ViewBindings.findChildViewById(rootView, id);
      if (vpnClientUptime == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here after
      // all lookups have passed.
      return new FragmentVpnClientBinding((ScrollView) rootView, vpnClientAccessModeBlock,
          vpnClientAccessSwitch, vpnClientIpAddress, vpnClientJoined, vpnClientLastLocation,
          vpnClientOnlineStatus, vpnClientPlatformIcon, vpnClientPublicIpAddress,
          vpnClientRevokeButton, vpnClientTitle, vpnClientTopBlock, vpnClientUpdownStatus,
          vpnClientUpdownValue, vpnClientUptime);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
