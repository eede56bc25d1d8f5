/*
 * Connects the views of a wireless configuration layout to a ConfigureWifiFragment's fields and
 * wires eight switches to its handlers. The constructor walks the layout once and stores each view
 * in its fragment field. For each switch it also keeps the view in a private field and installs a
 * checked-change listener that forwards only the new state. Five of those switches, the per-radio
 * ones, share one handler. unbind clears the fragment fields and then detaches every listener,
 * after which the object is spent.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * ButterKnife binding for ConfigureWifiFragment, written by hand in the processor's form (it was not generated).
 * Every view is required; unbind clears the fields and the listeners it installed, once.
 */
public class ConfigureWifiFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here means unbind has already run.
   */
  private ConfigureWifiFragment target;

  /**
   * These eight fields exist only for unbind. Each holds the switch on which a listener was
   * installed, the same object assigned to the matching fragment field, so the listener can still
   * be removed after that field is cleared.
   */
  private View fragmentConfigureWifiUserPasswordShowView;

  private View fragmentConfigureWifiSeparateSsidView;

  private View fragmentConfigureWifiCommonSsidNameSwitchView;

  private View fragmentConfigureWifi5ghzAxSwitchView;

  private View fragmentConfigureWifi2ghzAxSwitchView;

  private View fragmentConfigureWifi5ghzAcSwitchView;

  private View fragmentConfigureWifi2ghzNSwitchView;

  private View fragmentConfigureWifiAdditional5ghzRadioSwitchView;

  /**
   * Lookups run in a fixed order and throw on the first id that is absent from source or whose
   * view has the wrong type. The description string names the field in that error, and for
   * switches the handler as well. A throw leaves the fragment with only the earlier fields set,
   * and any listeners installed so far stay attached.
   */
  public ConfigureWifiFragment_ViewBinding(ConfigureWifiFragment target, View source) {
    this.target = target;

    View view;
    // mWifiCountry and several containers are typed as plain View, so any view class at those ids
    // passes the type check.
    target.mCountryName = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryName'", TextView.class);
    target.mWifiCountry = Utils.findRequiredViewAsType(source, R.id.country, "field 'mWifiCountry'", View.class);
    target.mPerRadioBlock = Utils.findRequiredViewAsType(source, R.id.settings_wireless_per_radio_blocks, "field 'mPerRadioBlock'", ViewGroup.class);
    target.mAdditional5GhzBlock = Utils.findRequiredViewAsType(source, R.id.additional_5ghz_block, "field 'mAdditional5GhzBlock'", ViewGroup.class);
    target.mCommonBlock = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_common_block, "field 'mCommonBlock'", ViewGroup.class);
    target.mSsidBlockTitle = Utils.findRequiredViewAsType(source, R.id.settings_wireless_device_specific_ssid_section_title, "field 'mSsidBlockTitle'", View.class);
    target.mSeparateBandContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_meshpoint_band_container, "field 'mSeparateBandContainer'", ViewGroup.class);
    // mContent uses the same id as the network binding's content view, so both layouts must define
    // fragment_configure_content.
    target.mContent = Utils.findRequiredViewAsType(source, R.id.fragment_configure_content, "field 'mContent'", ViewGroup.class);
    target.mWifiUserSsid = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_ssid, "field 'mWifiUserSsid'", MaterialEditText.class);
    target.mWifiUserPassword = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_password, "field 'mWifiUserPassword'", MaterialEditText.class);
    target.mWifiUserPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_password_repeat, "field 'mWifiUserPasswordRepeat'", MaterialEditText.class);
    target.mWifiUserSecurity = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_security, "field 'mWifiUserSecurity'", UbntSpinner.class);
    target.mWifiUserSsidContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_ssid_container, "field 'mWifiUserSsidContainer'", ViewGroup.class);
    target.mWifiUserPasswordContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_password_container, "field 'mWifiUserPasswordContainer'", ViewGroup.class);
    target.mWifiUserPasswordRepeatContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_password_repeat_container, "field 'mWifiUserPasswordRepeatContainer'", ViewGroup.class);
    // Looked up untyped first so one reference serves the typed field, the listener cast and the
    // retained field.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_user_password_show, "field 'mWifiUserPasswordShow' and method 'onShowUserPassword'");
    target.mWifiUserPasswordShow = Utils.castView(view, R.id.fragment_configure_wifi_user_password_show, "field 'mWifiUserPasswordShow'", SwitchCompat.class);
    fragmentConfigureWifiUserPasswordShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The listener captures the constructor's target parameter, not this.target, so it keeps
        // reaching the fragment after unbind nulls this.target; removing it in unbind is what
        // stops it. It also fires when the fragment itself calls setChecked and the state changes,
        // not only on user taps.
        target.onShowUserPassword(isChecked);
      }
    });
    target.mWifiUserPasswordShowContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_password_show_container, "field 'mWifiUserPasswordShowContainer'", ViewGroup.class);
    // mWifiUserHidden, mWifiBandSteering and mWifiRouterSteering are switches too, but no listener
    // is installed on them. Their state reaches the fragment only when it reads these fields.
    target.mWifiUserHidden = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_user_hidden, "field 'mWifiUserHidden'", SwitchCompat.class);
    target.mAdvanced = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_advanced, "field 'mAdvanced'", View.class);
    target.mWifiBandSteering = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_band_steering, "field 'mWifiBandSteering'", SwitchCompat.class);
    target.mWifiRouterSteering = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_router_steering, "field 'mWifiRouterSteering'", SwitchCompat.class);
    target.mSeparateSsidContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_separate_ssid_container, "field 'mSeparateSsidContainer'", ViewGroup.class);
    // The separate-SSID switch has its own handler, so its changes are kept apart from those of
    // the per-radio switches below.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_separate_ssid, "field 'mSeparateSsidSwitch' and method 'onSeparateSsidSwitch'");
    target.mSeparateSsidSwitch = Utils.castView(view, R.id.fragment_configure_wifi_separate_ssid, "field 'mSeparateSsidSwitch'", SwitchCompat.class);
    fragmentConfigureWifiSeparateSsidView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onSeparateSsidSwitch(isChecked);
      }
    });
    target.mSeparateSsidSwitchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_separate_ssid_switch_container, "field 'mSeparateSsidSwitchContainer'", View.class);
    // The common-SSID switch follows the same pattern and is routed to onCommonSsidSwitch.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_common_ssid_name_switch, "field 'mCommonSsidSwitch' and method 'onCommonSsidSwitch'");
    target.mCommonSsidSwitch = Utils.castView(view, R.id.fragment_configure_wifi_common_ssid_name_switch, "field 'mCommonSsidSwitch'", SwitchCompat.class);
    fragmentConfigureWifiCommonSsidNameSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onCommonSsidSwitch(isChecked);
      }
    });
    target.mCommonSsidGeneralNameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_common_ssid_general_name_container, "field 'mCommonSsidGeneralNameContainer'", View.class);
    target.mCommonSsidGeneralName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_common_ssid_general_name, "field 'mCommonSsidGeneralName'", MaterialEditText.class);
    target.mCommon5GhzWifi6NameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_common_5ghz_wifi6_name_container, "field 'mCommon5GhzWifi6NameContainer'", View.class);
    target.mCommon5GhzWifi6Name = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_common_5ghz_wifi6_name, "field 'mCommon5GhzWifi6Name'", MaterialEditText.class);
    target.mCommon2GhzWifi6NameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_common_24ghz_wifi6_name_container, "field 'mCommon2GhzWifi6NameContainer'", View.class);
    target.mCommon2GhzWifi6Name = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_common_24ghz_wifi6_name, "field 'mCommon2GhzWifi6Name'", MaterialEditText.class);
    target.m5GhzAxNameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ax_name_container, "field 'm5GhzAxNameContainer'", View.class);
    target.m5GhzAxName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ax_name, "field 'm5GhzAxName'", MaterialEditText.class);
    // First of five switches that all call onPerRadioChanged with just the new state. The handler
    // is not told which switch changed, so it must read the switch fields itself if it needs to
    // know. Adding another per-radio switch means repeating this lookup, cast, retained field and
    // listener, plus the matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_5ghz_ax_switch, "field 'm5GhzAxSwitch' and method 'onPerRadioChanged'");
    target.m5GhzAxSwitch = Utils.castView(view, R.id.fragment_configure_wifi_5ghz_ax_switch, "field 'm5GhzAxSwitch'", SwitchCompat.class);
    fragmentConfigureWifi5ghzAxSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Turning m5GhzAxSwitch on arrives as onPerRadioChanged(true), the same call that turning
        // m2GhzNSwitch on would produce.
        target.onPerRadioChanged(isChecked);
      }
    });
    target.m5GhzAxSwitchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ax_switch_container, "field 'm5GhzAxSwitchContainer'", View.class);
    target.m2GhzAxNameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_ax_name_container, "field 'm2GhzAxNameContainer'", View.class);
    target.m2GhzAxName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_ax_name, "field 'm2GhzAxName'", MaterialEditText.class);
    // Second per-radio switch, wired to the same shared handler.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_2ghz_ax_switch, "field 'm2GhzAxSwitch' and method 'onPerRadioChanged'");
    target.m2GhzAxSwitch = Utils.castView(view, R.id.fragment_configure_wifi_2ghz_ax_switch, "field 'm2GhzAxSwitch'", SwitchCompat.class);
    fragmentConfigureWifi2ghzAxSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPerRadioChanged(isChecked);
      }
    });
    target.m2GhzAxSwitchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_ax_switch_container, "field 'm2GhzAxSwitchContainer'", View.class);
    target.m5GhzAcNameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ac_name_container, "field 'm5GhzAcNameContainer'", View.class);
    target.m5GhzAcName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ac_name, "field 'm5GhzAcName'", MaterialEditText.class);
    // Third per-radio switch, wired identically.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_5ghz_ac_switch, "field 'm5GhzAcSwitch' and method 'onPerRadioChanged'");
    target.m5GhzAcSwitch = Utils.castView(view, R.id.fragment_configure_wifi_5ghz_ac_switch, "field 'm5GhzAcSwitch'", SwitchCompat.class);
    fragmentConfigureWifi5ghzAcSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPerRadioChanged(isChecked);
      }
    });
    target.m5GhzAcSwitchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_5ghz_ac_switch_container, "field 'm5GhzAcSwitchContainer'", View.class);
    target.m2GhzNNameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_n_name_container, "field 'm2GhzNNameContainer'", View.class);
    target.m2GhzNName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_n_name, "field 'm2GhzNName'", MaterialEditText.class);
    // Fourth per-radio switch, wired identically.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_2ghz_n_switch, "field 'm2GhzNSwitch' and method 'onPerRadioChanged'");
    target.m2GhzNSwitch = Utils.castView(view, R.id.fragment_configure_wifi_2ghz_n_switch, "field 'm2GhzNSwitch'", SwitchCompat.class);
    fragmentConfigureWifi2ghzNSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPerRadioChanged(isChecked);
      }
    });
    target.m2GhzNSwitchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_2ghz_n_switch_container, "field 'm2GhzNSwitchContainer'", View.class);
    // Fifth and last switch wired to onPerRadioChanged. Its name container and field follow it, so
    // the constructor ends with every retained switch field set.
    view = Utils.findRequiredView(source, R.id.fragment_configure_wifi_additional_5ghz_radio_switch, "field 'mAdditional5GhzSwitch' and method 'onPerRadioChanged'");
    target.mAdditional5GhzSwitch = Utils.castView(view, R.id.fragment_configure_wifi_additional_5ghz_radio_switch, "field 'mAdditional5GhzSwitch'", SwitchCompat.class);
    fragmentConfigureWifiAdditional5ghzRadioSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onPerRadioChanged(isChecked);
      }
    });
    target.mAdditional5GhzNameContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_additional_5ghz_name_container, "field 'mAdditional5GhzNameContainer'", View.class);
    target.mAdditional5GhzName = Utils.findRequiredViewAsType(source, R.id.fragment_configure_wifi_additional_5ghz_name, "field 'mAdditional5GhzName'", MaterialEditText.class);
  }

  @Override
  public void unbind() {
    // Taken into a local before this.target is nulled, so the clearing below still has the
    // fragment.
    ConfigureWifiFragment target = this.target;
    // Calling unbind twice throws rather than repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled here, and fragment code that touches them
    // after unbind sees null. This list must be kept in step with the constructor when a view is
    // added.
    target.mCountryName = null;
    target.mWifiCountry = null;
    target.mPerRadioBlock = null;
    target.mAdditional5GhzBlock = null;
    target.mCommonBlock = null;
    target.mSsidBlockTitle = null;
    target.mSeparateBandContainer = null;
    target.mContent = null;
    target.mWifiUserSsid = null;
    target.mWifiUserPassword = null;
    target.mWifiUserPasswordRepeat = null;
    target.mWifiUserSecurity = null;
    target.mWifiUserSsidContainer = null;
    target.mWifiUserPasswordContainer = null;
    target.mWifiUserPasswordRepeatContainer = null;
    target.mWifiUserPasswordShow = null;
    target.mWifiUserPasswordShowContainer = null;
    target.mWifiUserHidden = null;
    target.mAdvanced = null;
    target.mWifiBandSteering = null;
    target.mWifiRouterSteering = null;
    target.mSeparateSsidContainer = null;
    target.mSeparateSsidSwitch = null;
    target.mSeparateSsidSwitchContainer = null;
    target.mCommonSsidSwitch = null;
    target.mCommonSsidGeneralNameContainer = null;
    target.mCommonSsidGeneralName = null;
    target.mCommon5GhzWifi6NameContainer = null;
    target.mCommon5GhzWifi6Name = null;
    target.mCommon2GhzWifi6NameContainer = null;
    target.mCommon2GhzWifi6Name = null;
    target.m5GhzAxNameContainer = null;
    target.m5GhzAxName = null;
    target.m5GhzAxSwitch = null;
    target.m5GhzAxSwitchContainer = null;
    target.m2GhzAxNameContainer = null;
    target.m2GhzAxName = null;
    target.m2GhzAxSwitch = null;
    target.m2GhzAxSwitchContainer = null;
    target.m5GhzAcNameContainer = null;
    target.m5GhzAcName = null;
    target.m5GhzAcSwitch = null;
    target.m5GhzAcSwitchContainer = null;
    target.m2GhzNNameContainer = null;
    target.m2GhzNName = null;
    target.m2GhzNSwitch = null;
    target.m2GhzNSwitchContainer = null;
    target.mAdditional5GhzSwitch = null;
    target.mAdditional5GhzNameContainer = null;
    target.mAdditional5GhzName = null;

    ((CompoundButton) fragmentConfigureWifiUserPasswordShowView).setOnCheckedChangeListener(null);
    // Detaching comes after the field clearing. Each listener is removed before its reference is
    // dropped; otherwise the switch would keep calling into the fragment with no way left to reach
    // it from here.
    fragmentConfigureWifiUserPasswordShowView = null;
    ((CompoundButton) fragmentConfigureWifiSeparateSsidView).setOnCheckedChangeListener(null);
    // The separate-SSID and common-SSID switches are detached the same way.
    fragmentConfigureWifiSeparateSsidView = null;
    ((CompoundButton) fragmentConfigureWifiCommonSsidNameSwitchView).setOnCheckedChangeListener(null);
    fragmentConfigureWifiCommonSsidNameSwitchView = null;
    ((CompoundButton) fragmentConfigureWifi5ghzAxSwitchView).setOnCheckedChangeListener(null);
    // The five per-radio listeners come off next, in the order they were installed.
    fragmentConfigureWifi5ghzAxSwitchView = null;
    ((CompoundButton) fragmentConfigureWifi2ghzAxSwitchView).setOnCheckedChangeListener(null);
    fragmentConfigureWifi2ghzAxSwitchView = null;
    ((CompoundButton) fragmentConfigureWifi5ghzAcSwitchView).setOnCheckedChangeListener(null);
    fragmentConfigureWifi5ghzAcSwitchView = null;
    ((CompoundButton) fragmentConfigureWifi2ghzNSwitchView).setOnCheckedChangeListener(null);
    fragmentConfigureWifi2ghzNSwitchView = null;
    ((CompoundButton) fragmentConfigureWifiAdditional5ghzRadioSwitchView).setOnCheckedChangeListener(null);
    // This releases the last retained view, after which the binding holds no reference to any view
    // or to the fragment.
    fragmentConfigureWifiAdditional5ghzRadioSwitchView = null;
  }
}
