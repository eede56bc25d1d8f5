package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewFeedbackCheckboxRowBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final LinearLayout rootView;

  /** The view with ID {@code feedback_row_checkbox}.*/
  @NonNull public final AppCompatCheckBox feedbackRowCheckbox;

  /** The view with ID {@code feedback_row_question}.*/
  @NonNull public final TextView feedbackRowQuestion;

  private ViewFeedbackCheckboxRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox feedbackRowCheckbox, @NonNull TextView feedbackRowQuestion) {
    this.rootView = rootView;
    this.feedbackRowCheckbox = feedbackRowCheckbox;
    this.feedbackRowQuestion = feedbackRowQuestion;
  }

  /** The view this binding instance represents. */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedbackCheckboxRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedbackCheckboxRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; attaching is done by addView below, which throws on a null
    // parent when attachToParent is true.
    View view = inflater.inflate(R.layout.view_feedback_checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewFeedbackCheckboxRowBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    // The checkbox is checked before the question text; if both are absent, only the checkbox ID
    // is reported.
    missingId: {
      id = R.id.feedback_row_checkbox;
      AppCompatCheckBox feedbackRowCheckbox = rootView.findViewById(id);
      if (feedbackRowCheckbox == null) {
        break missingId;
      }

      id = R.id.feedback_row_question;
      TextView feedbackRowQuestion = rootView.findViewById(id);
      if (feedbackRowQuestion == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ViewFeedbackCheckboxRowBinding((LinearLayout) rootView, feedbackRowCheckbox,
          feedbackRowQuestion);
    }
    // Reached only on a break; id names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
