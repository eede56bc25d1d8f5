/*
 * Holds typed references to the views of fragment_scheduled_access_control_rule: back, done and
 * delete-schedule controls, the btnTimeFrom and btnTimeTo containers with their texts and warning
 * text, a duration container, and seven UbntWeekDayButton fields day1 to day7. inflate builds the
 * tree and hands it to bind. bind looks up sixteen views in a fixed order and fails fast on the
 * first one that is absent, so a constructed binding has every field set. The root is kept
 * separately and returned by getRoot.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntWeekDayButton;

public final class FragmentScheduledAccessControlRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatTextView btnDeleteSchedule;

  @NonNull
  public final AppCompatTextView btnDone;

  @NonNull
  public final LinearLayoutCompat btnTimeFrom;

  @NonNull
  public final LinearLayoutCompat btnTimeTo;

  @NonNull
  public final LinearLayoutCompat containerTimeDuration;

  /**
   * day1 through day7 are bound one by one to the ids day_1 to day_7; the binding keeps no array
   * of them, so callers address each field by name.
   */
  @NonNull
  public final UbntWeekDayButton day1;

  @NonNull
  public final UbntWeekDayButton day2;

  @NonNull
  public final UbntWeekDayButton day3;

  @NonNull
  public final UbntWeekDayButton day4;

  @NonNull
  public final UbntWeekDayButton day5;

  @NonNull
  public final UbntWeekDayButton day6;

  @NonNull
  public final UbntWeekDayButton day7;

  @NonNull
  public final AppCompatTextView textFrom;

  @NonNull
  public final AppCompatTextView textTo;

  @NonNull
  public final AppCompatTextView textToWarning;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private FragmentScheduledAccessControlRuleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnDeleteSchedule,
      @NonNull AppCompatTextView btnDone, @NonNull LinearLayoutCompat btnTimeFrom,
      @NonNull LinearLayoutCompat btnTimeTo, @NonNull LinearLayoutCompat containerTimeDuration,
      @NonNull UbntWeekDayButton day1, @NonNull UbntWeekDayButton day2,
      @NonNull UbntWeekDayButton day3, @NonNull UbntWeekDayButton day4,
      @NonNull UbntWeekDayButton day5, @NonNull UbntWeekDayButton day6,
      @NonNull UbntWeekDayButton day7, @NonNull AppCompatTextView textFrom,
      @NonNull AppCompatTextView textTo, @NonNull AppCompatTextView textToWarning) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDeleteSchedule = btnDeleteSchedule;
    this.btnDone = btnDone;
    this.btnTimeFrom = btnTimeFrom;
    this.btnTimeTo = btnTimeTo;
    this.containerTimeDuration = containerTimeDuration;
    this.day1 = day1;
    this.day2 = day2;
    this.day3 = day3;
    this.day4 = day4;
    this.day5 = day5;
    this.day6 = day6;
    this.day7 = day7;
    this.textFrom = textFrom;
    this.textTo = textTo;
    this.textToWarning = textToWarning;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduledAccessControlRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached only when attachToParent is true. The one-argument inflate passes a null
   * parent and false, so that tree stays detached and the caller adds it where needed.
   */
  @NonNull
  public static FragmentScheduledAccessControlRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scheduled_access_control_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduledAccessControlRuleBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the resource
    // id whose lookup failed, which the exception message below reports.
    int id;
    // Each lookup sets id before searching, and a null result breaks out at once, skipping all
    // later lookups, so only the first missing view is named. If btn_back and btn_delete_schedule
    // resolve but btn_done does not, id equals R.id.btn_done when control reaches the throw.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_delete_schedule;
      AppCompatTextView btnDeleteSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSchedule == null) {
        break missingId;
      }

      id = R.id.btn_done;
      AppCompatTextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_time_from;
      LinearLayoutCompat btnTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeFrom == null) {
        break missingId;
      }

      id = R.id.btn_time_to;
      LinearLayoutCompat btnTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeTo == null) {
        break missingId;
      }

      id = R.id.container_time_duration;
      LinearLayoutCompat containerTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerTimeDuration == null) {
        break missingId;
      }

      id = R.id.day_1;
      UbntWeekDayButton day1 = ViewBindings.findChildViewById(rootView, id);
      if (day1 == null) {
        break missingId;
      }

      id = R.id.day_2;
      UbntWeekDayButton day2 = ViewBindings.findChildViewById(rootView, id);
      if (day2 == null) {
        break missingId;
      }

      id = R.id.day_3;
      UbntWeekDayButton day3 = ViewBindings.findChildViewById(rootView, id);
      if (day3 == null) {
        break missingId;
      }

      id = R.id.day_4;
      UbntWeekDayButton day4 = ViewBindings.findChildViewById(rootView, id);
      if (day4 == null) {
        break missingId;
      }

      id = R.id.day_5;
      UbntWeekDayButton day5 = ViewBindings.findChildViewById(rootView, id);
      if (day5 == null) {
        break missingId;
      }

      id = R.id.day_6;
      UbntWeekDayButton day6 = ViewBindings.findChildViewById(rootView, id);
      if (day6 == null) {
        break missingId;
      }

      id = R.id.day_7;
      UbntWeekDayButton day7 = ViewBindings.findChildViewById(rootView, id);
      if (day7 == null) {
        break missingId;
      }

      id = R.id.text_from;
      AppCompatTextView textFrom = ViewBindings.findChildViewById(rootView, id);
      if (textFrom == null) {
        break missingId;
      }

      id = R.id.text_to;
      AppCompatTextView textTo = ViewBindings.findChildViewById(rootView, id);
      if (textTo == null) {
        break missingId;
      }

      id = R.id.text_to_warning;
      AppCompatTextView textToWarning = ViewBindings.findChildViewById(rootView, id);
      if (textToWarning == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout root to be a
      // LinearLayoutCompat.
      return new FragmentScheduledAccessControlRuleBinding((LinearLayoutCompat) rootView, btnBack,
          btnDeleteSchedule, btnDone, btnTimeFrom, btnTimeTo, containerTimeDuration, day1, day2,
          day3, day4, day5, day6, day7, textFrom, textTo, textToWarning);
    }
    // getResourceName yields the full package:type/entry name of the id, so the message ends with
    // something like id/btn_done rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
