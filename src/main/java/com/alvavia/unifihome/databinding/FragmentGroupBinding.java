/*
 * View binding for the fragment_group layout: a radio group with devices and profile buttons above
 * a fragment container. inflate builds the view tree and hands it to bind, which looks up each
 * required child and fails at once if any is absent.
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

public final class FragmentGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerGroup;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbDevices;

  @NonNull
  public final RadioButton rbProfile;

  private FragmentGroupBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FragmentContainerView fragmentContainerGroup, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbDevices, @NonNull RadioButton rbProfile) {
    this.rootView = rootView;
    this.fragmentContainerGroup = fragmentContainerGroup;
    this.radioGroup = radioGroup;
    this.rbDevices = rbDevices;
    this.rbProfile = rbProfile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the parent only supplies layout parameters; the view is then
    // added by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before its check, so a break leaves id naming the first missing view. If
    // rb_devices is absent, the exception names rb_devices even though the container and radio
    // group were found.
    missingId: {
      id = R.id.fragment_container_group;
      FragmentContainerView fragmentContainerGroup = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerGroup == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_devices;
      RadioButton rbDevices = ViewBindings.findChildViewById(rootView, id);
      if (rbDevices == null) {
        break missingId;
      }

      id = R.id.rb_profile;
      RadioButton rbProfile = ViewBindings.findChildViewById(rootView, id);
      if (rbProfile == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout with another root type throws
      // ClassCastException here.
      return new FragmentGroupBinding((LinearLayoutCompat) rootView, fragmentContainerGroup,
          radioGroup, rbDevices, rbProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
