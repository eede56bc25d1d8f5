/*
 * Holds typed references to the views of the fragment_configure_wifi layout, so callers reach them
 * through fields instead of repeated ID lookups. Both inflate overloads inflate
 * R.layout.fragment_configure_wifi and pass the resulting root to bind, which also works on a view
 * tree inflated elsewhere. bind looks up each of 65 views by its R.id constant beneath the root,
 * in one fixed order sorted by ID name. It then either passes them all to the private constructor
 * or stops at the first absent ID and throws a NullPointerException naming it. Every field is
 * final and assigned once in that constructor, so a built instance never changes which view a
 * field points at.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSpinner;

/**
 * Implements ViewBinding so code that only knows that interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private and bind is its sole
 * caller.
 */
public final class FragmentConfigureWifiBinding implements ViewBinding {
  /**
   * The root of the layout, as passed to bind and cast there; it is not found by ID lookup like
   * the other fields. getRoot hands back this exact instance, which is what gets attached to a
   * parent or set as content.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Bound from R.id.additional_5ghz_block, the first ID bind looks up. If it is absent, the error
   * names it even when other views are absent too.
   */
  @NonNull
  public final LinearLayout additional5ghzBlock;

  /**
   * A ConstraintLayout bound from R.id.country. The text inside it is a separate field,
   * countryName, and bind never checks how the two are nested.
   */
  @NonNull
  public final ConstraintLayout country;

  /**
   * Bound from R.id.country_name, looked up right after country; it may sit anywhere beneath the
   * root, not only inside country.
   */
  @NonNull
  public final TextView countryName;

  /**
   * Bound from R.id.fragment_configure_content. The lookup searches the children of the root and
   * their descendants, so this need not be a direct child of the ScrollView.
   */
  @NonNull
  public final LinearLayout fragmentConfigureContent;

  /**
   * Declared UbntSpinner, the same class as fragmentConfigureWifiUserSecurity, so both lookups
   * need that exact view class in the layout or the assignment in bind fails.
   */
  @NonNull
  public final UbntSpinner fragmentConfigureExtenderBand;

  /**
   * Bound from R.id.fragment_configure_wifi_2_4ghz_iot_switch. The ID has an underscore between 2
   * and 4 that the field name drops, which matters when searching the layout for it.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifi24ghzIotSwitch;

  /**
   * An editable MaterialEditText; its text is read and set through this field, while its row is a
   * separate field looked up next in bind.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifi2ghzAxName;

  /**
   * A LinearLayout found by its own ID, distinct from the edit field above it. Changing visibility
   * here affects that field only if the layout actually nests it inside this container.
   */
  @NonNull
  public final LinearLayout fragmentConfigureWifi2ghzAxNameContainer;

  /**
   * A SwitchCompat, so its on/off state is read with isChecked and set with setChecked through
   * this field.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifi2ghzAxSwitch;

  /**
   * Container for the switch above, bound from
   * R.id.fragment_configure_wifi_2ghz_ax_switch_container; bind finds it separately and does not
   * relate the two.
   */
  @NonNull
  public final LinearLayout fragmentConfigureWifi2ghzAxSwitchContainer;

  /**
   * Bound from R.id.fragment_configure_wifi_2ghz_n_name. This is the single-letter n segment of
   * the ID, so it sorts after the ax views in bind's lookup order.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifi2ghzNName;

  @NonNull
  public final LinearLayout fragmentConfigureWifi2ghzNNameContainer;

  /**
   * The switch half of the 2ghz n pair; like the other per-radio switches it has a matching
   * container field with the suffix SwitchContainer.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifi2ghzNSwitch;

  @NonNull
  public final LinearLayout fragmentConfigureWifi2ghzNSwitchContainer;

  /**
   * Bound from R.id.fragment_configure_wifi_5ghz_ac_name. It is looked up before the 5ghz ax name
   * because ac sorts before ax.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifi5ghzAcName;

  @NonNull
  public final LinearLayout fragmentConfigureWifi5ghzAcNameContainer;

  /**
   * SwitchCompat for the 5ghz ac entry; its container follows directly in both the field order and
   * the lookup order.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifi5ghzAcSwitch;

  @NonNull
  public final LinearLayout fragmentConfigureWifi5ghzAcSwitchContainer;

  /**
   * Editable name field for the 5ghz ax entry, bound from
   * R.id.fragment_configure_wifi_5ghz_ax_name.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifi5ghzAxName;

  @NonNull
  public final LinearLayout fragmentConfigureWifi5ghzAxNameContainer;

  @NonNull
  public final SwitchCompat fragmentConfigureWifi5ghzAxSwitch;

  @NonNull
  public final LinearLayout fragmentConfigureWifi5ghzAxSwitchContainer;

  /**
   * Bound from R.id.fragment_configure_wifi_additional_5ghz_name. It is separate from
   * additional5ghzBlock, which is looked up first under an ID without the fragment_configure_wifi
   * prefix.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiAdditional5ghzName;

  @NonNull
  public final LinearLayout fragmentConfigureWifiAdditional5ghzNameContainer;

  /**
   * A SwitchCompat bound from the ID ending additional_5ghz_radio_switch. Unlike the other
   * per-radio switches it has no SwitchContainer field of its own.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifiAdditional5ghzRadioSwitch;

  /**
   * A ConstraintLayout bound from R.id.fragment_configure_wifi_advanced; bind only requires that
   * it exists and has this class.
   */
  @NonNull
  public final ConstraintLayout fragmentConfigureWifiAdvanced;

