/*
 * Binds one client row: a LinearLayout root holding an inner container, an icon, name, band and
 * rxtx texts, a paused label, an access image and a separator. The inflate methods build the row
 * from its layout and pass the root to bind, which resolves all eight children by id and stops at
 * the first one absent. The resulting holder keeps these references fixed, so code filling the row
 * reads each view from a field rather than searching the tree again.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewItemClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView accessButton;

  @NonNull
  public final TextView paused;

  @NonNull
  public final TextView viewItemClientBand;

  /**
   * A LinearLayout found by id beneath the root, kept apart from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout viewItemClientContainer;

  @NonNull
  public final ImageView viewItemClientIcon;

  @NonNull
  public final TextView viewItemClientName;

  @NonNull
  public final TextView viewItemClientRxtx;

  /**
   * Typed as plain View, so it offers only base View operations.
   */
  @NonNull
  public final View viewItemClientSeparator;

  private ViewItemClientBinding(@NonNull LinearLayout rootView, @NonNull ImageView accessButton,
      @NonNull TextView paused, @NonNull TextView viewItemClientBand,
      @NonNull LinearLayout viewItemClientContainer, @NonNull ImageView viewItemClientIcon,
      @NonNull TextView viewItemClientName, @NonNull TextView viewItemClientRxtx,
      @NonNull View viewItemClientSeparator) {
    this.rootView = rootView;
    this.accessButton = accessButton;
    this.paused = paused;
    this.viewItemClientBand = viewItemClientBand;
    this.viewItemClientContainer = viewItemClientContainer;
    this.viewItemClientIcon = viewItemClientIcon;
    this.viewItemClientName = viewItemClientName;
    this.viewItemClientRxtx = viewItemClientRxtx;
    this.viewItemClientSeparator = viewItemClientSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; attachToParent true then adds the row
    // itself, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemClientBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // Lookups go access button, paused, band, container, icon, name, rxtx, separator; a row
    // lacking both the paused and name views fails with the paused id.
    missingId: {
      id = R.id.access_button;
      ImageView accessButton = ViewBindings.findChildViewById(rootView, id);
      if (accessButton == null) {
        break missingId;
      }

      id = R.id.paused;
      TextView paused = ViewBindings.findChildViewById(rootView, id);
      if (paused == null) {
        break missingId;
      }

      id = R.id.view_item_client_band;
      TextView viewItemClientBand = ViewBindings.findChildViewById(rootView, id);
      if (viewItemClientBand == null) {
        break missingId;
      }

      id = R.id.view_item_client_container;
      LinearLayout viewItemClientContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewItemClientContainer == null) {
        break missingId;
      }

      id = R.id.view_item_client_icon;
      ImageView viewItemClientIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewItemClientIcon == null) {
        break missingId;
      }

      id = R.id.view_item_client_name;
      TextView viewItemClientName = ViewBindings.findChildViewById(rootView, id);
      if (viewItemClientName == null) {
        break missingId;
      }

      id = R.id.view_item_client_rxtx;
      TextView viewItemClientRxtx = ViewBindings.findChildViewById(rootView, id);
      if (viewItemClientRxtx == null) {
        break missingId;
      }

      id = R.id.view_item_client_separator;
      View viewItemClientSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemClientSeparator == null) {
        break missingId;
      }

      // Root is cast to LinearLayout only after all eight lookups succeed, so a wrong root type
      // shows up as ClassCastException rather than the missing-view error.
      return new ViewItemClientBinding((LinearLayout) rootView, accessButton, paused,
          viewItemClientBand, viewItemClientContainer, viewItemClientIcon, viewItemClientName,
          viewItemClientRxtx, viewItemClientSeparator);
    }
    // getResourceName yields the full resource name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
