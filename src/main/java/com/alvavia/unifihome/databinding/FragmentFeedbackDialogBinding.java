/*
 * Binds the fragment_feedback_dialog layout, whose RelativeLayout root is exposed both through
 * getRoot and as the public coordinator field. Eleven further views are looked up: two
 * LinearLayout blocks, an EditText, an ImageView, two Buttons, four TextViews and a RatingBar.
 * inflate builds the tree and hands it to bind, which checks each id in turn and constructs the
 * binding only when every one is found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;

public final class FragmentFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout checkBlock;

  /**
   * Same object as rootView; bind never looks it up, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout coordinator;

  @NonNull
  public final EditText feedbackDialogComment;

  @NonNull
  public final ImageView feedbackDialogLogo;

  @NonNull
  public final Button feedbackDialogNextButton;

  @NonNull
  public final TextView feedbackDialogQuestionBig;

  @NonNull
  public final TextView feedbackDialogQuestionDescription;

  @NonNull
  public final RatingBar feedbackDialogRating;

  @NonNull
  public final TextView feedbackDialogShowcommentSwitch;

  /**
   * Typed as TextView, so the layout may place any TextView subclass under this id, a Button
   * included.
   */
  @NonNull
  public final TextView feedbackDialogSkipButton;

  @NonNull
  public final Button feedbackDialogSubmitButton;

  @NonNull
  public final LinearLayout speedtestFinishedBlock;

  private FragmentFeedbackDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout checkBlock, @NonNull RelativeLayout coordinator,
      @NonNull EditText feedbackDialogComment, @NonNull ImageView feedbackDialogLogo,
      @NonNull Button feedbackDialogNextButton, @NonNull TextView feedbackDialogQuestionBig,
      @NonNull TextView feedbackDialogQuestionDescription, @NonNull RatingBar feedbackDialogRating,
      @NonNull TextView feedbackDialogShowcommentSwitch,
      @NonNull TextView feedbackDialogSkipButton, @NonNull Button feedbackDialogSubmitButton,
      @NonNull LinearLayout speedtestFinishedBlock) {
    this.rootView = rootView;
    this.checkBlock = checkBlock;
    this.coordinator = coordinator;
    this.feedbackDialogComment = feedbackDialogComment;
    this.feedbackDialogLogo = feedbackDialogLogo;
    this.feedbackDialogNextButton = feedbackDialogNextButton;
    this.feedbackDialogQuestionBig = feedbackDialogQuestionBig;
    this.feedbackDialogQuestionDescription = feedbackDialogQuestionDescription;
    this.feedbackDialogRating = feedbackDialogRating;
    this.feedbackDialogShowcommentSwitch = feedbackDialogShowcommentSwitch;
    this.feedbackDialogSkipButton = feedbackDialogSkipButton;
    this.feedbackDialogSubmitButton = feedbackDialogSubmitButton;
    this.speedtestFinishedBlock = speedtestFinishedBlock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent; the addView
    // below attaches it when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_feedback_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in a fixed order; the first view that is absent ends the search and is the one
   * named in the exception.
   */
  @NonNull
  public static FragmentFeedbackDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkBlock;
      LinearLayout checkBlock = (LinearLayout) rootView.findViewById(id);
      if (checkBlock == null) {
        break missingId;
      }

      // coordinator is the root itself rather than a search result, so id is not changed and still
      // holds checkBlock's id; the cast throws ClassCastException at this step, before any later
      // lookup runs, if the root is not a RelativeLayout.
      RelativeLayout coordinator = (RelativeLayout) rootView;

      id = R.id.feedback_dialog_comment;
      EditText feedbackDialogComment = (EditText) rootView.findViewById(id);
      if (feedbackDialogComment == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_logo;
      ImageView feedbackDialogLogo = (ImageView) rootView.findViewById(id);
      if (feedbackDialogLogo == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_next_button;
      Button feedbackDialogNextButton = (Button) rootView.findViewById(id);
      if (feedbackDialogNextButton == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_question_big;
      TextView feedbackDialogQuestionBig = (TextView) rootView.findViewById(id);
      if (feedbackDialogQuestionBig == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_question_description;
      TextView feedbackDialogQuestionDescription = (TextView) rootView.findViewById(id);
      if (feedbackDialogQuestionDescription == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_rating;
      RatingBar feedbackDialogRating = (RatingBar) rootView.findViewById(id);
      if (feedbackDialogRating == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_showcomment_switch;
      TextView feedbackDialogShowcommentSwitch = (TextView) rootView.findViewById(id);
      if (feedbackDialogShowcommentSwitch == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_skip_button;
      TextView feedbackDialogSkipButton = (TextView) rootView.findViewById(id);
      if (feedbackDialogSkipButton == null) {
        break missingId;
      }

      id = R.id.feedback_dialog_submit_button;
      Button feedbackDialogSubmitButton = (Button) rootView.findViewById(id);
      if (feedbackDialogSubmitButton == null) {
        break missingId;
      }

      id = R.id.speedtest_finished_block;
      LinearLayout speedtestFinishedBlock = (LinearLayout) rootView.findViewById(id);
      if (speedtestFinishedBlock == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinator, so getRoot() and
      // coordinator return the same RelativeLayout.
      return new FragmentFeedbackDialogBinding(coordinator, checkBlock, coordinator,
          feedbackDialogComment, feedbackDialogLogo, feedbackDialogNextButton,
          feedbackDialogQuestionBig, feedbackDialogQuestionDescription, feedbackDialogRating,
          feedbackDialogShowcommentSwitch, feedbackDialogSkipButton, feedbackDialogSubmitButton,
          speedtestFinishedBlock);
    }
    // Turns the failing id into its package:id/entry resource name for the message; an id unknown
    // to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
