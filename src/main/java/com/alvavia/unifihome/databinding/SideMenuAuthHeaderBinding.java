/*
 * Wraps a layout whose root is itself an AuthHeaderView, so the binding holds nothing but that
 * root. inflate builds side_menu_auth_header and passes the root to bind, which looks up no
 * children.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.AuthHeaderView;

public final class SideMenuAuthHeaderBinding implements ViewBinding {
  @NonNull
  private final AuthHeaderView rootView;

  private SideMenuAuthHeaderBinding(@NonNull AuthHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AuthHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SideMenuAuthHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SideMenuAuthHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.side_menu_auth_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SideMenuAuthHeaderBinding bind(@NonNull View rootView) {
    // With no child IDs to check, a null root is the only failure reported here, with the message
    // rootView; a root of another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SideMenuAuthHeaderBinding((AuthHeaderView) rootView);
  }
}
