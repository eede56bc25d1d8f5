/*
 * Binds the fragment_teleport layout, whose root is a NestedScrollView, to ten typed fields: text
 * and image views, a constraint-layout Group, a RecyclerView and a TeleportPinCodeWidget. Creation
 * runs one way, from inflate to bind to the private constructor, and bind can also take a root
 * inflated elsewhere. bind checks every view before anything is built, so an instance never
 * carries a missing reference. The fields are final, so a binding stays tied to the view tree it
 * was built from, and a new inflation needs a new binding.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.TeleportPinCodeWidget;

public final class FragmentTeleportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView btnMainAction;

  @NonNull
  public final AppCompatImageView btnRequestNewCode;

  @NonNull
  public final AppCompatImageView btnShare;

  /**
   * A Group is a ConstraintLayout helper that is itself a View with an id, which is why it can be
   * looked up and held like the other views.
   */
  @NonNull
  public final Group groupAvailablePin;

  @NonNull
  public final AppCompatImageView imgPlatform;

  @NonNull
  public final AppCompatImageView imgTeleportPairing;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView textNoConnectedDevices;

  @NonNull
  public final TeleportPinCodeWidget widgetTeleportPinCode;

  private FragmentTeleportBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView btnMainAction, @NonNull AppCompatImageView btnRequestNewCode,
      @NonNull AppCompatImageView btnShare, @NonNull Group groupAvailablePin,
      @NonNull AppCompatImageView imgPlatform, @NonNull AppCompatImageView imgTeleportPairing,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView textDescription,
      @NonNull AppCompatTextView textNoConnectedDevices,
      @NonNull TeleportPinCodeWidget widgetTeleportPinCode) {
    this.rootView = rootView;
    this.btnMainAction = btnMainAction;
    this.btnRequestNewCode = btnRequestNewCode;
    this.btnShare = btnShare;
    this.groupAvailablePin = groupAvailablePin;
    this.imgPlatform = imgPlatform;
    this.imgTeleportPairing = imgTeleportPairing;
    this.recyclerView = recyclerView;
    this.textDescription = textDescription;
    this.textNoConnectedDevices = textNoConnectedDevices;
    this.widgetTeleportPinCode = widgetTeleportPinCode;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeleportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the inflater creates no parent-derived layout params for the
    // root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because with attach set to true inflate would
    // return parent instead of the layout's own root, which bind must cast.
    View root = inflater.inflate(R.layout.fragment_teleport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeleportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it, skipping
    // the constructor, while id carries the failing lookup out of the block.
    missingId: {
      id = R.id.btn_main_action;
      AppCompatTextView btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      id = R.id.btn_request_new_code;
      AppCompatImageView btnRequestNewCode = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestNewCode == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.group_available_pin;
      // As with every lookup, a view with this id that is not a Group throws ClassCastException at
      // this assignment instead of being reported as missing.
      Group groupAvailablePin = ViewBindings.findChildViewById(rootView, id);
      if (groupAvailablePin == null) {
        break missingId;
      }

      id = R.id.img_platform;
      AppCompatImageView imgPlatform = ViewBindings.findChildViewById(rootView, id);
      if (imgPlatform == null) {
        break missingId;
      }

      id = R.id.img_teleport_pairing;
      AppCompatImageView imgTeleportPairing = ViewBindings.findChildViewById(rootView, id);
      if (imgTeleportPairing == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_description;
      AppCompatTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_no_connected_devices;
      AppCompatTextView textNoConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (textNoConnectedDevices == null) {
        break missingId;
      }

      id = R.id.widget_teleport_pin_code;
      TeleportPinCodeWidget widgetTeleportPinCode = ViewBindings.findChildViewById(rootView, id);
      if (widgetTeleportPinCode == null) {
        break missingId;
      }

      // The root is cast only once all ten lookups succeed; if it is not a NestedScrollView, the
      // cast throws ClassCastException.
      return new FragmentTeleportBinding((NestedScrollView) rootView, btnMainAction,
          btnRequestNewCode, btnShare, groupAvailablePin, imgPlatform, imgTeleportPairing,
          recyclerView, textDescription, textNoConnectedDevices, widgetTeleportPinCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
