/*
 * View binding for the fragment_client_info layout. inflate loads the layout without attaching it,
 * optionally adds the root to a parent, and passes it to bind. bind resolves twenty-three required
 * children in a fixed order and stops at the first one missing. When all are found they go to the
 * private constructor, whose fields give typed, non-null access to the list items, QoS toggles,
 * floating action buttons, labels, progress bar and throughput view. Otherwise a
 * NullPointerException names the missing id.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntContentLoadingProgressBar;
import com.alvavia.unifihome.view.UbntSettingsMenuItem;
import com.alvavia.unifihome.view.UbntThroughputView;

public final class FragmentClientInfoBinding implements ViewBinding {
  /**
   * The layout root, returned through getRoot; the public fields below hold views that
   * findViewById found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListItem buttonClientInfo;

  @NonNull
  public final ListItem buttonClientRouter;

  @NonNull
  public final TextView buttonLastLocation;

  /**
   * The three QoS toggles are separate fields, and nothing in this binding links their checked
   * states.
   */
  @NonNull
  public final ToggleButton buttonQosGaming;

  @NonNull
  public final ToggleButton buttonQosNormal;

  @NonNull
  public final ToggleButton buttonQosStreaming;

  @NonNull
  public final ListItem buttonStaticLease;

  @NonNull
  public final UbntSettingsMenuItem buttonUnlinkRouter;

  /**
   * The scroll container and the loading progress bar are both always bound; which one is visible
   * is left to the code that uses the binding.
   */
  @NonNull
  public final ScrollView contentLayout;

  @NonNull
  public final UbntContentLoadingProgressBar contentLoadingProgress;

  @NonNull
  public final ImageView deviceIcon;

  @NonNull
  public final TextView deviceNameFormLabel;

  @NonNull
  public final TextView fragmentClientInfoChangeIcon;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final TextView macAddress;

  @NonNull
  public final TextView nameLabel;

  /**
   * playPauseFab and teleportFab share a type, so the compiler cannot catch them being swapped;
   * only the field names and ids tell them apart.
   */
  @NonNull
  public final FloatingActionButton playPauseFab;

  @NonNull
  public final LinearLayout qosContainer;

  @NonNull
  public final TextView qosLabel;

  @NonNull
  public final LinearLayout teleportDetailsBlock;

  @NonNull
  public final FloatingActionButton teleportFab;

  @NonNull
  public final UbntThroughputView throughput;

  @NonNull
  public final TextView vpnClientR2rState;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private FragmentClientInfoBinding(@NonNull FrameLayout rootView,
      @NonNull ListItem buttonClientInfo, @NonNull ListItem buttonClientRouter,
      @NonNull TextView buttonLastLocation, @NonNull ToggleButton buttonQosGaming,
      @NonNull ToggleButton buttonQosNormal, @NonNull ToggleButton buttonQosStreaming,
      @NonNull ListItem buttonStaticLease, @NonNull UbntSettingsMenuItem buttonUnlinkRouter,
      @NonNull ScrollView contentLayout,
      @NonNull UbntContentLoadingProgressBar contentLoadingProgress, @NonNull ImageView deviceIcon,
      @NonNull TextView deviceNameFormLabel, @NonNull TextView fragmentClientInfoChangeIcon,
      @NonNull TextView ipAddress, @NonNull TextView macAddress, @NonNull TextView nameLabel,
      @NonNull FloatingActionButton playPauseFab, @NonNull LinearLayout qosContainer,
      @NonNull TextView qosLabel, @NonNull LinearLayout teleportDetailsBlock,
      @NonNull FloatingActionButton teleportFab, @NonNull UbntThroughputView throughput,
      @NonNull TextView vpnClientR2rState) {
    this.rootView = rootView;
    this.buttonClientInfo = buttonClientInfo;
    this.buttonClientRouter = buttonClientRouter;
    this.buttonLastLocation = buttonLastLocation;
    this.buttonQosGaming = buttonQosGaming;
    this.buttonQosNormal = buttonQosNormal;
    this.buttonQosStreaming = buttonQosStreaming;
    this.buttonStaticLease = buttonStaticLease;
    this.buttonUnlinkRouter = buttonUnlinkRouter;
    this.contentLayout = contentLayout;
    this.contentLoadingProgress = contentLoadingProgress;
    this.deviceIcon = deviceIcon;
    this.deviceNameFormLabel = deviceNameFormLabel;
    this.fragmentClientInfoChangeIcon = fragmentClientInfoChangeIcon;
    this.ipAddress = ipAddress;
    this.macAddress = macAddress;
    this.nameLabel = nameLabel;
    this.playPauseFab = playPauseFab;
    this.qosContainer = qosContainer;
    this.qosLabel = qosLabel;
    this.teleportDetailsBlock = teleportDetailsBlock;
    this.teleportFab = teleportFab;
    this.throughput = throughput;
    this.vpnClientR2rState = vpnClientR2rState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClientInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the FrameLayout root itself,
    // which bind needs; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_client_info, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClientInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id and skips the
    // return. The order of the lookups below decides which id is reported when several are
    // missing. For example, with both ip_address and mac_address absent, only ip_address is named.
    missingId: {
      id = R.id.button_client_info;
      ListItem buttonClientInfo = rootView.findViewById(id);
      if (buttonClientInfo == null) {
        break missingId;
      }

      id = R.id.button_client_router;
      ListItem buttonClientRouter = rootView.findViewById(id);
      if (buttonClientRouter == null) {
        break missingId;
      }

      id = R.id.button_last_location;
      TextView buttonLastLocation = rootView.findViewById(id);
      if (buttonLastLocation == null) {
        break missingId;
      }

      id = R.id.button_qos_gaming;
      ToggleButton buttonQosGaming = rootView.findViewById(id);
      if (buttonQosGaming == null) {
        break missingId;
      }

      // Each QoS toggle is checked on its own, so a layout missing only button_qos_normal fails
      // here even though the gaming toggle was found.
      id = R.id.button_qos_normal;
      ToggleButton buttonQosNormal = rootView.findViewById(id);
      if (buttonQosNormal == null) {
        break missingId;
      }

      id = R.id.button_qos_streaming;
      ToggleButton buttonQosStreaming = rootView.findViewById(id);
      if (buttonQosStreaming == null) {
        break missingId;
      }

      id = R.id.button_static_lease;
      ListItem buttonStaticLease = rootView.findViewById(id);
      if (buttonStaticLease == null) {
        break missingId;
      }

      id = R.id.button_unlink_router;
      UbntSettingsMenuItem buttonUnlinkRouter = rootView.findViewById(id);
      if (buttonUnlinkRouter == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ScrollView contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The result is assigned to the declared type without a check, so a view with this id but a
      // different class fails with ClassCastException instead of the missing-view error.
      id = R.id.content_loading_progress;
      UbntContentLoadingProgressBar contentLoadingProgress = rootView.findViewById(id);
      if (contentLoadingProgress == null) {
        break missingId;
      }

      id = R.id.device_icon;
      ImageView deviceIcon = rootView.findViewById(id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_name_form_label;
      TextView deviceNameFormLabel = rootView.findViewById(id);
      if (deviceNameFormLabel == null) {
        break missingId;
      }

      // Bound as a TextView, so the view with this id must be a TextView or a subclass.
      id = R.id.fragment_client_info_change_icon;
      TextView fragmentClientInfoChangeIcon = rootView.findViewById(id);
      if (fragmentClientInfoChangeIcon == null) {
        break missingId;
      }

      id = R.id.ip_address;
      TextView ipAddress = rootView.findViewById(id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.mac_address;
      TextView macAddress = rootView.findViewById(id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = rootView.findViewById(id);
      if (nameLabel == null) {
        break missingId;
      }

      // The binding has no optional views, so this id, like every other, must exist in the layout.
      id = R.id.play_pause_fab;
      FloatingActionButton playPauseFab = rootView.findViewById(id);
      if (playPauseFab == null) {
        break missingId;
      }

      id = R.id.qos_container;
      LinearLayout qosContainer = rootView.findViewById(id);
      if (qosContainer == null) {
        break missingId;
      }

      id = R.id.qos_label;
      TextView qosLabel = rootView.findViewById(id);
      if (qosLabel == null) {
        break missingId;
      }

      id = R.id.teleport_details_block;
      LinearLayout teleportDetailsBlock = rootView.findViewById(id);
      if (teleportDetailsBlock == null) {
        break missingId;
      }

      id = R.id.teleport_fab;
      FloatingActionButton teleportFab = rootView.findViewById(id);
      if (teleportFab == null) {
        break missingId;
      }

      id = R.id.throughput;
      UbntThroughputView throughput = rootView.findViewById(id);
      if (throughput == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-three children were found.
      id = R.id.vpn_client_r2r_state;
      TextView vpnClientR2rState = rootView.findViewById(id);
      if (vpnClientR2rState == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout; any other root class makes this cast throw
      // ClassCastException even though every child was found.
      return new FragmentClientInfoBinding((FrameLayout) rootView, buttonClientInfo,
          buttonClientRouter, buttonLastLocation, buttonQosGaming, buttonQosNormal,
          buttonQosStreaming, buttonStaticLease, buttonUnlinkRouter, contentLayout,
          contentLoadingProgress, deviceIcon, deviceNameFormLabel, fragmentClientInfoChangeIcon,
          ipAddress, macAddress, nameLabel, playPauseFab, qosContainer, qosLabel,
          teleportDetailsBlock, teleportFab, throughput, vpnClientR2rState);
    }
    // getResourceName turns the numeric id into its package:type/entry name, and callers see a
    // NullPointerException rather than a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
