/*
 * Gives typed access to the fragment_pick_device_vendor layout: a LinearLayout root with a close
 * image, a RecyclerView and an EditText search field. Either inflate overload inflates the layout
 * and hands the root to bind. bind finds the three children by id in that order, then either
 * returns a filled instance or throws, naming the first id it could not find.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentPickDeviceVendorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText vendorSearchField;

  private FragmentPickDeviceVendorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull RecyclerView recyclerView,
      @NonNull EditText vendorSearchField) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.vendorSearchField = vendorSearchField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickDeviceVendorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickDeviceVendorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the return value is this layout's root; the parent only lends
    // layout params. addView below attaches the view when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_pick_device_vendor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickDeviceVendorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vendor_search_field;
      EditText vendorSearchField = ViewBindings.findChildViewById(rootView, id);
      if (vendorSearchField == null) {
        break missingId;
      }

      // The root cast runs after the three lookups, so a wrong root type surfaces as
      // ClassCastException only when every child exists.
      return new FragmentPickDeviceVendorBinding((LinearLayout) rootView, closeButton, recyclerView,
          vendorSearchField);
    }
    // For example, with close_button and recycler_view present but vendor_search_field absent, id
    // still holds R.id.vendor_search_field, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
