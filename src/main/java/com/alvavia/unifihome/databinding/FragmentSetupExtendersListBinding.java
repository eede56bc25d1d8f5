/*
 * Binds the views of the fragment_setup_extenders_list layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up a RecyclerView and a Status by id and wraps
 * them, with the root, in one holder whose fields are all final. The root itself must be a
 * ViewAnimator, and it fills both the private root field and the public viewanimator field.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentSetupExtendersListBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Status status;

  /**
   * Same object as rootView, because bind casts the root into both fields.
   */
  @NonNull
  public final ViewAnimator viewanimator;

  private FragmentSetupExtendersListBinding(@NonNull ViewAnimator rootView,
      @NonNull RecyclerView recyclerview, @NonNull Status status,
      @NonNull ViewAnimator viewanimator) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
    this.status = status;
    this.viewanimator = viewanimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupExtendersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupExtendersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params, and attaching is done
    // below; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_setup_extenders_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupExtendersListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.status;
      Status status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast, so a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      ViewAnimator viewanimator = (ViewAnimator) rootView;

      return new FragmentSetupExtendersListBinding((ViewAnimator) rootView, recyclerview, status,
          viewanimator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
