/*
 * Binds the list_item_ampli_fi_device layout, whose root is a FrameLayout holding a
 * ConstraintLayout container, a Barrier, two image views and four text views. Callers get a
 * binding either by inflating the layout (detached, optionally added to a parent) or by calling
 * bind on an existing view. bind checks eight ids in a fixed order and throws naming the first one
 * missing, so every public field is non-null once an instance exists.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemAmpliFiDeviceBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the view it is given. getRoot returns this, the outer
   * view, not containerContent.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Barrier is looked up and required like any other child, even though it is a
   * ConstraintLayout helper.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Found by id beneath the root rather than being the root; the root itself is the enclosing
   * FrameLayout.
   */
  @NonNull
  public final ConstraintLayout containerContent;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView imgDevice;

  @NonNull
  public final AppCompatTextView textName;

  @NonNull
  public final AppCompatTextView textOffline;

  @NonNull
  public final AppCompatTextView textPlatform;

  @NonNull
  public final AppCompatTextView textUptime;

  private ListItemAmpliFiDeviceBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout containerContent, @NonNull AppCompatImageView icArrow,
      @NonNull AppCompatImageView imgDevice, @NonNull AppCompatTextView textName,
      @NonNull AppCompatTextView textOffline, @NonNull AppCompatTextView textPlatform,
      @NonNull AppCompatTextView textUptime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.containerContent = containerContent;
    this.icArrow = icArrow;
    this.imgDevice = imgDevice;
    this.textName = textName;
    this.textOffline = textOffline;
    this.textPlatform = textPlatform;
    this.textUptime = textUptime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemAmpliFiDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemAmpliFiDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_ampli_fi_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemAmpliFiDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The lookup order follows the fields. For example, if barrier, container_content, ic_arrow
    // and img_device are found but text_name is not, id holds R.id.text_name when the block is
    // left.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container_content;
      ConstraintLayout containerContent = ViewBindings.findChildViewById(rootView, id);
      if (containerContent == null) {
        break missingId;
      }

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

      id = R.id.text_name;
      AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_offline;
      AppCompatTextView textOffline = ViewBindings.findChildViewById(rootView, id);
      if (textOffline == null) {
        break missingId;
      }

      id = R.id.text_platform;
      AppCompatTextView textPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textPlatform == null) {
        break missingId;
      }

      id = R.id.text_uptime;
      AppCompatTextView textUptime = ViewBindings.findChildViewById(rootView, id);
      if (textUptime == null) {
        break missingId;
      }

      // Built only after all eight lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ListItemAmpliFiDeviceBinding((FrameLayout) rootView, barrier, containerContent,
          icArrow, imgDevice, textName, textOffline, textPlatform, textUptime);
    }
    // Reached only by a break. getResourceName expands the stored id to its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
