/*
 * Binds a device list row made of a checkbox, an image and two text views. inflate builds the row
 * from its layout resource and passes the root to bind. bind looks up each child by id, stops at
 * the first one absent, and otherwise wraps the root and the four children in one holder. Callers
 * fill the row through the public final fields and place it with getRoot. The private constructor
 * means inflate and bind are the only ways to get an instance.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemGroupDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatTextView textMacAddress;

  @NonNull
  public final AppCompatTextView textTitle;

  private ListItemGroupDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkbox, @NonNull AppCompatImageView imgDevice,
      @NonNull AppCompatTextView textMacAddress, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.imgDevice = imgDevice;
    this.textMacAddress = textMacAddress;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to derive layout params for the
    // row's root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGroupDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params suited to
    // parent, while the attach decision stays with the check below.
    View root = inflater.inflate(R.layout.list_item_group_device, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly
    // and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGroupDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so after a break, id names the view that was not found.
    // The order checkbox, img_device, text_mac_address, text_title decides which one is reported
    // when several are absent. For example, if only text_mac_address is absent, the first two
    // lookups pass and the message names text_mac_address.
    missingId: {
      id = R.id.checkbox;
      AppCompatCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img_device;
      AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.text_mac_address;
      AppCompatTextView textMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (textMacAddress == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view message.
      return new ListItemGroupDeviceBinding((ConstraintLayout) rootView, checkbox, imgDevice,
          textMacAddress, textTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // which is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
