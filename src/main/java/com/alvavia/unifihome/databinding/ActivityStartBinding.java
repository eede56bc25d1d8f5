/*
 * View binding for the activity_start layout. inflate loads the layout, optionally attaches it to
 * a parent, then hands the root to bind. bind looks up each required child by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The
 * public fields then give typed access to the children without further lookups.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.IconAndLabelButton;

public final class ActivityStartBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityStartManage;

  @NonNull
  public final TextView congratulations;

  @NonNull
  public final Guideline left;

  @NonNull
  public final Guideline right;

  @NonNull
  public final ImageView routersImage;

  @NonNull
  public final IconAndLabelButton setupAmplifi;

  @NonNull
  public final IconAndLabelButton setupExtender;

  @NonNull
  public final TextView welcome;

  private ActivityStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityStartManage, @NonNull TextView congratulations,
      @NonNull Guideline left, @NonNull Guideline right, @NonNull ImageView routersImage,
      @NonNull IconAndLabelButton setupAmplifi, @NonNull IconAndLabelButton setupExtender,
      @NonNull TextView welcome) {
    this.rootView = rootView;
    this.activityStartManage = activityStartManage;
    this.congratulations = congratulations;
    this.left = left;
    this.right = right;
    this.routersImage = routersImage;
    this.setupAmplifi = setupAmplifi;
    this.setupExtender = setupExtender;
    this.welcome = welcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself rather than the parent,
    // which bind needs, while the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; passing true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Any failed lookup breaks out of this labeled block with id still set to the missing view, so
    // only a complete set of lookups reaches the return.
    missingId: {
      id = R.id.activity_start_manage;
      TextView activityStartManage = rootView.findViewById(id);
      if (activityStartManage == null) {
        break missingId;
      }

      id = R.id.congratulations;
      TextView congratulations = rootView.findViewById(id);
      if (congratulations == null) {
        break missingId;
      }

      id = R.id.left;
      Guideline left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.right;
      Guideline right = rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.routers_image;
      ImageView routersImage = rootView.findViewById(id);
      if (routersImage == null) {
        break missingId;
      }

      id = R.id.setup_amplifi;
      IconAndLabelButton setupAmplifi = rootView.findViewById(id);
      if (setupAmplifi == null) {
        break missingId;
      }

      id = R.id.setup_extender;
      IconAndLabelButton setupExtender = rootView.findViewById(id);
      if (setupExtender == null) {
        break missingId;
      }

      id = R.id.welcome;
      TextView welcome = rootView.findViewById(id);
      if (welcome == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityStartBinding((ConstraintLayout) rootView, activityStartManage,
          congratulations, left, right, routersImage, setupAmplifi, setupExtender, welcome);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
