/*
 * Binds the family layout: a FrameLayout root containing a loading progress bar, a RecyclerView
 * list and a Status view. inflate produces the tree and delegates to bind. bind looks the three
 * children up by ID in that order and constructs the binding only when all are present; otherwise
 * it throws, naming the missing ID.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentFamilyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadingProgressBar contentLoadingProgress;

  @NonNull
  public final RecyclerView fragmentFamilyList;

  @NonNull
  public final Status fragmentFamilyStatus;

  /**
   * Private, so the only way to get an instance is through bind or inflate. The three public
   * fields are therefore always the views found in the layout.
   */
  private FragmentFamilyBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadingProgressBar contentLoadingProgress,
      @NonNull RecyclerView fragmentFamilyList, @NonNull Status fragmentFamilyStatus) {
    this.rootView = rootView;
    this.contentLoadingProgress = contentLoadingProgress;
    this.fragmentFamilyList = fragmentFamilyList;
    this.fragmentFamilyStatus = fragmentFamilyStatus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches to parent itself. With attachToParent true, addView is called on
    // parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFamilyBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block and skips the return, landing on the error path
    // with id still set to the missing view's ID.
    missingId: {
      id = R.id.content_loading_progress;
      ContentLoadingProgressBar contentLoadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (contentLoadingProgress == null) {
        break missingId;
      }

      id = R.id.fragment_family_list;
      RecyclerView fragmentFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFamilyList == null) {
        break missingId;
      }

      id = R.id.fragment_family_status;
      Status fragmentFamilyStatus = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFamilyStatus == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The FrameLayout cast throws
      // ClassCastException if the root is some other type.
      return new FragmentFamilyBinding((FrameLayout) rootView, contentLoadingProgress,
          fragmentFamilyList, fragmentFamilyStatus);
    }
    // If both the list and the status view are missing, the list is checked first, so the message
    // names only fragment_family_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
