/*
 * Holds typed references to the eleven views of the fragment_setup_router layout: a ScrollView
 * root plus ten children found by id. The children are a TextView, five MaterialEditText fields,
 * two FrameLayout containers, a SwitchCompat and an ImageView. inflate creates the tree from the
 * layout and passes its root to bind. bind looks each child up in a fixed order and builds the
 * holder only once all ten are found. Every field is final and set once in the private
 * constructor, so a binding can't be pointed at another tree.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;

public final class FragmentSetupRouterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentM100ButtonContinue;

  @NonNull
  public final MaterialEditText fragmentSetupRouterAdminPassword;

  /**
   * The second admin password field and its container are bound separately from the first pair,
   * and all four must exist for bind to succeed.
   */
  @NonNull
  public final MaterialEditText fragmentSetupRouterAdminPassword2;

  @NonNull
  public final FrameLayout fragmentSetupRouterAdminPasswordContainer;

  @NonNull
  public final FrameLayout fragmentSetupRouterAdminPasswordContainer2;

  @NonNull
  public final SwitchCompat fragmentSetupRouterAdminSwitch;

  @NonNull
  public final ImageView fragmentSetupRouterMainIcon;

  @NonNull
  public final MaterialEditText fragmentSetupRouterPassword;

  @NonNull
  public final MaterialEditText fragmentSetupRouterPassword2;

  @NonNull
  public final MaterialEditText fragmentSetupRouterSsid;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling here.
   */
  private FragmentSetupRouterBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentM100ButtonContinue,
      @NonNull MaterialEditText fragmentSetupRouterAdminPassword,
      @NonNull MaterialEditText fragmentSetupRouterAdminPassword2,
      @NonNull FrameLayout fragmentSetupRouterAdminPasswordContainer,
      @NonNull FrameLayout fragmentSetupRouterAdminPasswordContainer2,
      @NonNull SwitchCompat fragmentSetupRouterAdminSwitch,
      @NonNull ImageView fragmentSetupRouterMainIcon,
      @NonNull MaterialEditText fragmentSetupRouterPassword,
      @NonNull MaterialEditText fragmentSetupRouterPassword2,
      @NonNull MaterialEditText fragmentSetupRouterSsid) {
    this.rootView = rootView;
    this.fragmentM100ButtonContinue = fragmentM100ButtonContinue;
    this.fragmentSetupRouterAdminPassword = fragmentSetupRouterAdminPassword;
    this.fragmentSetupRouterAdminPassword2 = fragmentSetupRouterAdminPassword2;
    this.fragmentSetupRouterAdminPasswordContainer = fragmentSetupRouterAdminPasswordContainer;
    this.fragmentSetupRouterAdminPasswordContainer2 = fragmentSetupRouterAdminPasswordContainer2;
    this.fragmentSetupRouterAdminSwitch = fragmentSetupRouterAdminSwitch;
    this.fragmentSetupRouterMainIcon = fragmentSetupRouterMainIcon;
    this.fragmentSetupRouterPassword = fragmentSetupRouterPassword;
    this.fragmentSetupRouterPassword2 = fragmentSetupRouterPassword2;
    this.fragmentSetupRouterSsid = fragmentSetupRouterSsid;
  }

  /**
   * Returns the ScrollView that bind received, not one of its children.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates to the three-argument inflate with no parent, so the root gets no parent-derived
   * layout params and stays detached.
   */
  @NonNull
  public static FragmentSetupRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than passed to the inflater, so
    // bind always gets the layout's own root and never the parent. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_setup_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupRouterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run top to bottom. If both the switch and the SSID field were absent, id would
      // still hold fragment_setup_router_admin_switch when the block exits, and only that name
      // would appear in the message.
      id = R.id.fragment_m100_button_continue;
      TextView fragmentM100ButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (fragmentM100ButtonContinue == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_admin_password;
      MaterialEditText fragmentSetupRouterAdminPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterAdminPassword == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_admin_password2;
      MaterialEditText fragmentSetupRouterAdminPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterAdminPassword2 == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_admin_password_container;
      FrameLayout fragmentSetupRouterAdminPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterAdminPasswordContainer == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_admin_password_container2;
      FrameLayout fragmentSetupRouterAdminPasswordContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterAdminPasswordContainer2 == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_admin_switch;
      SwitchCompat fragmentSetupRouterAdminSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterAdminSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_main_icon;
      ImageView fragmentSetupRouterMainIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterMainIcon == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_password;
      MaterialEditText fragmentSetupRouterPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterPassword == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_password2;
      MaterialEditText fragmentSetupRouterPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterPassword2 == null) {
        break missingId;
      }

      id = R.id.fragment_setup_router_ssid;
      MaterialEditText fragmentSetupRouterSsid = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupRouterSsid == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView; reaching this line means all ten
      // lookups returned non-null.
      return new FragmentSetupRouterBinding((ScrollView) rootView, fragmentM100ButtonContinue,
          fragmentSetupRouterAdminPassword, fragmentSetupRouterAdminPassword2,
          fragmentSetupRouterAdminPasswordContainer, fragmentSetupRouterAdminPasswordContainer2,
          fragmentSetupRouterAdminSwitch, fragmentSetupRouterMainIcon, fragmentSetupRouterPassword,
          fragmentSetupRouterPassword2, fragmentSetupRouterSsid);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: a layout lacking any of the ten ids ends here instead of producing
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
