/*
 * Binds the fragment_teleport_client layout, rooted in a NestedScrollView, to eleven views: seven
 * text views, two LinearLayoutCompat containers, an image and a SwitchCompat. inflate produces the
 * root and hands it to bind, which resolves each view by id in a fixed order before the private
 * constructor stores them. If any lookup fails, nothing is constructed and a NullPointerException
 * naming that view's resource is thrown instead. The fields are final and public, so callers read
 * and change the views directly but cannot swap them for others.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentTeleportClientBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnRevokeAccess;

  @NonNull
  public final LinearLayoutCompat containerAccess;

  @NonNull
  public final LinearLayoutCompat containerTeleportClient;

  @NonNull
  public final AppCompatImageView icTeleportStatus;

  @NonNull
  public final SwitchCompat switchLocalNetwork;

  @NonNull
  public final AppCompatTextView textDateJoined;

  @NonNull
  public final AppCompatTextView textExternalIpAddress;

  @NonNull
  public final AppCompatTextView textIpAddress;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textNameHeader;

  @NonNull
  public final AppCompatTextView textStatus;

  /**
   * Private, so the only path to an instance is bind, which ensures every argument was found; the
   * parameters follow the same order as the lookups.
   */
  private FragmentTeleportClientBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnRevokeAccess,
      @NonNull LinearLayoutCompat containerAccess,
      @NonNull LinearLayoutCompat containerTeleportClient,
      @NonNull AppCompatImageView icTeleportStatus,
      @NonNull SwitchCompat switchLocalNetwork,
      @NonNull AppCompatTextView textDateJoined,
      @NonNull AppCompatTextView textExternalIpAddress,
      @NonNull AppCompatTextView textIpAddress,
      @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textNameHeader,
      @NonNull AppCompatTextView textStatus) {
    this.rootView = rootView;
    this.btnRevokeAccess = btnRevokeAccess;
    this.containerAccess = containerAccess;
    this.containerTeleportClient = containerTeleportClient;
    this.icTeleportStatus = icTeleportStatus;
    this.switchLocalNetwork = switchLocalNetwork;
    this.textDateJoined = textDateJoined;
    this.textExternalIpAddress = textExternalIpAddress;
    this.textIpAddress = textIpAddress;
    this.textName = textName;
    this.textNameHeader = textNameHeader;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeleportClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned binding's root is left
    // unattached, to be added wherever the caller chooses.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleportClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_teleport_client, parent, false);
    // attachToParent assumes parent is non-null; a true flag with a null parent fails in addView
    // with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that contains views with these ids, not only one produced by inflate.
   */
  @NonNull
  public static FragmentTeleportClientBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Every lookup stores its id first, so after a break id identifies the view that was not
    // found, and the views after it are never searched.
    missingId: {
      id = R.id.btn_revoke_access;
      AppCompatTextView btnRevokeAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnRevokeAccess == null) {
        break missingId;
      }

      id = R.id.container_access;
      LinearLayoutCompat containerAccess = ViewBindings.findChildViewById(rootView, id);
      if (containerAccess == null) {
        break missingId;
      }

      id = R.id.container_teleport_client;
      LinearLayoutCompat containerTeleportClient = ViewBindings.findChildViewById(rootView, id);
      if (containerTeleportClient == null) {
        break missingId;
      }

      id = R.id.ic_teleport_status;
      AppCompatImageView icTeleportStatus = ViewBindings.findChildViewById(rootView, id);
      if (icTeleportStatus == null) {
        break missingId;
      }

      id = R.id.switch_local_network;
      // The result is cast to SwitchCompat on assignment, so a differently typed view under this
      // id throws ClassCastException here rather than a missing-view error.
      SwitchCompat switchLocalNetwork = ViewBindings.findChildViewById(rootView, id);
      if (switchLocalNetwork == null) {
        break missingId;
      }

      id = R.id.text_date_joined;
      AppCompatTextView textDateJoined = ViewBindings.findChildViewById(rootView, id);
      if (textDateJoined == null) {
        break missingId;
      }

      id = R.id.text_external_ip_address;
      AppCompatTextView textExternalIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (textExternalIpAddress == null) {
        break missingId;
      }

      id = R.id.text_ip_address;
      AppCompatTextView textIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (textIpAddress == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_name_header;
      AppCompatTextView textNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (textNameHeader == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // Only reached when all eleven lookups returned views; the root cast throws
      // ClassCastException if the layout root is not a NestedScrollView.
      return new FragmentTeleportClientBinding((NestedScrollView) rootView, btnRevokeAccess,
          containerAccess, containerTeleportClient, icTeleportStatus, switchLocalNetwork,
          textDateJoined, textExternalIpAddress, textIpAddress, textName, textNameHeader,
          textStatus);
    }
    // getResourceName expands the failing id into its full name, for example
    // package:id/text_status when the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
