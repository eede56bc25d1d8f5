/*
 * Fills the seven view fields of a speed-test row from the inflated row view and clears them on
 * unbind. The ViewHolder constructor depends on this lookup having run, because it tints three of
 * these images straight afterwards. Unbind may run only once.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class SpeedTestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SpeedTestListAdapter.ViewHolder target;

  @UiThread
  public SpeedTestListAdapter$ViewHolder_ViewBinding(SpeedTestListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a layout that lacks any of these ids makes construction throw
    // instead of leaving a field null.
    target.mTextDate = Utils.findRequiredViewAsType(source, R.id.view_date, "field 'mTextDate'", TextView.class);
    target.mTextTime = Utils.findRequiredViewAsType(source, R.id.view_time, "field 'mTextTime'", TextView.class);
    target.mTextDownload = Utils.findRequiredViewAsType(source, R.id.view_download, "field 'mTextDownload'", TextView.class);
    target.mTextUpload = Utils.findRequiredViewAsType(source, R.id.view_upload, "field 'mTextUpload'", TextView.class);
    target.mImageDownload = Utils.findRequiredViewAsType(source, R.id.view_image_download, "field 'mImageDownload'", ImageView.class);
    target.mImageUpload = Utils.findRequiredViewAsType(source, R.id.view_image_upload, "field 'mImageUpload'", ImageView.class);
    target.mImageClock = Utils.findRequiredViewAsType(source, R.id.view_image_clock, "field 'mImageClock'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpeedTestListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so the fields are never cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextDate = null;
    target.mTextTime = null;
    target.mTextDownload = null;
    target.mTextUpload = null;
    target.mImageDownload = null;
    target.mImageUpload = null;
    target.mImageClock = null;
  }
}
