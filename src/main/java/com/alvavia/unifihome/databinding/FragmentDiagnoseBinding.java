/*
 * Gives typed access to the fragment_diagnose layout: a FrameLayout root, a floating action
 * button, a SwipeRefreshLayout and five numbered groups. Each group is made of a content TextView,
 * an error TextView, a MaterialProgressBar and an ImageView. inflate builds the tree and passes it
 * to bind, which resolves all twenty-two required views by id before calling the private
 * constructor, so every field of any instance is non-null. The root is reached only through
 * getRoot; the other views are public final fields set once at binding time.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class FragmentDiagnoseBinding implements ViewBinding {
  /**
   * Top of the inflated tree; callers get it through getRoot, typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton fragmentDiagnoseButton;

  /**
   * Content and error text views come in pairs numbered 1 to 5; fields with the same number form
   * one group only by name and by their adjacent positions in the constructor, nothing else links
   * them.
   */
  @NonNull
  public final TextView fragmentDiagnoseContent1;

  @NonNull
  public final TextView fragmentDiagnoseContent1Error;

  @NonNull
  public final TextView fragmentDiagnoseContent2;

  @NonNull
  public final TextView fragmentDiagnoseContent2Error;

  @NonNull
  public final TextView fragmentDiagnoseContent3;

  @NonNull
  public final TextView fragmentDiagnoseContent3Error;

  @NonNull
  public final TextView fragmentDiagnoseContent4;

  @NonNull
  public final TextView fragmentDiagnoseContent4Error;

  @NonNull
  public final TextView fragmentDiagnoseContent5;

  @NonNull
  public final TextView fragmentDiagnoseContent5Error;

  /**
   * Typed as the library's MaterialProgressBar, so the layout must declare that class under each
   * of these five ids or the cast in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialProgressBar fragmentDiagnoseProgress1;

  @NonNull
  public final MaterialProgressBar fragmentDiagnoseProgress2;

  @NonNull
  public final MaterialProgressBar fragmentDiagnoseProgress3;

  @NonNull
  public final MaterialProgressBar fragmentDiagnoseProgress4;

  @NonNull
  public final MaterialProgressBar fragmentDiagnoseProgress5;

  /**
   * One ImageView per numbered group; bind looks them up only after all five progress bars have
   * been found.
   */
  @NonNull
  public final ImageView fragmentDiagnoseSuccess1;

  @NonNull
  public final ImageView fragmentDiagnoseSuccess2;

  @NonNull
  public final ImageView fragmentDiagnoseSuccess3;

  @NonNull
  public final ImageView fragmentDiagnoseSuccess4;

  @NonNull
  public final ImageView fragmentDiagnoseSuccess5;

  /**
   * Looked up last, so its absence is detected only after every other view has been found.
   */
  @NonNull
  public final SwipeRefreshLayout fragmentDiagnoseSwiperefreshlayout;

  /**
   * Parameter order must match the call at the end of bind exactly; ten TextViews sit in a row
   * here, so swapping two of them would still compile and would bind the wrong views without any
   * error.
   */
  private FragmentDiagnoseBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton fragmentDiagnoseButton,
      @NonNull TextView fragmentDiagnoseContent1, @NonNull TextView fragmentDiagnoseContent1Error,
      @NonNull TextView fragmentDiagnoseContent2, @NonNull TextView fragmentDiagnoseContent2Error,
      @NonNull TextView fragmentDiagnoseContent3, @NonNull TextView fragmentDiagnoseContent3Error,
      @NonNull TextView fragmentDiagnoseContent4, @NonNull TextView fragmentDiagnoseContent4Error,
      @NonNull TextView fragmentDiagnoseContent5, @NonNull TextView fragmentDiagnoseContent5Error,
      @NonNull MaterialProgressBar fragmentDiagnoseProgress1,
      @NonNull MaterialProgressBar fragmentDiagnoseProgress2,
      @NonNull MaterialProgressBar fragmentDiagnoseProgress3,
      @NonNull MaterialProgressBar fragmentDiagnoseProgress4,
      @NonNull MaterialProgressBar fragmentDiagnoseProgress5,
      @NonNull ImageView fragmentDiagnoseSuccess1, @NonNull ImageView fragmentDiagnoseSuccess2,
      @NonNull ImageView fragmentDiagnoseSuccess3, @NonNull ImageView fragmentDiagnoseSuccess4,
      @NonNull ImageView fragmentDiagnoseSuccess5,
      @NonNull SwipeRefreshLayout fragmentDiagnoseSwiperefreshlayout) {
    this.rootView = rootView;
    this.fragmentDiagnoseButton = fragmentDiagnoseButton;
    this.fragmentDiagnoseContent1 = fragmentDiagnoseContent1;
    this.fragmentDiagnoseContent1Error = fragmentDiagnoseContent1Error;
    this.fragmentDiagnoseContent2 = fragmentDiagnoseContent2;
    this.fragmentDiagnoseContent2Error = fragmentDiagnoseContent2Error;
    this.fragmentDiagnoseContent3 = fragmentDiagnoseContent3;
    this.fragmentDiagnoseContent3Error = fragmentDiagnoseContent3Error;
    this.fragmentDiagnoseContent4 = fragmentDiagnoseContent4;
    this.fragmentDiagnoseContent4Error = fragmentDiagnoseContent4Error;
    this.fragmentDiagnoseContent5 = fragmentDiagnoseContent5;
    this.fragmentDiagnoseContent5Error = fragmentDiagnoseContent5Error;
    this.fragmentDiagnoseProgress1 = fragmentDiagnoseProgress1;
    this.fragmentDiagnoseProgress2 = fragmentDiagnoseProgress2;
    this.fragmentDiagnoseProgress3 = fragmentDiagnoseProgress3;
    this.fragmentDiagnoseProgress4 = fragmentDiagnoseProgress4;
    this.fragmentDiagnoseProgress5 = fragmentDiagnoseProgress5;
    this.fragmentDiagnoseSuccess1 = fragmentDiagnoseSuccess1;
    this.fragmentDiagnoseSuccess2 = fragmentDiagnoseSuccess2;
    this.fragmentDiagnoseSuccess3 = fragmentDiagnoseSuccess3;
    this.fragmentDiagnoseSuccess4 = fragmentDiagnoseSuccess4;
    this.fragmentDiagnoseSuccess5 = fragmentDiagnoseSuccess5;
    this.fragmentDiagnoseSwiperefreshlayout = fragmentDiagnoseSwiperefreshlayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiagnoseBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the tree has no parent, no layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiagnoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded because a true value would make the inflater return parent
    // instead of the layout root; parent is used only to build layout params, and the addView
    // below attaches the root when asked.
    View root = inflater.inflate(R.layout.fragment_diagnose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order runs: the button, then content and error for groups 1 to 5 interleaved, then
   * progress 1 to 5, then success 1 to 5, and finally the refresh layout; only the first absent
   * view in that order is reported, even if several are missing.
   */
  @NonNull
  public static FragmentDiagnoseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Example: if fragment_diagnose_progress3 is missing, the button, ten text views and first
      // two progress bars are found, id is left at progress3's id, and the message names
      // fragment_diagnose_progress3.
      id = R.id.fragment_diagnose_button;
      // The cast requires the Material Components FloatingActionButton class; a plain Button under
      // this id would throw ClassCastException here.
      FloatingActionButton fragmentDiagnoseButton = (FloatingActionButton) rootView.findViewById(id);
      if (fragmentDiagnoseButton == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content1;
      TextView fragmentDiagnoseContent1 = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent1 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content1_error;
      TextView fragmentDiagnoseContent1Error = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent1Error == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content2;
      TextView fragmentDiagnoseContent2 = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent2 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content2_error;
      TextView fragmentDiagnoseContent2Error = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent2Error == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content3;
      TextView fragmentDiagnoseContent3 = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent3 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content3_error;
      TextView fragmentDiagnoseContent3Error = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent3Error == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content4;
      TextView fragmentDiagnoseContent4 = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent4 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content4_error;
      TextView fragmentDiagnoseContent4Error = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent4Error == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content5;
      TextView fragmentDiagnoseContent5 = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent5 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_content5_error;
      TextView fragmentDiagnoseContent5Error = (TextView) rootView.findViewById(id);
      if (fragmentDiagnoseContent5Error == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_progress1;
      MaterialProgressBar fragmentDiagnoseProgress1 = (MaterialProgressBar) rootView.findViewById(id);
      if (fragmentDiagnoseProgress1 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_progress2;
      MaterialProgressBar fragmentDiagnoseProgress2 = (MaterialProgressBar) rootView.findViewById(id);
      if (fragmentDiagnoseProgress2 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_progress3;
      MaterialProgressBar fragmentDiagnoseProgress3 = (MaterialProgressBar) rootView.findViewById(id);
      if (fragmentDiagnoseProgress3 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_progress4;
      MaterialProgressBar fragmentDiagnoseProgress4 = (MaterialProgressBar) rootView.findViewById(id);
      if (fragmentDiagnoseProgress4 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_progress5;
      MaterialProgressBar fragmentDiagnoseProgress5 = (MaterialProgressBar) rootView.findViewById(id);
      if (fragmentDiagnoseProgress5 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_success1;
      ImageView fragmentDiagnoseSuccess1 = (ImageView) rootView.findViewById(id);
      if (fragmentDiagnoseSuccess1 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_success2;
      ImageView fragmentDiagnoseSuccess2 = (ImageView) rootView.findViewById(id);
      if (fragmentDiagnoseSuccess2 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_success3;
      ImageView fragmentDiagnoseSuccess3 = (ImageView) rootView.findViewById(id);
      if (fragmentDiagnoseSuccess3 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_success4;
      ImageView fragmentDiagnoseSuccess4 = (ImageView) rootView.findViewById(id);
      if (fragmentDiagnoseSuccess4 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_success5;
      ImageView fragmentDiagnoseSuccess5 = (ImageView) rootView.findViewById(id);
      if (fragmentDiagnoseSuccess5 == null) {
        break missingId;
      }

      id = R.id.fragment_diagnose_swiperefreshlayout;
      SwipeRefreshLayout fragmentDiagnoseSwiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (fragmentDiagnoseSwiperefreshlayout == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all lookups, so a layout with another
      // root type fails with ClassCastException at this point and not during any findViewById.
      return new FragmentDiagnoseBinding((FrameLayout) rootView, fragmentDiagnoseButton,
          fragmentDiagnoseContent1, fragmentDiagnoseContent1Error, fragmentDiagnoseContent2,
          fragmentDiagnoseContent2Error, fragmentDiagnoseContent3, fragmentDiagnoseContent3Error,
          fragmentDiagnoseContent4, fragmentDiagnoseContent4Error, fragmentDiagnoseContent5,
          fragmentDiagnoseContent5Error, fragmentDiagnoseProgress1, fragmentDiagnoseProgress2,
          fragmentDiagnoseProgress3, fragmentDiagnoseProgress4, fragmentDiagnoseProgress5,
          fragmentDiagnoseSuccess1, fragmentDiagnoseSuccess2, fragmentDiagnoseSuccess3,
          fragmentDiagnoseSuccess4, fragmentDiagnoseSuccess5, fragmentDiagnoseSwiperefreshlayout);
    }
    // Builds the message from the resource name of the id left by the break; getResourceName
    // throws Resources.NotFoundException if that id is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
