/*
 * Binds the fragment_configure_extender layout to typed, final view references so callers need no
 * findViewById calls of their own. Either inflate overload inflates the layout and hands its root
 * to bind. bind looks up each required id beneath that root in a fixed order, wraps three
 * delimiter views in ViewSeparatorRightLightBinding, and passes everything to the private
 * constructor. If any id cannot be found, bind stops at that id and throws a NullPointerException
 * naming the resource, so a returned instance always has every field set. Instances only hold
 * references and never change the views themselves.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntSpinner;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot. The private
 * constructor means the only way to get an instance is through bind, directly or via inflate.
 */
public final class FragmentConfigureExtenderBinding implements ViewBinding {
  /**
   * The same object passed to bind, cast to ScrollView. The layout's root element must therefore
   * be a ScrollView; any other root type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ListItem actionChangePassword;

  /**
   * Holds a nested binding rather than a view: bind finds the view with id
   * action_change_password_delimiter and wraps it with ViewSeparatorRightLightBinding.bind. Use
   * its getRoot to reach the separator view itself.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding actionChangePasswordDelimiter;

  @NonNull
  public final ListItem actionReset;

  /**
   * Wrapped the same way as actionChangePasswordDelimiter, from the view with id
   * action_reset_delimiter.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding actionResetDelimiter;

  @NonNull
  public final ListItem actionUpgrade;

  /**
   * Wrapped the same way, from the view with id action_upgrade_delimiter.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding actionUpgradeDelimiter;

  @NonNull
  public final TextView backboneTitle;

  @NonNull
  public final LinearLayout clog3rdPartySettings;

  @NonNull
  public final TextView fragmentConfigureExtenderQualitySubtitle;

  /**
   * The element with id fragment_configure_extender_separate_band must be a UbntSpinner or a
   * subclass of it. Otherwise the assignment from the generic lookup in bind throws
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final UbntSpinner fragmentConfigureExtenderSeparateBand;

  @NonNull
  public final SwitchCompat fragmentConfigureGeneral24h;

  /**
   * Typed as MaterialEditText from the materialedittext library, so the layout element must use
   * that class for the lookup in bind to succeed.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureGeneralFriendlyName;

  @NonNull
  public final LinearLayout fragmentConfigureGeneralFriendlyNameContainer;

  @NonNull
  public final ListItem fragmentConfigureGeneralLocate;

  @NonNull
  public final ListItem fragmentConfigureGeneralRestart;

  @NonNull
  public final ListItem fragmentConfigureRouterAbout;

  @NonNull
  public final LinearLayout fragmentConfigureWifiLegacySeparateBlock;

  @NonNull
  public final LinearLayout fragmentConfigureWifiMeshpointBandContainer;

  @NonNull
  public final SwitchCompat fragmentConfigureWifiSeparateSsid;

  @NonNull
  public final LinearLayout fragmentConfigureWifiSeparateSsidContainer;

  @NonNull
  public final MaterialEditText fragmentConfigureWifiSeparateSsidTitle;

  @NonNull
  public final FrameLayout fragmentConfigureWifiSeparateSsidTitleBlock;

  @NonNull
  public final LinearLayout fragmentSoundContainer;

  @NonNull
  public final TextView fragmentSoundHeading;

  /**
   * A Material Components Slider, like ledSeekbar and systemVolumeSeek. Its value is a float
   * within the slider's configured range, not an integer progress.
   */
  @NonNull
  public final Slider lcdSeekbar;

  @NonNull
  public final Slider ledSeekbar;

  @NonNull
  public final SwitchCompat ledSwitch;

  /**
   * A ConstraintLayout container. Views inside it are found by bind through the same descendant
   * search as every other field.
   */
  @NonNull
  public final ConstraintLayout meshConnection;

  @NonNull
  public final TextView meshConnectionType;

  @NonNull
  public final FrameLayout nightEnd;

  @NonNull
  public final TextView nightEndTime;

  @NonNull
  public final SwitchCompat nightMode;

  @NonNull
  public final TextView nightModeDescription;

  @NonNull
  public final FrameLayout nightStart;

  @NonNull
  public final TextView nightStartTime;

  @NonNull
  public final LinearLayout nightTimeContainer;

