/*
 * Holds typed references to the views of the view_speedtest_item layout, so callers avoid repeated
 * lookups. Each inflate overload inflates the layout and hands its root to bind. bind finds seven
 * child views by id, stops at the first one that is absent, and throws a NullPointerException
 * naming that id. The root must be a LinearLayout, and it is exposed twice: through getRoot and
 * through viewDeviceItemHolder. No field changes after construction.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSpeedtestItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewDate;

  @NonNull
  public final LinearLayout viewDeviceItemHolder;

  @NonNull
  public final TextView viewDownload;

  @NonNull
  public final ImageView viewImageClock;

  @NonNull
  public final ImageView viewImageDownload;

  @NonNull
  public final ImageView viewImageUpload;

  @NonNull
  public final TextView viewTime;

  @NonNull
  public final TextView viewUpload;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private ViewSpeedtestItemBinding(@NonNull LinearLayout rootView, @NonNull TextView viewDate,
      @NonNull LinearLayout viewDeviceItemHolder, @NonNull TextView viewDownload,
      @NonNull ImageView viewImageClock, @NonNull ImageView viewImageDownload,
      @NonNull ImageView viewImageUpload, @NonNull TextView viewTime, @NonNull TextView viewUpload) {
    this.rootView = rootView;
    this.viewDate = viewDate;
    this.viewDeviceItemHolder = viewDeviceItemHolder;
    this.viewDownload = viewDownload;
    this.viewImageClock = viewImageClock;
    this.viewImageDownload = viewImageDownload;
    this.viewImageUpload = viewImageUpload;
    this.viewTime = viewTime;
    this.viewUpload = viewUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedtestItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedtestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the inflater build layout
    // params for it, and any attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.view_speedtest_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedtestItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.view_date;
      TextView viewDate = ViewBindings.findChildViewById(rootView, id);
      if (viewDate == null) {
        break missingId;
      }

      // Casts the root itself. A root that is not a LinearLayout fails here with
      // ClassCastException, after view_date was already found.
      LinearLayout viewDeviceItemHolder = (LinearLayout) rootView;

      id = R.id.view_download;
      TextView viewDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewDownload == null) {
        break missingId;
      }

      id = R.id.view_image_clock;
      ImageView viewImageClock = ViewBindings.findChildViewById(rootView, id);
      if (viewImageClock == null) {
        break missingId;
      }

      id = R.id.view_image_download;
      ImageView viewImageDownload = ViewBindings.findChildViewById(rootView, id);
      if (viewImageDownload == null) {
        break missingId;
      }

      id = R.id.view_image_upload;
      ImageView viewImageUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewImageUpload == null) {
        break missingId;
      }

      id = R.id.view_time;
      TextView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      id = R.id.view_upload;
      TextView viewUpload = ViewBindings.findChildViewById(rootView, id);
      if (viewUpload == null) {
        break missingId;
      }

      return new ViewSpeedtestItemBinding((LinearLayout) rootView, viewDate, viewDeviceItemHolder,
          viewDownload, viewImageClock, viewImageDownload, viewImageUpload, viewTime, viewUpload);
    }
    // id still holds the last id tried, which is the first missing one in lookup order. For
    // example, if view_date and view_download exist but view_image_clock does not, the message
    // ends with that view's full resource name in package:id/view_image_clock form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
