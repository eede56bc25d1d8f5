/*
 * Binds the views of the guest network layout: an edit field, a security spinner, a switch, and a
 * password input with its containers. The inflate methods inflate the layout and pass its root to
 * bind, which looks up all six children in order and builds the object, or throws naming the first
 * id it could not find. The root must be a ConstraintLayout, since bind casts to that type.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSpinner;

/**
 * A view binding class for the layout resource 'fragment_configure_guest_network.xml'.
 */
public final class FragmentConfigureGuestNetworkBinding implements ViewBinding {
  /**
   * Not public, unlike the child fields; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat containerPassword;

  @NonNull
  public final AppCompatEditText editNetworkName;

  @NonNull
  public final LinearLayoutCompat fragmentConfigureWifiUserSecurityContainer;

  @NonNull
  public final UbntSpinner spinnerNetworkSecurity;

  @NonNull
  public final SwitchCompat switchHiddenSsid;

  @NonNull
  public final TextInputLayout textInputNetworkPassword;

  /**
   * Receives views that bind has already checked for null; the two LinearLayoutCompat arguments
   * share a type, so swapping them would compile without any error and bind the wrong containers.
   */
  private FragmentConfigureGuestNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat containerPassword, @NonNull AppCompatEditText editNetworkName,
      @NonNull LinearLayoutCompat fragmentConfigureWifiUserSecurityContainer,
      @NonNull UbntSpinner spinnerNetworkSecurity, @NonNull SwitchCompat switchHiddenSsid,
      @NonNull TextInputLayout textInputNetworkPassword) {
    this.rootView = rootView;
    this.containerPassword = containerPassword;
    this.editNetworkName = editNetworkName;
    this.fragmentConfigureWifiUserSecurityContainer = fragmentConfigureWifiUserSecurityContainer;
    this.spinnerNetworkSecurity = spinnerNetworkSecurity;
    this.switchHiddenSsid = switchHiddenSsid;
    this.textInputNetworkPassword = textInputNetworkPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no parent-supplied layout params apply and nothing is attached.
   */
  @NonNull
  public static FragmentConfigureGuestNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureGuestNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_configure_guest_network, parent, false);
    // Needs a non-null parent when attachToParent is true; the view is added before bind, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureGuestNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // A failed lookup breaks out with id holding the id just tried; success returns inside the
    // block, so the lines after it run only for a missing view.
    missingId: {
      id = R.id.container_password;
      LinearLayoutCompat containerPassword = ViewBindings.findChildViewById(rootView, id);
      if (containerPassword == null) {
        break missingId;
      }

      id = R.id.edit_network_name;
      AppCompatEditText editNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (editNetworkName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_security_container;
      LinearLayoutCompat fragmentConfigureWifiUserSecurityContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserSecurityContainer == null) {
        break missingId;
      }

      id = R.id.spinner_network_security;
      UbntSpinner spinnerNetworkSecurity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNetworkSecurity == null) {
        break missingId;
      }

      id = R.id.switch_hidden_ssid;
      SwitchCompat switchHiddenSsid = ViewBindings.findChildViewById(rootView, id);
      if (switchHiddenSsid == null) {
        break missingId;
      }

      id = R.id.text_input_network_password;
      TextInputLayout textInputNetworkPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputNetworkPassword == null) {
        break missingId;
      }

      // Reached once all six lookups are non-null; rootView itself is never looked up, only cast.
      return new FragmentConfigureGuestNetworkBinding((ConstraintLayout) rootView,
          containerPassword, editNetworkName, fragmentConfigureWifiUserSecurityContainer,
          spinnerNetworkSecurity, switchHiddenSsid, textInputNetworkPassword);
    }
    // getResourceName gives the full name of the missing id, which becomes the exception message;
    // for example, if only the switch is absent, the name ends in id/switch_hidden_ssid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
