/*
 * Binds the fragment_status_progress layout: a LinearLayout root holding a ProgressBar and a
 * Status view. inflate inflates the layout, attaches it to the parent when asked, and calls bind.
 * bind finds the two ids beneath the root and throws NullPointerException naming the first one
 * absent, so both fields are non-null on success.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentStatusProgressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar fragmentStatusProgressProgress;

  public final Status fragmentStatusProgressStatus;

  private FragmentStatusProgressBinding(LinearLayout rootView, ProgressBar fragmentStatusProgressProgress,
      Status fragmentStatusProgressStatus) {
    this.rootView = rootView;
    this.fragmentStatusProgressProgress = fragmentStatusProgressProgress;
    this.fragmentStatusProgressStatus = fragmentStatusProgressStatus;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentStatusProgressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStatusProgressBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; with attachToParent true, addView needs a non-null parent, and
    // the root stays attached even if bind then throws.
    View root = inflater.inflate(R.layout.fragment_status_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStatusProgressBinding bind(View rootView) {
    // Any missing view breaks out of the block with its id left in `id`.
    int id;
    // The progress bar is checked before the status view, so if both ids are absent the message
    // names fragment_status_progress_progress.
    missingId: {
      id = R.id.fragment_status_progress_progress;
      ProgressBar fragmentStatusProgressProgress = rootView.findViewById(id);
      if (fragmentStatusProgressProgress == null) {
        break missingId;
      }

      id = R.id.fragment_status_progress_status;
      Status fragmentStatusProgressStatus = rootView.findViewById(id);
      if (fragmentStatusProgressStatus == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires the root to be a LinearLayout.
      return new FragmentStatusProgressBinding((LinearLayout) rootView,
          fragmentStatusProgressProgress, fragmentStatusProgressStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
