/*
 * Holds typed references to the per-radio wireless block layout: a LinearLayout root, a header
 * text view, and four pairs of a MaterialEditText name field with a SwitchCompat, one pair each
 * for the prefixes 2ghzAx, 2ghzN, 5ghzAc and 5ghzAx. The inflate overloads inflate the layout
 * detached and hand it to bind, and bind may also wrap a tree already in place. The root is
 * exposed both through getRoot and as settingsWirelessPerRadioBlocks, which refer to the same
 * object.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;

public final class IncludeAdditionalSsidPerRadioBlockBinding implements ViewBinding {
  /**
   * The top LinearLayout; bind reads it twice, once for this field and once for
   * settingsWirelessPerRadioBlocks.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Name fields and switches come in pairs sharing a prefix, and bind looks up each name field
   * just before its switch.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifi2ghzAxName;

  @NonNull
  public final SwitchCompat fragmentConfigureWifi2ghzAxSwitch;

  @NonNull
  public final MaterialEditText fragmentConfigureWifi2ghzNName;

  @NonNull
  public final SwitchCompat fragmentConfigureWifi2ghzNSwitch;

  @NonNull
  public final MaterialEditText fragmentConfigureWifi5ghzAcName;

  @NonNull
  public final SwitchCompat fragmentConfigureWifi5ghzAcSwitch;

  @NonNull
  public final MaterialEditText fragmentConfigureWifi5ghzAxName;

  @NonNull
  public final SwitchCompat fragmentConfigureWifi5ghzAxSwitch;

  /**
   * Same object as rootView: bind takes it by casting the root, not by an id lookup, so it has no
   * missing-view check.
   */
  @NonNull
  public final LinearLayout settingsWirelessPerRadioBlocks;

  @NonNull
  public final TextView settingsWirelessPerRadioHeader;

  /**
   * Private, so instances come only from bind once all nine child lookups have succeeded.
   */
  private IncludeAdditionalSsidPerRadioBlockBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialEditText fragmentConfigureWifi2ghzAxName,
      @NonNull SwitchCompat fragmentConfigureWifi2ghzAxSwitch,
      @NonNull MaterialEditText fragmentConfigureWifi2ghzNName,
      @NonNull SwitchCompat fragmentConfigureWifi2ghzNSwitch,
      @NonNull MaterialEditText fragmentConfigureWifi5ghzAcName,
      @NonNull SwitchCompat fragmentConfigureWifi5ghzAcSwitch,
      @NonNull MaterialEditText fragmentConfigureWifi5ghzAxName,
      @NonNull SwitchCompat fragmentConfigureWifi5ghzAxSwitch,
      @NonNull LinearLayout settingsWirelessPerRadioBlocks,
      @NonNull TextView settingsWirelessPerRadioHeader) {
    this.rootView = rootView;
    this.fragmentConfigureWifi2ghzAxName = fragmentConfigureWifi2ghzAxName;
    this.fragmentConfigureWifi2ghzAxSwitch = fragmentConfigureWifi2ghzAxSwitch;
    this.fragmentConfigureWifi2ghzNName = fragmentConfigureWifi2ghzNName;
    this.fragmentConfigureWifi2ghzNSwitch = fragmentConfigureWifi2ghzNSwitch;
    this.fragmentConfigureWifi5ghzAcName = fragmentConfigureWifi5ghzAcName;
    this.fragmentConfigureWifi5ghzAcSwitch = fragmentConfigureWifi5ghzAcSwitch;
    this.fragmentConfigureWifi5ghzAxName = fragmentConfigureWifi5ghzAxName;
    this.fragmentConfigureWifi5ghzAxSwitch = fragmentConfigureWifi5ghzAxSwitch;
    this.settingsWirelessPerRadioBlocks = settingsWirelessPerRadioBlocks;
    this.settingsWirelessPerRadioHeader = settingsWirelessPerRadioHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeAdditionalSsidPerRadioBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeAdditionalSsidPerRadioBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated LinearLayout itself is returned; with true
    // LayoutInflater would return the parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.include_additional_ssid_per_radio_block, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeAdditionalSsidPerRadioBlockBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // id is updated before each lookup and the block ends at the first null, so the error names
    // the earliest missing view in this order; if every name field is absent, only
    // fragment_configure_wifi_2ghz_ax_name is reported.
    missingId: {
      id = R.id.fragment_configure_wifi_2ghz_ax_name;
      // The result is cast to MaterialEditText on assignment, so a view of another class with this
      // id throws ClassCastException instead of the missing-view error.
      MaterialEditText fragmentConfigureWifi2ghzAxName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzAxName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_ax_switch;
      SwitchCompat fragmentConfigureWifi2ghzAxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzAxSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_n_name;
      MaterialEditText fragmentConfigureWifi2ghzNName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzNName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_n_switch;
      SwitchCompat fragmentConfigureWifi2ghzNSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzNSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ac_name;
      MaterialEditText fragmentConfigureWifi5ghzAcName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAcName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ac_switch;
      SwitchCompat fragmentConfigureWifi5ghzAcSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAcSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ax_name;
      MaterialEditText fragmentConfigureWifi5ghzAxName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAxName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ax_switch;
      SwitchCompat fragmentConfigureWifi5ghzAxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAxSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, before the header lookup
      // runs.
      LinearLayout settingsWirelessPerRadioBlocks = (LinearLayout) rootView;

      id = R.id.settings_wireless_per_radio_header;
      TextView settingsWirelessPerRadioHeader = ViewBindings.findChildViewById(rootView, id);
      if (settingsWirelessPerRadioHeader == null) {
        break missingId;
      }

      return new IncludeAdditionalSsidPerRadioBlockBinding((LinearLayout) rootView,
          fragmentConfigureWifi2ghzAxName, fragmentConfigureWifi2ghzAxSwitch,
          fragmentConfigureWifi2ghzNName, fragmentConfigureWifi2ghzNSwitch,
          fragmentConfigureWifi5ghzAcName, fragmentConfigureWifi5ghzAcSwitch,
          fragmentConfigureWifi5ghzAxName, fragmentConfigureWifi5ghzAxSwitch,
          settingsWirelessPerRadioBlocks, settingsWirelessPerRadioHeader);
    }
    // getResourceName gives the id's package:type/entry name, so the message names the layout
    // entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
