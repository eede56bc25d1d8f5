/*
 * Binds the view_wifi_dfs_scan layout to fourteen typed fields under a ConstraintLayout root.
 * Among them are a ProgressBar, a radar FrameLayout, four plain View fields whose ids start with
 * radar_, and several TextViews. inflate creates the root, adds it to a parent only when asked,
 * and passes it to bind. bind resolves each child by id in field order and throws naming the first
 * id it cannot find. The binding holds only these final references and does no work of its own.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewWifiDfsScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actions;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView proceed;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final FrameLayout radar;

  /**
   * This and the next three radar fields are declared as plain View. The lookup therefore accepts
   * any view class for those ids, and callers get only View methods without a cast.
   */
  @NonNull
  public final View radarActive;

  @NonNull
  public final View radarIdle;

  @NonNull
  public final View radarResultError;

  @NonNull
  public final View radarResultSuccess;

  @NonNull
  public final TextView remainingTime;

  @NonNull
  public final TextView result;

  @NonNull
  public final TextView status;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private ViewWifiDfsScanBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout actions,
      @NonNull TextView cancel, @NonNull TextView close, @NonNull TextView next,
      @NonNull TextView proceed, @NonNull ProgressBar progress, @NonNull FrameLayout radar,
      @NonNull View radarActive, @NonNull View radarIdle, @NonNull View radarResultError,
      @NonNull View radarResultSuccess, @NonNull TextView remainingTime, @NonNull TextView result,
      @NonNull TextView status) {
    this.rootView = rootView;
    this.actions = actions;
    this.cancel = cancel;
    this.close = close;
    this.next = next;
    this.proceed = proceed;
    this.progress = progress;
    this.radar = radar;
    this.radarActive = radarActive;
    this.radarIdle = radarIdle;
    this.radarResultError = radarResultError;
    this.radarResultSuccess = radarResultSuccess;
    this.remainingTime = remainingTime;
    this.result = result;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiDfsScanBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWifiDfsScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens on the next lines. Calling with
    // attachToParent true and a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_wifi_dfs_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiDfsScanBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run in field order, and each sets id first. If both radar_idle and status
    // are missing, the break leaves id at radar_idle and status is never searched.
    missingId: {
      id = R.id.actions;
      FrameLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.proceed;
      TextView proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById's generic result is cast at this assignment, so a view of another class
      // under this id throws ClassCastException.
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radar;
      FrameLayout radar = ViewBindings.findChildViewById(rootView, id);
      if (radar == null) {
        break missingId;
      }

      id = R.id.radar_active;
      View radarActive = ViewBindings.findChildViewById(rootView, id);
      if (radarActive == null) {
        break missingId;
      }

      id = R.id.radar_idle;
      View radarIdle = ViewBindings.findChildViewById(rootView, id);
      if (radarIdle == null) {
        break missingId;
      }

      id = R.id.radar_result_error;
      View radarResultError = ViewBindings.findChildViewById(rootView, id);
      if (radarResultError == null) {
        break missingId;
      }

      id = R.id.radar_result_success;
      View radarResultSuccess = ViewBindings.findChildViewById(rootView, id);
      if (radarResultSuccess == null) {
        break missingId;
      }

      id = R.id.remaining_time;
      TextView remainingTime = ViewBindings.findChildViewById(rootView, id);
      if (remainingTime == null) {
        break missingId;
      }

      id = R.id.result;
      TextView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless the layout's top view is a
      // ConstraintLayout.
      return new ViewWifiDfsScanBinding((ConstraintLayout) rootView, actions, cancel, close, next,
          proceed, progress, radar, radarActive, radarIdle, radarResultError, radarResultSuccess,
          remainingTime, result, status);
    }
    // getResourceName returns package:id/entry, so the message ends with, for example,
    // id/radar_idle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
