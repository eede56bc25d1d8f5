/*
 * Inflates or wraps the list_item_devices_profile layout and keeps typed references to its
 * ConstraintLayout root and five children: a UbntAvatar, an image view and three text views. Both
 * inflate overloads end in bind. bind resolves the children in the order avatar, btn_pause,
 * text_devices_count, text_throughput, text_title, and it returns a binding only when all five are
 * found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ListItemDevicesProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as UbntAvatar, so the view with id avatar must be of that type for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final UbntAvatar avatar;

  @NonNull
  public final AppCompatImageView btnPause;

  @NonNull
  public final AppCompatTextView textDevicesCount;

  @NonNull
  public final AppCompatTextView textThroughput;

  @NonNull
  public final AppCompatTextView textTitle;

  /**
   * Private; instances come only from bind, with every argument already checked as non-null.
   */
  private ListItemDevicesProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull UbntAvatar avatar, @NonNull AppCompatImageView btnPause,
      @NonNull AppCompatTextView textDevicesCount, @NonNull AppCompatTextView textThroughput,
      @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnPause = btnPause;
    this.textDevicesCount = textDevicesCount;
    this.textThroughput = textThroughput;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevicesProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevicesProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false, and attaching happens only
    // through addView when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_devices_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevicesProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.avatar;
      // The result is assigned to a UbntAvatar variable, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      UbntAvatar avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      AppCompatImageView btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.text_devices_count;
      AppCompatTextView textDevicesCount = ViewBindings.findChildViewById(rootView, id);
      if (textDevicesCount == null) {
        break missingId;
      }

      id = R.id.text_throughput;
      AppCompatTextView textThroughput = ViewBindings.findChildViewById(rootView, id);
      if (textThroughput == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemDevicesProfileBinding((ConstraintLayout) rootView, avatar, btnPause,
          textDevicesCount, textThroughput, textTitle);
    }
    // For example, with avatar and btn_pause present but text_devices_count missing, the block
    // exits at the third step, and text_devices_count is the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
