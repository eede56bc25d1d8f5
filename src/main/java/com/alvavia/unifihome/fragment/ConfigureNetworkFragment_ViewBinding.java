/*
 * Connects the views of a network configuration layout to a ConfigureNetworkFragment's fields and
 * loads one validation message. The constructor looks up each view in source by id and assigns it
 * to the fragment. It installs the only listener, on the PPPoE password reveal switch, and reads a
 * string from source's resources; unbind reverses this. The object holds the fragment until
 * unbind, and the constructor must run after the layout exists in source.
 */
package com.alvavia.unifihome.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.appcompat.widget.SwitchCompat;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.UbntSpinner;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * ButterKnife binding for ConfigureNetworkFragment, written by hand in the processor's form (it was not generated).
 * Every view is required; unbind clears the fields and the listeners it installed, once.
 */
public class ConfigureNetworkFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already cleared.
   */
  private ConfigureNetworkFragment target;

  /**
   * Kept only so unbind can remove the listener installed on it. It is the same object stored in
   * target.mShowPassword.
   */
  private View fragmentConfigureNetworkPppoePasswordShowView;

  /**
   * Each lookup throws if the id is absent from source or the view has another type, and the
   * quoted description names the field in that error. One missing view therefore aborts the whole
   * binding and leaves the fragment partly filled.
   */
  public ConfigureNetworkFragment_ViewBinding(ConfigureNetworkFragment target, View source) {
    this.target = target;

    View view;
    target.mContent = Utils.findRequiredViewAsType(source, R.id.fragment_configure_content, "field 'mContent'", ViewGroup.class);
    target.mBridge = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_bridge, "field 'mBridge'", SwitchCompat.class);
    target.mUpnp = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_upnp, "field 'mUpnp'", SwitchCompat.class);
    target.mVlan = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_vlan, "field 'mVlan'", SwitchCompat.class);
    target.mVlanId = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_vlan_id, "field 'mVlanId'", MaterialEditText.class);
    target.mVlanIdContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_vlan_id_container, "field 'mVlanIdContainer'", ViewGroup.class);
    target.mHwNat = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_hw_nat, "field 'mHwNat'", SwitchCompat.class);
    target.mHwNatContainer = Utils.findRequiredViewAsType(source, R.id.hw_nat_container, "field 'mHwNatContainer'", ViewGroup.class);
    target.mNetworkType = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_type, "field 'mNetworkType'", UbntSpinner.class);
    target.mNetworkAddress = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_address, "field 'mNetworkAddress'", MaterialEditText.class);
    target.mNetworkMask = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_mask, "field 'mNetworkMask'", MaterialEditText.class);
    target.mNetworkGateway = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_gateway, "field 'mNetworkGateway'", MaterialEditText.class);
    target.mNetworkDns1 = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_dns1, "field 'mNetworkDns1'", MaterialEditText.class);
    target.mNetworkDns2 = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_dns2, "field 'mNetworkDns2'", MaterialEditText.class);
    target.mCloneMac = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_mac_clone, "field 'mCloneMac'", SwitchCompat.class);
    target.mMacAddress = Utils.findRequiredViewAsType(source, R.id.mac_address, "field 'mMacAddress'", MaterialEditText.class);
    target.mPppoeUser = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_pppoe_user, "field 'mPppoeUser'", MaterialEditText.class);
    // Looked up as a plain View first so that one reference serves the typed field, the listener
    // cast and the retained field. Its description also names the handler, since a failure here
    // breaks both.
    view = Utils.findRequiredView(source, R.id.fragment_configure_network_pppoe_password_show, "field 'mShowPassword' and method 'onShowUserPasword'");
    target.mShowPassword = Utils.castView(view, R.id.fragment_configure_network_pppoe_password_show, "field 'mShowPassword'", SwitchCompat.class);
    fragmentConfigureNetworkPppoePasswordShowView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Captures the constructor's target parameter rather than this.target, so nulling
        // this.target in unbind does not stop the callback; only removing the listener does.
        // CompoundButton calls this whenever the checked state changes, including from setChecked
        // in code, not only on user taps.
        target.onShowUserPasword(isChecked);
      }
    });
    target.mPppoePassword = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_pppoe_password, "field 'mPppoePassword'", MaterialEditText.class);
    target.mInetContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_inet_container, "field 'mInetContainer'", ViewGroup.class);
    target.mPPPoEContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_pppoe_container, "field 'mPPPoEContainer'", ViewGroup.class);
    target.mIpContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_ip_container, "field 'mIpContainer'", ViewGroup.class);
    target.mMacAddressContainer = Utils.findRequiredViewAsType(source, R.id.mac_address_container, "field 'mMacAddressContainer'", ViewGroup.class);
    target.mIPv6Container = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_ipv6_container, "field 'mIPv6Container'", ViewGroup.class);
    target.mIPv6Enabled = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_ipv6, "field 'mIPv6Enabled'", SwitchCompat.class);
    target.mIPv6ClientId = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_ipv6_client_id, "field 'mIPv6ClientId'", MaterialEditText.class);
    target.mIPv6ClientIdContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_ipv6_client_id_container, "field 'mIPv6ClientIdContainer'", ViewGroup.class);
    target.mIPv6Type = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_ipv6_type, "field 'mIPv6Type'", UbntSpinner.class);
    target.mIPv6TypeContainer = Utils.findRequiredViewAsType(source, R.id.fragment_configure_network_ipv6_type_container, "field 'mIPv6TypeContainer'", ViewGroup.class);
    target.overlay = Utils.findRequiredViewAsType(source, R.id.overlay, "field 'overlay'", View.class);

    // The string is resolved once, here, from source's context. A later configuration change is
    // not picked up until a new binding is made.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mInvalidValue = res.getString(R.string.validation_rule_invalid_value);
  }

  @Override
  public void unbind() {
    // Copied to a local before this.target is nulled so the fields below can still be cleared.
    ConfigureNetworkFragment target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the view references lets the fragment outlive its view hierarchy without holding
    // it, and fragment code that runs after unbind sees these fields as null. mInvalidValue is a
    // string, not a view, so it is left in place.
    target.mContent = null;
    target.mBridge = null;
    target.mUpnp = null;
    target.mVlan = null;
    target.mVlanId = null;
    target.mVlanIdContainer = null;
    target.mHwNat = null;
    target.mHwNatContainer = null;
    target.mNetworkType = null;
    target.mNetworkAddress = null;
    target.mNetworkMask = null;
    target.mNetworkGateway = null;
    target.mNetworkDns1 = null;
    target.mNetworkDns2 = null;
    target.mCloneMac = null;
    target.mMacAddress = null;
    target.mPppoeUser = null;
    target.mShowPassword = null;
    target.mPppoePassword = null;
    target.mInetContainer = null;
    target.mPPPoEContainer = null;
    target.mIpContainer = null;
    target.mMacAddressContainer = null;
    target.mIPv6Container = null;
    target.mIPv6Enabled = null;
    target.mIPv6ClientId = null;
    target.mIPv6ClientIdContainer = null;
    target.mIPv6Type = null;
    target.mIPv6TypeContainer = null;
    target.overlay = null;

    ((CompoundButton) fragmentConfigureNetworkPppoePasswordShowView).setOnCheckedChangeListener(null);
    // The line above removes the listener, so toggling the switch can no longer reach the
    // fragment. Dropping this reference then releases the last view the binding held.
    fragmentConfigureNetworkPppoePasswordShowView = null;
  }
}
