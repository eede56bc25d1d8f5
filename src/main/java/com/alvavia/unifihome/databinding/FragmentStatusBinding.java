/*
 * Binds the fragment_status layout, whose root is itself a Status view, so getRoot and
 * fragmentStatusStatus return the same object. bind does no lookups: it rejects a null root with
 * NullPointerException and casts the root, which throws ClassCastException if it is not a Status.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentStatusBinding implements ViewBinding {
  private final Status rootView;

  public final Status fragmentStatusStatus;

  private FragmentStatusBinding(Status rootView, Status fragmentStatusStatus) {
    this.rootView = rootView;
    this.fragmentStatusStatus = fragmentStatusStatus;
  }

  @Override
  public Status getRoot() {
    return rootView;
  }

  public static FragmentStatusBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStatusBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById here, because the root view is the only view bound.
    Status fragmentStatusStatus = (Status) rootView;

    return new FragmentStatusBinding((Status) rootView, fragmentStatusStatus);
  }
}
