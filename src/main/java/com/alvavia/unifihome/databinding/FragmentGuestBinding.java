/*
 * Holds typed references to the views of the fragment_guest layout so callers need no repeated id
 * lookups. Both inflate overloads turn the layout resource into a view tree and pass its root to
 * bind. bind can also be called directly on a tree that is already inflated. It finds each
 * required child by id and hands all of them, with the root, to the private constructor. The
 * binding cannot change once built, because every field is final and set only there. The root must
 * be a FrameLayout and every listed id must resolve, or bind throws instead of returning a partial
 * binding.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

public final class FragmentGuestBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fragmentGuestClientsConnected;

  @NonNull
  public final TextView fragmentGuestIndefinitely;

  @NonNull
  public final TextView fragmentGuestMaxClient;

  @NonNull
  public final ImageButton fragmentGuestMinus;

  @NonNull
  public final ImageButton fragmentGuestPlus;

  @NonNull
  public final TextView fragmentGuestSettings;

  @NonNull
  public final TextView fragmentGuestShare;

  @NonNull
  public final Button fragmentGuestStart;

  @NonNull
  public final TextView fragmentGuestTimeLeft;

  @NonNull
  public final TextView fragmentGuestTitleEnd;

  @NonNull
  public final TextView fragmentGuestTitleStart;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final Status status;

  /**
   * Takes every view by position. Eight parameters share the TextView type, so the compiler cannot
   * catch two swapped arguments, and the call in bind must follow exactly this order.
   */
  private FragmentGuestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fragmentGuestClientsConnected,
      @NonNull TextView fragmentGuestIndefinitely, @NonNull TextView fragmentGuestMaxClient,
      @NonNull ImageButton fragmentGuestMinus, @NonNull ImageButton fragmentGuestPlus,
      @NonNull TextView fragmentGuestSettings, @NonNull TextView fragmentGuestShare,
      @NonNull Button fragmentGuestStart, @NonNull TextView fragmentGuestTimeLeft,
      @NonNull TextView fragmentGuestTitleEnd, @NonNull TextView fragmentGuestTitleStart,
      @NonNull LinearLayout mainContainer, @NonNull Status status) {
    this.rootView = rootView;
    this.fragmentGuestClientsConnected = fragmentGuestClientsConnected;
    this.fragmentGuestIndefinitely = fragmentGuestIndefinitely;
    this.fragmentGuestMaxClient = fragmentGuestMaxClient;
    this.fragmentGuestMinus = fragmentGuestMinus;
    this.fragmentGuestPlus = fragmentGuestPlus;
    this.fragmentGuestSettings = fragmentGuestSettings;
    this.fragmentGuestShare = fragmentGuestShare;
    this.fragmentGuestStart = fragmentGuestStart;
    this.fragmentGuestTimeLeft = fragmentGuestTimeLeft;
    this.fragmentGuestTitleEnd = fragmentGuestTitleEnd;
    this.fragmentGuestTitleStart = fragmentGuestTitleStart;
    this.mainContainer = mainContainer;
    this.status = status;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout parameters from a container.
   * Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent, which bind needs. A parent, when given, only supplies layout parameters, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_guest, parent, false);
    // A true flag requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: it either returns a binding with every view found, or throws. findViewById
   * searches rootView and all of its descendants.
   */
  @NonNull
  public static FragmentGuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Ids are checked one at a time in the fixed order below. Because id is reassigned before each
    // lookup, it still holds the failing id when a break leaves the block.
    missingId: {
      id = R.id.fragment_guest_clients_connected;
      TextView fragmentGuestClientsConnected = rootView.findViewById(id);
      if (fragmentGuestClientsConnected == null) {
        break missingId;
      }

      id = R.id.fragment_guest_indefinitely;
      TextView fragmentGuestIndefinitely = rootView.findViewById(id);
      if (fragmentGuestIndefinitely == null) {
        break missingId;
      }

      id = R.id.fragment_guest_max_client;
      TextView fragmentGuestMaxClient = rootView.findViewById(id);
      if (fragmentGuestMaxClient == null) {
        break missingId;
      }

      id = R.id.fragment_guest_minus;
      ImageButton fragmentGuestMinus = rootView.findViewById(id);
      if (fragmentGuestMinus == null) {
        break missingId;
      }

      id = R.id.fragment_guest_plus;
      ImageButton fragmentGuestPlus = rootView.findViewById(id);
      if (fragmentGuestPlus == null) {
        break missingId;
      }

      id = R.id.fragment_guest_settings;
      TextView fragmentGuestSettings = rootView.findViewById(id);
      if (fragmentGuestSettings == null) {
        break missingId;
      }

      id = R.id.fragment_guest_share;
      TextView fragmentGuestShare = rootView.findViewById(id);
      if (fragmentGuestShare == null) {
        break missingId;
      }

      id = R.id.fragment_guest_start;
      Button fragmentGuestStart = rootView.findViewById(id);
      if (fragmentGuestStart == null) {
        break missingId;
      }

      id = R.id.fragment_guest_time_left;
      TextView fragmentGuestTimeLeft = rootView.findViewById(id);
      if (fragmentGuestTimeLeft == null) {
        break missingId;
      }

      id = R.id.fragment_guest_title_end;
      TextView fragmentGuestTitleEnd = rootView.findViewById(id);
      if (fragmentGuestTitleEnd == null) {
        break missingId;
      }

      id = R.id.fragment_guest_title_start;
      TextView fragmentGuestTitleStart = rootView.findViewById(id);
      if (fragmentGuestTitleStart == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = rootView.findViewById(id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.status;
      Status status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast requires the layout root to
      // be a FrameLayout; any other root type throws ClassCastException here, after the lookups
      // have already passed.
      return new FragmentGuestBinding((FrameLayout) rootView, fragmentGuestClientsConnected,
          fragmentGuestIndefinitely, fragmentGuestMaxClient, fragmentGuestMinus, fragmentGuestPlus,
          fragmentGuestSettings, fragmentGuestShare, fragmentGuestStart, fragmentGuestTimeLeft,
          fragmentGuestTitleEnd, fragmentGuestTitleStart, mainContainer, status);
    }
    // Runs only after a break. It reports just the first absent id in lookup order: if both minus
    // and status are missing, the message names fragment_guest_minus, since its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
