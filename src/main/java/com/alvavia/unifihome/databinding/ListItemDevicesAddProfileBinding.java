/*
 * Inflates or wraps the list_item_devices_add_profile layout and exposes its ConstraintLayout root
 * plus three children: an image and two text views. inflate always creates the view detached and
 * attaches it manually only on request, then delegates to bind. bind resolves the children in the
 * order ic_arrow, text_add_group, text_group_disclaimer, and it either returns a fully populated
 * binding or throws.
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

public final class ListItemDevicesAddProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatTextView textAddGroup;

  @NonNull
  public final AppCompatTextView textGroupDisclaimer;

  /**
   * Private; bind is the only caller, and it never passes null.
   */
  private ListItemDevicesAddProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icArrow, @NonNull AppCompatTextView textAddGroup,
      @NonNull AppCompatTextView textGroupDisclaimer) {
    this.rootView = rootView;
    this.icArrow = icArrow;
    this.textAddGroup = textAddGroup;
    this.textGroupDisclaimer = textGroupDisclaimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDevicesAddProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDevicesAddProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the same bind path runs whether or not the
    // caller asked to attach.
    View root = inflater.inflate(R.layout.list_item_devices_add_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDevicesAddProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.text_add_group;
      AppCompatTextView textAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (textAddGroup == null) {
        break missingId;
      }

      id = R.id.text_group_disclaimer;
      AppCompatTextView textGroupDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (textGroupDisclaimer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ListItemDevicesAddProfileBinding((ConstraintLayout) rootView, icArrow,
          textAddGroup, textGroupDisclaimer);
    }
    // Turns the numeric id of the failed lookup back into its resource name for the message. With
    // only text_group_disclaimer missing, the two earlier lookups pass and that id is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
