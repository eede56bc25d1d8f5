/*
 * Binds the view_item_lease_first layout into typed fields. It uses the same ids and field types
 * as ViewItemLeaseBinding but inflates a different layout resource. The inflate overloads inflate
 * without attaching, optionally add the root to parent, and call bind. bind checks five ids one
 * after another and throws a NullPointerException naming the first absent one. The separator view
 * is wrapped in its own ViewSeparatorRightLightBinding.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemLeaseFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container found by id inside the root, held apart from the root LinearLayout.
   */
  @NonNull
  public final LinearLayout viewItemLeaseContainer;

  @NonNull
  public final TextView viewItemLeaseIp;

  @NonNull
  public final TextView viewItemLeaseMac;

  @NonNull
  public final TextView viewItemLeaseName;

  /**
   * A nested binding over the separator view found by id, rather than the raw View.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding viewItemLeaseSeparator;

  private ViewItemLeaseFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewItemLeaseContainer, @NonNull TextView viewItemLeaseIp,
      @NonNull TextView viewItemLeaseMac, @NonNull TextView viewItemLeaseName,
      @NonNull ViewSeparatorRightLightBinding viewItemLeaseSeparator) {
    this.rootView = rootView;
    this.viewItemLeaseContainer = viewItemLeaseContainer;
    this.viewItemLeaseIp = viewItemLeaseIp;
    this.viewItemLeaseMac = viewItemLeaseMac;
    this.viewItemLeaseName = viewItemLeaseName;
    this.viewItemLeaseSeparator = viewItemLeaseSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemLeaseFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView. With attachToParent false, parent may
   * be null, and the root then gets no layout parameters from a container.
   */
  @NonNull
  public static ViewItemLeaseFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_lease_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemLeaseFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Checks run container, ip, mac, name, separator. If only the separator is missing, the four
    // TextView and LinearLayout lookups succeed first and the message names
    // view_item_lease_separator.
    missingId: {
      id = R.id.view_item_lease_container;
      LinearLayout viewItemLeaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseContainer == null) {
        break missingId;
      }

      id = R.id.view_item_lease_ip;
      TextView viewItemLeaseIp = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseIp == null) {
        break missingId;
      }

      id = R.id.view_item_lease_mac;
      TextView viewItemLeaseMac = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseMac == null) {
        break missingId;
      }

      id = R.id.view_item_lease_name;
      TextView viewItemLeaseName = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseName == null) {
        break missingId;
      }

      id = R.id.view_item_lease_separator;
      // The separator's own type is left to its nested binding, so it is fetched as a View. bind
      // on it runs only once it is known to be present.
      View viewItemLeaseSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemLeaseSeparator == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_viewItemLeaseSeparator = ViewSeparatorRightLightBinding.bind(viewItemLeaseSeparator);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewItemLeaseFirstBinding((LinearLayout) rootView, viewItemLeaseContainer,
          viewItemLeaseIp, viewItemLeaseMac, viewItemLeaseName, binding_viewItemLeaseSeparator);
    }
    // id holds the lookup that failed; getResourceName turns it into a readable package:type/entry
    // name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
