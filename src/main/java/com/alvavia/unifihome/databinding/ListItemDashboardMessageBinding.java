/*
 * Inflates or wraps the list_item_dashboard_message layout and keeps typed references to its
 * ConstraintLayout root and four child views. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order and builds an instance only when all four are found; otherwise
 * it throws, naming the first id that was not found. The fields are final, so callers read views
 * that were fixed once at bind time.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemDashboardMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageDismiss;

  @NonNull
  public final ImageView ivMessageIcon;

  @NonNull
  public final TextView tvMessageAction;

  @NonNull
  public final TextView tvMessageText;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ListItemDashboardMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageDismiss, @NonNull ImageView ivMessageIcon,
      @NonNull TextView tvMessageAction, @NonNull TextView tvMessageText) {
    this.rootView = rootView;
    this.ivMessageDismiss = ivMessageDismiss;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageAction = tvMessageAction;
    this.tvMessageText = tvMessageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDashboardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no container from which to derive layout params for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDashboardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params; attach is always false
    // here, and attaching happens only through the addView below. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_item_dashboard_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDashboardMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivMessageDismiss;
      ImageView ivMessageDismiss = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageDismiss == null) {
        break missingId;
      }

      id = R.id.ivMessageIcon;
      ImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tvMessageAction;
      TextView tvMessageAction = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageAction == null) {
        break missingId;
      }

      id = R.id.tvMessageText;
      TextView tvMessageText = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageText == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ListItemDashboardMessageBinding((ConstraintLayout) rootView, ivMessageDismiss,
          ivMessageIcon, tvMessageAction, tvMessageText);
    }
    // Reached only through a break, so id still holds the id set just before the failed lookup. If
    // tvMessageAction and tvMessageText were both absent, the message would name tvMessageAction,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
