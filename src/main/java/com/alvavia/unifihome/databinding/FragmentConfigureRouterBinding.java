/*
 * Gives typed access to the views of the fragment_configure_router layout, so callers need no id
 * lookups of their own. Callers either call inflate, which builds the layout and then hands its
 * root to bind, or call bind on a tree already inflated from that layout. bind looks up
 * twenty-five child ids in a fixed order. It throws a NullPointerException naming the first id it
 * cannot find; otherwise it passes every view to the private constructor. The object keeps the
 * ScrollView root for getRoot and exposes each child as a public final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

/**
 * Instances come only from bind, so every field is filled and points into the same view tree as
 * getRoot.
 */
public final class FragmentConfigureRouterBinding implements ViewBinding {
  /**
   * Private and typed as ScrollView because bind casts the root to that class; callers reach it
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the view bind found under the id with the matching snake_case name;
   * none is null, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final LinearLayout advancedContainer;

  /**
   * ListItem is the app's own view class; the layout must declare that class under this id, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ListItem fragmentConfigureRouterAbout;

  @NonNull
  public final ListItem fragmentConfigureRouterDhcp;

  @NonNull
  public final TextView fragmentConfigureRouterGamingModeDescription;

  @NonNull
  public final ListItem fragmentConfigureRouterGamingPriority;

  @NonNull
  public final ListItem fragmentConfigureRouterGeneral;

  /**
   * Like nightMode and settingsWpsStatusSwitch, this is an AppCompat SwitchCompat, so the layout
   * must use that class and not a platform Switch under this id.
   */
  @NonNull
  public final SwitchCompat fragmentConfigureRouterLcdWps;

  @NonNull
  public final ListItem fragmentConfigureRouterNetwork;

  @NonNull
  public final ListItem fragmentConfigureRouterPortForwarding;

  @NonNull
  public final TextView fragmentConfigureRouterSettingsTitle;

  @NonNull
  public final ListItem fragmentConfigureRouterSupportInfo;

  @NonNull
  public final ListItem fragmentConfigureRouterUpgrade;

  @NonNull
  public final ListItem fragmentConfigureRouterWifi;

  @NonNull
  public final LinearLayout fragmentConfigureRouterWpsContainer;

  /**
   * Both lcdSeekbar and ledSeekbar are Material Slider views despite their names, so code reading
   * them works with Slider values and listeners.
   */
  @NonNull
  public final Slider lcdSeekbar;

  @NonNull
  public final Slider ledSeekbar;

  /**
   * nightEnd and nightStart are FrameLayout containers, kept apart from the nightEndTime and
   * nightStartTime TextViews that bind finds under separate ids.
   */
  @NonNull
  public final FrameLayout nightEnd;

  @NonNull
  public final TextView nightEndTime;

  @NonNull
  public final SwitchCompat nightMode;

  @NonNull
  public final FrameLayout nightStart;

  @NonNull
  public final TextView nightStartTime;

  @NonNull
  public final LinearLayout nightTimeContainer;

  @NonNull
  public final LinearLayout settingsGamingBlock;

  @NonNull
  public final SwitchCompat settingsWpsStatusSwitch;

  @NonNull
  public final LinearLayout settingsWpsSwitchBlock;

