/*
 * Connects ClientDetailsFragment to its layout by finding each required ListItem row and assigning
 * it to the matching fragment field. unbind() nulls all of them so the fragment holds no view
 * references after its view is destroyed.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;

public class ClientDetailsFragment_ViewBinding implements Unbinder {
  private ClientDetailsFragment target;

  @UiThread
  public ClientDetailsFragment_ViewBinding(ClientDetailsFragment target, View source) {
    // The target is kept so unbind() can clear its fields; it is null once unbinding is done.
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a ListItem, naming the field in
    // the message.
    target.mName = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_hostname, "field 'mName'", ListItem.class);
    target.mManufacturer = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_manufacturer, "field 'mManufacturer'", ListItem.class);
    target.mAccessPoint = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_access_point, "field 'mAccessPoint'", ListItem.class);
    target.mSignal = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_signal, "field 'mSignal'", ListItem.class);
    target.mBand = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_band, "field 'mBand'", ListItem.class);
    target.mRateRx = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_rate_rx, "field 'mRateRx'", ListItem.class);
    target.mRateTx = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_rate_tx, "field 'mRateTx'", ListItem.class);
    target.mMcs = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_mimo, "field 'mMcs'", ListItem.class);
    target.mIpAddress = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_ip_address, "field 'mIpAddress'", ListItem.class);
    target.mMacAddress = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_mac_address, "field 'mMacAddress'", ListItem.class);
    target.mLeaseTime = Utils.findRequiredViewAsType(source, R.id.fragment_client_details_lease_time, "field 'mLeaseTime'", ListItem.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientDetailsFragment target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so any later use of them in the
    // fragment sees null.
    target.mName = null;
    target.mManufacturer = null;
    target.mAccessPoint = null;
    target.mSignal = null;
    target.mBand = null;
    target.mRateRx = null;
    target.mRateTx = null;
    target.mMcs = null;
    target.mIpAddress = null;
    target.mMacAddress = null;
    target.mLeaseTime = null;
  }
}
