/*
 * Assigns the fragment's two chart fields from the inflated view by id, failing at once if either
 * view is missing or not a Throughput. unbind nulls both fields and can run only once.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Throughput;

public class ThroughputFragment_ViewBinding implements Unbinder {
  private ThroughputFragment target;

  public ThroughputFragment_ViewBinding(ThroughputFragment target, View source) {
    this.target = target;

    target.mDownloadChart = Utils.findRequiredViewAsType(source, R.id.fragment_performance_download, "field 'mDownloadChart'", Throughput.class);
    target.mUploadChart = Utils.findRequiredViewAsType(source, R.id.fragment_performance_upload, "field 'mUploadChart'", Throughput.class);
  }

  @Override
  public void unbind() {
    ThroughputFragment target = this.target;
    // A second call throws because the first one cleared target, so a repeated release does not
    // pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDownloadChart = null;
    target.mUploadChart = null;
  }
}
