/*
 * Binds the view_list_item_family layout, whose root is a UbntItemThroughputPauseAvatar that also
 * carries the only named view, so inflate hands the inflated root to bind, which checks it for
 * null, casts it and stores it in both fields.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntItemThroughputPauseAvatar;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewListItemFamilyBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final UbntItemThroughputPauseAvatar rootView;

  /** The view with ID {@code view_list_item_family}.*/
  @NonNull public final UbntItemThroughputPauseAvatar viewListItemFamily;

  /**
   * Callers outside this class get instances only through bind, since this constructor is private.
   */
  private ViewListItemFamilyBinding(@NonNull UbntItemThroughputPauseAvatar rootView,
      @NonNull UbntItemThroughputPauseAvatar viewListItemFamily) {
    this.rootView = rootView;
    this.viewListItemFamily = viewListItemFamily;
  }

  /** The view this binding instance represents. */
  @NonNull
  public UbntItemThroughputPauseAvatar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for that parent without
    // adding the view, so attaching can be done once below.
    View view = inflater.inflate(R.layout.view_list_item_family, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListItemFamilyBinding bind(@NonNull View rootView) {
    // A cast alone would accept null, so null is rejected here with the parameter name as the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    UbntItemThroughputPauseAvatar viewListItemFamily = (UbntItemThroughputPauseAvatar) rootView;

    return new ViewListItemFamilyBinding((UbntItemThroughputPauseAvatar) rootView,
        viewListItemFamily);
  }
}
