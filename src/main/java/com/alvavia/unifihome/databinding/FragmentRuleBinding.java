/*
 * Holds typed references to the views of the fragment_rule layout: a LinearLayout container, seven
 * UbntWeekDayButton views, a UbntFancyButton delete view, from and to UbntSettingsItemWithValue
 * views, and a Status view. Callers get an instance from inflate, which inflates the layout and
 * passes its root to bind, or from bind on a root that already exists. bind looks up every
 * required id under that root and stops at the first one missing, so a returned instance never
 * holds a null field. Every field is final and is set once by the private constructor, which only
 * bind calls.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;
import com.alvavia.unifihome.view.UbntFancyButton;
import com.alvavia.unifihome.view.UbntSettingsItemWithValue;
import com.alvavia.unifihome.view.UbntWeekDayButton;

public final class FragmentRuleBinding implements ViewBinding {
  /**
   * The view handed to bind and returned by getRoot; bind casts it to FrameLayout, so a root of
   * any other type throws ClassCastException there.
   */
  private final FrameLayout rootView;

  public final LinearLayout fragmentRuleContainer;

  /**
   * fragmentRuleDay1 through fragmentRuleDay7 are bound from ids fragment_rule_day1 through
   * fragment_rule_day7, each number matching its field.
   */
  public final UbntWeekDayButton fragmentRuleDay1;

  public final UbntWeekDayButton fragmentRuleDay2;

  public final UbntWeekDayButton fragmentRuleDay3;

  public final UbntWeekDayButton fragmentRuleDay4;

  public final UbntWeekDayButton fragmentRuleDay5;

  public final UbntWeekDayButton fragmentRuleDay6;

  public final UbntWeekDayButton fragmentRuleDay7;

  public final UbntFancyButton fragmentRuleDelete;

  public final UbntSettingsItemWithValue fragmentRuleFrom;

  public final Status fragmentRuleStatus;

  public final UbntSettingsItemWithValue fragmentRuleTo;

  private FragmentRuleBinding(FrameLayout rootView, LinearLayout fragmentRuleContainer,
      UbntWeekDayButton fragmentRuleDay1, UbntWeekDayButton fragmentRuleDay2,
      UbntWeekDayButton fragmentRuleDay3, UbntWeekDayButton fragmentRuleDay4,
      UbntWeekDayButton fragmentRuleDay5, UbntWeekDayButton fragmentRuleDay6,
      UbntWeekDayButton fragmentRuleDay7, UbntFancyButton fragmentRuleDelete,
      UbntSettingsItemWithValue fragmentRuleFrom, Status fragmentRuleStatus,
      UbntSettingsItemWithValue fragmentRuleTo) {
    this.rootView = rootView;
    this.fragmentRuleContainer = fragmentRuleContainer;
    this.fragmentRuleDay1 = fragmentRuleDay1;
    this.fragmentRuleDay2 = fragmentRuleDay2;
    this.fragmentRuleDay3 = fragmentRuleDay3;
    this.fragmentRuleDay4 = fragmentRuleDay4;
    this.fragmentRuleDay5 = fragmentRuleDay5;
    this.fragmentRuleDay6 = fragmentRuleDay6;
    this.fragmentRuleDay7 = fragmentRuleDay7;
    this.fragmentRuleDelete = fragmentRuleDelete;
    this.fragmentRuleFrom = fragmentRuleFrom;
    this.fragmentRuleStatus = fragmentRuleStatus;
    this.fragmentRuleTo = fragmentRuleTo;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add it to a view tree itself.
   */
  public static FragmentRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it uses parent only to build layout params;
    // when attachToParent is true, the addView below does the attaching, and a null parent then
    // throws there.
    View root = inflater.inflate(R.layout.fragment_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  public static FragmentRuleBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // Ids are checked in field order; if both fragment_rule_day3 and fragment_rule_to are absent,
    // the block is left at the day3 lookup and only fragment_rule_day3 is reported.
    missingId: {
      id = R.id.fragment_rule_container;
      // findViewById searches rootView and all its descendants, so each of these views may sit at
      // any depth in the layout.
      LinearLayout fragmentRuleContainer = rootView.findViewById(id);
      if (fragmentRuleContainer == null) {
        break missingId;
      }

      id = R.id.fragment_rule_day1;
      UbntWeekDayButton fragmentRuleDay1 = rootView.findViewById(id);
      if (fragmentRuleDay1 == null) {
        break missingId;
      }

      id = R.id.fragment_rule_day2;
      UbntWeekDayButton fragmentRuleDay2 = rootView.findViewById(id);
      if (fragmentRuleDay2 == null) {
        break missingId;
      }

      id = R.id.fragment_rule_day3;
      UbntWeekDayButton fragmentRuleDay3 = rootView.findViewById(id);
      if (fragmentRuleDay3 == null) {
        break missingId;
      }

      id = R.id.fragment_rule_day4;
      UbntWeekDayButton fragmentRuleDay4 = rootView.findViewById(id);
      if (fragmentRuleDay4 == null) {
        break missingId;
      }

      id = R.id.fragment_rule_day5;
      UbntWeekDayButton fragmentRuleDay5 = rootView.findViewById(id);
      if (fragmentRuleDay5 == null) {
        break missingId;
      }

      id = R.id.fragment_rule_day6;
      UbntWeekDayButton fragmentRuleDay6 = rootView.findViewById(id);
      if (fragmentRuleDay6 == null) {
        break missingId;
      }

      id = R.id.fragment_rule_day7;
      UbntWeekDayButton fragmentRuleDay7 = rootView.findViewById(id);
      if (fragmentRuleDay7 == null) {
        break missingId;
      }

      id = R.id.fragment_rule_delete;
      UbntFancyButton fragmentRuleDelete = rootView.findViewById(id);
      if (fragmentRuleDelete == null) {
        break missingId;
      }

      id = R.id.fragment_rule_from;
      UbntSettingsItemWithValue fragmentRuleFrom = rootView.findViewById(id);
      if (fragmentRuleFrom == null) {
        break missingId;
      }

      id = R.id.fragment_rule_status;
      Status fragmentRuleStatus = rootView.findViewById(id);
      if (fragmentRuleStatus == null) {
        break missingId;
      }

      id = R.id.fragment_rule_to;
      UbntSettingsItemWithValue fragmentRuleTo = rootView.findViewById(id);
      if (fragmentRuleTo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentRuleBinding((FrameLayout) rootView, fragmentRuleContainer,
          fragmentRuleDay1, fragmentRuleDay2, fragmentRuleDay3, fragmentRuleDay4, fragmentRuleDay5,
          fragmentRuleDay6, fragmentRuleDay7, fragmentRuleDelete, fragmentRuleFrom,
          fragmentRuleStatus, fragmentRuleTo);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/name form so
    // the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
