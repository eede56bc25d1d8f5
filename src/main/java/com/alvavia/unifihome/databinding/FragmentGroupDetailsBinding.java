/*
 * View binding for the fragment_group_details layout, exposing the name field, avatar, pause
 * switch, add-schedule button and a list. Callers inflate it or bind an existing view. bind
 * resolves the five children in a fixed order and returns the binding only when all of them are
 * found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntAvatar;
import com.alvavia.unifihome.view.UbntFancyButton;

public final class FragmentGroupDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UbntFancyButton btnAddSchedule;

  @NonNull
  public final AppCompatEditText editTextName;

  @NonNull
  public final UbntAvatar icAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchCompat switchPause;

  private FragmentGroupDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull UbntFancyButton btnAddSchedule, @NonNull AppCompatEditText editTextName,
      @NonNull UbntAvatar icAvatar, @NonNull RecyclerView recyclerView,
      @NonNull SwitchCompat switchPause) {
    this.rootView = rootView;
    this.btnAddSchedule = btnAddSchedule;
    this.editTextName = editTextName;
    this.icAvatar = icAvatar;
    this.recyclerView = recyclerView;
    this.switchPause = switchPause;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; with attachToParent true the view is added
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_group_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If edit_text_name is missing, id still holds that resource when the block is left, so the
    // message names it and later lookups such as ic_avatar are never tried.
    missingId: {
      id = R.id.btn_add_schedule;
      UbntFancyButton btnAddSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnAddSchedule == null) {
        break missingId;
      }

      id = R.id.edit_text_name;
      AppCompatEditText editTextName = ViewBindings.findChildViewById(rootView, id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.ic_avatar;
      UbntAvatar icAvatar = ViewBindings.findChildViewById(rootView, id);
      if (icAvatar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // recycler_view is also the id FragmentGroupDevicesBinding uses; each lookup searches only
      // under its own root, so the two layouts do not clash.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switch_pause;
      SwitchCompat switchPause = ViewBindings.findChildViewById(rootView, id);
      if (switchPause == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type fails here with ClassCastException,
      // not with the missing-view error.
      return new FragmentGroupDetailsBinding((LinearLayout) rootView, btnAddSchedule, editTextName,
          icAvatar, recyclerView, switchPause);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
