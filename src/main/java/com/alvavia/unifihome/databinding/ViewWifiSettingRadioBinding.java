/*
 * Binds the view_wifi_setting_radio layout, whose root is a LinearLayout, to fourteen typed child
 * fields. These are TextViews for name, channel, bandwidth, their labels and runtime values,
 * ImageViews for chevrons and info icons, two ConstraintLayouts and a UbntSwitch. inflate makes a
 * detached root and attaches it only on request. bind resolves every child by id in field order
 * and throws with the resource name of the first one not found. The fields are final, so a
 * different view tree needs a new binding from bind.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSwitch;

public final class ViewWifiSettingRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bandwidth;

  @NonNull
  public final ImageView bandwidthChevron;

  @NonNull
  public final ImageView bandwidthInfoIcon;

  @NonNull
  public final TextView bandwidthLabel;

  /**
   * changeBandwidth and changeChannel are typed ConstraintLayout, so change_bandwidth and
   * change_channel must resolve to that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout changeBandwidth;

  @NonNull
  public final ConstraintLayout changeChannel;

  @NonNull
  public final TextView channel;

  @NonNull
  public final ImageView channelChevron;

  @NonNull
  public final TextView channelLabel;

  @NonNull
  public final ImageView infoIcon;

  /**
   * mode is a UbntSwitch, and the view under the mode id must be of that type.
   */
  @NonNull
  public final UbntSwitch mode;

  @NonNull
  public final TextView name;

  /**
   * runtimeBandwidth and runtimeChannel are TextViews separate from bandwidth and channel, found
   * under their own ids runtime_bandwidth and runtime_channel.
   */
  @NonNull
  public final TextView runtimeBandwidth;

  @NonNull
  public final TextView runtimeChannel;

  /**
   * Private constructor; only bind calls it, after confirming each of the fifteen references is
   * non-null.
   */
  private ViewWifiSettingRadioBinding(@NonNull LinearLayout rootView, @NonNull TextView bandwidth,
      @NonNull ImageView bandwidthChevron, @NonNull ImageView bandwidthInfoIcon,
      @NonNull TextView bandwidthLabel, @NonNull ConstraintLayout changeBandwidth,
      @NonNull ConstraintLayout changeChannel, @NonNull TextView channel,
      @NonNull ImageView channelChevron, @NonNull TextView channelLabel,
      @NonNull ImageView infoIcon, @NonNull UbntSwitch mode, @NonNull TextView name,
      @NonNull TextView runtimeBandwidth, @NonNull TextView runtimeChannel) {
    this.rootView = rootView;
    this.bandwidth = bandwidth;
    this.bandwidthChevron = bandwidthChevron;
    this.bandwidthInfoIcon = bandwidthInfoIcon;
    this.bandwidthLabel = bandwidthLabel;
    this.changeBandwidth = changeBandwidth;
    this.changeChannel = changeChannel;
    this.channel = channel;
    this.channelChevron = channelChevron;
    this.channelLabel = channelLabel;
    this.infoIcon = infoIcon;
    this.mode = mode;
    this.name = name;
    this.runtimeBandwidth = runtimeBandwidth;
    this.runtimeChannel = runtimeChannel;
  }

  /**
   * Returns the LinearLayout root, narrowing the ViewBinding return type so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWifiSettingRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWifiSettingRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // Attaching with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.view_wifi_setting_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWifiSettingRadioBinding bind(@NonNull View rootView) {
    int id;
    // Fourteen lookups run from bandwidth to runtime_channel. id is reassigned before each, so the
    // break carries the first failed id; missing both info_icon and name, for instance, reports
    // info_icon.
    missingId: {
      id = R.id.bandwidth;
      TextView bandwidth = ViewBindings.findChildViewById(rootView, id);
      if (bandwidth == null) {
        break missingId;
      }

      id = R.id.bandwidth_chevron;
      ImageView bandwidthChevron = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthChevron == null) {
        break missingId;
      }

      // bandwidth_info_icon and, further on, info_icon are two distinct ids, each with its own
      // field.
      id = R.id.bandwidth_info_icon;
      ImageView bandwidthInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthInfoIcon == null) {
        break missingId;
      }

      id = R.id.bandwidth_label;
      TextView bandwidthLabel = ViewBindings.findChildViewById(rootView, id);
      if (bandwidthLabel == null) {
        break missingId;
      }

      id = R.id.change_bandwidth;
      ConstraintLayout changeBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (changeBandwidth == null) {
        break missingId;
      }

      id = R.id.change_channel;
      ConstraintLayout changeChannel = ViewBindings.findChildViewById(rootView, id);
      if (changeChannel == null) {
        break missingId;
      }

      id = R.id.channel;
      TextView channel = ViewBindings.findChildViewById(rootView, id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channel_chevron;
      ImageView channelChevron = ViewBindings.findChildViewById(rootView, id);
      if (channelChevron == null) {
        break missingId;
      }

      id = R.id.channel_label;
      TextView channelLabel = ViewBindings.findChildViewById(rootView, id);
      if (channelLabel == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.mode;
      UbntSwitch mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.runtime_bandwidth;
      TextView runtimeBandwidth = ViewBindings.findChildViewById(rootView, id);
      if (runtimeBandwidth == null) {
        break missingId;
      }

      id = R.id.runtime_channel;
      TextView runtimeChannel = ViewBindings.findChildViewById(rootView, id);
      if (runtimeChannel == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, otherwise it throws ClassCastException.
      return new ViewWifiSettingRadioBinding((LinearLayout) rootView, bandwidth, bandwidthChevron,
          bandwidthInfoIcon, bandwidthLabel, changeBandwidth, changeChannel, channel,
          channelChevron, channelLabel, infoIcon, mode, name, runtimeBandwidth, runtimeChannel);
    }
    // The message names the id in package:id/entry form, for example ending in id/info_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
