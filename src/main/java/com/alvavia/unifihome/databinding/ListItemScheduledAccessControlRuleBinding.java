/*
 * Binds a scheduled access control rule row with an enable switch and two text views for days and
 * time. inflate creates the row from its layout and calls bind. bind looks up the three children
 * by id, fails with the name of the first one missing, and returns a holder whose final fields let
 * callers set the texts and read or change the switch, with getRoot giving the row's
 * ConstraintLayout.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ListItemScheduledAccessControlRuleBinding implements ViewBinding {
  /**
   * Private, and reached through getRoot, which returns the narrower ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final AppCompatTextView textDays;

  @NonNull
  public final AppCompatTextView textTime;

  private ListItemScheduledAccessControlRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchEnable, @NonNull AppCompatTextView textDays,
      @NonNull AppCompatTextView textTime) {
    this.rootView = rootView;
    this.switchEnable = switchEnable;
    this.textDays = textDays;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemScheduledAccessControlRuleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemScheduledAccessControlRuleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can make layout params that suit it; attaching
    // happens, if at all, through addView below.
    View root = inflater.inflate(R.layout.list_item_scheduled_access_control_rule, parent, false);
    // This branch dereferences parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemScheduledAccessControlRuleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run switch_enable, text_days, text_time, and id is updated before each one. A row
    // whose switch exists but whose days text does not breaks with id on R.id.text_days, and
    // text_time is never checked.
    missingId: {
      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.text_days;
      AppCompatTextView textDays = ViewBindings.findChildViewById(rootView, id);
      if (textDays == null) {
        break missingId;
      }

      id = R.id.text_time;
      AppCompatTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Reached only when all three views exist; the ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new ListItemScheduledAccessControlRuleBinding((ConstraintLayout) rootView,
          switchEnable, textDays, textTime);
    }
    // The id is resolved to its package:type/entry resource name and placed in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
