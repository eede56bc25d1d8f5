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
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.dashboard.signallevel.MeshSignalView;

/** A class to access the views in a view via no reflection and check for nullability. */
public final class ViewItemDashboardBinding implements ViewBinding {
  /** The view this binding instance represents. */
  @NonNull private final RelativeLayout rootView;

  /** The view with ID {@code backbone_icon}.*/
  @NonNull public final ImageView backboneIcon;

  /** The view with ID {@code device_icon}.*/
  @NonNull public final ImageView deviceIcon;

  /** The view with ID {@code hops}.*/
  @NonNull public final ImageView hops;

  /** The view with ID {@code install_label}.*/
  @NonNull public final TextView installLabel;

  /** The view with ID {@code section_3}.*/
  @NonNull public final FrameLayout section3;

  /** The view with ID {@code separator}.*/
  @NonNull public final View separator;

  /** The view with ID {@code signal_level}.*/
  @NonNull public final MeshSignalView signalLevel;

  /** The view with ID {@code subtitle}.*/
  @NonNull public final TextView subtitle;

  /** The view with ID {@code subtitle_container}.*/
  @NonNull public final LinearLayout subtitleContainer;

  /** The view with ID {@code title}.*/
  @NonNull public final TextView title;

  /** The view with ID {@code traffic_stats}.*/
  @NonNull public final TextView trafficStats;

  private ViewItemDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backboneIcon, @NonNull ImageView deviceIcon, @NonNull ImageView hops,
      @NonNull TextView installLabel, @NonNull FrameLayout section3, @NonNull View separator,
      @NonNull MeshSignalView signalLevel, @NonNull TextView subtitle,
      @NonNull LinearLayout subtitleContainer, @NonNull TextView title,
      @NonNull TextView trafficStats) {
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
    this.title = title;
    this.trafficStats = trafficStats;
  }

  /** The view this binding instance represents. */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached; a true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View view = inflater.inflate(R.layout.view_item_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static ViewItemDashboardBinding bind(@NonNull View rootView) {
    // Remember the ID being looked up so a missing view can be reported by name.
    int id;
    // Eleven required views are looked up in turn. id is overwritten before each lookup, so the
    // first absent one is the ID reported, and later views are not searched.
    missingId: {
      id = R.id.backbone_icon;
      ImageView backboneIcon = rootView.findViewById(id);
      if (backboneIcon == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.hops;
      ImageView hops = rootView.findViewById(id);
      if (hops == null) {
        break missingId;
      }

      id = R.id.install_label;
      TextView installLabel = rootView.findViewById(id);
      if (installLabel == null) {
        break missingId;
      }

      id = R.id.section_3;
      FrameLayout section3 = rootView.findViewById(id);
      if (section3 == null) {
        break missingId;
      }

      id = R.id.separator;
      // Declared as a plain View, so any view type under this ID satisfies the check.
      View separator = rootView.findViewById(id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.signal_level;
      // The lookup result is assigned to MeshSignalView; a view of another type under this ID
      // fails with ClassCastException rather than the missing-view message.
      MeshSignalView signalLevel = rootView.findViewById(id);
      if (signalLevel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_container;
      LinearLayout subtitleContainer = rootView.findViewById(id);
      if (subtitleContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.traffic_stats;
      TextView trafficStats = rootView.findViewById(id);
      if (trafficStats == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root throws ClassCastException.
      return new ViewItemDashboardBinding((RelativeLayout) rootView, backboneIcon, deviceIcon, hops,
          installLabel, section3, separator, signalLevel, subtitle, subtitleContainer, title,
          trafficStats);
    }
    // Only reached after a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
