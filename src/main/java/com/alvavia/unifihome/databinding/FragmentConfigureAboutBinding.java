/*
 * Wraps the inflated fragment_configure_about layout, whose root is a ScrollView, and exposes
 * typed references to its 21 required child views: twelve ListItem rows, eight separator
 * sub-bindings and one LinearLayout. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or call bind directly on a view already inflated
 * from this layout. bind looks up every child by id in a fixed order and builds the object only
 * once all are present. The first absent id aborts with a NullPointerException naming that id. All
 * fields are final and set once by the private constructor, so a binding never switches to other
 * views.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

/**
 * The type Fragment configure about binding.
 */
public final class FragmentConfigureAboutBinding implements ViewBinding {
  /**
   * The same view object passed to bind, kept after a cast to ScrollView and returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The Fragment configure about mac additional wifi 5.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacAdditionalWifi5;

  /**
   * The Fragment configure about mac bluetooth.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacBluetooth;

  /**
   * The Fragment configure about mac ethernet.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacEthernet;

  /**
   * The Fragment configure about mac guest wifi 24.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacGuestWifi24;

  /**
   * The Fragment configure about mac guest wifi 5.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacGuestWifi5;

  /**
   * The Fragment configure about mac lan.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacLan;

  /**
   * The Fragment configure about mac wifi 24.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacWifi24;

  /**
   * The Fragment configure about mac wifi 5.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutMacWifi5;

  /**
   * The Fragment configure about model name.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutModelName;

  /**
   * The Fragment configure about revision.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutRevision;

  /**
   * The Fragment configure about separator additional 5.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorAdditional5;

  /**
   * The Fragment configure about separator bluetooth.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorBluetooth;

  /**
   * The Fragment configure about separator guest 2.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorGuest2;

  /**
   * The Fragment configure about separator guest 5.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorGuest5;

  /**
   * The Fragment configure about separator lan.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorLan;

  /**
   * The Fragment configure about separator user 2.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorUser2;

  /**
   * The Fragment configure about separator user 5.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorUser5;

  /**
   * The Fragment configure about separator wan.
   */
  @NonNull
  public final ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorWan;

  /**
   * The Fragment configure about system name.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutSystemName;

  /**
   * The Fragment configure about version.
   */
  @NonNull
  public final ListItem fragmentConfigureAboutVersion;

