/*
 * Inflates or wraps the list_item_devices_node layout, exposing its LinearLayoutCompat root with
 * one image view and one text view. inflate creates the view detached, optionally adds it to the
 * parent, then calls bind. bind looks up ic_device and then text_name, and it throws on the first
 * that is absent, so a returned binding always has both views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemDevicesNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView icDevice;

  @NonNull
  public final AppCompatTextView textName;

  /**
   * Private; reached only from bind after both lookups succeed.
   */
  private ListItemDevicesNodeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView icDevice, @NonNull AppCompatTextView textName) {
    this.rootView = rootView;
    this.icDevice = icDevice;
    this.textName = textName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevicesNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and has no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevicesNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so that attaching happens only through addView below, which
    // throws if parent is null.
    View root = inflater.inflate(R.layout.list_item_devices_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevicesNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is assigned before each lookup so that the failing id is still held after a break.
      id = R.id.ic_device;
      AppCompatImageView icDevice = ViewBindings.findChildViewById(rootView, id);
      if (icDevice == null) {
        break missingId;
      }

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; otherwise it throws ClassCastException.
      return new ListItemDevicesNodeBinding((LinearLayoutCompat) rootView, icDevice, textName);
    }
    // If both children were missing, ic_device is reported, because it is checked first and the
    // block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