  /**
   * Stores its arguments without checks, because its only caller, bind, has already rejected every
   * null.
   */
  private FragmentConfigureRouterBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout advancedContainer, @NonNull ListItem fragmentConfigureRouterAbout,
      @NonNull ListItem fragmentConfigureRouterDhcp,
      @NonNull TextView fragmentConfigureRouterGamingModeDescription,
      @NonNull ListItem fragmentConfigureRouterGamingPriority,
      @NonNull ListItem fragmentConfigureRouterGeneral,
      @NonNull SwitchCompat fragmentConfigureRouterLcdWps,
      @NonNull ListItem fragmentConfigureRouterNetwork,
      @NonNull ListItem fragmentConfigureRouterPortForwarding,
      @NonNull TextView fragmentConfigureRouterSettingsTitle,
      @NonNull ListItem fragmentConfigureRouterSupportInfo,
      @NonNull ListItem fragmentConfigureRouterUpgrade, @NonNull ListItem fragmentConfigureRouterWifi,
      @NonNull LinearLayout fragmentConfigureRouterWpsContainer, @NonNull Slider lcdSeekbar,
      @NonNull Slider ledSeekbar, @NonNull FrameLayout nightEnd, @NonNull TextView nightEndTime,
      @NonNull SwitchCompat nightMode, @NonNull FrameLayout nightStart,
      @NonNull TextView nightStartTime, @NonNull LinearLayout nightTimeContainer,
      @NonNull LinearLayout settingsGamingBlock, @NonNull SwitchCompat settingsWpsStatusSwitch,
      @NonNull LinearLayout settingsWpsSwitchBlock) {
    this.rootView = rootView;
    this.advancedContainer = advancedContainer;
    this.fragmentConfigureRouterAbout = fragmentConfigureRouterAbout;
    this.fragmentConfigureRouterDhcp = fragmentConfigureRouterDhcp;
    this.fragmentConfigureRouterGamingModeDescription = fragmentConfigureRouterGamingModeDescription;
    this.fragmentConfigureRouterGamingPriority = fragmentConfigureRouterGamingPriority;
    this.fragmentConfigureRouterGeneral = fragmentConfigureRouterGeneral;
    this.fragmentConfigureRouterLcdWps = fragmentConfigureRouterLcdWps;
    this.fragmentConfigureRouterNetwork = fragmentConfigureRouterNetwork;
    this.fragmentConfigureRouterPortForwarding = fragmentConfigureRouterPortForwarding;
    this.fragmentConfigureRouterSettingsTitle = fragmentConfigureRouterSettingsTitle;
    this.fragmentConfigureRouterSupportInfo = fragmentConfigureRouterSupportInfo;
    this.fragmentConfigureRouterUpgrade = fragmentConfigureRouterUpgrade;
    this.fragmentConfigureRouterWifi = fragmentConfigureRouterWifi;
    this.fragmentConfigureRouterWpsContainer = fragmentConfigureRouterWpsContainer;
    this.lcdSeekbar = lcdSeekbar;
    this.ledSeekbar = ledSeekbar;
    this.nightEnd = nightEnd;
    this.nightEndTime = nightEndTime;
    this.nightMode = nightMode;
    this.nightStart = nightStart;
    this.nightStartTime = nightStartTime;
    this.nightTimeContainer = nightTimeContainer;
    this.settingsGamingBlock = settingsGamingBlock;
    this.settingsWpsStatusSwitch = settingsWpsStatusSwitch;
    this.settingsWpsSwitchBlock = settingsWpsSwitchBlock;
  }

  /**
   * Returns the same ScrollView object that was passed to bind, so the whole bound tree is
   * reachable from this one reference.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater applies none of the root element's layout_ attributes, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentConfigureRouterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentConfigureRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still lets the parent build LayoutParams
    // from the root's layout_ attributes. It also makes inflate return the layout's own root
    // rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.fragment_configure_router, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so the root passed to bind is the same view in
      // both cases.
      parent.addView(root);
    }
    // bind searches only beneath root, so whether root was just added to parent does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Binds a tree already inflated from fragment_configure_router; rootView must be that layout's
   * root, a ScrollView.
   */
  @NonNull
  public static FragmentConfigureRouterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // The success path returns from inside the block; each break jumps past it to the throw, which
    // skips all remaining lookups.
    missingId: {
      // Ids are checked in alphabetical order, so when several views are absent, the error names
      // the one that sorts first.
      id = R.id.advanced_container;
      // findChildViewById searches the views below rootView, never rootView itself, and returns
      // null when the id is not there.
      LinearLayout advancedContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedContainer == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_about;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException here instead of being skipped.
      ListItem fragmentConfigureRouterAbout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterAbout == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_dhcp;
      ListItem fragmentConfigureRouterDhcp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterDhcp == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_gaming_mode_description;
      TextView fragmentConfigureRouterGamingModeDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterGamingModeDescription == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_gaming_priority;
      ListItem fragmentConfigureRouterGamingPriority = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterGamingPriority == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_general;
      ListItem fragmentConfigureRouterGeneral = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterGeneral == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_lcd_wps;
      SwitchCompat fragmentConfigureRouterLcdWps = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterLcdWps == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_network;
      ListItem fragmentConfigureRouterNetwork = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterNetwork == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_port_forwarding;
      ListItem fragmentConfigureRouterPortForwarding = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterPortForwarding == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_settings_title;
      TextView fragmentConfigureRouterSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterSettingsTitle == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_support_info;
      ListItem fragmentConfigureRouterSupportInfo = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterSupportInfo == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_upgrade;
      ListItem fragmentConfigureRouterUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterUpgrade == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_wifi;
      ListItem fragmentConfigureRouterWifi = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterWifi == null) {
        break missingId;
      }

      id = R.id.fragment_configure_router_wps_container;
      LinearLayout fragmentConfigureRouterWpsContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureRouterWpsContainer == null) {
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
      // If the layout lacks night_mode, the break leaves id equal to R.id.night_mode; the eighteen
      // views already found are discarded, and night_start and the later ids are never checked.
      SwitchCompat nightMode = ViewBindings.findChildViewById(rootView, id);
      if (nightMode == null) {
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

      id = R.id.settings_gaming_block;
      LinearLayout settingsGamingBlock = ViewBindings.findChildViewById(rootView, id);
      if (settingsGamingBlock == null) {
        break missingId;
      }

      id = R.id.settings_wps_status_switch;
      SwitchCompat settingsWpsStatusSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingsWpsStatusSwitch == null) {
        break missingId;
      }

      id = R.id.settings_wps_switch_block;
      LinearLayout settingsWpsSwitchBlock = ViewBindings.findChildViewById(rootView, id);
      if (settingsWpsSwitchBlock == null) {
        break missingId;
      }

      // Casting rootView to ScrollView throws ClassCastException if bind is given the root of some
      // other layout. The argument order must match the constructor's parameter list, since
      // several neighbouring parameters share a type.
      return new FragmentConfigureRouterBinding((ScrollView) rootView, advancedContainer,
          fragmentConfigureRouterAbout, fragmentConfigureRouterDhcp,
          fragmentConfigureRouterGamingModeDescription, fragmentConfigureRouterGamingPriority,
          fragmentConfigureRouterGeneral, fragmentConfigureRouterLcdWps,
          fragmentConfigureRouterNetwork, fragmentConfigureRouterPortForwarding,
          fragmentConfigureRouterSettingsTitle, fragmentConfigureRouterSupportInfo,
          fragmentConfigureRouterUpgrade, fragmentConfigureRouterWifi,
          fragmentConfigureRouterWpsContainer, lcdSeekbar, ledSeekbar, nightEnd, nightEndTime,
          nightMode, nightStart, nightStartTime, nightTimeContainer, settingsGamingBlock,
          settingsWpsStatusSwitch, settingsWpsSwitchBlock);
    }
    // getResourceName returns the full package:type/entry name for the id, e.g.
    // com.alvavia.unifihome:id/night_mode.
    String missingId = rootView.getResources().getResourceName(id);
    // The message then reads "Missing required view with ID: com.alvavia.unifihome:id/night_mode",
    // which points straight to the layout entry to restore.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
