/*
 * Ties the views of the general configuration layout to typed, final fields so callers reach them
 * without repeated lookups. Callers start with one of the inflate methods, which inflate the
 * layout and pass its root to bind, or they call bind directly on a root they already have. bind
 * fetches every required child by resource id in a fixed order and builds the object only when all
 * of them are present. Otherwise it throws with the resource name of the first one that is absent.
 * After construction the object only holds references, so whoever keeps the instance shares the
 * same views.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

/**
 * A view binding class for the layout resource 'fragment_configure_general.xml'.
 */
public final class FragmentConfigureGeneralBinding implements ViewBinding {
  /**
   * Kept private and typed as ScrollView so getRoot can return the concrete root type; bind casts
   * the root view to this type, so a layout whose root is something else fails there with
   * ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is assigned once, from a lookup that bind has already checked for null, so
   * callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout fragmentConfigureContent;

  @NonNull
  public final SwitchCompat fragmentConfigureGeneral24h;

  @NonNull
  public final ListItem fragmentConfigureGeneralChangePwd;

  @NonNull
  public final MaterialEditText fragmentConfigureGeneralFriendlyName;

  @NonNull
  public final ListItem fragmentConfigureGeneralLocate;

  @NonNull
  public final SwitchCompat fragmentConfigureGeneralRemoteAccess;

  @NonNull
  public final ListItem fragmentConfigureGeneralReset;

  @NonNull
  public final ListItem fragmentConfigureGeneralRestart;

  @NonNull
  public final SwitchCompat fragmentConfigureGeneralSystemVolume;

  @NonNull
  public final SwitchCompat fragmentConfigureGeneralTapVolume;

  @NonNull
  public final LinearLayout fragmentSoundContainer;

  @NonNull
  public final TextView fragmentSoundHeading;

  @NonNull
  public final Slider systemVolume;

  @NonNull
  public final TextView systemVolumeTitle;

  @NonNull
  public final LinearLayout timeZone;

  @NonNull
  public final TextView timeZoneId;

  @NonNull
  public final TextView timeZoneLong;

  /**
   * Private, so instances come only from bind, which guarantees that none of the child views
   * passed in is null.
   */
  private FragmentConfigureGeneralBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout fragmentConfigureContent,
      @NonNull SwitchCompat fragmentConfigureGeneral24h,
      @NonNull ListItem fragmentConfigureGeneralChangePwd,
      @NonNull MaterialEditText fragmentConfigureGeneralFriendlyName,
      @NonNull ListItem fragmentConfigureGeneralLocate,
      @NonNull SwitchCompat fragmentConfigureGeneralRemoteAccess,
      @NonNull ListItem fragmentConfigureGeneralReset,
      @NonNull ListItem fragmentConfigureGeneralRestart,
      @NonNull SwitchCompat fragmentConfigureGeneralSystemVolume,
      @NonNull SwitchCompat fragmentConfigureGeneralTapVolume,
      @NonNull LinearLayout fragmentSoundContainer, @NonNull TextView fragmentSoundHeading,
      @NonNull Slider systemVolume, @NonNull TextView systemVolumeTitle,
      @NonNull LinearLayout timeZone, @NonNull TextView timeZoneId,
      @NonNull TextView timeZoneLong) {
    this.rootView = rootView;
    this.fragmentConfigureContent = fragmentConfigureContent;
    this.fragmentConfigureGeneral24h = fragmentConfigureGeneral24h;
    this.fragmentConfigureGeneralChangePwd = fragmentConfigureGeneralChangePwd;
    this.fragmentConfigureGeneralFriendlyName = fragmentConfigureGeneralFriendlyName;
    this.fragmentConfigureGeneralLocate = fragmentConfigureGeneralLocate;
    this.fragmentConfigureGeneralRemoteAccess = fragmentConfigureGeneralRemoteAccess;
    this.fragmentConfigureGeneralReset = fragmentConfigureGeneralReset;
    this.fragmentConfigureGeneralRestart = fragmentConfigureGeneralRestart;
    this.fragmentConfigureGeneralSystemVolume = fragmentConfigureGeneralSystemVolume;
    this.fragmentConfigureGeneralTapVolume = fragmentConfigureGeneralTapVolume;
    this.fragmentSoundContainer = fragmentSoundContainer;
    this.fragmentSoundHeading = fragmentSoundHeading;
    this.systemVolume = systemVolume;
    this.systemVolumeTitle = systemVolumeTitle;
    this.timeZone = timeZone;
    this.timeZoneId = timeZoneId;
    this.timeZoneLong = timeZoneLong;
  }

  /**
   * Returns the same ScrollView that bind received and cast, the top of the inflated layout.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, the layout params declared on the
   * root in XML are not applied.
   */
  @NonNull
  public static FragmentConfigureGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentConfigureGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the returned view
    // is the layout root rather than the parent and can be handed to bind; parent is still used to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_configure_general, parent, false);
    // The view is added before bind runs, so if a child is missing the exception is thrown while
    // the view stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if the root has every child except time_zone_long, sixteen lookups succeed, the
   * seventeenth breaks out, and the exception names that id.
   */
  @NonNull
  public static FragmentConfigureGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Any failed lookup jumps straight past the constructor call with id still set to the id just
    // tried; success returns from inside the block, so the code after it runs only for a missing
    // view.
    missingId: {
      // id is reassigned before every lookup so that at a break it holds the id that was not
      // found, not an earlier one.
      id = R.id.fragment_configure_content;
      LinearLayout fragmentConfigureContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureContent == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_24h;
      SwitchCompat fragmentConfigureGeneral24h = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneral24h == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_change_pwd;
      ListItem fragmentConfigureGeneralChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralChangePwd == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_friendly_name;
      MaterialEditText fragmentConfigureGeneralFriendlyName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralFriendlyName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_locate;
      ListItem fragmentConfigureGeneralLocate = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralLocate == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_remote_access;
      SwitchCompat fragmentConfigureGeneralRemoteAccess = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralRemoteAccess == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_reset;
      ListItem fragmentConfigureGeneralReset = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralReset == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_restart;
      ListItem fragmentConfigureGeneralRestart = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralRestart == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_system_volume;
      SwitchCompat fragmentConfigureGeneralSystemVolume = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralSystemVolume == null) {
        break missingId;
      }

      id = R.id.fragment_configure_general_tap_volume;
      SwitchCompat fragmentConfigureGeneralTapVolume = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureGeneralTapVolume == null) {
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

      // This Slider has a different id from the SwitchCompat looked up under
      // fragment_configure_general_system_volume, so both must exist in the layout.
      id = R.id.system_volume;
      Slider systemVolume = ViewBindings.findChildViewById(rootView, id);
      if (systemVolume == null) {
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

      id = R.id.time_zone_long;
      TextView timeZoneLong = ViewBindings.findChildViewById(rootView, id);
      if (timeZoneLong == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; swapping two views of the same type, such
      // as two SwitchCompat or two ListItem, would still compile but bind the wrong widgets.
      return new FragmentConfigureGeneralBinding((ScrollView) rootView, fragmentConfigureContent,
          fragmentConfigureGeneral24h, fragmentConfigureGeneralChangePwd,
          fragmentConfigureGeneralFriendlyName, fragmentConfigureGeneralLocate,
          fragmentConfigureGeneralRemoteAccess, fragmentConfigureGeneralReset,
          fragmentConfigureGeneralRestart, fragmentConfigureGeneralSystemVolume,
          fragmentConfigureGeneralTapVolume, fragmentSoundContainer, fragmentSoundHeading,
          systemVolume, systemVolumeTitle, timeZone, timeZoneId, timeZoneLong);
    }
    // Turns the numeric id into its full resource name (package, type and entry) so the message
    // can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // For a missing time_zone_long, the message ends with id/time_zone_long.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