  /**
   * The Fragment configure content.
   */
  @NonNull
  public final LinearLayout fragmentConfigureContent;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. The parameter order must match the argument order at the call in bind. Many parameters
   * share a type, so a swap would still compile but would put the wrong view in a field.
   */
  private FragmentConfigureAboutBinding(@NonNull ScrollView rootView,
      @NonNull ListItem fragmentConfigureAboutMacAdditionalWifi5,
      @NonNull ListItem fragmentConfigureAboutMacBluetooth,
      @NonNull ListItem fragmentConfigureAboutMacEthernet,
      @NonNull ListItem fragmentConfigureAboutMacGuestWifi24,
      @NonNull ListItem fragmentConfigureAboutMacGuestWifi5,
      @NonNull ListItem fragmentConfigureAboutMacLan,
      @NonNull ListItem fragmentConfigureAboutMacWifi24,
      @NonNull ListItem fragmentConfigureAboutMacWifi5,
      @NonNull ListItem fragmentConfigureAboutModelName,
      @NonNull ListItem fragmentConfigureAboutRevision,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorAdditional5,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorBluetooth,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorGuest2,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorGuest5,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorLan,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorUser2,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorUser5,
      @NonNull ViewSeparatorRightLightBinding fragmentConfigureAboutSeparatorWan,
      @NonNull ListItem fragmentConfigureAboutSystemName,
      @NonNull ListItem fragmentConfigureAboutVersion,
      @NonNull LinearLayout fragmentConfigureContent) {
    // Nothing is checked here: the non-null rule on each field rests entirely on the lookups that
    // bind performs before this constructor runs.
    this.rootView = rootView;
    this.fragmentConfigureAboutMacAdditionalWifi5 = fragmentConfigureAboutMacAdditionalWifi5;
    this.fragmentConfigureAboutMacBluetooth = fragmentConfigureAboutMacBluetooth;
    this.fragmentConfigureAboutMacEthernet = fragmentConfigureAboutMacEthernet;
    this.fragmentConfigureAboutMacGuestWifi24 = fragmentConfigureAboutMacGuestWifi24;
    this.fragmentConfigureAboutMacGuestWifi5 = fragmentConfigureAboutMacGuestWifi5;
    this.fragmentConfigureAboutMacLan = fragmentConfigureAboutMacLan;
    this.fragmentConfigureAboutMacWifi24 = fragmentConfigureAboutMacWifi24;
    this.fragmentConfigureAboutMacWifi5 = fragmentConfigureAboutMacWifi5;
    this.fragmentConfigureAboutModelName = fragmentConfigureAboutModelName;
    this.fragmentConfigureAboutRevision = fragmentConfigureAboutRevision;
    this.fragmentConfigureAboutSeparatorAdditional5 = fragmentConfigureAboutSeparatorAdditional5;
    this.fragmentConfigureAboutSeparatorBluetooth = fragmentConfigureAboutSeparatorBluetooth;
    this.fragmentConfigureAboutSeparatorGuest2 = fragmentConfigureAboutSeparatorGuest2;
    this.fragmentConfigureAboutSeparatorGuest5 = fragmentConfigureAboutSeparatorGuest5;
    this.fragmentConfigureAboutSeparatorLan = fragmentConfigureAboutSeparatorLan;
    this.fragmentConfigureAboutSeparatorUser2 = fragmentConfigureAboutSeparatorUser2;
    this.fragmentConfigureAboutSeparatorUser5 = fragmentConfigureAboutSeparatorUser5;
    this.fragmentConfigureAboutSeparatorWan = fragmentConfigureAboutSeparatorWan;
    this.fragmentConfigureAboutSystemName = fragmentConfigureAboutSystemName;
    this.fragmentConfigureAboutVersion = fragmentConfigureAboutVersion;
    this.fragmentConfigureContent = fragmentConfigureContent;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, so callers can use
   * scroll-specific methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate with layout inflater.
   *
   * @param inflater the inflater
   * @return the fragment configure about binding
   */
  @NonNull
  public static FragmentConfigureAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment. The root therefore gets no
    // layout parameters from a container, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate with layout inflater, view group, and attach to the parent view.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment configure about binding
   */
  @NonNull
  public static FragmentConfigureAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When a parent is given, LayoutInflater uses it only to
    // build layout parameters for the root. Attaching is done separately below, because inflating
    // with attachToRoot true would return the parent instead of the layout's own root.
    View root = inflater.inflate(R.layout.fragment_configure_about, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws a NullPointerException before any binding is made.
      parent.addView(root);
    }
    // bind searches only beneath root, so whether root was just added to a parent does not change
    // which views it finds.
    return bind(root);
  }

  /**
   * Bind the view to fragment configure about binding.
   *
   * @param rootView the fragment configure about root view
   * @return the fragment configure about binding
   */
  @NonNull
  public static FragmentConfigureAboutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    // The block's last statement is a return, so the code after the block is reached only through
    // a break, meaning only on failure. Lookups run in the listed order, so when several views are
    // missing the error reports the first one in this sequence. For example, with both mac_lan and
    // version absent, the message names mac_lan.
    missingId: {
      id = R.id.fragment_configure_about_mac_additional_wifi5;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when no view carries the id. Its result is cast implicitly to the declared type. A
      // view with this id but of another class therefore fails with a ClassCastException here
      // rather than taking the break.
      ListItem fragmentConfigureAboutMacAdditionalWifi5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacAdditionalWifi5 == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_mac_bluetooth;
      ListItem fragmentConfigureAboutMacBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacBluetooth == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_mac_ethernet;
      ListItem fragmentConfigureAboutMacEthernet = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacEthernet == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_mac_guest_wifi24;
      ListItem fragmentConfigureAboutMacGuestWifi24 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacGuestWifi24 == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_mac_guest_wifi5;
      ListItem fragmentConfigureAboutMacGuestWifi5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacGuestWifi5 == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_mac_lan;
      ListItem fragmentConfigureAboutMacLan = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacLan == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_mac_wifi24;
      ListItem fragmentConfigureAboutMacWifi24 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacWifi24 == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_mac_wifi5;
      ListItem fragmentConfigureAboutMacWifi5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutMacWifi5 == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_model_name;
      ListItem fragmentConfigureAboutModelName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutModelName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_revision;
      ListItem fragmentConfigureAboutRevision = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutRevision == null) {
        break missingId;
      }

