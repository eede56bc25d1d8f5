/*
 * Gives typed access to the fragment_router_enter_pin layout: a LinearLayout root with an inner
 * LinearLayout code container and a TextView. The inflate overloads inflate the layout detached,
 * attach it to a parent only when asked, and pass the root to bind. bind requires both children
 * and throws, naming the first one it cannot find.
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

public final class FragmentRouterEnterPinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCodeContainer;

  @NonNull
  public final TextView whereGetCode;

  private FragmentRouterEnterPinBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCodeContainer, @NonNull TextView whereGetCode) {
    this.rootView = rootView;
    this.llCodeContainer = llCodeContainer;
    this.whereGetCode = whereGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRouterEnterPinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRouterEnterPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root. If attachToParent is true, the
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_router_enter_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRouterEnterPinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.llCodeContainer;
      LinearLayout llCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCodeContainer == null) {
        break missingId;
      }

      id = R.id.where_get_code;
      TextView whereGetCode = ViewBindings.findChildViewById(rootView, id);
      if (whereGetCode == null) {
        break missingId;
      }

      // Both children were found here; a root that is not a LinearLayout still fails at this
      // point, with a ClassCastException.
      return new FragmentRouterEnterPinBinding((LinearLayout) rootView, llCodeContainer,
          whereGetCode);
    }
    // For example, a layout missing only where_get_code arrives here with id equal to
    // R.id.where_get_code, because the llCodeContainer check passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
