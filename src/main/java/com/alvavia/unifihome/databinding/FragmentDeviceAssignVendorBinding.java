/*
 * Gives typed access to the views of the fragment_device_assign_vendor layout under a LinearLayout
 * root: a close button, a search EditText, two TextViews, a nested LinearLayout block and a
 * RecyclerView. inflate creates the layout and passes its root to bind. bind looks up the six ids
 * in a fixed order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the object, whose fields and getRoot all point into that tree.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

/**
 * Only bind calls the private constructor, so each field is non-null once an instance exists.
 */
public final class FragmentDeviceAssignVendorBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, the same type as the deviceVendorPickBlock field, but it is a
   * separate view reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText deviceModelSearch;

  @NonNull
  public final TextView deviceReportMissingIcon;

  /**
   * A LinearLayout found below the root under its own id, never the root itself, because lookups
   * skip rootView.
   */
  @NonNull
  public final LinearLayout deviceVendorPickBlock;

  @NonNull
  public final TextView deviceVendorSelectedTitle;

  @NonNull
  public final RecyclerView fragmentAssignVendorRecycler;

  private FragmentDeviceAssignVendorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull EditText deviceModelSearch,
      @NonNull TextView deviceReportMissingIcon, @NonNull LinearLayout deviceVendorPickBlock,
      @NonNull TextView deviceVendorSelectedTitle,
      @NonNull RecyclerView fragmentAssignVendorRecycler) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.deviceModelSearch = deviceModelSearch;
    this.deviceReportMissingIcon = deviceReportMissingIcon;
    this.deviceVendorPickBlock = deviceVendorPickBlock;
    this.deviceVendorSelectedTitle = deviceVendorSelectedTitle;
    this.fragmentAssignVendorRecycler = fragmentAssignVendorRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceAssignVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceAssignVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of parent; attaching is
    // left to the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_assign_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceAssignVendorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in alphabetical order, so if both close_button and the recycler are
      // missing, only close_button is reported.
      id = R.id.close_button;
      // The lookup result is cast to ImageView here, so another view class under close_button
      // throws ClassCastException instead of returning null.
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.device_model_search;
      EditText deviceModelSearch = ViewBindings.findChildViewById(rootView, id);
      if (deviceModelSearch == null) {
        break missingId;
      }

      id = R.id.device_report_missing_icon;
      TextView deviceReportMissingIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceReportMissingIcon == null) {
        break missingId;
      }

      id = R.id.device_vendor_pick_block;
      LinearLayout deviceVendorPickBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceVendorPickBlock == null) {
        break missingId;
      }

      id = R.id.device_vendor_selected_title;
      TextView deviceVendorSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (deviceVendorSelectedTitle == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all six ids were found with matching types.
      id = R.id.fragment_assign_vendor_recycler;
      RecyclerView fragmentAssignVendorRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAssignVendorRecycler == null) {
        break missingId;
      }

      // deviceReportMissingIcon and deviceVendorSelectedTitle are both TextViews, so swapping them
      // in this list would compile but bind each field to the wrong view.
      return new FragmentDeviceAssignVendorBinding((LinearLayout) rootView, closeButton,
          deviceModelSearch, deviceReportMissingIcon, deviceVendorPickBlock,
          deviceVendorSelectedTitle, fragmentAssignVendorRecycler);
    }
    // id still holds the failed lookup's id, e.g. R.id.device_model_search, giving the message
    // "Missing required view with ID: com.alvavia.unifihome:id/device_model_search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
