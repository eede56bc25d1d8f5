/*
 * Binds the view_speedtest_history_item layout, exposing five text views and one overlay view as
 * typed fields on a LinearLayout root. inflate creates the row and calls bind, adding it to the
 * parent only when asked. bind resolves the six children in alphabetical order: date, down,
 * overlay, ping, time, up. It builds the binding only when all are found; otherwise it throws a
 * NullPointerException that names the first missing ID.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSpeedtestHistoryItemBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout because bind casts it before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewSpeedtestHistoryItemDate;

  @NonNull
  public final TextView viewSpeedtestHistoryItemDown;

  /**
   * Typed as plain View, so the overlay ID may point at any widget type without bind failing,
   * unlike the TextView fields.
   */
  @NonNull
  public final View viewSpeedtestHistoryItemOverlay;

  @NonNull
  public final TextView viewSpeedtestHistoryItemPing;

  @NonNull
  public final TextView viewSpeedtestHistoryItemTime;

  @NonNull
  public final TextView viewSpeedtestHistoryItemUp;

  private ViewSpeedtestHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView viewSpeedtestHistoryItemDate, @NonNull TextView viewSpeedtestHistoryItemDown,
      @NonNull View viewSpeedtestHistoryItemOverlay, @NonNull TextView viewSpeedtestHistoryItemPing,
      @NonNull TextView viewSpeedtestHistoryItemTime, @NonNull TextView viewSpeedtestHistoryItemUp) {
    this.rootView = rootView;
    this.viewSpeedtestHistoryItemDate = viewSpeedtestHistoryItemDate;
    this.viewSpeedtestHistoryItemDown = viewSpeedtestHistoryItemDown;
    this.viewSpeedtestHistoryItemOverlay = viewSpeedtestHistoryItemOverlay;
    this.viewSpeedtestHistoryItemPing = viewSpeedtestHistoryItemPing;
    this.viewSpeedtestHistoryItemTime = viewSpeedtestHistoryItemTime;
    this.viewSpeedtestHistoryItemUp = viewSpeedtestHistoryItemUp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedtestHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container, so they come only from the
    // layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedtestHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps attachment out of the inflater; the addView below does it only when
    // attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.view_speedtest_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedtestHistoryItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups stop at the first absence: if date is missing, none of the later IDs are checked,
      // and the message names date.
      id = R.id.view_speedtest_history_item_date;
      TextView viewSpeedtestHistoryItemDate = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestHistoryItemDate == null) {
        break missingId;
      }

      id = R.id.view_speedtest_history_item_down;
      TextView viewSpeedtestHistoryItemDown = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestHistoryItemDown == null) {
        break missingId;
      }

      // Any View subclass satisfies this lookup, so only a missing ID, not a type mismatch, can
      // stop bind here.
      id = R.id.view_speedtest_history_item_overlay;
      View viewSpeedtestHistoryItemOverlay = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestHistoryItemOverlay == null) {
        break missingId;
      }

      id = R.id.view_speedtest_history_item_ping;
      TextView viewSpeedtestHistoryItemPing = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestHistoryItemPing == null) {
        break missingId;
      }

      id = R.id.view_speedtest_history_item_time;
      TextView viewSpeedtestHistoryItemTime = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestHistoryItemTime == null) {
        break missingId;
      }

      id = R.id.view_speedtest_history_item_up;
      TextView viewSpeedtestHistoryItemUp = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestHistoryItemUp == null) {
        break missingId;
      }

      // The six children are passed in the constructor's parameter order; overlay is third,
      // matching its place in the lookup order.
      return new ViewSpeedtestHistoryItemBinding((LinearLayout) rootView,
          viewSpeedtestHistoryItemDate, viewSpeedtestHistoryItemDown,
          viewSpeedtestHistoryItemOverlay, viewSpeedtestHistoryItemPing,
          viewSpeedtestHistoryItemTime, viewSpeedtestHistoryItemUp);
    }
    // getResourceName maps the failed int ID to its package:id/entry name so the exception points
    // at the exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
