/*
 * Inflates or wraps the list_item_footer_dfs_hint layout and exposes its ConstraintLayout root
 * with two text views and two image views. Both inflate overloads end in bind. bind looks up full,
 * full_icon, quick and quick_icon in that order and stops at the first one not found. A returned
 * binding therefore always holds all four views.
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

public final class ListItemFooterDfsHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView full;

  @NonNull
  public final ImageView fullIcon;

  @NonNull
  public final TextView quick;

  @NonNull
  public final ImageView quickIcon;

  /**
   * Private; constructed only by bind after all four lookups succeed.
   */
  private ListItemFooterDfsHintBinding(@NonNull ConstraintLayout rootView, @NonNull TextView full,
      @NonNull ImageView fullIcon, @NonNull TextView quick, @NonNull ImageView quickIcon) {
    this.rootView = rootView;
    this.full = full;
    this.fullIcon = fullIcon;
    this.quick = quick;
    this.quickIcon = quickIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemFooterDfsHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFooterDfsHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView call below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_footer_dfs_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemFooterDfsHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still identifies the view that was
      // not found.
      id = R.id.full;
      TextView full = ViewBindings.findChildViewById(rootView, id);
      if (full == null) {
        break missingId;
      }

      id = R.id.full_icon;
      ImageView fullIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullIcon == null) {
        break missingId;
      }

      id = R.id.quick;
      TextView quick = ViewBindings.findChildViewById(rootView, id);
      if (quick == null) {
        break missingId;
      }

      id = R.id.quick_icon;
      ImageView quickIcon = ViewBindings.findChildViewById(rootView, id);
      if (quickIcon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise it throws ClassCastException.
      return new ListItemFooterDfsHintBinding((ConstraintLayout) rootView, full, fullIcon, quick,
          quickIcon);
    }
    // If quick and quick_icon were both missing, quick would be reported, because it is checked
    // before quick_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