  /**
   * SwitchCompat bound from R.id.fragment_configure_wifi_band_steering, paired with the
   * LinearLayout container in the next field.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifiBandSteering;

  @NonNull
  public final LinearLayout fragmentConfigureWifiBandSteeringContainer;

  /**
   * Bound from R.id.fragment_configure_wifi_common_24ghz_wifi6_name. Here the ID writes 24ghz with
   * no underscore, unlike the 2_4ghz IoT switch ID.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiCommon24ghzWifi6Name;

  @NonNull
  public final LinearLayout fragmentConfigureWifiCommon24ghzWifi6NameContainer;

  /**
   * Editable name for the common 5ghz wifi6 entry; its container has the same name plus Container.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiCommon5ghzWifi6Name;

  @NonNull
  public final LinearLayout fragmentConfigureWifiCommon5ghzWifi6NameContainer;

  /**
   * A LinearLayout bound from R.id.fragment_configure_wifi_common_block, looked up after the two
   * common wifi6 pairs because block sorts after the band-prefixed IDs.
   */
  @NonNull
  public final LinearLayout fragmentConfigureWifiCommonBlock;

  /**
   * Bound from the ID ending common_ssid_general_name; general sorts before name, so it and its
   * container are looked up before the common SSID name switch.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiCommonSsidGeneralName;

  @NonNull
  public final LinearLayout fragmentConfigureWifiCommonSsidGeneralNameContainer;

  /**
   * The only SwitchCompat among the common views, bound from
   * R.id.fragment_configure_wifi_common_ssid_name_switch.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifiCommonSsidNameSwitch;

  /**
   * A LinearLayout bound from R.id.fragment_configure_wifi_iot_container. The IoT switch itself is
   * the separate field fragmentConfigureWifi24ghzIotSwitch, found much earlier in bind.
   */
  @NonNull
  public final LinearLayout fragmentConfigureWifiIotContainer;

  /**
   * Editable IoT SSID name, with its own container in the next field, apart from
   * fragmentConfigureWifiIotContainer.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiIotSsidName;

  @NonNull
  public final LinearLayout fragmentConfigureWifiIotSsidNameContainer;

  /**
   * A ConstraintLayout bound from R.id.fragment_configure_wifi_meshpoint_band_container; bind
   * requires it even though no other field shares its meshpoint prefix.
   */
  @NonNull
  public final ConstraintLayout fragmentConfigureWifiMeshpointBandContainer;

  /**
   * SwitchCompat bound from R.id.fragment_configure_wifi_router_steering; distinct from
   * fragmentConfigureWifiBandSteering, with its own container field.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifiRouterSteering;

  @NonNull
  public final LinearLayout fragmentConfigureWifiRouterSteeringContainer;

  /**
   * SwitchCompat bound from R.id.fragment_configure_wifi_separate_ssid; the separate_ssid prefix
   * is shared by three more fields looked up right after it.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifiSeparateSsid;

  @NonNull
  public final LinearLayout fragmentConfigureWifiSeparateSsidContainer;

  /**
   * A second separate_ssid container, bound from the ID ending separate_ssid_switch_container;
   * both containers must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout fragmentConfigureWifiSeparateSsidSwitchContainer;

  /**
   * Declared MaterialEditText, so despite Title in its name it is an editable text field rather
   * than a plain TextView like the hint fields.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiSeparateSsidTitle;

  /**
   * SwitchCompat bound from R.id.fragment_configure_wifi_user_hidden.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifiUserHidden;

  /**
   * The only FrameLayout field. If the layout changes this container to another class, the lookup
   * in bind fails on the cast, not on null.
   */
  @NonNull
  public final FrameLayout fragmentConfigureWifiUserHiddenContainer;

  /**
   * Editable password field; its text is read through this field, and the repeat entry is the
   * separate field fragmentConfigureWifiUserPasswordRepeat.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiUserPassword;

  /**
   * A ConstraintLayout, like every user_ssid, user_security and user_password container except
   * password_show. Most other containers in this class are LinearLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentConfigureWifiUserPasswordContainer;

  /**
   * A plain TextView bound from R.id.fragment_configure_wifi_user_password_hint, separate from the
   * edit field and its container.
   */
  @NonNull
  public final TextView fragmentConfigureWifiUserPasswordHint;