  @NonNull
  public final LinearLayout notRampSettings;

  @NonNull
  public final SwitchCompat pauseSwitch;

  @NonNull
  public final LinearLayout pauseSwitchBlock;

  @NonNull
  public final LinearLayout rampSettings;

  @NonNull
  public final LinearLayout rampSettingsLcdBrightness;

  @NonNull
  public final TextView receivedSignalLevel;

  @NonNull
  public final ImageView receivedSignalLevelIndicator;

  @NonNull
  public final TextView receivedSignalLevelLabel;

  @NonNull
  public final TextView settingsSignalQualityTitle;

  @NonNull
  public final TextView settingsWirelessDeviceSpecificSsidSectionTitle;

  /**
   * A ConstraintLayout Group. Changing its visibility applies to every view it references inside
   * its ConstraintLayout parent, so one call here can show or hide several views together.
   */
  @NonNull
  public final Group signalQualitySection;

  @NonNull
  public final ListItem supportInfo;

  @NonNull
  public final SwitchCompat systemVolume;

  @NonNull
  public final Slider systemVolumeSeek;

  @NonNull
  public final TextView systemVolumeTitle;

  @NonNull
  public final LinearLayout timeZone;

  @NonNull
  public final TextView timeZoneId;

  @NonNull
  public final TextView timeZoneLong;

