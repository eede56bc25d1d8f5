/*
 * Binds a scheduled access control profile row made of an avatar view, an arrow icon, a device
 * count text and a title. inflate builds the row from its layout and passes the root to bind. bind
 * fetches the four children by id in a fixed order, stops at the first missing one with an
 * exception naming it, and otherwise stores the root and children in final fields. Callers then
 * fill the row through these fields and place it through getRoot.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntAvatar;

public final class ListItemScheduledAccessControlProfileBinding implements ViewBinding {
  /**
   * Accessible only through getRoot, which returns it as the ConstraintLayout it was cast to in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own UbntAvatar view, so the lookup in bind needs a view of that class at
   * R.id.avatar.
   */
  @NonNull
  public final UbntAvatar avatar;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatTextView textDevicesCount;

  @NonNull
  public final AppCompatTextView textTitle;

  private ListItemScheduledAccessControlProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull UbntAvatar avatar, @NonNull AppCompatImageView icArrow,
      @NonNull AppCompatTextView textDevicesCount, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icArrow = icArrow;
    this.textDevicesCount = textDevicesCount;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduledAccessControlProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach; the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduledAccessControlProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater parent with attach false yields layout params fitted to parent and
    // leaves attaching to the branch below.
    View root = inflater.inflate(R.layout.list_item_scheduled_access_control_profile, parent,
        false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduledAccessControlProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup in the order avatar, ic_arrow, text_devices_count, text_title,
    // so a break leaves it on the first view not found. For example, with the avatar present but
    // the arrow absent, the message names ic_arrow and the two text views are not searched.
    missingId: {
      id = R.id.avatar;
      UbntAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.text_devices_count;
      AppCompatTextView textDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (textDevicesCount == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast happens only after all four views are found; a root of another class raises
      // ClassCastException here.
      return new ListItemScheduledAccessControlProfileBinding((ConstraintLayout) rootView, avatar,
          icArrow, textDevicesCount, textTitle);
    }
    // The failing id is turned into its package:type/entry resource name so the
    // NullPointerException identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
