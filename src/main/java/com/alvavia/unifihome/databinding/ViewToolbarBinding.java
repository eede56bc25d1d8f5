/*
 * Binds the view_toolbar layout, whose root is itself a MaterialToolbar, to a dropdown button and
 * a title text view found beneath that root. inflate creates the tree and hands it to bind. bind
 * looks up the two children in order and throws, naming the first one that is absent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.DropdownButton;

public final class ViewToolbarBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  @NonNull
  public final DropdownButton dbToolbarDevices;

  @NonNull
  public final MaterialToolbar tbContainer;

  @NonNull
  public final TextView tvToolbarTitle;

  private ViewToolbarBinding(@NonNull MaterialToolbar rootView,
      @NonNull DropdownButton dbToolbarDevices, @NonNull MaterialToolbar tbContainer,
      @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.dbToolbarDevices = dbToolbarDevices;
    this.tbContainer = tbContainer;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated toolbar, not the parent, comes back. A non-null
    // parent is still used for layout params, and attachToParent decides whether addView follows.
    View root = inflater.inflate(R.layout.view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so when both children are absent the error names dbToolbarDevices.
      id = R.id.dbToolbarDevices;
      DropdownButton dbToolbarDevices = ViewBindings.findChildViewById(rootView, id);
      if (dbToolbarDevices == null) {
        break missingId;
      }

      // tbContainer is the root itself, taken by a cast rather than a lookup, because
      // findChildViewById never returns the root. It is the same object as rootView, so no id
      // check guards it. A root of another type throws ClassCastException here, before the title
      // lookup.
      MaterialToolbar tbContainer = (MaterialToolbar) rootView;

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ViewToolbarBinding((MaterialToolbar) rootView, dbToolbarDevices, tbContainer,
          tvToolbarTitle);
    }
    // id holds whichever child lookup failed last, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