  /**
   * Second editable password entry, bound from R.id.fragment_configure_wifi_user_password_repeat,
   * with its own container and hint fields.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiUserPasswordRepeat;

  @NonNull
  public final ConstraintLayout fragmentConfigureWifiUserPasswordRepeatContainer;

  @NonNull
  public final TextView fragmentConfigureWifiUserPasswordRepeatHint;

  /**
   * SwitchCompat bound from R.id.fragment_configure_wifi_user_password_show; its container is a
   * LinearLayout, unlike the other password containers.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureWifiUserPasswordShow;

  @NonNull
  public final LinearLayout fragmentConfigureWifiUserPasswordShowContainer;

  /**
   * The second UbntSpinner, bound from R.id.fragment_configure_wifi_user_security.
   */
  @NonNull
  public final UbntSpinner fragmentConfigureWifiUserSecurity;

  @NonNull
  public final ConstraintLayout fragmentConfigureWifiUserSecurityContainer;

  @NonNull
  public final TextView fragmentConfigureWifiUserSecurityHint;

  /**
   * Editable SSID field, bound from R.id.fragment_configure_wifi_user_ssid. Its container and hint
   * follow it as the last fragment_configure_wifi lookups.
   */
  @NonNull
  public final MaterialEditText fragmentConfigureWifiUserSsid;

  @NonNull
  public final ConstraintLayout fragmentConfigureWifiUserSsidContainer;

  @NonNull
  public final TextView fragmentConfigureWifiUserSsidHint;

  /**
   * Bound from R.id.settings_wireless_device_band_select_hint. The settings_ prefix sorts after
   * fragment_, so the three settings views are the last looked up.
   */
  @NonNull
  public final TextView settingsWirelessDeviceBandSelectHint;

  @NonNull
  public final TextView settingsWirelessDeviceSpecificSsidSectionTitle;

  /**
   * The last view bind looks up; reaching it means all earlier IDs were found.
   */
  @NonNull
  public final LinearLayout settingsWirelessPerRadioBlocks;

