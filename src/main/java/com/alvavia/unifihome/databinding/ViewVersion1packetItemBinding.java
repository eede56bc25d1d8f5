/*
 * Presents the version1packet item layout as typed fields: the RelativeLayout root, an icon, a
 * label and four sublabel text views. Inflating calls bind, which checks the six children by id in
 * order and stops at the first missing one, reporting its resource name in a NullPointerException.
 * When all of them exist, bind builds the binding through the private constructor. The holder
 * field and getRoot return the same RelativeLayout.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class ViewVersion1packetItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the root itself in bind, not from a child lookup, so it refers to the same object
   * as rootView.
   */
  @NonNull
  public final RelativeLayout viewItemHolder;

  @NonNull
  public final ImageView viewItemIcon;

  @NonNull
  public final TextView viewItemLabel;

  @NonNull
  public final TextView viewItemSublabel;

  @NonNull
  public final TextView viewItemSublabel2;

  @NonNull
  public final TextView viewItemSublabel3;

  @NonNull
  public final TextView viewItemSublabel4;

  private ViewVersion1packetItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewItemHolder, @NonNull ImageView viewItemIcon,
      @NonNull TextView viewItemLabel, @NonNull TextView viewItemSublabel,
      @NonNull TextView viewItemSublabel2, @NonNull TextView viewItemSublabel3,
      @NonNull TextView viewItemSublabel4) {
    this.rootView = rootView;
    this.viewItemHolder = viewItemHolder;
    this.viewItemIcon = viewItemIcon;
    this.viewItemLabel = viewItemLabel;
    this.viewItemSublabel = viewItemSublabel;
    this.viewItemSublabel2 = viewItemSublabel2;
    this.viewItemSublabel3 = viewItemSublabel3;
    this.viewItemSublabel4 = viewItemSublabel4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVersion1packetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVersion1packetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the item root instead of the parent. A true
    // attachToParent then adds it through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_version1packet_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVersion1packetItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting first means a root of any other type fails with ClassCastException before the
      // child lookups.
      RelativeLayout viewItemHolder = (RelativeLayout) rootView;

      // Each id assignment comes before its lookup, so a break carries the failing id. If
      // sublabel2 exists but view_item_sublabel3 does not, the message names view_item_sublabel3
      // and sublabel4 is not checked.
      id = R.id.view_item_icon;
      ImageView viewItemIcon = rootView.findViewById(id);
      if (viewItemIcon == null) {
        break missingId;
      }

      id = R.id.view_item_label;
      TextView viewItemLabel = rootView.findViewById(id);
      if (viewItemLabel == null) {
        break missingId;
      }

      id = R.id.view_item_sublabel;
      TextView viewItemSublabel = rootView.findViewById(id);
      if (viewItemSublabel == null) {
        break missingId;
      }

      id = R.id.view_item_sublabel2;
      TextView viewItemSublabel2 = rootView.findViewById(id);
      if (viewItemSublabel2 == null) {
        break missingId;
      }

      id = R.id.view_item_sublabel3;
      TextView viewItemSublabel3 = rootView.findViewById(id);
      if (viewItemSublabel3 == null) {
        break missingId;
      }

      id = R.id.view_item_sublabel4;
      TextView viewItemSublabel4 = rootView.findViewById(id);
      if (viewItemSublabel4 == null) {
        break missingId;
      }

      return new ViewVersion1packetItemBinding((RelativeLayout) rootView, viewItemHolder,
          viewItemIcon, viewItemLabel, viewItemSublabel, viewItemSublabel2, viewItemSublabel3,
          viewItemSublabel4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
