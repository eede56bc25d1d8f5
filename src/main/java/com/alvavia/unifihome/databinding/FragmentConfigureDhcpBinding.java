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

import com.rengwuxian.materialedittext.MaterialEditText;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntSpinner;

/**
 * The type Fragment configure dhcp binding.
 */
public final class FragmentConfigureDhcpBinding implements ViewBinding {
  /**
   * The root for this binding, cast from the view handed to bind; bind only sets it when that view
   * is a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The Dhcp range end.
   */
  @NonNull
  public final MaterialEditText dhcpRangeEnd;

  /**
   * The Dhcp range start.
   */
  @NonNull
  public final MaterialEditText dhcpRangeStart;

  /**
   * The Fragment configure content.
   */
  @NonNull
  public final LinearLayout fragmentConfigureContent;

  /**
   * The Fragment configure dhcp lease.
   */
  @NonNull
  public final UbntSpinner fragmentConfigureDhcpLease;

  /**
   * The Fragment configure dhcp static leases.
   */
  @NonNull
  public final ListItem fragmentConfigureDhcpStaticLeases;

  /**
   * Private so instances only come from bind, after all five child lookups have succeeded.
   */
  private FragmentConfigureDhcpBinding(@NonNull ScrollView rootView,
      @NonNull MaterialEditText dhcpRangeEnd, @NonNull MaterialEditText dhcpRangeStart,
      @NonNull LinearLayout fragmentConfigureContent,
      @NonNull UbntSpinner fragmentConfigureDhcpLease,
      @NonNull ListItem fragmentConfigureDhcpStaticLeases) {
    this.rootView = rootView;
    this.dhcpRangeEnd = dhcpRangeEnd;
    this.dhcpRangeStart = dhcpRangeStart;
    this.fragmentConfigureContent = fragmentConfigureContent;
    this.fragmentConfigureDhcpLease = fragmentConfigureDhcpLease;
    this.fragmentConfigureDhcpStaticLeases = fragmentConfigureDhcpStaticLeases;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflate with layout inflater.
   *
   * @param inflater the inflater
   * @return the fragment configure dhcp binding
   */
  @NonNull
  public static FragmentConfigureDhcpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate with layout inflater, view group, and attach to the parent view.
   *
   * @param inflater   the inflater
   * @param parent     the parent
   * @param attachToParent the attach to parent
   * @return the fragment configure dhcp binding
   */
  @NonNull
  public static FragmentConfigureDhcpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the layout params come from the parent without attaching the
    // view yet.
    View root = inflater.inflate(R.layout.fragment_configure_dhcp, parent, false);
    // attachToParent true with a null parent throws NullPointerException before any binding
    // happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing this throws, and any view already added to parent stays
    // attached.
    return bind(root);
  }

  /**
   * Bind the view to fragment configure dhcp binding.
   *
   * @param rootView the fragment configure dhcp root view
   * @return the fragment configure dhcp binding
   */
  @NonNull
  public static FragmentConfigureDhcpBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block with its id set.
    int id;
    // Each lookup stores its id before searching, so a break always leaves id naming the view that
    // was missing.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is
      // missing.
      id = R.id.dhcp_range_end;
      MaterialEditText dhcpRangeEnd = ViewBindings.findChildViewById(rootView, id);
      if (dhcpRangeEnd == null) {
        break missingId;
      }

      id = R.id.dhcp_range_start;
      MaterialEditText dhcpRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (dhcpRangeStart == null) {
        break missingId;
      }

      id = R.id.fragment_configure_content;
      LinearLayout fragmentConfigureContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureContent == null) {
        break missingId;
      }

      id = R.id.fragment_configure_dhcp_lease;
      UbntSpinner fragmentConfigureDhcpLease = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureDhcpLease == null) {
        break missingId;
      }

      id = R.id.fragment_configure_dhcp_static_leases;
      ListItem fragmentConfigureDhcpStaticLeases = ViewBindings.findChildViewById(rootView, id);
      if (fragmentConfigureDhcpStaticLeases == null) {
        break missingId;
      }

      // rootView must be a ScrollView, or this cast throws ClassCastException after all lookups
      // succeed.
      return new FragmentConfigureDhcpBinding((ScrollView) rootView, dhcpRangeEnd, dhcpRangeStart,
          fragmentConfigureContent, fragmentConfigureDhcpLease, fragmentConfigureDhcpStaticLeases);
    }
    // id holds the last id tried, which is the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
