/*
 * Binds the fragment_wizard_page_one layout, a PercentRelativeLayout root containing an image, a
 * title, a subtitle, an EMVideoView and a ViewAnimator. Either inflate overload inflates the
 * layout and calls bind on its root. bind takes the root as rootFirstPage, then resolves the five
 * children by ID in order. It returns a binding whose references are all non-null, or throws a
 * NullPointerException naming the first ID not found. getRoot and rootFirstPage hand back the same
 * view.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;

import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.alvavia.unifihome.R;

public final class FragmentWizardPageOneBinding implements ViewBinding {
  @NonNull
  private final PercentRelativeLayout rootView;

  /**
   * Set by bind to the root view itself, not to a separate child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final PercentRelativeLayout rootFirstPage;

  @NonNull
  public final ImageView wizardImage;

  @NonNull
  public final TextView wizardSubtitle;

  @NonNull
  public final TextView wizardTitle;

  @NonNull
  public final EMVideoView wizardVideo;

  @NonNull
  public final ViewAnimator wizardViewanimator;

  private FragmentWizardPageOneBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull PercentRelativeLayout rootFirstPage, @NonNull ImageView wizardImage,
      @NonNull TextView wizardSubtitle, @NonNull TextView wizardTitle,
      @NonNull EMVideoView wizardVideo, @NonNull ViewAnimator wizardViewanimator) {
    this.rootView = rootView;
    this.rootFirstPage = rootFirstPage;
    this.wizardImage = wizardImage;
    this.wizardSubtitle = wizardSubtitle;
    this.wizardTitle = wizardTitle;
    this.wizardVideo = wizardVideo;
    this.wizardViewanimator = wizardViewanimator;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWizardPageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWizardPageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root for bind; parent is
    // still passed for layout params, and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wizard_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWizardPageOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs first, so a root of the wrong type fails with ClassCastException before any
      // child is checked.
      PercentRelativeLayout rootFirstPage = (PercentRelativeLayout) rootView;

      id = R.id.wizard_image;
      ImageView wizardImage = rootView.findViewById(id);
      if (wizardImage == null) {
        break missingId;
      }

      id = R.id.wizard_subtitle;
      TextView wizardSubtitle = rootView.findViewById(id);
      if (wizardSubtitle == null) {
        break missingId;
      }

      id = R.id.wizard_title;
      TextView wizardTitle = rootView.findViewById(id);
      if (wizardTitle == null) {
        break missingId;
      }

      id = R.id.wizard_video;
      EMVideoView wizardVideo = rootView.findViewById(id);
      if (wizardVideo == null) {
        break missingId;
      }

      id = R.id.wizard_viewanimator;
      ViewAnimator wizardViewanimator = rootView.findViewById(id);
      if (wizardViewanimator == null) {
        break missingId;
      }

      return new FragmentWizardPageOneBinding((PercentRelativeLayout) rootView, rootFirstPage,
          wizardImage, wizardSubtitle, wizardTitle, wizardVideo, wizardViewanimator);
    }
    // Only a break reaches here. For example, if wizard_image is missing, the first lookup breaks
    // with id equal to R.id.wizard_image, and the message carries that ID's resource name of the
    // form package:id/wizard_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