      // From here the eight separators follow a different pattern: each is found as a plain View,
      // null-checked, and then wrapped in its own binding object.
      id = R.id.fragment_configure_about_separator_additional5;
      View separatorAdditional5 = ViewBindings.findChildViewById(rootView, id);
      if (separatorAdditional5 == null) {
        break missingId;
      }
      // The found separator view is passed to ViewSeparatorRightLightBinding.bind, and the object
      // it returns, not the raw view, is what the field holds. Each separator is wrapped only
      // after its own null check, so that bind never receives null from this method.
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorAdditional5 = ViewSeparatorRightLightBinding.bind(separatorAdditional5);

      id = R.id.fragment_configure_about_separator_bluetooth;
      View separatorBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (separatorBluetooth == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorBluetooth = ViewSeparatorRightLightBinding.bind(separatorBluetooth);

      id = R.id.fragment_configure_about_separator_guest2;
      View separatorGuest2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorGuest2 == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorGuest2 = ViewSeparatorRightLightBinding.bind(separatorGuest2);

      id = R.id.fragment_configure_about_separator_guest5;
      View separatorGuest5 = ViewBindings.findChildViewById(rootView, id);
      if (separatorGuest5 == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorGuest5 = ViewSeparatorRightLightBinding.bind(separatorGuest5);

      id = R.id.fragment_configure_about_separator_lan;
      View separatorLan = ViewBindings.findChildViewById(rootView, id);
      if (separatorLan == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorLan = ViewSeparatorRightLightBinding.bind(separatorLan);

      id = R.id.fragment_configure_about_separator_user2;
      View separatorUser2 = ViewBindings.findChildViewById(rootView, id);
      if (separatorUser2 == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorUser2 = ViewSeparatorRightLightBinding.bind(separatorUser2);

      id = R.id.fragment_configure_about_separator_user5;
      View separatorUser5 = ViewBindings.findChildViewById(rootView, id);
      if (separatorUser5 == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorUser5 = ViewSeparatorRightLightBinding.bind(separatorUser5);

      id = R.id.fragment_configure_about_separator_wan;
      View separatorWan = ViewBindings.findChildViewById(rootView, id);
      if (separatorWan == null) {
        break missingId;
      }
      ViewSeparatorRightLightBinding binding_fragmentConfigureAboutSeparatorWan = ViewSeparatorRightLightBinding.bind(separatorWan);

      id = R.id.fragment_configure_about_system_name;
      ListItem fragmentConfigureAboutSystemName = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutSystemName == null) {
        break missingId;
      }

      id = R.id.fragment_configure_about_version;
      ListItem fragmentConfigureAboutVersion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureAboutVersion == null) {
        break missingId;
      }

      // This is the last required child; once it is found, all 21 locals are non-null and the
      // binding can be built.
      id = R.id.fragment_configure_content;
      LinearLayout fragmentConfigureContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureContent == null) {
        break missingId;
      }

      // The cast requires rootView to be a ScrollView. bind accepts any View, so a root of another
      // class can pass every lookup above and then fail here with a ClassCastException.
      return new FragmentConfigureAboutBinding((ScrollView) rootView,
          fragmentConfigureAboutMacAdditionalWifi5, fragmentConfigureAboutMacBluetooth,
          fragmentConfigureAboutMacEthernet, fragmentConfigureAboutMacGuestWifi24,
          fragmentConfigureAboutMacGuestWifi5, fragmentConfigureAboutMacLan,
          fragmentConfigureAboutMacWifi24, fragmentConfigureAboutMacWifi5,
          fragmentConfigureAboutModelName, fragmentConfigureAboutRevision,
          binding_fragmentConfigureAboutSeparatorAdditional5,
          binding_fragmentConfigureAboutSeparatorBluetooth,
          binding_fragmentConfigureAboutSeparatorGuest2,
          binding_fragmentConfigureAboutSeparatorGuest5, binding_fragmentConfigureAboutSeparatorLan,
          binding_fragmentConfigureAboutSeparatorUser2,
          binding_fragmentConfigureAboutSeparatorUser5,
          binding_fragmentConfigureAboutSeparatorWan, fragmentConfigureAboutSystemName,
          fragmentConfigureAboutVersion, fragmentConfigureContent);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its full
    // package:type/entry name, for example
    // com.alvavia.unifihome:id/fragment_configure_about_revision, so the failing view is readable
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries that name after the fixed prefix. No partial binding is ever returned,
    // so a caller either gets every view or gets none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
