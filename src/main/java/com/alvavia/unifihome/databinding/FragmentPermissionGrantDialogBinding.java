/*
 * Gives typed access to the views of the fragment_permission_grant_dialog layout: a LinearLayout
 * root holding four containers and four switches named for bluetooth, legal, location and wifi,
 * plus an exit text, a next button and a legal description. Either inflate overload leads into
 * bind. bind resolves the eleven child views by id in declaration order and stops at the first one
 * that is missing. The root is also exposed as coordinator, so the object holds twelve public view
 * references besides the private root. All fields are final and are set only by the private
 * constructor, which bind calls.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentPermissionGrantDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final LinearLayoutCompat containerBluetooth;

  @NonNull
  public final LinearLayoutCompat containerLegal;

  @NonNull
  public final LinearLayoutCompat containerLocation;

  @NonNull
  public final LinearLayoutCompat containerWifi;

  /**
   * Refers to the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout coordinator;

  @NonNull
  public final SwitchCompat switchPermissionBluetooth;

  @NonNull
  public final SwitchCompat switchPermissionLegal;

  @NonNull
  public final SwitchCompat switchPermissionLocation;

  @NonNull
  public final SwitchCompat switchPermissionWifi;

  @NonNull
  public final TextView textLegalDescription;

  /**
   * Private, so an instance exists only after bind has found all eleven children.
   */
  private FragmentPermissionGrantDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExit, @NonNull Button btnNext,
      @NonNull LinearLayoutCompat containerBluetooth, @NonNull LinearLayoutCompat containerLegal,
      @NonNull LinearLayoutCompat containerLocation, @NonNull LinearLayoutCompat containerWifi,
      @NonNull LinearLayout coordinator, @NonNull SwitchCompat switchPermissionBluetooth,
      @NonNull SwitchCompat switchPermissionLegal, @NonNull SwitchCompat switchPermissionLocation,
      @NonNull SwitchCompat switchPermissionWifi, @NonNull TextView textLegalDescription) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnNext = btnNext;
    this.containerBluetooth = containerBluetooth;
    this.containerLegal = containerLegal;
    this.containerLocation = containerLocation;
    this.containerWifi = containerWifi;
    this.coordinator = coordinator;
    this.switchPermissionBluetooth = switchPermissionBluetooth;
    this.switchPermissionLegal = switchPermissionLegal;
    this.switchPermissionLocation = switchPermissionLocation;
    this.switchPermissionWifi = switchPermissionWifi;
    this.textLegalDescription = textLegalDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPermissionGrantDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_width, layout_height and other layout_* attributes on the root
    // are dropped until a caller adds the view to a container with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPermissionGrantDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is the dialog's root, not the parent; when
    // attaching is requested, it follows as a separate addView.
    View root = inflater.inflate(R.layout.fragment_permission_grant_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here
      // before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPermissionGrantDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_exit;
      TextView btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.container_bluetooth;
      LinearLayoutCompat containerBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (containerBluetooth == null) {
        break missingId;
      }

      id = R.id.container_legal;
      LinearLayoutCompat containerLegal = ViewBindings.findChildViewById(rootView, id);
      if (containerLegal == null) {
        break missingId;
      }

      id = R.id.container_location;
      LinearLayoutCompat containerLocation = ViewBindings.findChildViewById(rootView, id);
      if (containerLocation == null) {
        break missingId;
      }

      id = R.id.container_wifi;
      LinearLayoutCompat containerWifi = ViewBindings.findChildViewById(rootView, id);
      if (containerWifi == null) {
        break missingId;
      }

      // coordinator is not looked up but is taken as the root itself, so it can never be the
      // missing view. The cast throws ClassCastException if the root is not a LinearLayout, and
      // that can only happen after the six lookups above have passed.
      LinearLayout coordinator = (LinearLayout) rootView;

      id = R.id.switch_permission_bluetooth;
      SwitchCompat switchPermissionBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (switchPermissionBluetooth == null) {
        break missingId;
      }

      id = R.id.switch_permission_legal;
      SwitchCompat switchPermissionLegal = ViewBindings.findChildViewById(rootView, id);
      if (switchPermissionLegal == null) {
        break missingId;
      }

      id = R.id.switch_permission_location;
      SwitchCompat switchPermissionLocation = ViewBindings.findChildViewById(rootView, id);
      if (switchPermissionLocation == null) {
        break missingId;
      }

      id = R.id.switch_permission_wifi;
      SwitchCompat switchPermissionWifi = ViewBindings.findChildViewById(rootView, id);
      if (switchPermissionWifi == null) {
        break missingId;
      }

      id = R.id.text_legal_description;
      TextView textLegalDescription = ViewBindings.findChildViewById(rootView, id);
      if (textLegalDescription == null) {
        break missingId;
      }

      return new FragmentPermissionGrantDialogBinding((LinearLayout) rootView, btnExit, btnNext,
          containerBluetooth, containerLegal, containerLocation, containerWifi, coordinator,
          switchPermissionBluetooth, switchPermissionLegal, switchPermissionLocation,
          switchPermissionWifi, textLegalDescription);
    }
    // id still holds the id that failed. For example, if only btn_next is absent, the block exits
    // right after the btn_exit check passes, and the message names id/btn_next.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that wants to recover from a layout mismatch
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
