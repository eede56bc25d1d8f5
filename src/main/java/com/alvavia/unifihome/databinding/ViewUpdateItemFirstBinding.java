/*
 * Binds the view_update_item_first layout: its LinearLayout root is exposed both as the root and
 * as viewDeviceItemHolder, along with a header title text view found beneath it. inflate creates
 * the tree and passes it to bind, which casts the root and then looks up the title. A missing
 * title is the only lookup failure bind can report.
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

public final class ViewUpdateItemFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout viewDeviceItemHolder;

  @NonNull
  public final TextView viewHeaderTitle;

  private ViewUpdateItemFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout viewDeviceItemHolder, @NonNull TextView viewHeaderTitle) {
    this.rootView = rootView;
    this.viewDeviceItemHolder = viewDeviceItemHolder;
    this.viewHeaderTitle = viewHeaderTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUpdateItemFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUpdateItemFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflated LinearLayout is what comes back. A
    // non-null parent still supplies layout params, and addView follows only on request.
    View root = inflater.inflate(R.layout.view_update_item_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUpdateItemFirstBinding bind(@NonNull View rootView) {
    // Assigned only for the title lookup, so the error always names view_header_title.
    int id;
    missingId: {
      // The holder is the root itself, since findChildViewById cannot return the root. The cast
      // runs before the lookup, so a non-LinearLayout root throws ClassCastException first.
      LinearLayout viewDeviceItemHolder = (LinearLayout) rootView;

      id = R.id.view_header_title;
      TextView viewHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderTitle == null) {
        break missingId;
      }

      return new ViewUpdateItemFirstBinding((LinearLayout) rootView, viewDeviceItemHolder,
          viewHeaderTitle);
    }
    // Reached only when the title lookup breaks out. The id becomes a resource name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
