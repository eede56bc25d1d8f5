/*
 * Binds the list_item_dashboard_device layout, a RelativeLayout row. It holds device and backbone
 * icons, a hops image, title, subtitle, install label and traffic stats text views, a link speed
 * text, a MeshSignalView, a FrameLayout section, a subtitle container and a separator. inflate
 * creates the row detached and attaches it only when asked, then calls bind. bind looks up twelve
 * ids in a fixed order: either every one is found and the binding is built, or a
 * NullPointerException names the first missing id.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.dashboard.router.view.MeshSignalView;

public final class ListItemDashboardDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot. Typed RelativeLayout because bind casts the given view to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backboneIcon;

  @NonNull
  public final AppCompatImageView deviceIcon;

  @NonNull
  public final ImageView hops;

  @NonNull
  public final TextView installLabel;

  @NonNull
  public final FrameLayout section3;

  /**
   * A plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final MeshSignalView signalLevel;

  @NonNull
  public final TextView subtitle;

  /**
   * Found directly by id from the root, just like subtitle. bind does not check that subtitle
   * actually sits inside this container.
   */
  @NonNull
  public final LinearLayout subtitleContainer;

  @NonNull
  public final AppCompatTextView textLinkSpeed;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView trafficStats;

  private ListItemDashboardDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backboneIcon, @NonNull AppCompatImageView deviceIcon,
      @NonNull ImageView hops, @NonNull TextView installLabel, @NonNull FrameLayout section3,
      @NonNull View separator, @NonNull MeshSignalView signalLevel, @NonNull TextView subtitle,
      @NonNull LinearLayout subtitleContainer, @NonNull AppCompatTextView textLinkSpeed,
      @NonNull TextView title, @NonNull TextView trafficStats) {
    this.rootView = rootView;
    this.backboneIcon = backboneIcon;
    this.deviceIcon = deviceIcon;
    this.hops = hops;
    this.installLabel = installLabel;
    this.section3 = section3;
    this.separator = separator;
    this.signalLevel = signalLevel;
    this.subtitle = subtitle;
    this.subtitleContainer = subtitleContainer;
    this.textLinkSpeed = textLinkSpeed;
    this.title = title;
    this.trafficStats = trafficStats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDashboardDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the root gets no parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDashboardDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here; addView below attaches the row, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_dashboard_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDashboardDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup. For example, if the first four views are found but
    // section_3 is not, id holds R.id.section_3 when the block is left, and the remaining seven
    // ids are never searched.
    missingId: {
      id = R.id.backbone_icon;
      AppCompatImageView backboneIcon = ViewBindings.findChildViewById(rootView, id);
      if (backboneIcon == null) {
        break missingId;
      }

      id = R.id.device_icon;
      AppCompatImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.hops;
      ImageView hops = ViewBindings.findChildViewById(rootView, id);
      if (hops == null) {
        break missingId;
      }

      id = R.id.install_label;
      TextView installLabel = ViewBindings.findChildViewById(rootView, id);
      if (installLabel == null) {
        break missingId;
      }

      id = R.id.section_3;
      FrameLayout section3 = ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signal_level;
      // The lookup result is cast to MeshSignalView on assignment, so a view of another class with
      // this id throws ClassCastException instead of the missing-view exception.
      MeshSignalView signalLevel = ViewBindings.findChildViewById(rootView, id);
      if (signalLevel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.text_link_speed;
      AppCompatTextView textLinkSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textLinkSpeed == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.traffic_stats;
      TextView trafficStats = ViewBindings.findChildViewById(rootView, id);
      if (trafficStats == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast requires the root to be a
      // RelativeLayout.
      return new ListItemDashboardDeviceBinding((RelativeLayout) rootView, backboneIcon, deviceIcon,
          hops, installLabel, section3, separator, signalLevel, subtitle, subtitleContainer,
          textLinkSpeed, title, trafficStats);
    }
    // Reached only through a break from the block above. getResourceName gives the full
    // package:type/entry name of the first missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
