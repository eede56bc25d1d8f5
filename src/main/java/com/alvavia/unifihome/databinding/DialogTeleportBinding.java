/*
 * Gives typed access to the dialog_teleport layout: a title and body text plus two buttons under
 * the ids dialog_teleport_pair and dialog_teleport_do_not_pair. The static inflate methods create
 * the tree and call bind. bind checks the four ids in turn and returns a holder only when all of
 * them are present. The holder keeps the root privately and hands it out through getRoot.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class DialogTeleportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTeleportBody;

  /**
   * Both buttons are Button fields, and the lookup casts to Button, so another view class under
   * either id fails with ClassCastException.
   */
  @NonNull
  public final Button dialogTeleportDoNotPair;

  @NonNull
  public final Button dialogTeleportPair;

  @NonNull
  public final TextView dialogTeleportTitle;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private DialogTeleportBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTeleportBody, @NonNull Button dialogTeleportDoNotPair,
      @NonNull Button dialogTeleportPair, @NonNull TextView dialogTeleportTitle) {
    this.rootView = rootView;
    this.dialogTeleportBody = dialogTeleportBody;
    this.dialogTeleportDoNotPair = dialogTeleportDoNotPair;
    this.dialogTeleportPair = dialogTeleportPair;
    this.dialogTeleportTitle = dialogTeleportTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTeleportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTeleportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_teleport, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTeleportBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.dialog_teleport_body;
      TextView dialogTeleportBody = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeleportBody == null) {
        break missingId;
      }

      // If dialog_teleport_body was found but this id is absent, the exception names
      // dialog_teleport_do_not_pair.
      id = R.id.dialog_teleport_do_not_pair;
      Button dialogTeleportDoNotPair = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeleportDoNotPair == null) {
        break missingId;
      }

      id = R.id.dialog_teleport_pair;
      Button dialogTeleportPair = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeleportPair == null) {
        break missingId;
      }

      id = R.id.dialog_teleport_title;
      TextView dialogTeleportTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTeleportTitle == null) {
        break missingId;
      }

      return new DialogTeleportBinding((LinearLayout) rootView, dialogTeleportBody,
          dialogTeleportDoNotPair, dialogTeleportPair, dialogTeleportTitle);
    }
    // Converts the failing numeric id into its resource name so the message identifies the view by
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
