package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntAvatar;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewListItemEdittextBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final RelativeLayout rootView;

  /** The view with ID {@code view_list_item_edittext}.*/
  @NonNull public final MaterialEditText viewListItemEdittext;

  /** The view with ID {@code view_list_item_edittext_avatar}.*/
  @NonNull public final UbntAvatar viewListItemEdittextAvatar;

  /** The view with ID {@code view_list_item_edittext_editbutton}.*/
  @NonNull public final TextView viewListItemEdittextEditbutton;

  private ViewListItemEdittextBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialEditText viewListItemEdittext,
      @NonNull UbntAvatar viewListItemEdittextAvatar,
      @NonNull TextView viewListItemEdittextEditbutton) {
    this.rootView = rootView;
    this.viewListItemEdittext = viewListItemEdittext;
    this.viewListItemEdittextAvatar = viewListItemEdittextAvatar;
    this.viewListItemEdittextEditbutton = viewListItemEdittextEditbutton;
  }

  /** The view this binding instance represents. */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewListItemEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewListItemEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; addView attaches the view afterwards when asked, and it needs
    // a non-null parent then.
    View view = inflater.inflate(R.layout.view_list_item_edittext, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewListItemEdittextBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    // Lookups run edit text, avatar, then edit button; id keeps the ID of the current lookup, so
    // the exception names the first one absent.
    missingId: {
      id = R.id.view_list_item_edittext;
      // Assigned to a MaterialEditText; a view of another type under this ID throws
      // ClassCastException, not the missing-view message.
      MaterialEditText viewListItemEdittext = rootView.findViewById(id);
      if (viewListItemEdittext == null) {
        break missingId;
      }

      id = R.id.view_list_item_edittext_avatar;
      UbntAvatar viewListItemEdittextAvatar = rootView.findViewById(id);
      if (viewListItemEdittextAvatar == null) {
        break missingId;
      }

      id = R.id.view_list_item_edittext_editbutton;
      TextView viewListItemEdittextEditbutton = rootView.findViewById(id);
      if (viewListItemEdittextEditbutton == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ViewListItemEdittextBinding((RelativeLayout) rootView, viewListItemEdittext,
          viewListItemEdittextAvatar, viewListItemEdittextEditbutton);
    }
    // Only reached on a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
