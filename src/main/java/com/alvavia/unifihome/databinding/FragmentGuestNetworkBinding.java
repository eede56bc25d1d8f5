/*
 * Wraps the guest network screen's view tree in one object that exposes a NestedScrollView root
 * and twenty-two typed child views as final fields. Both inflate overloads inflate the layout
 * detached, optionally add it to the parent, and then hand the root to bind. bind is also the
 * entry point when the view tree already exists. It looks up each child by id in a fixed order,
 * keeping the current id in a local so that the first absent view ends the labeled block and is
 * reported by resource name in a NullPointerException. Instances are built only from bind, after
 * every lookup has succeeded.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class FragmentGuestNetworkBinding implements ViewBinding {
  /**
   * The scroll container at the top of the layout, kept private and reachable only through
   * getRoot, which meets the ViewBinding contract.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView btnIncreaseClients;

  @NonNull
  public final AppCompatImageView btnReduceClients;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final AppCompatTextView btnStart;

  @NonNull
  public final TextView connectedGuests;

  @NonNull
  public final LinearLayoutCompat containerGuestAmount;

  @NonNull
  public final ConstraintLayout containerGuestNetwork;

  @NonNull
  public final LinearLayoutCompat containerSelectDuration;

  @NonNull
  public final FrameLayout containerTime;

  @NonNull
  public final LinearLayoutCompat containerTimer;

  @NonNull
  public final AppCompatImageView icArrow;

  @NonNull
  public final AppCompatImageView imgNetworkState;

  @NonNull
  public final AppCompatTextView textActivatedWithoutTimeLimit;

  @NonNull
  public final AppCompatTextView textDuration;

  @NonNull
  public final AppCompatTextView textGuestNetwork;

  @NonNull
  public final AppCompatTextView textGuestNetworkClientCount;

  @NonNull
  public final AppCompatTextView textHours;

  @NonNull
  public final AppCompatTextView textMaxGuests;

  @NonNull
  public final AppCompatTextView textMinutes;

  @NonNull
  public final AppCompatTextView textNetworkName;

  @NonNull
  public final AppCompatTextView textNetworkState;

  @NonNull
  public final AppCompatTextView textSeconds;

  /**
   * Private, so the only caller is bind, which passes references it has already checked for null;
   * the constructor stores them without further checks.
   */
  private FragmentGuestNetworkBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView btnIncreaseClients, @NonNull AppCompatImageView btnReduceClients,
      @NonNull AppCompatImageView btnShare, @NonNull AppCompatTextView btnStart,
      @NonNull TextView connectedGuests, @NonNull LinearLayoutCompat containerGuestAmount,
      @NonNull ConstraintLayout containerGuestNetwork,
      @NonNull LinearLayoutCompat containerSelectDuration, @NonNull FrameLayout containerTime,
      @NonNull LinearLayoutCompat containerTimer, @NonNull AppCompatImageView icArrow,
      @NonNull AppCompatImageView imgNetworkState,
      @NonNull AppCompatTextView textActivatedWithoutTimeLimit,
      @NonNull AppCompatTextView textDuration, @NonNull AppCompatTextView textGuestNetwork,
      @NonNull AppCompatTextView textGuestNetworkClientCount,
      @NonNull AppCompatTextView textHours, @NonNull AppCompatTextView textMaxGuests,
      @NonNull AppCompatTextView textMinutes, @NonNull AppCompatTextView textNetworkName,
      @NonNull AppCompatTextView textNetworkState, @NonNull AppCompatTextView textSeconds) {
    this.rootView = rootView;
    this.btnIncreaseClients = btnIncreaseClients;
    this.btnReduceClients = btnReduceClients;
    this.btnShare = btnShare;
    this.btnStart = btnStart;
    this.connectedGuests = connectedGuests;
    this.containerGuestAmount = containerGuestAmount;
    this.containerGuestNetwork = containerGuestNetwork;
    this.containerSelectDuration = containerSelectDuration;
    this.containerTime = containerTime;
    this.containerTimer = containerTimer;
    this.icArrow = icArrow;
    this.imgNetworkState = imgNetworkState;
    this.textActivatedWithoutTimeLimit = textActivatedWithoutTimeLimit;
    this.textDuration = textDuration;
    this.textGuestNetwork = textGuestNetwork;
    this.textGuestNetworkClientCount = textGuestNetworkClientCount;
    this.textHours = textHours;
    this.textMaxGuests = textMaxGuests;
    this.textMinutes = textMinutes;
    this.textNetworkName = textNetworkName;
    this.textNetworkState = textNetworkState;
    this.textSeconds = textSeconds;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent with no attach, so the root is created without layout params from any
   * parent and is left unattached.
   */
  @NonNull
  public static FragmentGuestNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is used only to
    // build the root's layout params, and attaching happens separately below, so bind always
    // receives the inflated root itself rather than the parent that inflate would return on
    // attach.
    View root = inflater.inflate(R.layout.fragment_guest_network, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; with
    // false the parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuestNetworkBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Every required lookup sits inside this labeled block. A null result breaks out past the
    // return to the error path, while reaching the return means all twenty-two views were found.
    missingId: {
      id = R.id.btn_increase_clients;
      // findChildViewById returns null when no view with this id is found. Its generic result is
      // cast to the declared local type, so a view of another class carrying the same id fails
      // here with a ClassCastException rather than a null.
      AppCompatImageView btnIncreaseClients = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseClients == null) {
        break missingId;
      }

      id = R.id.btn_reduce_clients;
      AppCompatImageView btnReduceClients = ViewBindings.findChildViewById(rootView, id);
      if (btnReduceClients == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_start;
      AppCompatTextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Declared as a plain TextView, unlike the AppCompatTextView labels, so any TextView
      // subclass under this id passes the cast.
      id = R.id.connected_guests;
      TextView connectedGuests = ViewBindings.findChildViewById(rootView, id);
      if (connectedGuests == null) {
        break missingId;
      }

      id = R.id.container_guest_amount;
      LinearLayoutCompat containerGuestAmount = ViewBindings.findChildViewById(rootView, id);
      if (containerGuestAmount == null) {
        break missingId;
      }

      id = R.id.container_guest_network;
      ConstraintLayout containerGuestNetwork = ViewBindings.findChildViewById(rootView, id);
      if (containerGuestNetwork == null) {
        break missingId;
      }

      id = R.id.container_select_duration;
      LinearLayoutCompat containerSelectDuration = ViewBindings.findChildViewById(rootView, id);
      if (containerSelectDuration == null) {
        break missingId;
      }

      id = R.id.container_time;
      // The only FrameLayout in this binding; the layout must declare container_time as a
      // FrameLayout or a subclass for the cast to pass.
      FrameLayout containerTime = ViewBindings.findChildViewById(rootView, id);
      if (containerTime == null) {
        break missingId;
      }

      id = R.id.container_timer;
      LinearLayoutCompat containerTimer = ViewBindings.findChildViewById(rootView, id);
      if (containerTimer == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.img_network_state;
      AppCompatImageView imgNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkState == null) {
        break missingId;
      }

      id = R.id.text_activated_without_time_limit;
      AppCompatTextView textActivatedWithoutTimeLimit = ViewBindings.findChildViewById(rootView, id);
      if (textActivatedWithoutTimeLimit == null) {
        break missingId;
      }

      id = R.id.text_duration;
      AppCompatTextView textDuration = ViewBindings.findChildViewById(rootView, id);
      if (textDuration == null) {
        break missingId;
      }

      id = R.id.text_guest_network;
      AppCompatTextView textGuestNetwork = ViewBindings.findChildViewById(rootView, id);
      if (textGuestNetwork == null) {
        break missingId;
      }

      id = R.id.text_guest_network_client_count;
      AppCompatTextView textGuestNetworkClientCount = ViewBindings.findChildViewById(rootView, id);
      if (textGuestNetworkClientCount == null) {
        break missingId;
      }

      id = R.id.text_hours;
      AppCompatTextView textHours = ViewBindings.findChildViewById(rootView, id);
      if (textHours == null) {
        break missingId;
      }

      id = R.id.text_max_guests;
      AppCompatTextView textMaxGuests = ViewBindings.findChildViewById(rootView, id);
      if (textMaxGuests == null) {
        break missingId;
      }

      id = R.id.text_minutes;
      AppCompatTextView textMinutes = ViewBindings.findChildViewById(rootView, id);
      if (textMinutes == null) {
        break missingId;
      }

      id = R.id.text_network_name;
      AppCompatTextView textNetworkName = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkName == null) {
        break missingId;
      }

      id = R.id.text_network_state;
      AppCompatTextView textNetworkState = ViewBindings.findChildViewById(rootView, id);
      if (textNetworkState == null) {
        break missingId;
      }

      id = R.id.text_seconds;
      AppCompatTextView textSeconds = ViewBindings.findChildViewById(rootView, id);
      if (textSeconds == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast here, so a layout whose root is
      // not a NestedScrollView fails with a ClassCastException after all children were found.
      return new FragmentGuestNetworkBinding((NestedScrollView) rootView, btnIncreaseClients,
          btnReduceClients, btnShare, btnStart, connectedGuests, containerGuestAmount,
          containerGuestNetwork, containerSelectDuration, containerTime, containerTimer, icArrow,
          imgNetworkState, textActivatedWithoutTimeLimit, textDuration, textGuestNetwork,
          textGuestNetworkClientCount, textHours, textMaxGuests, textMinutes, textNetworkName,
          textNetworkState, textSeconds);
    }
    // Only the first missing id is reported because lookups run in the order above: if both
    // text_hours and text_minutes were absent, id still holds R.id.text_hours when the break
    // happens. getResourceName renders it in package:type/entry form, ending in id/text_hours.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException signals a layout that does not match this binding, and the caller
    // gets no partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
