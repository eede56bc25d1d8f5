/*
 * Gives typed access to the six views of the fragment_configure_static_lease layout under a
 * FrameLayout root. inflate builds the layout and passes its root to bind; bind can also be called
 * on a tree already inflated from that layout. bind checks each id in turn and throws a
 * NullPointerException naming the first missing one. Otherwise it builds the object, whose fields
 * and getRoot all point into that one tree.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

/**
 * Only bind creates instances, so every field is non-null and belongs to the tree returned by
 * getRoot.
 */
public final class FragmentConfigureStaticLeaseBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class; rootView is exposed only
   * through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ScrollView formContainer;

  /**
   * The MAC, name and IP fields are MaterialEditText views from the com.rengwuxian library, so the
   * layout must declare that class under each id.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureStaticLeaseMac;

  @NonNull
  public final MaterialEditText fragmentConfigureStaticLeaseName;

  @NonNull
  public final FloatingActionButton fragmentConfigureStaticLeaseRemoveButton;

  @NonNull
  public final MaterialEditText ipAddressInput;

  /**
   * Status is the app's own view class, found under the id status.
   */
  @NonNull
  public final Status status;

  /**
   * Stores its arguments unchecked; bind has already ensured that none is null.
   */
  private FragmentConfigureStaticLeaseBinding(@NonNull FrameLayout rootView,
      @NonNull ScrollView formContainer, @NonNull MaterialEditText fragmentConfigureStaticLeaseMac,
      @NonNull MaterialEditText fragmentConfigureStaticLeaseName,
      @NonNull FloatingActionButton fragmentConfigureStaticLeaseRemoveButton,
      @NonNull MaterialEditText ipAddressInput, @NonNull Status status) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.fragmentConfigureStaticLeaseMac = fragmentConfigureStaticLeaseMac;
    this.fragmentConfigureStaticLeaseName = fragmentConfigureStaticLeaseName;
    this.fragmentConfigureStaticLeaseRemoveButton = fragmentConfigureStaticLeaseRemoveButton;
    this.ipAddressInput = ipAddressInput;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfigureStaticLeaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfigureStaticLeaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's LayoutParams, and the
    // inflater returns the layout root rather than parent. The addView below then attaches it only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_configure_static_lease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfigureStaticLeaseBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out with id still set to that lookup's id; the remaining ids are
    // not checked.
    missingId: {
      id = R.id.form_container;
      // Only views below rootView are searched, and the result is cast to the declared type here,
      // so a view of another class under this id throws ClassCastException.
      ScrollView formContainer = ViewBindings.findChildViewById(rootView, id);
      if (formContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_static_lease_mac;
      MaterialEditText fragmentConfigureStaticLeaseMac = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureStaticLeaseMac == null) {
        break missingId;
      }

      id = R.id.fragment_configure_static_lease_name;
      MaterialEditText fragmentConfigureStaticLeaseName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureStaticLeaseName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_static_lease_remove_button;
      FloatingActionButton fragmentConfigureStaticLeaseRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureStaticLeaseRemoveButton == null) {
        break missingId;
      }

      id = R.id.ip_address_input;
      MaterialEditText ipAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (ipAddressInput == null) {
        break missingId;
      }

      // If status is the only view absent, the five views found before it are discarded and the
      // throw names the status id.
      id = R.id.status;
      Status status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the three MaterialEditText parameters share a
      // type, so swapping them would still compile.
      return new FragmentConfigureStaticLeaseBinding((FrameLayout) rootView, formContainer,
          fragmentConfigureStaticLeaseMac, fragmentConfigureStaticLeaseName,
          fragmentConfigureStaticLeaseRemoveButton, ipAddressInput, status);
    }
    // The message joins "Missing required view with ID: " with the full name, e.g.
    // com.alvavia.unifihome:id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
