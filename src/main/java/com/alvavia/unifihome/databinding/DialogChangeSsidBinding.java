/*
 * Binds the dialog_change_ssid layout: a LinearLayout with a single MaterialEditText. inflate
 * builds the tree and delegates to bind. bind resolves the ssid field and throws if it is absent,
 * so a returned binding always has a non-null ssid.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;

public final class DialogChangeSsidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialEditText ssid;

  private DialogChangeSsidBinding(@NonNull LinearLayout rootView, @NonNull MaterialEditText ssid) {
    this.rootView = rootView;
    this.ssid = ssid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeSsidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeSsidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; when attachToParent is true, addView attaches the view
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_change_ssid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeSsidBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ssid;
      // ssid is the only lookup, so any failure here reports R.id.ssid.
      MaterialEditText ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      // The root cast runs only after ssid is found. A root that is not a LinearLayout throws
      // ClassCastException.
      return new DialogChangeSsidBinding((LinearLayout) rootView, ssid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
