/*
 * Binds the fragment_teleport_connect layout, rooted in a ConstraintLayout, to ten views: a
 * LottieAnimationView, a TeleportPinCodeWidget and a UbntFancyButton alongside plain image and
 * text views. The inflate overloads create the view tree, and bind walks it by id, constructing
 * the binding only when every view is present. The binding keeps no state beyond these references,
 * so each inflation yields its own independent instance.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.TeleportPinCodeWidget;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentTeleportConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final TeleportPinCodeWidget codeInput;

  @NonNull
  public final LottieAnimationView connectingVpnAnimation;

  @NonNull
  public final AppCompatImageView installVpnImage;

  @NonNull
  public final UbntFancyButton teleportActionButton;

  @NonNull
  public final TextView teleportBodyText;

  @NonNull
  public final AppCompatImageView teleportConnectionState;

  @NonNull
  public final TextView teleportHeadText;

  @NonNull
  public final TextView teleportSecondaryButton;

  @NonNull
  public final TextView title;

  private FragmentTeleportConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull TeleportPinCodeWidget codeInput,
      @NonNull LottieAnimationView connectingVpnAnimation,
      @NonNull AppCompatImageView installVpnImage,
      @NonNull UbntFancyButton teleportActionButton, @NonNull TextView teleportBodyText,
      @NonNull AppCompatImageView teleportConnectionState, @NonNull TextView teleportHeadText,
      @NonNull TextView teleportSecondaryButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.codeInput = codeInput;
    this.connectingVpnAnimation = connectingVpnAnimation;
    this.installVpnImage = installVpnImage;
    this.teleportActionButton = teleportActionButton;
    this.teleportBodyText = teleportBodyText;
    this.teleportConnectionState = teleportConnectionState;
    this.teleportHeadText = teleportHeadText;
    this.teleportSecondaryButton = teleportSecondaryButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeleportConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the layout is inflated without a parent and
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleportConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root instead of parent, and bind
    // then casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_teleport_connect, parent, false);
    // When true, the root is added to parent only after inflation; a null parent here ends in
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind's lookups run after any attaching, so if a view is missing the call fails while the
    // root may already be a child of parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTeleportConnectBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Lookups run from back_button to title; the first absent id stops the scan and is the one the
    // error names, even if later views are also absent.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.code_input;
      TeleportPinCodeWidget codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.connecting_vpn_animation;
      LottieAnimationView connectingVpnAnimation = ViewBindings.findChildViewById(rootView, id);
      if (connectingVpnAnimation == null) {
        break missingId;
      }

      id = R.id.install_vpn_image;
      AppCompatImageView installVpnImage = ViewBindings.findChildViewById(rootView, id);
      if (installVpnImage == null) {
        break missingId;
      }

      id = R.id.teleport_action_button;
      // The assignment casts to UbntFancyButton, so a view of another class with this id throws
      // ClassCastException instead of taking the missing-view path.
      UbntFancyButton teleportActionButton = ViewBindings.findChildViewById(rootView, id);
      if (teleportActionButton == null) {
        break missingId;
      }

      id = R.id.teleport_body_text;
      TextView teleportBodyText = ViewBindings.findChildViewById(rootView, id);
      if (teleportBodyText == null) {
        break missingId;
      }

      id = R.id.teleport_connection_state;
      AppCompatImageView teleportConnectionState = ViewBindings.findChildViewById(rootView, id);
      if (teleportConnectionState == null) {
        break missingId;
      }

      id = R.id.teleport_head_text;
      TextView teleportHeadText = ViewBindings.findChildViewById(rootView, id);
      if (teleportHeadText == null) {
        break missingId;
      }

      id = R.id.teleport_secondary_button;
      TextView teleportSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (teleportSecondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FragmentTeleportConnectBinding((ConstraintLayout) rootView, backButton, codeInput,
          connectingVpnAnimation, installVpnImage, teleportActionButton, teleportBodyText,
          teleportConnectionState, teleportHeadText, teleportSecondaryButton, title);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into a readable package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
