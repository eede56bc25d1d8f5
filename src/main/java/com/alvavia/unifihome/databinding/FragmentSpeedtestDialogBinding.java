/*
 * Wraps the views of the fragment_speedtest_dialog layout so callers reach them as typed final
 * fields instead of repeated findViewById calls. Control runs from either inflate overload into
 * bind, which resolves every required id under the root in a fixed order. Only after all of them
 * are found does bind call the private constructor, so a binding object exists only when the whole
 * set of views is present. A missing id aborts bind with a NullPointerException naming that id,
 * and a view of an unexpected class fails with a ClassCastException at its assignment. The object
 * holds no state beyond these references, and getRoot hands back the inflated FrameLayout.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;
import com.ui.speedgauge.SpeedGaugeView;

/**
 * Meets the ViewBinding getRoot contract by returning the FrameLayout captured at bind time. The
 * class is final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class FragmentSpeedtestDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout, so the top element of the inflated layout
   * must be a FrameLayout or bind fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id under the root. Like every other public field it is final and never null once bind
   * returns, so callers need no null checks before using it.
   */
  @NonNull
  public final FrameLayout chartContainer;

  /**
   * Not looked up by id: bind assigns the root itself here. Coordinator and getRoot therefore
   * refer to the same FrameLayout object, and changes made through one are visible through the
   * other.
   */
  @NonNull
  public final FrameLayout coordinator;

  /**
   * Typed as the custom SpeedGaugeView. If the view carrying this id in the layout were declared
   * as another class, the assignment in bind would throw a ClassCastException.
   */
  @NonNull
  public final SpeedGaugeView gauge;

  @NonNull
  public final ImageView speedtestBubblesGrowing;

  @NonNull
  public final ImageView speedtestBubblesShrinking;

  /**
   * A separate view from speedtestErrorBlockClosebutton with its own id, so setting a listener on
   * one does not affect the other.
   */
  @NonNull
  public final Button speedtestDialogCloseButton;

  @NonNull
  public final TextView speedtestDialogColoredDescription;

  @NonNull
  public final TextView speedtestDialogColoredTitle;

  @NonNull
  public final TextView speedtestDialogResultBigtitle;

  @NonNull
  public final ImageView speedtestDialogResultDownarrow;

  @NonNull
  public final TextView speedtestDialogResultDownvalue;

  @NonNull
  public final ImageView speedtestDialogResultGlobe;

  @NonNull
  public final TextView speedtestDialogResultIperfExplanation;

  @NonNull
  public final TextView speedtestDialogResultIperfFrequencyLabel;

  /**
   * LottieAnimationView comes from the imported Lottie library. The field exposes only the view
   * object, and nothing in this class starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView speedtestDialogResultIperfSpinner;

  @NonNull
  public final LinearLayout speedtestDialogResultIperfblock;

  @NonNull
  public final ImageView speedtestDialogResultIperfdownarrow;

  @NonNull
  public final TextView speedtestDialogResultIperfdownvalue;

  @NonNull
  public final LinearLayout speedtestDialogResultIperfreadyblock;

  @NonNull
  public final ImageView speedtestDialogResultIperfuparrow;

  @NonNull
  public final TextView speedtestDialogResultIperfupvalue;

  @NonNull
  public final ImageView speedtestDialogResultPhoneicon;

  /**
   * Declared as a FrameLayout, the same type as the root, but it is a distinct child found by its
   * own id rather than an alias of the root.
   */
  @NonNull
  public final FrameLayout speedtestDialogResultProgressblock;

  @NonNull
  public final TextView speedtestDialogResultProviderinfo;

  @NonNull
  public final ImageView speedtestDialogResultRoutericon;

  @NonNull
  public final TextView speedtestDialogResultSmalltitle;

  @NonNull
  public final ImageView speedtestDialogResultUparrow;

  @NonNull
  public final TextView speedtestDialogResultUpdownIperfunits;

  @NonNull
  public final TextView speedtestDialogResultUpdownTitle;

  @NonNull
  public final TextView speedtestDialogResultUpdownUnits;

  @NonNull
  public final LinearLayout speedtestDialogResultUpdownblock;

  @NonNull
  public final TextView speedtestDialogResultUpvalue;

  @NonNull
  public final LinearLayout speedtestDialogResultsBlock;

  @NonNull
  public final RelativeLayout speedtestDialogResultsStrokeBlock;

  @NonNull
  public final RelativeLayout speedtestDialogResultsStrokeIperfblock;

  @NonNull
  public final Button speedtestDialogStartTestButton;

  @NonNull
  public final TextView speedtestDialogStatusTitle;

  /**
   * The error container and its close button, description and title are resolved like every other
   * view. They must therefore be present in the layout at all times; leaving one out makes every
   * bind call throw.
   */
  @NonNull
  public final RelativeLayout speedtestErrorBlock;

  @NonNull
  public final Button speedtestErrorBlockClosebutton;

  @NonNull
  public final TextView speedtestErrorBlockDescription;

  @NonNull
  public final TextView speedtestErrorBlockTitle;

  /**
   * This is the only ConstraintLayout in the binding, which is why the constraintlayout import is
   * needed. Removing the view from the layout would also make bind fail.
   */
  @NonNull
  public final ConstraintLayout speedtestFinishedBlock;

  @NonNull
  public final LinearLayout speedtestResultAlienGlowContainer;

  private FragmentSpeedtestDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout chartContainer, @NonNull FrameLayout coordinator,
      @NonNull SpeedGaugeView gauge, @NonNull ImageView speedtestBubblesGrowing,
      @NonNull ImageView speedtestBubblesShrinking,
      @NonNull Button speedtestDialogCloseButton,
      @NonNull TextView speedtestDialogColoredDescription,
      @NonNull TextView speedtestDialogColoredTitle,
      @NonNull TextView speedtestDialogResultBigtitle,
      @NonNull ImageView speedtestDialogResultDownarrow,
      @NonNull TextView speedtestDialogResultDownvalue,
      @NonNull ImageView speedtestDialogResultGlobe,
      @NonNull TextView speedtestDialogResultIperfExplanation,
      @NonNull TextView speedtestDialogResultIperfFrequencyLabel,
      @NonNull LottieAnimationView speedtestDialogResultIperfSpinner,
      @NonNull LinearLayout speedtestDialogResultIperfblock,
      @NonNull ImageView speedtestDialogResultIperfdownarrow,
      @NonNull TextView speedtestDialogResultIperfdownvalue,
      @NonNull LinearLayout speedtestDialogResultIperfreadyblock,
      @NonNull ImageView speedtestDialogResultIperfuparrow,
      @NonNull TextView speedtestDialogResultIperfupvalue,
      @NonNull ImageView speedtestDialogResultPhoneicon,
      @NonNull FrameLayout speedtestDialogResultProgressblock,
      @NonNull TextView speedtestDialogResultProviderinfo,
      @NonNull ImageView speedtestDialogResultRoutericon,
      @NonNull TextView speedtestDialogResultSmalltitle,
      @NonNull ImageView speedtestDialogResultUparrow,
      @NonNull TextView speedtestDialogResultUpdownIperfunits,
      @NonNull TextView speedtestDialogResultUpdownTitle,
      @NonNull TextView speedtestDialogResultUpdownUnits,
      @NonNull LinearLayout speedtestDialogResultUpdownblock,
      @NonNull TextView speedtestDialogResultUpvalue,
      @NonNull LinearLayout speedtestDialogResultsBlock,
      @NonNull RelativeLayout speedtestDialogResultsStrokeBlock,
      @NonNull RelativeLayout speedtestDialogResultsStrokeIperfblock,
      @NonNull Button speedtestDialogStartTestButton,
      @NonNull TextView speedtestDialogStatusTitle,
      @NonNull RelativeLayout speedtestErrorBlock,
      @NonNull Button speedtestErrorBlockClosebutton,
      @NonNull TextView speedtestErrorBlockDescription,
      @NonNull TextView speedtestErrorBlockTitle,
      @NonNull ConstraintLayout speedtestFinishedBlock,
      @NonNull LinearLayout speedtestResultAlienGlowContainer) {
    // Plain assignments with no checks. Because the fields are final, the binding never points at
    // a different view after construction, even if the hierarchy is later rebuilt.
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.coordinator = coordinator;
    this.gauge = gauge;
    this.speedtestBubblesGrowing = speedtestBubblesGrowing;
    this.speedtestBubblesShrinking = speedtestBubblesShrinking;
    this.speedtestDialogCloseButton = speedtestDialogCloseButton;
    this.speedtestDialogColoredDescription = speedtestDialogColoredDescription;
    this.speedtestDialogColoredTitle = speedtestDialogColoredTitle;
    this.speedtestDialogResultBigtitle = speedtestDialogResultBigtitle;
    this.speedtestDialogResultDownarrow = speedtestDialogResultDownarrow;
    this.speedtestDialogResultDownvalue = speedtestDialogResultDownvalue;
    this.speedtestDialogResultGlobe = speedtestDialogResultGlobe;
    this.speedtestDialogResultIperfExplanation = speedtestDialogResultIperfExplanation;
    this.speedtestDialogResultIperfFrequencyLabel = speedtestDialogResultIperfFrequencyLabel;
    this.speedtestDialogResultIperfSpinner = speedtestDialogResultIperfSpinner;
    this.speedtestDialogResultIperfblock = speedtestDialogResultIperfblock;
    this.speedtestDialogResultIperfdownarrow = speedtestDialogResultIperfdownarrow;
    this.speedtestDialogResultIperfdownvalue = speedtestDialogResultIperfdownvalue;
    this.speedtestDialogResultIperfreadyblock = speedtestDialogResultIperfreadyblock;
    this.speedtestDialogResultIperfuparrow = speedtestDialogResultIperfuparrow;
    this.speedtestDialogResultIperfupvalue = speedtestDialogResultIperfupvalue;
    this.speedtestDialogResultPhoneicon = speedtestDialogResultPhoneicon;
    this.speedtestDialogResultProgressblock = speedtestDialogResultProgressblock;
    this.speedtestDialogResultProviderinfo = speedtestDialogResultProviderinfo;
    this.speedtestDialogResultRoutericon = speedtestDialogResultRoutericon;
    this.speedtestDialogResultSmalltitle = speedtestDialogResultSmalltitle;
    this.speedtestDialogResultUparrow = speedtestDialogResultUparrow;
    this.speedtestDialogResultUpdownIperfunits = speedtestDialogResultUpdownIperfunits;
    this.speedtestDialogResultUpdownTitle = speedtestDialogResultUpdownTitle;
    this.speedtestDialogResultUpdownUnits = speedtestDialogResultUpdownUnits;
    this.speedtestDialogResultUpdownblock = speedtestDialogResultUpdownblock;
    this.speedtestDialogResultUpvalue = speedtestDialogResultUpvalue;
    this.speedtestDialogResultsBlock = speedtestDialogResultsBlock;
    this.speedtestDialogResultsStrokeBlock = speedtestDialogResultsStrokeBlock;
    this.speedtestDialogResultsStrokeIperfblock = speedtestDialogResultsStrokeIperfblock;
    this.speedtestDialogStartTestButton = speedtestDialogStartTestButton;
    this.speedtestDialogStatusTitle = speedtestDialogStatusTitle;
    this.speedtestErrorBlock = speedtestErrorBlock;
    this.speedtestErrorBlockClosebutton = speedtestErrorBlockClosebutton;
    this.speedtestErrorBlockDescription = speedtestErrorBlockDescription;
    this.speedtestErrorBlockTitle = speedtestErrorBlockTitle;
    this.speedtestFinishedBlock = speedtestFinishedBlock;
    this.speedtestResultAlienGlowContainer = speedtestResultAlienGlowContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object bind received rather than doing a fresh lookup.
    return rootView;
  }

  /**
   * Convenience overload for when no parent is available. It passes a null parent and false, so
   * the returned root is detached and its top element's layout attributes are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentSpeedtestDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentSpeedtestDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams suited to it, while the literal false
    // stops the inflater from attaching. Any attaching happens on the next lines instead, so root
    // is always the layout's own top view and never the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_speedtest_dialog, parent, false);
    if (attachToParent) {
      // Appends root as the parent's last child, keeping the LayoutParams set during inflation.
      parent.addView(root);
    }
    // Bind runs after any attaching, so if a required view is missing, the exception is thrown
    // while root is already inside parent.
    return bind(root);
  }

  /**
   * Can also be called on a view inflated elsewhere, as long as it is a FrameLayout that holds
   * every required id. The fixed lookup order decides which id gets reported when several are
   * missing.
   */
  @NonNull
  public static FragmentSpeedtestDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labelled block: each break jumps past the return to the error code after the block.
    // Reaching the end of the block without a break is the only path that builds a binding.
    missingId: {
      id = R.id.chart_container;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. Its generic return type is inferred from the variable, so the cast to FrameLayout
      // happens at this assignment.
      FrameLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      // The root is cast without any lookup. Because this comes after the first lookup, a missing
      // chart_container is reported before a wrong root type would be.
      FrameLayout coordinator = (FrameLayout) rootView;

      // For example, if the layout lacked this view, id would still hold R.id.gauge when the break
      // fires, and the exception would name gauge even though chart_container had already been
      // found.
      id = R.id.gauge;
      SpeedGaugeView gauge = ViewBindings.findChildViewById(rootView, id);
      if (gauge == null) {
        break missingId;
      }

      id = R.id.speedtest_bubbles_growing;
      ImageView speedtestBubblesGrowing = ViewBindings.findChildViewById(rootView, id);
      if (speedtestBubblesGrowing == null) {
        break missingId;
      }

      id = R.id.speedtest_bubbles_shrinking;
      ImageView speedtestBubblesShrinking = ViewBindings.findChildViewById(rootView, id);
      if (speedtestBubblesShrinking == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_close_button;
      Button speedtestDialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogCloseButton == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_colored_description;
      TextView speedtestDialogColoredDescription = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogColoredDescription == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_colored_title;
      TextView speedtestDialogColoredTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogColoredTitle == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_bigtitle;
      TextView speedtestDialogResultBigtitle = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultBigtitle == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_downarrow;
      ImageView speedtestDialogResultDownarrow = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultDownarrow == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_downvalue;
      TextView speedtestDialogResultDownvalue = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultDownvalue == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_globe;
      ImageView speedtestDialogResultGlobe = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultGlobe == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperf_explanation;
      TextView speedtestDialogResultIperfExplanation = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfExplanation == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperf_frequency_label;
      TextView speedtestDialogResultIperfFrequencyLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfFrequencyLabel == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperf_spinner;
      LottieAnimationView speedtestDialogResultIperfSpinner = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfSpinner == null) {
        break missingId;
      }

      // Container views are looked up separately from the views nested in them. Since the search
      // covers the whole subtree, how deeply a view is nested in the layout does not change these
      // calls.
      id = R.id.speedtest_dialog_result_iperfblock;
      LinearLayout speedtestDialogResultIperfblock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfblock == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperfdownarrow;
      ImageView speedtestDialogResultIperfdownarrow = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfdownarrow == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperfdownvalue;
      TextView speedtestDialogResultIperfdownvalue = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfdownvalue == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperfreadyblock;
      LinearLayout speedtestDialogResultIperfreadyblock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfreadyblock == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperfuparrow;
      ImageView speedtestDialogResultIperfuparrow = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfuparrow == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_iperfupvalue;
      TextView speedtestDialogResultIperfupvalue = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultIperfupvalue == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_phoneicon;
      ImageView speedtestDialogResultPhoneicon = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultPhoneicon == null) {
        break missingId;
      }

      // If this id sits on a view that is not a FrameLayout, the failure is a ClassCastException
      // at this assignment, not the NullPointerException that names the id.
      id = R.id.speedtest_dialog_result_progressblock;
      FrameLayout speedtestDialogResultProgressblock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultProgressblock == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_providerinfo;
      TextView speedtestDialogResultProviderinfo = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultProviderinfo == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_routericon;
      ImageView speedtestDialogResultRoutericon = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultRoutericon == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_smalltitle;
      TextView speedtestDialogResultSmalltitle = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultSmalltitle == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_uparrow;
      ImageView speedtestDialogResultUparrow = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultUparrow == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_updown_iperfunits;
      TextView speedtestDialogResultUpdownIperfunits = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultUpdownIperfunits == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_updown_title;
      TextView speedtestDialogResultUpdownTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultUpdownTitle == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_updown_units;
      TextView speedtestDialogResultUpdownUnits = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultUpdownUnits == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_updownblock;
      LinearLayout speedtestDialogResultUpdownblock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultUpdownblock == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_result_upvalue;
      TextView speedtestDialogResultUpvalue = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultUpvalue == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_results_block;
      LinearLayout speedtestDialogResultsBlock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultsBlock == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_results_stroke_block;
      RelativeLayout speedtestDialogResultsStrokeBlock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultsStrokeBlock == null) {
        break missingId;
      }

      // Ids are matched exactly, so this id and speedtest_dialog_results_stroke_block are
      // distinct, and both must exist for bind to succeed.
      id = R.id.speedtest_dialog_results_stroke_iperfblock;
      RelativeLayout speedtestDialogResultsStrokeIperfblock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogResultsStrokeIperfblock == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_start_test_button;
      Button speedtestDialogStartTestButton = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogStartTestButton == null) {
        break missingId;
      }

      id = R.id.speedtest_dialog_status_title;
      TextView speedtestDialogStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedtestDialogStatusTitle == null) {
        break missingId;
      }

      // The error views are looked up in the same pass as the result views. A layout variant that
      // drops them cannot be bound by this class.
      id = R.id.speedtest_error_block;
      RelativeLayout speedtestErrorBlock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestErrorBlock == null) {
        break missingId;
      }

      id = R.id.speedtest_error_block_closebutton;
      Button speedtestErrorBlockClosebutton = ViewBindings.findChildViewById(rootView, id);
      if (speedtestErrorBlockClosebutton == null) {
        break missingId;
      }

      id = R.id.speedtest_error_block_description;
      TextView speedtestErrorBlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (speedtestErrorBlockDescription == null) {
        break missingId;
      }

      id = R.id.speedtest_error_block_title;
      TextView speedtestErrorBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (speedtestErrorBlockTitle == null) {
        break missingId;
      }

      // Found through the same generic call. The ConstraintLayout type comes only from the
      // variable's declared type.
      id = R.id.speedtest_finished_block;
      ConstraintLayout speedtestFinishedBlock = ViewBindings.findChildViewById(rootView, id);
      if (speedtestFinishedBlock == null) {
        break missingId;
      }

      // This is the last lookup, so it is only attempted when every earlier id was found. If this
      // view is missing, its id is the one reported.
      id = R.id.speedtest_result_alien_glow_container;
      LinearLayout speedtestResultAlienGlowContainer = ViewBindings.findChildViewById(rootView, id);
      if (speedtestResultAlienGlowContainer == null) {
        break missingId;
      }

      // Reached only when no break fired. The root is cast a second time for the rootView
      // parameter, so rootView and coordinator hold the same object.
      return new FragmentSpeedtestDialogBinding((FrameLayout) rootView, chartContainer, coordinator,
          gauge, speedtestBubblesGrowing, speedtestBubblesShrinking, speedtestDialogCloseButton,
          speedtestDialogColoredDescription, speedtestDialogColoredTitle,
          speedtestDialogResultBigtitle, speedtestDialogResultDownarrow,
          speedtestDialogResultDownvalue, speedtestDialogResultGlobe,
          speedtestDialogResultIperfExplanation, speedtestDialogResultIperfFrequencyLabel,
          speedtestDialogResultIperfSpinner, speedtestDialogResultIperfblock,
          speedtestDialogResultIperfdownarrow, speedtestDialogResultIperfdownvalue,
          speedtestDialogResultIperfreadyblock, speedtestDialogResultIperfuparrow,
          speedtestDialogResultIperfupvalue, speedtestDialogResultPhoneicon,
          speedtestDialogResultProgressblock, speedtestDialogResultProviderinfo,
          speedtestDialogResultRoutericon, speedtestDialogResultSmalltitle,
          speedtestDialogResultUparrow, speedtestDialogResultUpdownIperfunits,
          speedtestDialogResultUpdownTitle, speedtestDialogResultUpdownUnits,
          speedtestDialogResultUpdownblock, speedtestDialogResultUpvalue,
          speedtestDialogResultsBlock, speedtestDialogResultsStrokeBlock,
          speedtestDialogResultsStrokeIperfblock, speedtestDialogStartTestButton,
          speedtestDialogStatusTitle, speedtestErrorBlock, speedtestErrorBlockClosebutton,
          speedtestErrorBlockDescription, speedtestErrorBlockTitle, speedtestFinishedBlock,
          speedtestResultAlienGlowContainer);
    }
    // Reached only through a break, with id holding the last id tried, which is the missing one.
    // getResourceName turns it into a name of the form package:id/entry; in the gauge case above,
    // the name would end in id/gauge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and both inflate overloads never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
