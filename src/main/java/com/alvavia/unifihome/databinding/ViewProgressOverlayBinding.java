/*
 * Wraps a progress overlay whose RelativeLayout root holds a container, a message label, a status
 * image and a MaterialProgressBar. bind finds these four children by ID in that order, returning a
 * binding only when all are present and otherwise throwing NullPointerException with the resource
 * name of the first one missing. The root is reached only through getRoot().
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ViewProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by R.id.progress_container; bind checks it first, so its absence is reported before any
   * other missing child.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView progressMessage;

  @NonNull
  public final ImageView viewStatusImage;

  /**
   * Found by R.id.view_status_progress, the last of the four lookups in bind.
   */
  @NonNull
  public final MaterialProgressBar viewStatusProgress;

  private ViewProgressOverlayBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout progressContainer, @NonNull TextView progressMessage,
      @NonNull ImageView viewStatusImage, @NonNull MaterialProgressBar viewStatusProgress) {
    this.rootView = rootView;
    this.progressContainer = progressContainer;
    this.progressMessage = progressMessage;
    this.viewStatusImage = viewStatusImage;
    this.viewStatusProgress = viewStatusProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the view layout params suited to parent without adding it; a
    // true attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressOverlayBinding bind(@NonNull View rootView) {
    // Assigned only on a failed lookup, just before the break, so it always names the view that
    // was not found when the message is built.
    int id;
    missingId: {
      // Children are looked up in order container, message, image, progress; for example, a
      // missing view_status_image stops the search there, view_status_progress is never checked,
      // and the image ID is reported.
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, R.id.progress_container);
      if (progressContainer == null) {
        id = R.id.progress_container;
        break missingId;
      }

      TextView progressMessage = ViewBindings.findChildViewById(rootView, R.id.progress_message);
      if (progressMessage == null) {
        id = R.id.progress_message;
        break missingId;
      }

      ImageView viewStatusImage = ViewBindings.findChildViewById(rootView, R.id.view_status_image);
      if (viewStatusImage == null) {
        id = R.id.view_status_image;
        break missingId;
      }

      MaterialProgressBar viewStatusProgress = ViewBindings.findChildViewById(rootView, R.id.view_status_progress);
      if (viewStatusProgress == null) {
        id = R.id.view_status_progress;
        break missingId;
      }

      // The root is cast only after all four children are found, so a root that is not a
      // RelativeLayout throws ClassCastException here.
      return new ViewProgressOverlayBinding((RelativeLayout) rootView, progressContainer,
          progressMessage, viewStatusImage, viewStatusProgress);
    }
    // getResourceName converts the recorded ID to its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
