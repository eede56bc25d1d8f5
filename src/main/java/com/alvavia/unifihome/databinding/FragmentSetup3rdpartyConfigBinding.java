/*
 * Exposes the views of fragment_setup_3rdparty_config: two MaterialEditText fields, adminPassword
 * and wifiPassword, a router image, routerAdminSwitch, a continue button and a Status view, all
 * under a ViewAnimator root. bind resolves the six child views in order and stops at the first one
 * that is absent. It takes viewAnimator directly from the root rather than searching for it, so
 * getRoot() and viewAnimator return the same ViewAnimator object.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentSetup3rdpartyConfigBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final MaterialEditText adminPassword;

  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final ImageView imgRouter;

  @NonNull
  public final SwitchCompat routerAdminSwitch;

  @NonNull
  public final Status statusView;

  /**
   * Same object as rootView, since bind assigns the root itself here; calls on this field act on
   * the layout's top-level ViewAnimator.
   */
  @NonNull
  public final ViewAnimator viewAnimator;

  @NonNull
  public final MaterialEditText wifiPassword;

  private FragmentSetup3rdpartyConfigBinding(@NonNull ViewAnimator rootView,
      @NonNull MaterialEditText adminPassword, @NonNull TextView buttonContinue,
      @NonNull ImageView imgRouter, @NonNull SwitchCompat routerAdminSwitch,
      @NonNull Status statusView, @NonNull ViewAnimator viewAnimator,
      @NonNull MaterialEditText wifiPassword) {
    this.rootView = rootView;
    this.adminPassword = adminPassword;
    this.buttonContinue = buttonContinue;
    this.imgRouter = imgRouter;
    this.routerAdminSwitch = routerAdminSwitch;
    this.statusView = statusView;
    this.viewAnimator = viewAnimator;
    this.wifiPassword = wifiPassword;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetup3rdpartyConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetup3rdpartyConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params during inflation; the root is attached solely by the addView
    // branch when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setup_3rdparty_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetup3rdpartyConfigBinding bind(@NonNull View rootView) {
    // id keeps the last id attempted; when a lookup breaks out, the throw below names that id.
    int id;
    missingId: {
      id = R.id.admin_password;
      MaterialEditText adminPassword = ViewBindings.findChildViewById(rootView, id);
      if (adminPassword == null) {
        break missingId;
      }

      id = R.id.button_continue;
      TextView buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.img_router;
      ImageView imgRouter = ViewBindings.findChildViewById(rootView, id);
      if (imgRouter == null) {
        break missingId;
      }

      id = R.id.router_admin_switch;
      SwitchCompat routerAdminSwitch = ViewBindings.findChildViewById(rootView, id);
      if (routerAdminSwitch == null) {
        break missingId;
      }

      id = R.id.status_view;
      Status statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // There is no lookup or null check here: findChildViewById searches only beneath rootView,
      // so the root itself is cast and used, and its id never reaches the error path.
      ViewAnimator viewAnimator = (ViewAnimator) rootView;

      id = R.id.wifi_password;
      MaterialEditText wifiPassword = ViewBindings.findChildViewById(rootView, id);
      if (wifiPassword == null) {
        break missingId;
      }

      // rootView and viewAnimator receive the same reference; the cast throws ClassCastException
      // if the layout root is not a ViewAnimator.
      return new FragmentSetup3rdpartyConfigBinding((ViewAnimator) rootView, adminPassword, buttonContinue,
          imgRouter, routerAdminSwitch, statusView, viewAnimator, wifiPassword);
    }
    // If admin_password through status_view are found but wifi_password is not, id is
    // R.id.wifi_password here and the message ends in id/wifi_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
