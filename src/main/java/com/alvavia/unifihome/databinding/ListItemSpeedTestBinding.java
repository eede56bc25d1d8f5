/*
 * Binds a speed test result row holding a layout barrier plus date, download, ping and upload
 * texts. inflate builds the row from its layout resource and passes the root to bind. bind
 * requires all five children, looks them up by id in a fixed order, and throws on the first one
 * missing with its resource name. On success, the root and children are stored in final fields for
 * callers to fill, and getRoot returns the row's ConstraintLayout.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemSpeedTestBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot with the ConstraintLayout type it was cast to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The barrier is a ConstraintLayout helper rather than a content view, but bind still treats it
   * as required like the four text views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView textDate;

  @NonNull
  public final AppCompatTextView textDownloadSpeed;

  @NonNull
  public final AppCompatTextView textPing;

  @NonNull
  public final AppCompatTextView textUploadSpeed;

  private ListItemSpeedTestBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatTextView textDate, @NonNull AppCompatTextView textDownloadSpeed,
      @NonNull AppCompatTextView textPing, @NonNull AppCompatTextView textUploadSpeed) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.textDate = textDate;
    this.textDownloadSpeed = textDownloadSpeed;
    this.textPing = textPing;
    this.textUploadSpeed = textUploadSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from it; attaching
    // is left to the check below.
    View root = inflater.inflate(R.layout.list_item_speed_test, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSpeedTestBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Five lookups run in the order barrier, text_date, text_download_speed, text_ping,
    // text_upload_speed, with id set before each one. For a row missing both the ping and upload
    // texts, three lookups pass and the break leaves id on R.id.text_ping, so only that view is
    // reported.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.text_date;
      AppCompatTextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_download_speed;
      AppCompatTextView textDownloadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textDownloadSpeed == null) {
        break missingId;
      }

      id = R.id.text_ping;
      AppCompatTextView textPing = ViewBindings.findChildViewById(rootView, id);
      if (textPing == null) {
        break missingId;
      }

      id = R.id.text_upload_speed;
      AppCompatTextView textUploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textUploadSpeed == null) {
        break missingId;
      }

      // The cast runs only after all five views are found; a root that is not a ConstraintLayout
      // throws ClassCastException at this point.
      return new ListItemSpeedTestBinding((ConstraintLayout) rootView, barrier, textDate,
          textDownloadSpeed, textPing, textUploadSpeed);
    }
    // getResourceName converts the failing id into its package:type/entry name, which becomes part
    // of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
