/*
 * Gives typed access to the views of the fragment_offline_extender layout, whose root is a
 * ScrollView. Both inflate overloads inflate the layout and pass its root to bind, and a caller
 * holding an already inflated root can call bind directly. bind looks up six child views by id in
 * a fixed order. It builds an instance only once every one of them is found, and otherwise throws
 * with the name of the first missing id. The fields are set once in the private constructor, so
 * bind is the only way to get an instance.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

public final class FragmentOfflineExtenderBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed through getRoot as a ScrollView rather than a
   * plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fragmentConfigureExtenderQualitySubtitle;

  @NonNull
  public final ListItem fragmentConfigureTeleportCheckConnectivity;

  @NonNull
  public final ListItem fragmentOfflineExtenderHide;

  @NonNull
  public final TextView receivedSignalLevel;

  @NonNull
  public final ImageView receivedSignalLevelIndicator;

  @NonNull
  public final TextView receivedSignalLevelLabel;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentOfflineExtenderBinding(@NonNull ScrollView rootView,
      @NonNull TextView fragmentConfigureExtenderQualitySubtitle,
      @NonNull ListItem fragmentConfigureTeleportCheckConnectivity,
      @NonNull ListItem fragmentOfflineExtenderHide, @NonNull TextView receivedSignalLevel,
      @NonNull ImageView receivedSignalLevelIndicator,
      @NonNull TextView receivedSignalLevelLabel) {
    this.rootView = rootView;
    this.fragmentConfigureExtenderQualitySubtitle = fragmentConfigureExtenderQualitySubtitle;
    this.fragmentConfigureTeleportCheckConnectivity = fragmentConfigureTeleportCheckConnectivity;
    this.fragmentOfflineExtenderHide = fragmentOfflineExtenderHide;
    this.receivedSignalLevel = receivedSignalLevel;
    this.receivedSignalLevelIndicator = receivedSignalLevelIndicator;
    this.receivedSignalLevelLabel = receivedSignalLevelLabel;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the layout's root element are not turned into
    // layout params until a caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent.
    // A given parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_offline_extender, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null; otherwise addView throws here
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineExtenderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fragment_configure_extender_quality_subtitle;
      TextView fragmentConfigureExtenderQualitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureExtenderQualitySubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_configure_teleport_check_connectivity;
      ListItem fragmentConfigureTeleportCheckConnectivity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureTeleportCheckConnectivity == null) {
        break missingId;
      }

      id = R.id.fragment_offline_extender_hide;
      ListItem fragmentOfflineExtenderHide = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflineExtenderHide == null) {
        break missingId;
      }

      id = R.id.received_signal_level;
      TextView receivedSignalLevel = ViewBindings.findChildViewById(rootView, id);
      if (receivedSignalLevel == null) {
        break missingId;
      }

      id = R.id.received_signal_level_indicator;
      ImageView receivedSignalLevelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (receivedSignalLevelIndicator == null) {
        break missingId;
      }

      id = R.id.received_signal_level_label;
      TextView receivedSignalLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (receivedSignalLevelLabel == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root that is not a ScrollView
      // raises ClassCastException rather than the missing-view error.
      return new FragmentOfflineExtenderBinding((ScrollView) rootView,
          fragmentConfigureExtenderQualitySubtitle, fragmentConfigureTeleportCheckConnectivity,
          fragmentOfflineExtenderHide, receivedSignalLevel, receivedSignalLevelIndicator,
          receivedSignalLevelLabel);
    }
    // getResourceName gives the package:id/entry form. For example, a missing hide row produces a
    // message ending in id/fragment_offline_extender_hide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
