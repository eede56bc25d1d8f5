/*
 * Binds a guest network client row holding an arrow image, a device image, a name and a status
 * text. inflate creates the row from its layout and delegates to bind. bind finds the four
 * children by id in a fixed order and reports the first one missing by its resource name. On
 * success, the root and the children are stored in final fields for callers to fill, and getRoot
 * hands the row to its container.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemGuestNetworkClientBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatTextView textDeviceName;

  @NonNull
  public final AppCompatTextView textStatus;

  private ListItemGuestNetworkClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView imgDevice,
      @NonNull AppCompatTextView textDeviceName, @NonNull AppCompatTextView textStatus) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.imgDevice = imgDevice;
    this.textDeviceName = textDeviceName;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemGuestNetworkClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemGuestNetworkClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build matching layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.list_item_guest_network_client, parent, false);
    // With attachToParent true and a null parent, the addView call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemGuestNetworkClientBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id tried, so a break leaves it on the missing view. The search
    // order is ic_arrow, img_device, text_device_name, text_status, and a row lacking both the
    // device image and the status is reported as missing img_device.
    missingId: {
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.img_device;
      AppCompatImageView imgDevice = ViewBindings.findChildViewById(rootView, id);
      if (imgDevice == null) {
        break missingId;
      }

      id = R.id.text_device_name;
      AppCompatTextView textDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (textDeviceName == null) {
        break missingId;
      }

      id = R.id.text_status;
      AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The cast is reached only when every lookup succeeded; a root of another type throws
      // ClassCastException here.
      return new ListItemGuestNetworkClientBinding((ConstraintLayout) rootView, icArrow, imgDevice,
          textDeviceName, textStatus);
    }
    // The id is resolved to its package:type/entry name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
