/*
 * Fills Holder's view fields from a row's view and clears them again. The constructor looks up
 * each field's view by id in the source view, checking the type for fields declared as ImageView,
 * TextView or MeshSignalView; the description string names the field in the error raised when a
 * required view is missing or of the wrong type. unbind() sets every field back to null and
 * detaches from the holder.
 */
package com.alvavia.unifihome.dashboard.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.dashboard.signallevel.MeshSignalView;

public class Holder_ViewBinding implements Unbinder {
  private Holder target;

  public Holder_ViewBinding(Holder target, View source) {
    this.target = target;

    target.deviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'deviceIcon'", ImageView.class);
    target.backboneIcon = Utils.findRequiredViewAsType(source, R.id.backbone_icon, "field 'backboneIcon'", ImageView.class);
    target.signalLevel = Utils.findRequiredViewAsType(source, R.id.signal_level, "field 'signalLevel'", MeshSignalView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitleContainer = Utils.findRequiredView(source, R.id.subtitle_container, "field 'subtitleContainer'");
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.subtitle, "field 'subtitle'", TextView.class);
    target.hops = Utils.findRequiredViewAsType(source, R.id.hops, "field 'hops'", ImageView.class);
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.installLabel = Utils.findRequiredView(source, R.id.install_label, "field 'installLabel'");
    target.trafficStats = Utils.findRequiredViewAsType(source, R.id.traffic_stats, "field 'trafficStats'", TextView.class);
  }

  @Override
  public void unbind() {
    Holder target = this.target;
    // Because target is cleared below, a second unbind() fails here instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceIcon = null;
    target.backboneIcon = null;
    target.signalLevel = null;
    target.title = null;
    target.subtitleContainer = null;
    target.subtitle = null;
    target.hops = null;
    target.separator = null;
    target.installLabel = null;
    target.trafficStats = null;
  }
}