  /**
   * Called only from bind, after every lookup has succeeded, so all arguments are non-null. Many
   * parameters share a type (for example, many TextView), so the argument order in bind must match
   * this list exactly. A swapped pair would still compile but would bind the wrong views.
   */
  private FragmentConfigureExtenderBinding(@NonNull ScrollView rootView,
      @NonNull ListItem actionChangePassword,
      @NonNull ViewSeparatorRightLightBinding actionChangePasswordDelimiter,
      @NonNull ListItem actionReset,
      @NonNull ViewSeparatorRightLightBinding actionResetDelimiter,
      @NonNull ListItem actionUpgrade,
      @NonNull ViewSeparatorRightLightBinding actionUpgradeDelimiter,
      @NonNull TextView backboneTitle, @NonNull LinearLayout clog3rdPartySettings,
      @NonNull TextView fragmentConfigureExtenderQualitySubtitle,
      @NonNull UbntSpinner fragmentConfigureExtenderSeparateBand,
      @NonNull SwitchCompat fragmentConfigureGeneral24h,
      @NonNull MaterialEditText fragmentConfigureGeneralFriendlyName,
      @NonNull LinearLayout fragmentConfigureGeneralFriendlyNameContainer,
      @NonNull ListItem fragmentConfigureGeneralLocate,
      @NonNull ListItem fragmentConfigureGeneralRestart,
      @NonNull ListItem fragmentConfigureRouterAbout,
      @NonNull LinearLayout fragmentConfigureWifiLegacySeparateBlock,
      @NonNull LinearLayout fragmentConfigureWifiMeshpointBandContainer,
      @NonNull SwitchCompat fragmentConfigureWifiSeparateSsid,
      @NonNull LinearLayout fragmentConfigureWifiSeparateSsidContainer,
      @NonNull MaterialEditText fragmentConfigureWifiSeparateSsidTitle,
      @NonNull FrameLayout fragmentConfigureWifiSeparateSsidTitleBlock,
      @NonNull LinearLayout fragmentSoundContainer, @NonNull TextView fragmentSoundHeading,
      @NonNull Slider lcdSeekbar, @NonNull Slider ledSeekbar, @NonNull SwitchCompat ledSwitch,
      @NonNull ConstraintLayout meshConnection, @NonNull TextView meshConnectionType,
      @NonNull FrameLayout nightEnd, @NonNull TextView nightEndTime,
      @NonNull SwitchCompat nightMode, @NonNull TextView nightModeDescription,
      @NonNull FrameLayout nightStart, @NonNull TextView nightStartTime,
      @NonNull LinearLayout nightTimeContainer, @NonNull LinearLayout notRampSettings,
      @NonNull SwitchCompat pauseSwitch, @NonNull LinearLayout pauseSwitchBlock,
      @NonNull LinearLayout rampSettings, @NonNull LinearLayout rampSettingsLcdBrightness,
      @NonNull TextView receivedSignalLevel, @NonNull ImageView receivedSignalLevelIndicator,
      @NonNull TextView receivedSignalLevelLabel, @NonNull TextView settingsSignalQualityTitle,
      @NonNull TextView settingsWirelessDeviceSpecificSsidSectionTitle,
      @NonNull Group signalQualitySection, @NonNull ListItem supportInfo,
      @NonNull SwitchCompat systemVolume, @NonNull Slider systemVolumeSeek,
      @NonNull TextView systemVolumeTitle, @NonNull LinearLayout timeZone,
      @NonNull TextView timeZoneId, @NonNull TextView timeZoneLong) {
    // Each assignment stores a reference only. No view property is read or changed here.
    this.rootView = rootView;
    this.actionChangePassword = actionChangePassword;
    this.actionChangePasswordDelimiter = actionChangePasswordDelimiter;
    this.actionReset = actionReset;
    this.actionResetDelimiter = actionResetDelimiter;
    this.actionUpgrade = actionUpgrade;
    this.actionUpgradeDelimiter = actionUpgradeDelimiter;
    this.backboneTitle = backboneTitle;
    this.clog3rdPartySettings = clog3rdPartySettings;
    this.fragmentConfigureExtenderQualitySubtitle = fragmentConfigureExtenderQualitySubtitle;
    this.fragmentConfigureExtenderSeparateBand = fragmentConfigureExtenderSeparateBand;
    this.fragmentConfigureGeneral24h = fragmentConfigureGeneral24h;
    this.fragmentConfigureGeneralFriendlyName = fragmentConfigureGeneralFriendlyName;
    this.fragmentConfigureGeneralFriendlyNameContainer = fragmentConfigureGeneralFriendlyNameContainer;
    this.fragmentConfigureGeneralLocate = fragmentConfigureGeneralLocate;
    this.fragmentConfigureGeneralRestart = fragmentConfigureGeneralRestart;
    this.fragmentConfigureRouterAbout = fragmentConfigureRouterAbout;
    this.fragmentConfigureWifiLegacySeparateBlock = fragmentConfigureWifiLegacySeparateBlock;
    this.fragmentConfigureWifiMeshpointBandContainer = fragmentConfigureWifiMeshpointBandContainer;
    this.fragmentConfigureWifiSeparateSsid = fragmentConfigureWifiSeparateSsid;
    this.fragmentConfigureWifiSeparateSsidContainer = fragmentConfigureWifiSeparateSsidContainer;
    this.fragmentConfigureWifiSeparateSsidTitle = fragmentConfigureWifiSeparateSsidTitle;
    this.fragmentConfigureWifiSeparateSsidTitleBlock = fragmentConfigureWifiSeparateSsidTitleBlock;
    this.fragmentSoundContainer = fragmentSoundContainer;
    this.fragmentSoundHeading = fragmentSoundHeading;
    this.lcdSeekbar = lcdSeekbar;
    this.ledSeekbar = ledSeekbar;
    this.ledSwitch = ledSwitch;
    this.meshConnection = meshConnection;
    this.meshConnectionType = meshConnectionType;
    this.nightEnd = nightEnd;
    this.nightEndTime = nightEndTime;
    this.nightMode = nightMode;
    this.nightModeDescription = nightModeDescription;
    this.nightStart = nightStart;
    this.nightStartTime = nightStartTime;
    this.nightTimeContainer = nightTimeContainer;
    this.notRampSettings = notRampSettings;
    this.pauseSwitch = pauseSwitch;
    this.pauseSwitchBlock = pauseSwitchBlock;
    this.rampSettings = rampSettings;
    this.rampSettingsLcdBrightness = rampSettingsLcdBrightness;
    this.receivedSignalLevel = receivedSignalLevel;
    this.receivedSignalLevelIndicator = receivedSignalLevelIndicator;
    this.receivedSignalLevelLabel = receivedSignalLevelLabel;
    this.settingsSignalQualityTitle = settingsSignalQualityTitle;
    this.settingsWirelessDeviceSpecificSsidSectionTitle = settingsWirelessDeviceSpecificSsidSectionTitle;
    this.signalQualitySection = signalQualitySection;
    this.supportInfo = supportInfo;
    this.systemVolume = systemVolume;
    this.systemVolumeSeek = systemVolumeSeek;
    this.systemVolumeTitle = systemVolumeTitle;
    this.timeZone = timeZone;
    this.timeZoneId = timeZoneId;
    this.timeZoneLong = timeZoneLong;
  }

