/*
 * Binds the fragment_setup_extender_uhoh layout, whose root is a LinearLayout, to a TextView named
 * buttonContinue and a nested ViewSetupExtenderHeaderBinding for the header view. bind first
 * checks that both ids exist under the root, then hands the header view to the nested binding's
 * own bind. Lookups inside the header happen in that nested bind, with that class's own failure
 * handling.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class FragmentSetupExtenderUhohBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView buttonContinue;

  /**
   * A binding object, not a view; the header's views are reached through its fields.
   */
  public final ViewSetupExtenderHeaderBinding header;

  private FragmentSetupExtenderUhohBinding(LinearLayout rootView, TextView buttonContinue,
      ViewSetupExtenderHeaderBinding header) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.header = header;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentSetupExtenderUhohBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSetupExtenderUhohBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setup_extender_uhoh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSetupExtenderUhohBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.button_continue;
      TextView buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.header;
      // Only passed on to the nested bind, so a plain View reference is enough here.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Any views required inside the header are checked by this call, after both ids here were
      // found.
      ViewSetupExtenderHeaderBinding binding_header = ViewSetupExtenderHeaderBinding.bind(header);

      return new FragmentSetupExtenderUhohBinding((LinearLayout) rootView, buttonContinue,
          binding_header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
