/*
 * Keeps direct references to the close button, image and title of the
 * fragment_speedtest_slow_link_instruction_dialog layout, so callers can reach them without doing
 * their own id lookups. Both inflate overloads inflate that layout and pass its root to bind,
 * which finds the three views beneath it and builds the instance. Calling bind alone works for a
 * root that was inflated elsewhere. Every reference is final and set once in the private
 * constructor, and getRoot returns the bound RelativeLayout.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentSpeedtestSlowLinkInstructionDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button speedtestInstructionDialogCloseButton;

  @NonNull
  public final ImageView speedtestInstructionDialogImage;

  @NonNull
  public final TextView speedtestInstructionDialogTopTitle;

  private FragmentSpeedtestSlowLinkInstructionDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button speedtestInstructionDialogCloseButton,
      @NonNull ImageView speedtestInstructionDialogImage,
      @NonNull TextView speedtestInstructionDialogTopTitle) {
    this.rootView = rootView;
    this.speedtestInstructionDialogCloseButton = speedtestInstructionDialogCloseButton;
    this.speedtestInstructionDialogImage = speedtestInstructionDialogImage;
    this.speedtestInstructionDialogTopTitle = speedtestInstructionDialogTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedtestSlowLinkInstructionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedtestSlowLinkInstructionDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only shapes the root's layout params,
    // and any attaching happens below.
    View root = inflater.inflate(R.layout.fragment_speedtest_slow_link_instruction_dialog, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedtestSlowLinkInstructionDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    // Because id is set before each lookup, breaking out leaves it holding the id that failed, and
    // the code after the block turns that id into a message.
    missingId: {
      id = R.id.speedtest_instruction_dialog_close_button;
      Button speedtestInstructionDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (speedtestInstructionDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.speedtest_instruction_dialog_image;
      ImageView speedtestInstructionDialogImage = ViewBindings.findChildViewById(rootView, id);
      if (speedtestInstructionDialogImage == null) {
        break missingId;
      }

      id = R.id.speedtest_instruction_dialog_top_title;
      TextView speedtestInstructionDialogTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedtestInstructionDialogTopTitle == null) {
        break missingId;
      }

      return new FragmentSpeedtestSlowLinkInstructionDialogBinding((RelativeLayout) rootView,
          speedtestInstructionDialogCloseButton, speedtestInstructionDialogImage,
          speedtestInstructionDialogTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
