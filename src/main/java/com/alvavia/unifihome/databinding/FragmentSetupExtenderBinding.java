/*
 * Holds the views of fragment_setup_extender: a LinearLayout root with buttonClose and
 * buttonContinue, the fragmentM100EdittextDeviceName MaterialEditText, a router image, and a
 * success area made of a block, an icon, a widgets container and a message text. inflate builds
 * the tree and calls bind. bind resolves eight child views in declaration order and throws on the
 * first absent one, naming its id. A returned binding therefore has all eight fields non-null.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentSetupExtenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UbntFancyButton buttonClose;

  @NonNull
  public final UbntFancyButton buttonContinue;

  @NonNull
  public final MaterialEditText fragmentM100EdittextDeviceName;

  @NonNull
  public final RelativeLayout fragmentSetupExtenderSuccessBlock;

  @NonNull
  public final ImageView fragmentSetupExtenderSuccessIcon;

  @NonNull
  public final LinearLayout fragmentSetupExtenderSuccessWidgets;

  @NonNull
  public final ImageView imgRouter;

  @NonNull
  public final TextView textSuccessMessage;

  /**
   * Private so that bind is the only way to create a binding, which ensures every argument was
   * null-checked first.
   */
  private FragmentSetupExtenderBinding(@NonNull LinearLayout rootView,
      @NonNull UbntFancyButton buttonClose, @NonNull UbntFancyButton buttonContinue,
      @NonNull MaterialEditText fragmentM100EdittextDeviceName,
      @NonNull RelativeLayout fragmentSetupExtenderSuccessBlock,
      @NonNull ImageView fragmentSetupExtenderSuccessIcon,
      @NonNull LinearLayout fragmentSetupExtenderSuccessWidgets, @NonNull ImageView imgRouter,
      @NonNull TextView textSuccessMessage) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.buttonContinue = buttonContinue;
    this.fragmentM100EdittextDeviceName = fragmentM100EdittextDeviceName;
    this.fragmentSetupExtenderSuccessBlock = fragmentSetupExtenderSuccessBlock;
    this.fragmentSetupExtenderSuccessIcon = fragmentSetupExtenderSuccessIcon;
    this.fragmentSetupExtenderSuccessWidgets = fragmentSetupExtenderSuccessWidgets;
    this.imgRouter = imgRouter;
    this.textSuccessMessage = textSuccessMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachment happens only in the addView call below.
    View root = inflater.inflate(R.layout.fragment_setup_extender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupExtenderBinding bind(@NonNull View rootView) {
    // id is shared across all eight lookups; whatever it holds when a break occurs is the id
    // reported by the throw.
    int id;
    missingId: {
      id = R.id.button_close;
      UbntFancyButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_continue;
      UbntFancyButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.fragment_m100_edittext_device_name;
      MaterialEditText fragmentM100EdittextDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentM100EdittextDeviceName == null) {
        break missingId;
      }

      // The success block, icon and widgets are each searched from rootView rather than from one
      // another, so they may sit anywhere beneath the root, and each must exist for bind to
      // succeed.
      id = R.id.fragment_setup_extender_success_block;
      RelativeLayout fragmentSetupExtenderSuccessBlock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupExtenderSuccessBlock == null) {
        break missingId;
      }

      id = R.id.fragment_setup_extender_success_icon;
      ImageView fragmentSetupExtenderSuccessIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupExtenderSuccessIcon == null) {
        break missingId;
      }

      id = R.id.fragment_setup_extender_success_widgets;
      LinearLayout fragmentSetupExtenderSuccessWidgets = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSetupExtenderSuccessWidgets == null) {
        break missingId;
      }

      id = R.id.img_router;
      ImageView imgRouter = ViewBindings.findChildViewById(rootView, id);
      if (imgRouter == null) {
        break missingId;
      }

      id = R.id.text_success_message;
      TextView textSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (textSuccessMessage == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast requires a LinearLayout
      // root.
      return new FragmentSetupExtenderBinding((LinearLayout) rootView, buttonClose, buttonContinue,
          fragmentM100EdittextDeviceName, fragmentSetupExtenderSuccessBlock,
          fragmentSetupExtenderSuccessIcon, fragmentSetupExtenderSuccessWidgets, imgRouter,
          textSuccessMessage);
    }
    // A layout lacking text_success_message leaves id at R.id.text_success_message, so the message
    // ends in id/text_success_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
