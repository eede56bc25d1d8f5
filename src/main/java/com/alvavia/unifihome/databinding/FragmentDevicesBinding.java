/*
 * Binds a layout made of a LinearLayoutCompat root, a radio group with four radio buttons, and a
 * fragment container. inflate builds the view tree and hands it to bind, which looks up each child
 * by ID in a fixed order. bind then returns a binding holding all six views, or throws naming the
 * first one it could not find.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentDevicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerDevices;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbIot;

  @NonNull
  public final RadioButton rbWired;

  @NonNull
  public final RadioButton rbWireless;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is what
   * keeps the public fields non-null.
   */
  private FragmentDevicesBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fragmentContainerDevices, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbAll, @NonNull RadioButton rbIot, @NonNull RadioButton rbWired,
      @NonNull RadioButton rbWireless) {
    this.rootView = rootView;
    this.fragmentContainerDevices = fragmentContainerDevices;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbIot = rbIot;
    this.rbWired = rbWired;
    this.rbWireless = rbWireless;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the ID of the view that
    // was not found.
    int id;
    // The labeled block gives one shared failure exit: any null lookup breaks to the code after it
    // instead of repeating the error handling.
    missingId: {
      id = R.id.fragment_container_devices;
      FragmentContainerView fragmentContainerDevices = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerDevices == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_iot;
      RadioButton rbIot = ViewBindings.findChildViewById(rootView, id);
      if (rbIot == null) {
        break missingId;
      }

      id = R.id.rb_wired;
      RadioButton rbWired = ViewBindings.findChildViewById(rootView, id);
      if (rbWired == null) {
        break missingId;
      }

      id = R.id.rb_wireless;
      RadioButton rbWireless = ViewBindings.findChildViewById(rootView, id);
      if (rbWireless == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast comes last, so a missing child
      // is reported before a wrong root type would be.
      return new FragmentDevicesBinding((LinearLayoutCompat) rootView, fragmentContainerDevices,
          radioGroup, rbAll, rbIot, rbWired, rbWireless);
    }
    // Converts the numeric ID to its resource name for the message. For example, if rb_iot and
    // rb_wired are both absent, rb_iot is checked first, so only its name appears, in the form
    // package:id/rb_iot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