  /**
   * Returns the inflated root. A fragment typically returns this from onCreateView, or a caller
   * adds it to a container when it was inflated without attaching.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout parameters from a
   * container, and the caller must add it somewhere before it is shown.
   */
  @NonNull
  public static FragmentConfigureExtenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the null parent is never
    // dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally appends it to parent, then binds it. The returned binding's
   * getRoot is the newly inflated ScrollView, not parent.
   */
  @NonNull
  public static FragmentConfigureExtenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // parent from the XML, while keeping the view detached until the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_configure_extender, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    // With attachToParent false, parent is only used for layout parameters and may be null.
    if (attachToParent) {
      // addView with no index appends the root after any existing children of parent.
      parent.addView(root);
    }
    // Binding happens after attaching, but the lookups only search beneath root, so the result is
    // the same either way.
    return bind(root);
  }

  /**
   * Resolves each required view beneath rootView and builds the binding. It returns only when
   * every lookup succeeds; on the first failure it throws NullPointerException carrying that id's
   * resource name. A view found with the wrong class raises ClassCastException at its assignment
   * instead.
   */
  @NonNull
  public static FragmentConfigureExtenderBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so after a break it still names the view that
    // was not found, for the error message below.
    int id;
    // A labeled block: any break missingId skips the rest, including the return, and falls through
    // to the throw. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.action_change_password;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null when no
      // descendant has the id. The result is cast to the declared type on assignment.
      ListItem actionChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (actionChangePassword == null) {
        break missingId;
      }

      id = R.id.action_change_password_delimiter;
      // Looked up as a plain View, because it is only the root handed to the nested binding's
      // bind.
      View actionChangePasswordDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (actionChangePasswordDelimiter == null) {
        break missingId;
      }
      // The nested bind may throw for its own missing children, so a broken separator layout fails
      // here rather than at the final return.
      ViewSeparatorRightLightBinding binding_actionChangePasswordDelimiter = ViewSeparatorRightLightBinding.bind(actionChangePasswordDelimiter);

      id = R.id.action_reset;
      ListItem actionReset = ViewBindings.findChildViewById(rootView, id);
      if (actionReset == null) {
        break missingId;
      }

      id = R.id.action_reset_delimiter;
      View actionResetDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (actionResetDelimiter == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_actionResetDelimiter = ViewSeparatorRightLightBinding.bind(actionResetDelimiter);

      id = R.id.action_upgrade;
      ListItem actionUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (actionUpgrade == null) {
        break missingId;
      }

      id = R.id.action_upgrade_delimiter;
      View actionUpgradeDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (actionUpgradeDelimiter == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_actionUpgradeDelimiter = ViewSeparatorRightLightBinding.bind(actionUpgradeDelimiter);

      // Lookups run in the order shown, and the first missing id stops the scan. If several ids
      // are absent, only the earliest one is reported until it is added.
      id = R.id.backbone_title;
      TextView backboneTitle = ViewBindings.findChildViewById(rootView, id);
      if (backboneTitle == null) {
        break missingId;
      }

      id = R.id.clog_3rd_party_settings;
      LinearLayout clog3rdPartySettings = ViewBindings.findChildViewById(rootView, id);
      if (clog3rdPartySettings == null) {
        break missingId;
      }

      id = R.id.fragment_configure_extender_quality_subtitle;
      TextView fragmentConfigureExtenderQualitySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureExtenderQualitySubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_configure_extender_separate_band;
      UbntSpinner fragmentConfigureExtenderSeparateBand = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureExtenderSeparateBand == null) {
        break missingId;
      }

      // A SwitchCompat. A plain Switch or other widget at this id would pass the null check but
      // fail the typed assignment with ClassCastException.
      id = R.id.fragment_configure_general_24h;
      SwitchCompat fragmentConfigureGeneral24h = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneral24h == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_friendly_name;
      MaterialEditText fragmentConfigureGeneralFriendlyName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralFriendlyName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_friendly_name_container;
      LinearLayout fragmentConfigureGeneralFriendlyNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralFriendlyNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_locate;
      ListItem fragmentConfigureGeneralLocate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralLocate == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_restart;
      ListItem fragmentConfigureGeneralRestart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralRestart == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_about;
      ListItem fragmentConfigureRouterAbout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterAbout == null) {
        break missingId;
      }

      // Like every container here, this one is required. A layout variant that leaves it out
      // cannot be bound, even if the caller never uses the field.
      id = R.id.fragment_configure_wifi_legacy_separate_block;
      LinearLayout fragmentConfigureWifiLegacySeparateBlock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiLegacySeparateBlock == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_meshpoint_band_container;
      LinearLayout fragmentConfigureWifiMeshpointBandContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiMeshpointBandContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_separate_ssid;
      SwitchCompat fragmentConfigureWifiSeparateSsid = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiSeparateSsid == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_separate_ssid_container;
      LinearLayout fragmentConfigureWifiSeparateSsidContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiSeparateSsidContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_separate_ssid_title;
      MaterialEditText fragmentConfigureWifiSeparateSsidTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiSeparateSsidTitle == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_separate_ssid_title_block;
      FrameLayout fragmentConfigureWifiSeparateSsidTitleBlock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiSeparateSsidTitleBlock == null) {
        break missingId;
      }

      id = R.id.fragment_sound_container;
      LinearLayout fragmentSoundContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSoundContainer == null) {
        break missingId;
      }

      id = R.id.fragment_sound_heading;
      TextView fragmentSoundHeading = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSoundHeading == null) {
        break missingId;
      }

      id = R.id.lcd_seekbar;
      Slider lcdSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (lcdSeekbar == null) {
        break missingId;
      }

      id = R.id.led_seekbar;
      Slider ledSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (ledSeekbar == null) {
        break missingId;
      }

      id = R.id.led_switch;
      SwitchCompat ledSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ledSwitch == null) {
        break missingId;
      }

      // The id must belong to a descendant of rootView. Views nested inside this ConstraintLayout
      // are found by the same search that found the container.
      id = R.id.mesh_connection;
      ConstraintLayout meshConnection = ViewBindings.findChildViewById(rootView, id);
      if (meshConnection == null) {
        break missingId;
      }

      id = R.id.mesh_connection_type;
      TextView meshConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (meshConnectionType == null) {
        break missingId;
      }

      // Example: if the layout had no view with id night_end, every lookup up to
      // mesh_connection_type succeeds. Then id becomes R.id.night_end, the lookup returns null,
      // and control breaks to the throw. The message ends with a resource name of the form
      // package:id/night_end.
      id = R.id.night_end;
      FrameLayout nightEnd = ViewBindings.findChildViewById(rootView, id);
      if (nightEnd == null) {
        break missingId;
      }

      id = R.id.night_end_time;
      TextView nightEndTime = ViewBindings.findChildViewById(rootView, id);
      if (nightEndTime == null) {
        break missingId;
      }

      id = R.id.night_mode;
      SwitchCompat nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
        break missingId;
      }

      id = R.id.night_mode_description;
      TextView nightModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (nightModeDescription == null) {
        break missingId;
      }

      id = R.id.night_start;
      FrameLayout nightStart = ViewBindings.findChildViewById(rootView, id);
      if (nightStart == null) {
        break missingId;
      }

      id = R.id.night_start_time;
      TextView nightStartTime = ViewBindings.findChildViewById(rootView, id);
      if (nightStartTime == null) {
        break missingId;
      }

      id = R.id.night_time_container;
      LinearLayout nightTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nightTimeContainer == null) {
        break missingId;
      }

      id = R.id.not_ramp_settings;
      LinearLayout notRampSettings = ViewBindings.findChildViewById(rootView, id);
      if (notRampSettings == null) {
        break missingId;
      }

      id = R.id.pause_switch;
      SwitchCompat pauseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pauseSwitch == null) {
        break missingId;
      }

      id = R.id.pause_switch_block;
      LinearLayout pauseSwitchBlock = ViewBindings.findChildViewById(rootView, id);
      if (pauseSwitchBlock == null) {
        break missingId;
      }

      id = R.id.ramp_settings;
      LinearLayout rampSettings = ViewBindings.findChildViewById(rootView, id);
      if (rampSettings == null) {
        break missingId;
      }

      id = R.id.ramp_settings_lcd_brightness;
      LinearLayout rampSettingsLcdBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rampSettingsLcdBrightness == null) {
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

      id = R.id.settings_signal_quality_title;
      TextView settingsSignalQualityTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsSignalQualityTitle == null) {
        break missingId;
      }

      id = R.id.settings_wireless_device_specific_ssid_section_title;
      TextView settingsWirelessDeviceSpecificSsidSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsWirelessDeviceSpecificSsidSectionTitle == null) {
        break missingId;
      }

      // Group is looked up like any view, since it is a View subclass placed in the hierarchy even
      // though it draws nothing.
      id = R.id.signal_quality_section;
      Group signalQualitySection = ViewBindings.findChildViewById(rootView, id);
      if (signalQualitySection == null) {
        break missingId;
      }

      id = R.id.support_info;
      ListItem supportInfo = ViewBindings.findChildViewById(rootView, id);
      if (supportInfo == null) {
        break missingId;
      }

      id = R.id.system_volume;
      SwitchCompat systemVolume = ViewBindings.findChildViewById(rootView, id);
      if (systemVolume == null) {
        break missingId;
      }

      id = R.id.system_volume_seek;
      Slider systemVolumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (systemVolumeSeek == null) {
        break missingId;
      }

      id = R.id.system_volume_title;
      TextView systemVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemVolumeTitle == null) {
        break missingId;
      }

      id = R.id.time_zone;
      LinearLayout timeZone = ViewBindings.findChildViewById(rootView, id);
      if (timeZone == null) {
        break missingId;
      }

      id = R.id.time_zone_id;
      TextView timeZoneId = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneId == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all 56 field values are non-null
      // and correctly typed.
      id = R.id.time_zone_long;
      TextView timeZoneLong = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLong == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. The ScrollView cast is the
      // one place a mismatched root type is detected.
      return new FragmentConfigureExtenderBinding((ScrollView) rootView, actionChangePassword,
          binding_actionChangePasswordDelimiter, actionReset, binding_actionResetDelimiter,
          actionUpgrade, binding_actionUpgradeDelimiter, backboneTitle, clog3rdPartySettings,
          fragmentConfigureExtenderQualitySubtitle, fragmentConfigureExtenderSeparateBand,
          fragmentConfigureGeneral24h, fragmentConfigureGeneralFriendlyName,
          fragmentConfigureGeneralFriendlyNameContainer, fragmentConfigureGeneralLocate,
          fragmentConfigureGeneralRestart, fragmentConfigureRouterAbout,
          fragmentConfigureWifiLegacySeparateBlock, fragmentConfigureWifiMeshpointBandContainer,
          fragmentConfigureWifiSeparateSsid, fragmentConfigureWifiSeparateSsidContainer,
          fragmentConfigureWifiSeparateSsidTitle, fragmentConfigureWifiSeparateSsidTitleBlock,
          fragmentSoundContainer, fragmentSoundHeading, lcdSeekbar, ledSeekbar, ledSwitch,
          meshConnection, meshConnectionType, nightEnd, nightEndTime, nightMode,
          nightModeDescription, nightStart, nightStartTime, nightTimeContainer, notRampSettings,
          pauseSwitch, pauseSwitchBlock, rampSettings, rampSettingsLcdBrightness,
          receivedSignalLevel, receivedSignalLevelIndicator, receivedSignalLevelLabel,
          settingsSignalQualityTitle, settingsWirelessDeviceSpecificSsidSectionTitle,
          signalQualitySection, supportInfo, systemVolume, systemVolumeSeek, systemVolumeTitle,
          timeZone, timeZoneId, timeZoneLong);
    }
    // Reached only via a break. getResourceName turns the numeric id into its package:type/entry
    // name, so the error identifies the view by its layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the problem as a NullPointerException so callers fail at bind time, instead of later
    // on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
