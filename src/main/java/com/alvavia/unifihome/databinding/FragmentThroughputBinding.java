/*
 * Binds the fragment_throughput layout to its two Throughput views, one under a download ID and
 * one under an upload ID, beneath a FrameLayout root. inflate creates the tree and hands the root
 * to bind. bind resolves both children in order and builds the binding, or throws naming the first
 * ID that was not found.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Throughput;

public final class FragmentThroughputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Throughput fragmentPerformanceDownload;

  @NonNull
  public final Throughput fragmentPerformanceUpload;

  private FragmentThroughputBinding(@NonNull FrameLayout rootView,
      @NonNull Throughput fragmentPerformanceDownload,
      @NonNull Throughput fragmentPerformanceUpload) {
    this.rootView = rootView;
    this.fragmentPerformanceDownload = fragmentPerformanceDownload;
    this.fragmentPerformanceUpload = fragmentPerformanceUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThroughputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThroughputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below, not by the inflater, so bind always receives the inflated
    // layout root rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_throughput, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThroughputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The download ID is checked before the upload ID, so if both are missing the exception names
    // the download one.
    missingId: {
      id = R.id.fragment_performance_download;
      Throughput fragmentPerformanceDownload = rootView.findViewById(id);
      if (fragmentPerformanceDownload == null) {
        break missingId;
      }

      id = R.id.fragment_performance_upload;
      Throughput fragmentPerformanceUpload = rootView.findViewById(id);
      if (fragmentPerformanceUpload == null) {
        break missingId;
      }

      // Both children have been found by the time this runs; the root itself must be a
      // FrameLayout, or the cast throws ClassCastException.
      return new FragmentThroughputBinding((FrameLayout) rootView, fragmentPerformanceDownload,
          fragmentPerformanceUpload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
