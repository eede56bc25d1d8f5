/*
 * Holds typed references to the views of the fragment_teleport_sheet layout so callers do not have
 * to look them up again. Either inflate overload builds the view tree from that layout and hands
 * its root to bind. bind finds six required children by ID and passes them, with the root, to the
 * private constructor. bind can also be called directly on a view tree that already exists. Every
 * reference is final and set once in the constructor, and none is null after bind returns, because
 * a missing child makes bind throw instead of returning.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentTeleportSheetBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot; bind casts the view it receives to
   * LinearLayout, so a root of any other type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton roundCloseBtn;

  @NonNull
  public final UbntFancyButton teleportSheetFailButton;

  @NonNull
  public final TextView teleportSheetName;

  @NonNull
  public final UbntFancyButton teleportSheetPairButton;

  @NonNull
  public final MaterialProgressBar teleportSheetProgress;

  @NonNull
  public final TextView teleportSheetStatus;

  private FragmentTeleportSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton roundCloseBtn, @NonNull UbntFancyButton teleportSheetFailButton,
      @NonNull TextView teleportSheetName, @NonNull UbntFancyButton teleportSheetPairButton,
      @NonNull MaterialProgressBar teleportSheetProgress, @NonNull TextView teleportSheetStatus) {
    this.rootView = rootView;
    this.roundCloseBtn = roundCloseBtn;
    this.teleportSheetFailButton = teleportSheetFailButton;
    this.teleportSheetName = teleportSheetName;
    this.teleportSheetPairButton = teleportSheetPairButton;
    this.teleportSheetProgress = teleportSheetProgress;
    this.teleportSheetStatus = teleportSheetStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentTeleportSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeleportSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so it returns
    // the layout root that bind expects rather than the parent; parent is still passed so the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_teleport_sheet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeleportSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the ID of the first view not found; lookups run in this fixed order, so with two
    // views missing only the earlier one is reported.
    missingId: {
      id = R.id.round_close_btn;
      ImageButton roundCloseBtn = rootView.findViewById(id);
      if (roundCloseBtn == null) {
        break missingId;
      }

      id = R.id.teleport_sheet_fail_button;
      UbntFancyButton teleportSheetFailButton = rootView.findViewById(id);
      if (teleportSheetFailButton == null) {
        break missingId;
      }

      id = R.id.teleport_sheet_name;
      TextView teleportSheetName = rootView.findViewById(id);
      if (teleportSheetName == null) {
        break missingId;
      }

      id = R.id.teleport_sheet_pair_button;
      UbntFancyButton teleportSheetPairButton = rootView.findViewById(id);
      if (teleportSheetPairButton == null) {
        break missingId;
      }

      id = R.id.teleport_sheet_progress;
      MaterialProgressBar teleportSheetProgress = rootView.findViewById(id);
      if (teleportSheetProgress == null) {
        break missingId;
      }

      id = R.id.teleport_sheet_status;
      TextView teleportSheetStatus = rootView.findViewById(id);
      if (teleportSheetStatus == null) {
        break missingId;
      }

      return new FragmentTeleportSheetBinding((LinearLayout) rootView, roundCloseBtn,
          teleportSheetFailButton, teleportSheetName, teleportSheetPairButton, teleportSheetProgress,
          teleportSheetStatus);
    }
    // Reached only after a break. For example, if teleport_sheet_fail_button is absent, id equals
    // R.id.teleport_sheet_fail_button and getResourceName turns it into a name of the form
    // package:id/teleport_sheet_fail_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
