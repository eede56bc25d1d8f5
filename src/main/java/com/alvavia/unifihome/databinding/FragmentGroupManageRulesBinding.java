/*
 * Binds the group-rules screen layout to typed fields. inflate builds the view tree from
 * R.layout.fragment_group_manage_rules and passes it to bind, which finds the add-schedule button
 * and the list and wraps them with the root. The fields are final and set once, so a binding
 * always holds all three views.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentGroupManageRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UbntFancyButton btnAddSchedule;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind, after both children were found.
   */
  private FragmentGroupManageRulesBinding(@NonNull LinearLayout rootView,
      @NonNull UbntFancyButton btnAddSchedule, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupManageRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupManageRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so it can supply layout params. The view is then
    // added by hand, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_group_manage_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupManageRulesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to one error path while id still holds the
    // failing id. If both views are absent, the button is reported, because it is checked first.
    missingId: {
      id = R.id.btn_add_schedule;
      UbntFancyButton btnAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentGroupManageRulesBinding((LinearLayout) rootView, btnAddSchedule,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
