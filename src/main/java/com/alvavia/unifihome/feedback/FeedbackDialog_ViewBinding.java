/*
 * Connects FeedbackDialog's view fields to views found in its layout, and routes taps on the Next,
 * Submit, Skip and show-comment views to the dialog's handlers. The constructor does all lookups
 * and listener setup. unbind reverses it by clearing the fields and listeners, and may run only
 * once.
 */
package com.alvavia.unifihome.feedback;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class FeedbackDialog_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as already released.
   */
  private FeedbackDialog target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f09015a;

  private View view7f090155;

  private View view7f09015b;

  private View view7f090159;

  /**
   * Searches the dialog window's decor view, so the content view must already be set.
   */
  @UiThread
  public FeedbackDialog_ViewBinding(FeedbackDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if the id is missing or the view has the wrong type. Clicks go
   * through DebouncingOnClickListener, which drops taps that arrive before the main thread
   * re-enables clicks after an earlier one.
   */
  @UiThread
  public FeedbackDialog_ViewBinding(final FeedbackDialog target, View source) {
    this.target = target;

    View view;
    target.checkBlock = Utils.findRequiredViewAsType(source, R.id.checkBlock, "field 'checkBlock'", ViewGroup.class);
    target.starWidget = Utils.findRequiredViewAsType(source, R.id.feedback_dialog_rating, "field 'starWidget'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.feedback_dialog_next_button, "field 'nextButton' and method 'onNextClicked'");
    target.nextButton = Utils.castView(view, R.id.feedback_dialog_next_button, "field 'nextButton'", Button.class);
    view7f090155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_dialog_submit_button, "field 'submitButton' and method 'onSubmitClicked'");
    target.submitButton = Utils.castView(view, R.id.feedback_dialog_submit_button, "field 'submitButton'", Button.class);
    view7f09015b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSubmitClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_dialog_skip_button, "field 'skipButton' and method 'onSkip'");
    target.skipButton = Utils.castView(view, R.id.feedback_dialog_skip_button, "field 'skipButton'", TextView.class);
    view7f09015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSkip();
      }
    });
    target.topQuestion = Utils.findRequiredViewAsType(source, R.id.feedback_dialog_question_big, "field 'topQuestion'", TextView.class);
    target.topDescription = Utils.findRequiredViewAsType(source, R.id.feedback_dialog_question_description, "field 'topDescription'", TextView.class);
    target.commentField = Utils.findRequiredViewAsType(source, R.id.feedback_dialog_comment, "field 'commentField'", EditText.class);
    // The show-comment switch is only listened to and not stored on the dialog, which finds it
    // with findViewById instead.
    view = Utils.findRequiredView(source, R.id.feedback_dialog_showcomment_switch, "method 'onRevealCommentField'");
    view7f090159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevealCommentField();
      }
    });
  }

  /**
   * Throws if called a second time. Otherwise it nulls the target's view fields and removes each
   * click listener, so the views no longer hold the dialog.
   */
  @Override
  @CallSuper
  public void unbind() {
    FeedbackDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBlock = null;
    target.starWidget = null;
    target.nextButton = null;
    target.submitButton = null;
    target.skipButton = null;
    target.topQuestion = null;
    target.topDescription = null;
    target.commentField = null;

    view7f090155.setOnClickListener(null);
    view7f090155 = null;
    view7f09015b.setOnClickListener(null);
    view7f09015b = null;
    view7f09015a.setOnClickListener(null);
    view7f09015a = null;
    view7f090159.setOnClickListener(null);
    view7f090159 = null;
  }
}
