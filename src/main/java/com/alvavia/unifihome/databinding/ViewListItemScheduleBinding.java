package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItem;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewListItemScheduleBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final UbntItem rootView;

  /** The view with ID {@code view_list_item_schedule}.*/
  @NonNull public final UbntItem viewListItemSchedule;

  private ViewListItemScheduleBinding(@NonNull UbntItem rootView,
      @NonNull UbntItem viewListItemSchedule) {
    this.rootView = rootView;
    this.viewListItemSchedule = viewListItemSchedule;
  }

  /** The view this binding instance represents. */
  @NonNull
  public UbntItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, parent must be non-null for addView.
    View view = inflater.inflate(R.layout.view_list_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListItemScheduleBinding bind(@NonNull View rootView) {
    // Only the argument is checked; there is no child lookup.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The single view is the root itself, so both fields are the same UbntItem; any other root
    // type throws ClassCastException.
    UbntItem viewListItemSchedule = (UbntItem) rootView;

    return new ViewListItemScheduleBinding((UbntItem) rootView, viewListItemSchedule);
  }
}
