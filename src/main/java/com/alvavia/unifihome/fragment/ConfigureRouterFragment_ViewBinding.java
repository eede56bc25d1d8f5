/*
 * Binds the views of ConfigureRouterFragment's layout to that fragment's fields and later detaches
 * them. The constructor looks up each view by resource id inside the given root view and assigns
 * it directly onto the target's fields, so those fields must be visible to this class.
 * ButterKnife's Utils.findRequiredView and findRequiredViewAsType fail when an id is absent or the
 * view has another type, and each call passes a field description for that error message. unbind
 * may be called only once: it drops the target reference first and then nulls every field that the
 * constructor set.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Holds only the target reference; the views themselves are stored on the target's fields.
 */
public class ConfigureRouterFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private ConfigureRouterFragment target;

  /**
   * source is the inflated root view. Every id listed here must exist in it, because all lookups
   * use the required variants.
   */
  public ConfigureRouterFragment_ViewBinding(ConfigureRouterFragment target, View source) {
    this.target = target;

    target.mGeneral = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_general, "field 'mGeneral'", ListItem.class);
    target.mWifi = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_wifi, "field 'mWifi'", ListItem.class);
    target.mNetwork = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_network, "field 'mNetwork'", ListItem.class);
    target.mDhcp = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_dhcp, "field 'mDhcp'", ListItem.class);
    target.mPortForwarding = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_port_forwarding, "field 'mPortForwarding'", ListItem.class);
    target.mAbout = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_about, "field 'mAbout'", ListItem.class);
    target.mUpgrade = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_upgrade, "field 'mUpgrade'", ListItem.class);
    // mAdvancedSettingsContainer, mNightStart and mNightEnd are looked up without a type, so they
    // are bound as plain View.
    target.mAdvancedSettingsContainer = Utils.findRequiredView(source, R.id.advanced_container, "field 'mAdvancedSettingsContainer'");
    target.mSettingsTitle = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_settings_title, "field 'mSettingsTitle'", TextView.class);
    target.mGamingBlock = Utils.findRequiredViewAsType(source, R.id.settings_gaming_block, "field 'mGamingBlock'", ViewGroup.class);
    target.mGamingModeDescription = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_gaming_mode_description, "field 'mGamingModeDescription'", TextView.class);
    target.mGamingListItem = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_gaming_priority, "field 'mGamingListItem'", ListItem.class);
    target.mSupportInfo = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_support_info, "field 'mSupportInfo'", ListItem.class);
    target.mLcd = Utils.findRequiredViewAsType(source, R.id.lcd_seekbar, "field 'mLcd'", DiscreteSeekBar.class);
    target.mLed = Utils.findRequiredViewAsType(source, R.id.led_seekbar, "field 'mLed'", DiscreteSeekBar.class);
    target.mWpsSwitch = Utils.findRequiredViewAsType(source, R.id.settings_wps_status_switch, "field 'mWpsSwitch'", SwitchCompat.class);
    target.mWpsSwitchBlock = Utils.findRequiredViewAsType(source, R.id.settings_wps_switch_block, "field 'mWpsSwitchBlock'", ViewGroup.class);
    target.mNightMode = Utils.findRequiredViewAsType(source, R.id.night_mode, "field 'mNightMode'", SwitchCompat.class);
    target.mNightTimeContainer = Utils.findRequiredViewAsType(source, R.id.night_time_container, "field 'mNightTimeContainer'", ViewGroup.class);
    target.mNightStart = Utils.findRequiredView(source, R.id.night_start, "field 'mNightStart'");
    target.mNightEnd = Utils.findRequiredView(source, R.id.night_end, "field 'mNightEnd'");
    target.mNightStartTime = Utils.findRequiredViewAsType(source, R.id.night_start_time, "field 'mNightStartTime'", TextView.class);
    target.mNightEndTime = Utils.findRequiredViewAsType(source, R.id.night_end_time, "field 'mNightEndTime'", TextView.class);
    target.mWpsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_wps_container, "field 'mWpsContainer'", ViewGroup.class);
    target.mLcdWps = Utils.findRequiredViewAsType(source, R.id.fragment_configure_router_lcd_wps, "field 'mLcdWps'", SwitchCompat.class);
  }

  /**
   * Must run once per construction; after it, the target no longer holds any of these views.
   */
  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so the fields below can still
    // be nulled.
    ConfigureRouterFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here. A field added to one list must also
    // be added to the other, or the fragment keeps that view after unbinding.
    target.mGeneral = null;
    target.mWifi = null;
    target.mNetwork = null;
    target.mDhcp = null;
    target.mPortForwarding = null;
    target.mAbout = null;
    target.mUpgrade = null;
    target.mAdvancedSettingsContainer = null;
    target.mSettingsTitle = null;
    target.mGamingBlock = null;
    target.mGamingModeDescription = null;
    target.mGamingListItem = null;
    target.mSupportInfo = null;
    target.mLcd = null;
    target.mLed = null;
    target.mWpsSwitch = null;
    target.mWpsSwitchBlock = null;
    target.mNightMode = null;
    target.mNightTimeContainer = null;
    target.mNightStart = null;
    target.mNightEnd = null;
    target.mNightStartTime = null;
    target.mNightEndTime = null;
    target.mWpsContainer = null;
    target.mLcdWps = null;
  }
}
