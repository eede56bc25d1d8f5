/*
 * Binds the view_speedtest layout, exposing ten numbered ball images, a router icon, a top label
 * and a ViewAnimator as typed final fields on a LinearLayout root. inflate builds the tree,
 * attaching it only when asked, then calls bind. bind looks up all thirteen children by ID and
 * builds the binding only when all are present. Otherwise it throws a NullPointerException naming
 * the first ID it failed to find, so a live instance never has a null child field.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSpeedtestBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is another type throws
   * ClassCastException after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and fixed at construction; callers set images or visibility on these views
   * but cannot swap them.
   */
  @NonNull
  public final ImageView viewSpeedtestBall1;

  @NonNull
  public final ImageView viewSpeedtestBall10;

  @NonNull
  public final ImageView viewSpeedtestBall2;

  @NonNull
  public final ImageView viewSpeedtestBall3;

  @NonNull
  public final ImageView viewSpeedtestBall4;

  @NonNull
  public final ImageView viewSpeedtestBall5;

  @NonNull
  public final ImageView viewSpeedtestBall6;

  @NonNull
  public final ImageView viewSpeedtestBall7;

  @NonNull
  public final ImageView viewSpeedtestBall8;

  @NonNull
  public final ImageView viewSpeedtestBall9;

  @NonNull
  public final ImageView viewSpeedtestRoutericon;

  /**
   * Lookups and constructor arguments follow this field order, so the two must change together.
   */
  @NonNull
  public final TextView viewSpeedtestTopLabel;

  /**
   * Typed as ViewAnimator, so bind's lookup requires that ID to resolve to a ViewAnimator or one
   * of its subclasses.
   */
  @NonNull
  public final ViewAnimator viewSpeedtestViewanimator;

  private ViewSpeedtestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView viewSpeedtestBall1, @NonNull ImageView viewSpeedtestBall10,
      @NonNull ImageView viewSpeedtestBall2, @NonNull ImageView viewSpeedtestBall3,
      @NonNull ImageView viewSpeedtestBall4, @NonNull ImageView viewSpeedtestBall5,
      @NonNull ImageView viewSpeedtestBall6, @NonNull ImageView viewSpeedtestBall7,
      @NonNull ImageView viewSpeedtestBall8, @NonNull ImageView viewSpeedtestBall9,
      @NonNull ImageView viewSpeedtestRoutericon, @NonNull TextView viewSpeedtestTopLabel,
      @NonNull ViewAnimator viewSpeedtestViewanimator) {
    this.rootView = rootView;
    this.viewSpeedtestBall1 = viewSpeedtestBall1;
    this.viewSpeedtestBall10 = viewSpeedtestBall10;
    this.viewSpeedtestBall2 = viewSpeedtestBall2;
    this.viewSpeedtestBall3 = viewSpeedtestBall3;
    this.viewSpeedtestBall4 = viewSpeedtestBall4;
    this.viewSpeedtestBall5 = viewSpeedtestBall5;
    this.viewSpeedtestBall6 = viewSpeedtestBall6;
    this.viewSpeedtestBall7 = viewSpeedtestBall7;
    this.viewSpeedtestBall8 = viewSpeedtestBall8;
    this.viewSpeedtestBall9 = viewSpeedtestBall9;
    this.viewSpeedtestRoutericon = viewSpeedtestRoutericon;
    this.viewSpeedtestTopLabel = viewSpeedtestTopLabel;
    this.viewSpeedtestViewanimator = viewSpeedtestViewanimator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and false, giving a detached root whose layout params come only
    // from the layout.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is done separately below, and asking
    // for it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_speedtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpeedtestBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The balls are looked up in name-sorted order: 1, 10, 2 through 9, not numeric order.
      id = R.id.view_speedtest_ball1;
      ImageView viewSpeedtestBall1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall1 == null) {
        break missingId;
      }

      // With ball10 and ball2 both absent, the break happens here and the message names ball10
      // only, because ball2 is never tried.
      id = R.id.view_speedtest_ball10;
      ImageView viewSpeedtestBall10 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall10 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball2;
      ImageView viewSpeedtestBall2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall2 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball3;
      ImageView viewSpeedtestBall3 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall3 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball4;
      ImageView viewSpeedtestBall4 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall4 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball5;
      ImageView viewSpeedtestBall5 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall5 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball6;
      ImageView viewSpeedtestBall6 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall6 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball7;
      ImageView viewSpeedtestBall7 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall7 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball8;
      ImageView viewSpeedtestBall8 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall8 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_ball9;
      ImageView viewSpeedtestBall9 = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestBall9 == null) {
        break missingId;
      }

      id = R.id.view_speedtest_routericon;
      ImageView viewSpeedtestRoutericon = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestRoutericon == null) {
        break missingId;
      }

      id = R.id.view_speedtest_top_label;
      TextView viewSpeedtestTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestTopLabel == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all thirteen IDs resolved.
      id = R.id.view_speedtest_viewanimator;
      ViewAnimator viewSpeedtestViewanimator = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeedtestViewanimator == null) {
        break missingId;
      }

      // Arguments must match the constructor's parameter order, which places ball10 second;
      // swapping two ImageView arguments would still compile but wire the wrong views.
      return new ViewSpeedtestBinding((LinearLayout) rootView, viewSpeedtestBall1,
          viewSpeedtestBall10, viewSpeedtestBall2, viewSpeedtestBall3, viewSpeedtestBall4,
          viewSpeedtestBall5, viewSpeedtestBall6, viewSpeedtestBall7, viewSpeedtestBall8,
          viewSpeedtestBall9, viewSpeedtestRoutericon, viewSpeedtestTopLabel,
          viewSpeedtestViewanimator);
    }
    // id still holds the ID that failed, and getResourceName converts it to its package:id/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
