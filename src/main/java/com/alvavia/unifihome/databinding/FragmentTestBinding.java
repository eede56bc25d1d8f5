/*
 * Binds the fragment_test layout, whose root is a ScrollView, to a single required button
 * reference. inflate builds the view tree and passes its root to bind, which looks up the button
 * by ID and either constructs the binding or throws a NullPointerException naming the missing ID.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentTestBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final UbntFancyButton viewEmptyItemButton;

  private FragmentTestBinding(@NonNull ScrollView rootView,
      @NonNull UbntFancyButton viewEmptyItemButton) {
    this.rootView = rootView;
    this.viewEmptyItemButton = viewEmptyItemButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation rather than by the inflater, so bind receives the
    // layout root; a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a failed lookup, id still holds R.id.view_empty_item_button, the only ID this block
    // checks, so that is the name the exception reports.
    missingId: {
      id = R.id.view_empty_item_button;
      UbntFancyButton viewEmptyItemButton = rootView.findViewById(id);
      if (viewEmptyItemButton == null) {
        break missingId;
      }

      // The cast assumes the root is a ScrollView; a root of any other type throws
      // ClassCastException after the button has been found.
      return new FragmentTestBinding((ScrollView) rootView, viewEmptyItemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
