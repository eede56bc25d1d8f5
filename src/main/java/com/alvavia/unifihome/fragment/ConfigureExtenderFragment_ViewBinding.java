/*
 * Links the extender settings layout to ConfigureExtenderFragment's fields and routes five switch
 * toggles and one row click to the fragment's handlers. The constructor looks up each id under
 * source, type-checks the view through ButterKnife's Utils and assigns it to the target. Views
 * that get a handler are also kept in private fields so unbind can detach their listeners later.
 * The object is usable from construction until its single unbind call; after that the target is no
 * longer held.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntSpinner;
import com.google.android.material.slider.Slider;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * ButterKnife binding for ConfigureExtenderFragment, written by hand in the processor's form (it was not generated).
 * Every view is required; unbind clears the fields and the listeners it installed, once.
 */
public class ConfigureExtenderFragment_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. Its null value marks the binding as spent, which is how a
   * second unbind is detected.
   */
  private ConfigureExtenderFragment target;

  /**
   * Kept so unbind can remove the click listener; the target's own wirelessMeshConnection field is
   * nulled separately.
   */
  private View meshConnectionView;

  /**
   * The five switch views are held for the same reason: unbind casts each back to CompoundButton
   * and clears its checked-change listener.
   */
  private View fragmentConfigureWifi5ghzAxSwitchView;

  private View fragmentConfigureWifi5ghzAcSwitchView;

  private View fragmentConfigureWifi2ghzAxSwitchView;

  private View fragmentConfigureWifi2ghzNSwitchView;

  private View fragmentConfigureWifiSeparateSsidView;

  /**
   * Lookups run in a fixed order. A missing id or a view of the wrong class throws from Utils at
   * that point, with the quoted field text in the message. Fields assigned before the failure stay
   * set on the target.
   */
  public ConfigureExtenderFragment_ViewBinding(ConfigureExtenderFragment target, View source) {
    this.target = target;

    // Reused for each view that also gets a listener, so the found view can be cast into the field
    // and also kept for unbind.
    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only feeds the error
    // message.
    target.mFragmentSoundContainer = Utils.findRequiredViewAsType(source, R.id.fragment_sound_container, "field 'mFragmentSoundContainer'", LinearLayout.class);
    target.mFragmentSoundHeading = Utils.findRequiredViewAsType(source, R.id.fragment_sound_heading, "field 'mFragmentSoundHeading'", TextView.class);
    target.m24h = Utils.findRequiredViewAsType(source, R.id.fragment_configure_general_24h, "field 'm24h'", SwitchCompat.class);
    target.mTimezone = Utils.findRequiredViewAsType(source, R.id.time_zone, "field 'mTimezone'", View.class);
    target.mTimezoneId = Utils.findRequiredViewAsType(source, R.id.time_zone_id, "field 'mTimezoneId'", TextView.class);
    target.mTimezoneLong = Utils.findRequiredViewAsType(source, R.id.time_zone_long, "field 'mTimezoneLong'", TextView.class);
    target.mRampContainer = Utils.findRequiredViewAsType(source, R.id.ramp_settings, "field 'mRampContainer'", View.class);
    target.mRampContainerLcdBrightness = Utils.findRequiredViewAsType(source, R.id.ramp_settings_lcd_brightness, "field 'mRampContainerLcdBrightness'", View.class);
    target.mNotRampContainer = Utils.findRequiredViewAsType(source, R.id.not_ramp_settings, "field 'mNotRampContainer'", View.class);
    target.mNightModeDescription = Utils.findRequiredViewAsType(source, R.id.night_mode_description, "field 'mNightModeDescription'", TextView.class);
    target.mNightMode = Utils.findRequiredViewAsType(source, R.id.night_mode, "field 'mNightMode'", SwitchCompat.class);
    target.mNightTimeContainer = Utils.findRequiredViewAsType(source, R.id.night_time_container, "field 'mNightTimeContainer'", ViewGroup.class);
    target.mNightStart = Utils.findRequiredViewAsType(source, R.id.night_start, "field 'mNightStart'", View.class);
    target.mNightStartTime = Utils.findRequiredViewAsType(source, R.id.night_start_time, "field 'mNightStartTime'", TextView.class);
    target.mNightEnd = Utils.findRequiredViewAsType(source, R.id.night_end, "field 'mNightEnd'", View.class);
    target.mNightEndTime = Utils.findRequiredViewAsType(source, R.id.night_end_time, "field 'mNightEndTime'", TextView.class);
    target.mLed = Utils.findRequiredViewAsType(source, R.id.led_switch, "field 'mLed'", SwitchCompat.class);
    target.mLedSeek = Utils.findRequiredViewAsType(source, R.id.led_seekbar, "field 'mLedSeek'", Slider.class);
    target.mSound = Utils.findRequiredViewAsType(source, R.id.system_volume, "field 'mSound'", SwitchCompat.class);
    target.mLcd = Utils.findRequiredViewAsType(source, R.id.lcd_seekbar, "field 'mLcd'", com.google.android.material.slider.Slider.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_about, "field 'mAbout'", ListItem.class);
    target.mUpgrade = Utils.findRequiredViewAsType(source, R.id.action_upgrade, "field 'mUpgrade'", ListItem.class);
    target.mUpgradeDelimiter = Utils.findRequiredViewAsType(source, R.id.action_upgrade_delimiter, "field 'mUpgradeDelimiter'", View.class);
    target.mReset = Utils.findRequiredViewAsType(source, R.id.action_reset, "field 'mReset'", ListItem.class);
    target.mResetDelimiter = Utils.findRequiredViewAsType(source, R.id.action_reset_delimiter, "field 'mResetDelimiter'", View.class);
    target.perRadioBlockHeader = Utils.findRequiredViewAsType(source, R.id.settings_wireless_per_radio_header, "field 'perRadioBlockHeader'", View.class);
    target.m5GhzAxName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ax_name, "field 'm5GhzAxName'", MaterialEditText.class);
    target.m5GhzAcName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ac_name, "field 'm5GhzAcName'", MaterialEditText.class);
    target.m2GhzAxName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_ax_name, "field 'm2GhzAxName'", MaterialEditText.class);
    target.m2GhzNName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_n_name, "field 'm2GhzNName'", MaterialEditText.class);
    target.mPerRadioBlock = Utils.findRequiredViewAsType(source, R.id.settings_wireless_per_radio_blocks, "field 'mPerRadioBlock'", ViewGroup.class);
    // For views with a listener, findRequiredView and castView are split so the uncast view can be
    // kept. The description also names the handler, so a missing switch reports both the field and
    // onPerRadioChanged.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_5ghz_ax_switch, "field 'm5GhzAxSwitch' and method 'onPerRadioChanged'");
    target.m5GhzAxSwitch = Utils.castView(view, R.id.fragment_configure_wifi_5ghz_ax_switch, "field 'm5GhzAxSwitch'", SwitchCompat.class);
    fragmentConfigureWifi5ghzAxSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      // CompoundButton reports every change of checked state, so this fires for programmatic
      // setChecked calls as well as user taps.
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The anonymous class captures the constructor's target parameter, not this.target. The
        // fragment therefore stays reachable from the switch until unbind removes the listener.
        target.onPerRadioChanged(isChecked);
      }
    });
    // All four per-radio switches call the same onPerRadioChanged with only the new state, so the
    // handler cannot tell which band changed.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_5ghz_ac_switch, "field 'm5GhzAcSwitch' and method 'onPerRadioChanged'");
    target.m5GhzAcSwitch = Utils.castView(view, R.id.fragment_configure_wifi_5ghz_ac_switch, "field 'm5GhzAcSwitch'", SwitchCompat.class);
    fragmentConfigureWifi5ghzAcSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPerRadioChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_2ghz_ax_switch, "field 'm2GhzAxSwitch' and method 'onPerRadioChanged'");
    target.m2GhzAxSwitch = Utils.castView(view, R.id.fragment_configure_wifi_2ghz_ax_switch, "field 'm2GhzAxSwitch'", SwitchCompat.class);
    fragmentConfigureWifi2ghzAxSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPerRadioChanged(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_2ghz_n_switch, "field 'm2GhzNSwitch' and method 'onPerRadioChanged'");
    target.m2GhzNSwitch = Utils.castView(view, R.id.fragment_configure_wifi_2ghz_n_switch, "field 'm2GhzNSwitch'", SwitchCompat.class);
    fragmentConfigureWifi2ghzNSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPerRadioChanged(isChecked);
      }
    });
    target.mPauseBlock = Utils.findRequiredViewAsType(source, R.id.pause_switch_block, "field 'mPauseBlock'", ViewGroup.class);
    target.mPause = Utils.findRequiredViewAsType(source, R.id.pause_switch, "field 'mPause'", SwitchCompat.class);
    target.mSupportInfo = Utils.findRequiredViewAsType(source, R.id.support_info, "field 'mSupportInfo'", ListItem.class);
    target.mChangePassword = Utils.findRequiredViewAsType(source, R.id.action_change_password, "field 'mChangePassword'", ListItem.class);
    target.mChangePasswordDelimiter = Utils.findRequiredViewAsType(source, R.id.action_change_password_delimiter, "field 'mChangePasswordDelimiter'", View.class);
    target.mLegacySeparateSsidBlock = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_legacy_separate_block, "field 'mLegacySeparateSsidBlock'", ViewGroup.class);
    target.mLocate = Utils.findRequiredViewAsType(source, R.id.fragment_configure_general_locate, "field 'mLocate'", ListItem.class);
    target.backboneTitle = Utils.findRequiredViewAsType(source, R.id.backbone_title, "field 'backboneTitle'", TextView.class);
    target.signalQualitySection = Utils.findRequiredViewAsType(source, R.id.signal_quality_section, "field 'signalQualitySection'", View.class);
    target.wirelessMeshConnectionType = Utils.findRequiredViewAsType(source, R.id.mesh_connection_type, "field 'wirelessMeshConnectionType'", TextView.class);
    // The mesh row gets a click handler rather than a checked-change one, and it is assigned to
    // the target without castView.
    view = Utils.findRequiredView(source, R.id.mesh_connection, "field 'wirelessMeshConnection' and method 'onMeshConnectionChange'");
    target.wirelessMeshConnection = view;
    meshConnectionView = view;
    // DebouncingOnClickListener drops further clicks on any such listener until the main thread
    // runs its posted re-enable. A quick double tap therefore reaches onMeshConnectionChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged to the fragment's handler.
        target.onMeshConnectionChange(p0);
      }
    });
    target.mRouter3rdPartySettings = Utils.findRequiredViewAsType(source, R.id.clog_3rd_party_settings, "field 'mRouter3rdPartySettings'", View.class);
    target.mSystemVolumeSeek = Utils.findRequiredViewAsType(source, R.id.system_volume_seek, "field 'mSystemVolumeSeek'", Slider.class);
    target.mRestart = Utils.findRequiredViewAsType(source, R.id.fragment_configure_general_restart, "field 'mRestart'", ListItem.class);
    target.mFriendlyName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_general_friendly_name, "field 'mFriendlyName'", MaterialEditText.class);
    target.mExtraSSID = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_separate_ssid_title, "field 'mExtraSSID'", MaterialEditText.class);
    target.mExtraSSIDInputRow = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_separate_ssid_title_block, "field 'mExtraSSIDInputRow'", View.class);
    target.mSeparateSsidContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_separate_ssid_container, "field 'mSeparateSsidContainer'", ViewGroup.class);
    // The separate-SSID switch follows the per-radio pattern but routes its state to
    // onSeparateSsidSwitch.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_separate_ssid, "field 'mSeparateSsidSwitch' and method 'onSeparateSsidSwitch'");
    target.mSeparateSsidSwitch = Utils.castView(view, R.id.fragment_configure_wifi_separate_ssid, "field 'mSeparateSsidSwitch'", SwitchCompat.class);
    fragmentConfigureWifiSeparateSsidView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSeparateSsidSwitch(isChecked);
      }
    });
    target.mSeparateBandContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_meshpoint_band_container, "field 'mSeparateBandContainer'", ViewGroup.class);
    target.mSeparateBandSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_configure_extender_separate_band, "field 'mSeparateBandSpinner'", UbntSpinner.class);
    target.mSeparateBandSectionTitle = Utils.findRequiredViewAsType(source, R.id.settings_wireless_device_specific_ssid_section_title, "field 'mSeparateBandSectionTitle'", View.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local first, so fields can still be cleared through it after
    // this.target is set to null.
    ConfigureExtenderFragment target = this.target;
    // A second unbind throws here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's bound fields are null, so any later code that touches them
    // throws NullPointerException.
    target.mFragmentSoundContainer = null;
    target.mFragmentSoundHeading = null;
    target.m24h = null;
    target.mTimezone = null;
    target.mTimezoneId = null;
    target.mTimezoneLong = null;
    target.mRampContainer = null;
    target.mRampContainerLcdBrightness = null;
    target.mNotRampContainer = null;
    target.mNightModeDescription = null;
    target.mNightMode = null;
    target.mNightTimeContainer = null;
    target.mNightStart = null;
    target.mNightStartTime = null;
    target.mNightEnd = null;
    target.mNightEndTime = null;
    target.mLed = null;
    target.mLedSeek = null;
    target.mSound = null;
    target.mLcd = null;
    target.mAbout = null;
    target.mUpgrade = null;
    target.mUpgradeDelimiter = null;
    target.mReset = null;
    target.mResetDelimiter = null;
    target.perRadioBlockHeader = null;
    target.m5GhzAxName = null;
    target.m5GhzAcName = null;
    target.m2GhzAxName = null;
    target.m2GhzNName = null;
    target.mPerRadioBlock = null;
    target.m5GhzAxSwitch = null;
    target.m5GhzAcSwitch = null;
    target.m2GhzAxSwitch = null;
    target.m2GhzNSwitch = null;
    target.mPauseBlock = null;
    target.mPause = null;
    target.mSupportInfo = null;
    target.mChangePassword = null;
    target.mChangePasswordDelimiter = null;
    target.mLegacySeparateSsidBlock = null;
    target.mLocate = null;
    target.backboneTitle = null;
    target.signalQualitySection = null;
    target.wirelessMeshConnectionType = null;
    target.wirelessMeshConnection = null;
    // The mesh listener is removed right after its field; no step of the clearing reads a field
    // already cleared, so the order between steps is free.
    meshConnectionView.setOnClickListener(null);
    meshConnectionView = null;
    target.mRouter3rdPartySettings = null;
    target.mSystemVolumeSeek = null;
    target.mRestart = null;
    target.mFriendlyName = null;
    target.mExtraSSID = null;
    target.mExtraSSIDInputRow = null;
    target.mSeparateSsidContainer = null;
    target.mSeparateSsidSwitch = null;
    target.mSeparateBandContainer = null;
    target.mSeparateBandSpinner = null;
    target.mSeparateBandSectionTitle = null;

    ((CompoundButton) fragmentConfigureWifi5ghzAxSwitchView).setOnCheckedChangeListener(null);
    // Each switch is cast back to CompoundButton, matching the cast used when its listener was
    // set. Passing null detaches the listener that captured the target.
    fragmentConfigureWifi5ghzAxSwitchView = null;
    ((CompoundButton) fragmentConfigureWifi5ghzAcSwitchView).setOnCheckedChangeListener(null);
    fragmentConfigureWifi5ghzAcSwitchView = null;
    ((CompoundButton) fragmentConfigureWifi2ghzAxSwitchView).setOnCheckedChangeListener(null);
    fragmentConfigureWifi2ghzAxSwitchView = null;
    ((CompoundButton) fragmentConfigureWifi2ghzNSwitchView).setOnCheckedChangeListener(null);
    fragmentConfigureWifi2ghzNSwitchView = null;
    ((CompoundButton) fragmentConfigureWifiSeparateSsidView).setOnCheckedChangeListener(null);
    fragmentConfigureWifiSeparateSsidView = null;
  }
}