  /**
   * Only stores references and does no null or type checks. Those rules rest on bind, the sole
   * caller. Parameters are in the same order as bind's lookups, which is sorted by ID name.
   */
  private FragmentConfigureWifiBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout additional5ghzBlock, @NonNull ConstraintLayout country,
      @NonNull TextView countryName, @NonNull LinearLayout fragmentConfigureContent,
      @NonNull UbntSpinner fragmentConfigureExtenderBand,
      @NonNull SwitchCompat fragmentConfigureWifi24ghzIotSwitch,
      @NonNull MaterialEditText fragmentConfigureWifi2ghzAxName,
      @NonNull LinearLayout fragmentConfigureWifi2ghzAxNameContainer,
      @NonNull SwitchCompat fragmentConfigureWifi2ghzAxSwitch,
      @NonNull LinearLayout fragmentConfigureWifi2ghzAxSwitchContainer,
      @NonNull MaterialEditText fragmentConfigureWifi2ghzNName,
      @NonNull LinearLayout fragmentConfigureWifi2ghzNNameContainer,
      @NonNull SwitchCompat fragmentConfigureWifi2ghzNSwitch,
      @NonNull LinearLayout fragmentConfigureWifi2ghzNSwitchContainer,
      @NonNull MaterialEditText fragmentConfigureWifi5ghzAcName,
      @NonNull LinearLayout fragmentConfigureWifi5ghzAcNameContainer,
      @NonNull SwitchCompat fragmentConfigureWifi5ghzAcSwitch,
      @NonNull LinearLayout fragmentConfigureWifi5ghzAcSwitchContainer,
      @NonNull MaterialEditText fragmentConfigureWifi5ghzAxName,
      @NonNull LinearLayout fragmentConfigureWifi5ghzAxNameContainer,
      @NonNull SwitchCompat fragmentConfigureWifi5ghzAxSwitch,
      @NonNull LinearLayout fragmentConfigureWifi5ghzAxSwitchContainer,
      @NonNull MaterialEditText fragmentConfigureWifiAdditional5ghzName,
      @NonNull LinearLayout fragmentConfigureWifiAdditional5ghzNameContainer,
      @NonNull SwitchCompat fragmentConfigureWifiAdditional5ghzRadioSwitch,
      @NonNull ConstraintLayout fragmentConfigureWifiAdvanced,
      @NonNull SwitchCompat fragmentConfigureWifiBandSteering,
      @NonNull LinearLayout fragmentConfigureWifiBandSteeringContainer,
      @NonNull MaterialEditText fragmentConfigureWifiCommon24ghzWifi6Name,
      @NonNull LinearLayout fragmentConfigureWifiCommon24ghzWifi6NameContainer,
      @NonNull MaterialEditText fragmentConfigureWifiCommon5ghzWifi6Name,
      @NonNull LinearLayout fragmentConfigureWifiCommon5ghzWifi6NameContainer,
      @NonNull LinearLayout fragmentConfigureWifiCommonBlock,
      @NonNull MaterialEditText fragmentConfigureWifiCommonSsidGeneralName,
      @NonNull LinearLayout fragmentConfigureWifiCommonSsidGeneralNameContainer,
      @NonNull SwitchCompat fragmentConfigureWifiCommonSsidNameSwitch,
      @NonNull LinearLayout fragmentConfigureWifiIotContainer,
      @NonNull MaterialEditText fragmentConfigureWifiIotSsidName,
      @NonNull LinearLayout fragmentConfigureWifiIotSsidNameContainer,
      @NonNull ConstraintLayout fragmentConfigureWifiMeshpointBandContainer,
      @NonNull SwitchCompat fragmentConfigureWifiRouterSteering,
      @NonNull LinearLayout fragmentConfigureWifiRouterSteeringContainer,
      @NonNull SwitchCompat fragmentConfigureWifiSeparateSsid,
      @NonNull LinearLayout fragmentConfigureWifiSeparateSsidContainer,
      @NonNull LinearLayout fragmentConfigureWifiSeparateSsidSwitchContainer,
      @NonNull MaterialEditText fragmentConfigureWifiSeparateSsidTitle,
      @NonNull SwitchCompat fragmentConfigureWifiUserHidden,
      @NonNull FrameLayout fragmentConfigureWifiUserHiddenContainer,
      @NonNull MaterialEditText fragmentConfigureWifiUserPassword,
      @NonNull ConstraintLayout fragmentConfigureWifiUserPasswordContainer,
      @NonNull TextView fragmentConfigureWifiUserPasswordHint,
      @NonNull MaterialEditText fragmentConfigureWifiUserPasswordRepeat,
      @NonNull ConstraintLayout fragmentConfigureWifiUserPasswordRepeatContainer,
      @NonNull TextView fragmentConfigureWifiUserPasswordRepeatHint,
      @NonNull SwitchCompat fragmentConfigureWifiUserPasswordShow,
      @NonNull LinearLayout fragmentConfigureWifiUserPasswordShowContainer,
      @NonNull UbntSpinner fragmentConfigureWifiUserSecurity,
      @NonNull ConstraintLayout fragmentConfigureWifiUserSecurityContainer,
      @NonNull TextView fragmentConfigureWifiUserSecurityHint,
      @NonNull MaterialEditText fragmentConfigureWifiUserSsid,
      @NonNull ConstraintLayout fragmentConfigureWifiUserSsidContainer,
      @NonNull TextView fragmentConfigureWifiUserSsidHint,
      @NonNull TextView settingsWirelessDeviceBandSelectHint,
      @NonNull TextView settingsWirelessDeviceSpecificSsidSectionTitle,
      @NonNull LinearLayout settingsWirelessPerRadioBlocks) {
    // Stored as given, so getRoot returns the very object bind received, not a copy or a looked-up
    // child.
    this.rootView = rootView;
    // Each assignment copies the argument of the same name. Many parameters share a type, such as
    // the LinearLayout containers, so swapping two would still compile and would silently bind a
    // field to the wrong view.
    this.additional5ghzBlock = additional5ghzBlock;
    this.country = country;
    this.countryName = countryName;
    this.fragmentConfigureContent = fragmentConfigureContent;
    this.fragmentConfigureExtenderBand = fragmentConfigureExtenderBand;
    this.fragmentConfigureWifi24ghzIotSwitch = fragmentConfigureWifi24ghzIotSwitch;
    this.fragmentConfigureWifi2ghzAxName = fragmentConfigureWifi2ghzAxName;
    this.fragmentConfigureWifi2ghzAxNameContainer = fragmentConfigureWifi2ghzAxNameContainer;
    this.fragmentConfigureWifi2ghzAxSwitch = fragmentConfigureWifi2ghzAxSwitch;
    this.fragmentConfigureWifi2ghzAxSwitchContainer = fragmentConfigureWifi2ghzAxSwitchContainer;
    this.fragmentConfigureWifi2ghzNName = fragmentConfigureWifi2ghzNName;
    this.fragmentConfigureWifi2ghzNNameContainer = fragmentConfigureWifi2ghzNNameContainer;
    this.fragmentConfigureWifi2ghzNSwitch = fragmentConfigureWifi2ghzNSwitch;
    this.fragmentConfigureWifi2ghzNSwitchContainer = fragmentConfigureWifi2ghzNSwitchContainer;
    this.fragmentConfigureWifi5ghzAcName = fragmentConfigureWifi5ghzAcName;
    this.fragmentConfigureWifi5ghzAcNameContainer = fragmentConfigureWifi5ghzAcNameContainer;
    this.fragmentConfigureWifi5ghzAcSwitch = fragmentConfigureWifi5ghzAcSwitch;
    this.fragmentConfigureWifi5ghzAcSwitchContainer = fragmentConfigureWifi5ghzAcSwitchContainer;
    this.fragmentConfigureWifi5ghzAxName = fragmentConfigureWifi5ghzAxName;
    this.fragmentConfigureWifi5ghzAxNameContainer = fragmentConfigureWifi5ghzAxNameContainer;
    this.fragmentConfigureWifi5ghzAxSwitch = fragmentConfigureWifi5ghzAxSwitch;
    this.fragmentConfigureWifi5ghzAxSwitchContainer = fragmentConfigureWifi5ghzAxSwitchContainer;
    this.fragmentConfigureWifiAdditional5ghzName = fragmentConfigureWifiAdditional5ghzName;
    this.fragmentConfigureWifiAdditional5ghzNameContainer = fragmentConfigureWifiAdditional5ghzNameContainer;
    this.fragmentConfigureWifiAdditional5ghzRadioSwitch = fragmentConfigureWifiAdditional5ghzRadioSwitch;
    this.fragmentConfigureWifiAdvanced = fragmentConfigureWifiAdvanced;
    this.fragmentConfigureWifiBandSteering = fragmentConfigureWifiBandSteering;
    this.fragmentConfigureWifiBandSteeringContainer = fragmentConfigureWifiBandSteeringContainer;
    this.fragmentConfigureWifiCommon24ghzWifi6Name = fragmentConfigureWifiCommon24ghzWifi6Name;
    this.fragmentConfigureWifiCommon24ghzWifi6NameContainer = fragmentConfigureWifiCommon24ghzWifi6NameContainer;
    this.fragmentConfigureWifiCommon5ghzWifi6Name = fragmentConfigureWifiCommon5ghzWifi6Name;
    this.fragmentConfigureWifiCommon5ghzWifi6NameContainer = fragmentConfigureWifiCommon5ghzWifi6NameContainer;
    this.fragmentConfigureWifiCommonBlock = fragmentConfigureWifiCommonBlock;
    this.fragmentConfigureWifiCommonSsidGeneralName = fragmentConfigureWifiCommonSsidGeneralName;
    this.fragmentConfigureWifiCommonSsidGeneralNameContainer = fragmentConfigureWifiCommonSsidGeneralNameContainer;
    this.fragmentConfigureWifiCommonSsidNameSwitch = fragmentConfigureWifiCommonSsidNameSwitch;
    this.fragmentConfigureWifiIotContainer = fragmentConfigureWifiIotContainer;
    this.fragmentConfigureWifiIotSsidName = fragmentConfigureWifiIotSsidName;
    this.fragmentConfigureWifiIotSsidNameContainer = fragmentConfigureWifiIotSsidNameContainer;
    this.fragmentConfigureWifiMeshpointBandContainer = fragmentConfigureWifiMeshpointBandContainer;
    this.fragmentConfigureWifiRouterSteering = fragmentConfigureWifiRouterSteering;
    this.fragmentConfigureWifiRouterSteeringContainer = fragmentConfigureWifiRouterSteeringContainer;
    this.fragmentConfigureWifiSeparateSsid = fragmentConfigureWifiSeparateSsid;
    this.fragmentConfigureWifiSeparateSsidContainer = fragmentConfigureWifiSeparateSsidContainer;
    this.fragmentConfigureWifiSeparateSsidSwitchContainer = fragmentConfigureWifiSeparateSsidSwitchContainer;
    this.fragmentConfigureWifiSeparateSsidTitle = fragmentConfigureWifiSeparateSsidTitle;
    this.fragmentConfigureWifiUserHidden = fragmentConfigureWifiUserHidden;
    this.fragmentConfigureWifiUserHiddenContainer = fragmentConfigureWifiUserHiddenContainer;
    this.fragmentConfigureWifiUserPassword = fragmentConfigureWifiUserPassword;
    this.fragmentConfigureWifiUserPasswordContainer = fragmentConfigureWifiUserPasswordContainer;
    this.fragmentConfigureWifiUserPasswordHint = fragmentConfigureWifiUserPasswordHint;
    this.fragmentConfigureWifiUserPasswordRepeat = fragmentConfigureWifiUserPasswordRepeat;
    this.fragmentConfigureWifiUserPasswordRepeatContainer = fragmentConfigureWifiUserPasswordRepeatContainer;
    this.fragmentConfigureWifiUserPasswordRepeatHint = fragmentConfigureWifiUserPasswordRepeatHint;
    this.fragmentConfigureWifiUserPasswordShow = fragmentConfigureWifiUserPasswordShow;
    this.fragmentConfigureWifiUserPasswordShowContainer = fragmentConfigureWifiUserPasswordShowContainer;
    this.fragmentConfigureWifiUserSecurity = fragmentConfigureWifiUserSecurity;
    this.fragmentConfigureWifiUserSecurityContainer = fragmentConfigureWifiUserSecurityContainer;
    this.fragmentConfigureWifiUserSecurityHint = fragmentConfigureWifiUserSecurityHint;
    this.fragmentConfigureWifiUserSsid = fragmentConfigureWifiUserSsid;
    this.fragmentConfigureWifiUserSsidContainer = fragmentConfigureWifiUserSsidContainer;
    this.fragmentConfigureWifiUserSsidHint = fragmentConfigureWifiUserSsidHint;
    this.settingsWirelessDeviceBandSelectHint = settingsWirelessDeviceBandSelectHint;
    this.settingsWirelessDeviceSpecificSsidSectionTitle = settingsWirelessDeviceSpecificSsidSectionTitle;
    this.settingsWirelessPerRadioBlocks = settingsWirelessPerRadioBlocks;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ScrollView, so callers that need ScrollView
   * methods avoid a cast. Every call returns the same instance.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach. LayoutInflater needs a parent to build the root's layout
   * parameters, so the root gets none from its XML attributes, and the caller attaches getRoot
   * itself.
   */
  @NonNull
  public static FragmentConfigureWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to LayoutInflater only so the root's layout parameters are built for that
   * container. Attaching is a separate addView step, so attachToParent true requires a non-null
   * parent or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentConfigureWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the inflated root itself. With true, LayoutInflater
    // would return the parent instead, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_configure_wifi, parent, false);
    // addView appends the root as the parent's last child. It runs before bind, so if bind then
    // throws, the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding wraps the same root that may have just been added to parent, so getRoot and that
    // child are one object.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ScrollView containing all 65 IDs, whether it came from
   * the overloads above or elsewhere. A view with the right ID but another class fails with
   * ClassCastException at its assignment, because the generic lookup result is cast there. It
   * returns a full binding or throws, never null.
   */
  @NonNull
  public static FragmentConfigureWifiBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // The label missingId and the later local String missingId can share a name because Java keeps
    // labels in their own namespace. Any break skips the return and lands on the error path with
    // id still set.
    missingId: {
      // Setting id before each lookup is what lets the error path name the failing view. If
      // country_name were the first absent ID, the checks for additional_5ghz_block and country
      // pass, id ends as R.id.country_name, and no later ID is looked up.
      id = R.id.additional_5ghz_block;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants;
      // the root itself is not matched.
      LinearLayout additional5ghzBlock = ViewBindings.findChildViewById(rootView, id);
      if (additional5ghzBlock == null) {
        break missingId;
      }

      id = R.id.country;
      ConstraintLayout country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_content;
      LinearLayout fragmentConfigureContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureContent == null) {
        break missingId;
      }

      id = R.id.fragment_configure_extender_band;
      UbntSpinner fragmentConfigureExtenderBand = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureExtenderBand == null) {
        break missingId;
      }

      // The ID written 2_4ghz here differs from the field name, which writes 24ghz.
      id = R.id.fragment_configure_wifi_2_4ghz_iot_switch;
      SwitchCompat fragmentConfigureWifi24ghzIotSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi24ghzIotSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_ax_name;
      MaterialEditText fragmentConfigureWifi2ghzAxName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzAxName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_ax_name_container;
      LinearLayout fragmentConfigureWifi2ghzAxNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzAxNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_ax_switch;
      SwitchCompat fragmentConfigureWifi2ghzAxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzAxSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_ax_switch_container;
      LinearLayout fragmentConfigureWifi2ghzAxSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzAxSwitchContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_n_name;
      MaterialEditText fragmentConfigureWifi2ghzNName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzNName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_n_name_container;
      LinearLayout fragmentConfigureWifi2ghzNNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzNNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_n_switch;
      SwitchCompat fragmentConfigureWifi2ghzNSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzNSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_2ghz_n_switch_container;
      LinearLayout fragmentConfigureWifi2ghzNSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi2ghzNSwitchContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ac_name;
      MaterialEditText fragmentConfigureWifi5ghzAcName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAcName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ac_name_container;
      LinearLayout fragmentConfigureWifi5ghzAcNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAcNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ac_switch;
      SwitchCompat fragmentConfigureWifi5ghzAcSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAcSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ac_switch_container;
      LinearLayout fragmentConfigureWifi5ghzAcSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAcSwitchContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ax_name;
      MaterialEditText fragmentConfigureWifi5ghzAxName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAxName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ax_name_container;
      LinearLayout fragmentConfigureWifi5ghzAxNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAxNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ax_switch;
      SwitchCompat fragmentConfigureWifi5ghzAxSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAxSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_5ghz_ax_switch_container;
      LinearLayout fragmentConfigureWifi5ghzAxSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifi5ghzAxSwitchContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_additional_5ghz_name;
      MaterialEditText fragmentConfigureWifiAdditional5ghzName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiAdditional5ghzName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_additional_5ghz_name_container;
      LinearLayout fragmentConfigureWifiAdditional5ghzNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiAdditional5ghzNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_additional_5ghz_radio_switch;
      SwitchCompat fragmentConfigureWifiAdditional5ghzRadioSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiAdditional5ghzRadioSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_advanced;
      ConstraintLayout fragmentConfigureWifiAdvanced = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiAdvanced == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_band_steering;
      SwitchCompat fragmentConfigureWifiBandSteering = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiBandSteering == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_band_steering_container;
      LinearLayout fragmentConfigureWifiBandSteeringContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiBandSteeringContainer == null) {
        break missingId;
      }

      // This ID writes 24ghz with no underscore, unlike the 2_4ghz switch looked up earlier.
      id = R.id.fragment_configure_wifi_common_24ghz_wifi6_name;
      MaterialEditText fragmentConfigureWifiCommon24ghzWifi6Name = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommon24ghzWifi6Name == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_common_24ghz_wifi6_name_container;
      LinearLayout fragmentConfigureWifiCommon24ghzWifi6NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommon24ghzWifi6NameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_common_5ghz_wifi6_name;
      MaterialEditText fragmentConfigureWifiCommon5ghzWifi6Name = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommon5ghzWifi6Name == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_common_5ghz_wifi6_name_container;
      LinearLayout fragmentConfigureWifiCommon5ghzWifi6NameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommon5ghzWifi6NameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_common_block;
      LinearLayout fragmentConfigureWifiCommonBlock = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommonBlock == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_common_ssid_general_name;
      MaterialEditText fragmentConfigureWifiCommonSsidGeneralName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommonSsidGeneralName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_common_ssid_general_name_container;
      LinearLayout fragmentConfigureWifiCommonSsidGeneralNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommonSsidGeneralNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_common_ssid_name_switch;
      SwitchCompat fragmentConfigureWifiCommonSsidNameSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiCommonSsidNameSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_iot_container;
      LinearLayout fragmentConfigureWifiIotContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiIotContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_iot_ssid_name;
      MaterialEditText fragmentConfigureWifiIotSsidName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiIotSsidName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_iot_ssid_name_container;
      LinearLayout fragmentConfigureWifiIotSsidNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiIotSsidNameContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_meshpoint_band_container;
      ConstraintLayout fragmentConfigureWifiMeshpointBandContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiMeshpointBandContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_router_steering;
      SwitchCompat fragmentConfigureWifiRouterSteering = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiRouterSteering == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_router_steering_container;
      LinearLayout fragmentConfigureWifiRouterSteeringContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiRouterSteeringContainer == null) {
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

      id = R.id.fragment_configure_wifi_separate_ssid_switch_container;
      LinearLayout fragmentConfigureWifiSeparateSsidSwitchContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiSeparateSsidSwitchContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_separate_ssid_title;
      MaterialEditText fragmentConfigureWifiSeparateSsidTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiSeparateSsidTitle == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_hidden;
      SwitchCompat fragmentConfigureWifiUserHidden = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserHidden == null) {
        break missingId;
      }

      // Must be a FrameLayout in the layout; any other container class fails here with
      // ClassCastException rather than reaching the missing-ID path.
      id = R.id.fragment_configure_wifi_user_hidden_container;
      FrameLayout fragmentConfigureWifiUserHiddenContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserHiddenContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_password;
      MaterialEditText fragmentConfigureWifiUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPassword == null) {
        break missingId;
      }

      // The user password, repeat, security and SSID containers are all cast to ConstraintLayout
      // here, while password_show's container is a LinearLayout.
      id = R.id.fragment_configure_wifi_user_password_container;
      ConstraintLayout fragmentConfigureWifiUserPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPasswordContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_password_hint;
      TextView fragmentConfigureWifiUserPasswordHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPasswordHint == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_password_repeat;
      MaterialEditText fragmentConfigureWifiUserPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_password_repeat_container;
      ConstraintLayout fragmentConfigureWifiUserPasswordRepeatContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPasswordRepeatContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_password_repeat_hint;
      TextView fragmentConfigureWifiUserPasswordRepeatHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPasswordRepeatHint == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_password_show;
      SwitchCompat fragmentConfigureWifiUserPasswordShow = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPasswordShow == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_password_show_container;
      LinearLayout fragmentConfigureWifiUserPasswordShowContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserPasswordShowContainer == null) {
        break missingId;
      }

      // Requires the UbntSpinner class, as the extender band lookup does.
      id = R.id.fragment_configure_wifi_user_security;
      UbntSpinner fragmentConfigureWifiUserSecurity = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserSecurity == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_security_container;
      ConstraintLayout fragmentConfigureWifiUserSecurityContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserSecurityContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_security_hint;
      TextView fragmentConfigureWifiUserSecurityHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserSecurityHint == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_ssid;
      MaterialEditText fragmentConfigureWifiUserSsid = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserSsid == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_ssid_container;
      ConstraintLayout fragmentConfigureWifiUserSsidContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserSsidContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_wifi_user_ssid_hint;
      TextView fragmentConfigureWifiUserSsidHint = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureWifiUserSsidHint == null) {
        break missingId;
      }

      id = R.id.settings_wireless_device_band_select_hint;
      TextView settingsWirelessDeviceBandSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (settingsWirelessDeviceBandSelectHint == null) {
        break missingId;
      }

      id = R.id.settings_wireless_device_specific_ssid_section_title;
      TextView settingsWirelessDeviceSpecificSsidSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsWirelessDeviceSpecificSsidSectionTitle == null) {
        break missingId;
      }

      // The final lookup; passing this check is the only way to reach the return below.
      id = R.id.settings_wireless_per_radio_blocks;
      LinearLayout settingsWirelessPerRadioBlocks = ViewBindings.findChildViewById(rootView, id);
      if (settingsWirelessPerRadioBlocks == null) {
        break missingId;
      }

      // Reached only when no break ran, so every argument is non-null. The cast of rootView throws
      // ClassCastException if bind received a root of another class, even when all 65 children
      // were found. Arguments follow the constructor's order.
      return new FragmentConfigureWifiBinding((ScrollView) rootView, additional5ghzBlock, country,
          countryName, fragmentConfigureContent, fragmentConfigureExtenderBand,
          fragmentConfigureWifi24ghzIotSwitch, fragmentConfigureWifi2ghzAxName,
          fragmentConfigureWifi2ghzAxNameContainer, fragmentConfigureWifi2ghzAxSwitch,
          fragmentConfigureWifi2ghzAxSwitchContainer, fragmentConfigureWifi2ghzNName,
          fragmentConfigureWifi2ghzNNameContainer, fragmentConfigureWifi2ghzNSwitch,
          fragmentConfigureWifi2ghzNSwitchContainer, fragmentConfigureWifi5ghzAcName,
          fragmentConfigureWifi5ghzAcNameContainer, fragmentConfigureWifi5ghzAcSwitch,
          fragmentConfigureWifi5ghzAcSwitchContainer, fragmentConfigureWifi5ghzAxName,
          fragmentConfigureWifi5ghzAxNameContainer, fragmentConfigureWifi5ghzAxSwitch,
          fragmentConfigureWifi5ghzAxSwitchContainer, fragmentConfigureWifiAdditional5ghzName,
          fragmentConfigureWifiAdditional5ghzNameContainer, fragmentConfigureWifiAdditional5ghzRadioSwitch,
          fragmentConfigureWifiAdvanced, fragmentConfigureWifiBandSteering,
          fragmentConfigureWifiBandSteeringContainer, fragmentConfigureWifiCommon24ghzWifi6Name,
          fragmentConfigureWifiCommon24ghzWifi6NameContainer, fragmentConfigureWifiCommon5ghzWifi6Name,
          fragmentConfigureWifiCommon5ghzWifi6NameContainer, fragmentConfigureWifiCommonBlock,
          fragmentConfigureWifiCommonSsidGeneralName,
          fragmentConfigureWifiCommonSsidGeneralNameContainer, fragmentConfigureWifiCommonSsidNameSwitch,
          fragmentConfigureWifiIotContainer, fragmentConfigureWifiIotSsidName,
          fragmentConfigureWifiIotSsidNameContainer, fragmentConfigureWifiMeshpointBandContainer,
          fragmentConfigureWifiRouterSteering, fragmentConfigureWifiRouterSteeringContainer,
          fragmentConfigureWifiSeparateSsid, fragmentConfigureWifiSeparateSsidContainer,
          fragmentConfigureWifiSeparateSsidSwitchContainer, fragmentConfigureWifiSeparateSsidTitle,
          fragmentConfigureWifiUserHidden, fragmentConfigureWifiUserHiddenContainer,
          fragmentConfigureWifiUserPassword, fragmentConfigureWifiUserPasswordContainer,
          fragmentConfigureWifiUserPasswordHint, fragmentConfigureWifiUserPasswordRepeat,
          fragmentConfigureWifiUserPasswordRepeatContainer, fragmentConfigureWifiUserPasswordRepeatHint,
          fragmentConfigureWifiUserPasswordShow, fragmentConfigureWifiUserPasswordShowContainer,
          fragmentConfigureWifiUserSecurity, fragmentConfigureWifiUserSecurityContainer,
          fragmentConfigureWifiUserSecurityHint, fragmentConfigureWifiUserSsid,
          fragmentConfigureWifiUserSsidContainer, fragmentConfigureWifiUserSsidHint,
          settingsWirelessDeviceBandSelectHint, settingsWirelessDeviceSpecificSsidSectionTitle,
          settingsWirelessPerRadioBlocks);
    }
    // getResourceName turns the number back into the full package:type/entry form. In the case
    // traced above, the name ends in id/country_name, so the message identifies the view without
    // the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing ID, even when several are absent. The next one
    // shows up only after that view is added and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
