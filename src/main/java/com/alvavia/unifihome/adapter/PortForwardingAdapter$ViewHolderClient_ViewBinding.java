/*
 * Binds the ten views of a PortForwardingAdapter.ViewHolderClient by id from a row view and clears
 * them on unbind. Both row layouts that PortForwardingAdapter inflates must contain every id here,
 * because each lookup is required.
 */
package com.alvavia.unifihome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class PortForwardingAdapter$ViewHolderClient_ViewBinding implements Unbinder {
  private PortForwardingAdapter.ViewHolderClient target;

  public PortForwardingAdapter$ViewHolderClient_ViewBinding(
      PortForwardingAdapter.ViewHolderClient target, View source) {
    this.target = target;

    // Each lookup throws, with the field named in the message, if the id is missing or the view
    // has the wrong type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_name, "field 'mName'", TextView.class);
    target.mIp = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_ip, "field 'mIp'", TextView.class);
    target.mTcp = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_tcp, "field 'mTcp'", TextView.class);
    target.mTcpSeparator = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_tcp_separator, "field 'mTcpSeparator'", ImageView.class);
    target.mUdp = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_udp, "field 'mUdp'", TextView.class);
    target.mUdpSeparator = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_udp_separator, "field 'mUdpSeparator'", ImageView.class);
    target.mSourcePort = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_source, "field 'mSourcePort'", TextView.class);
    target.mDestinationPort = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_destination, "field 'mDestinationPort'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.view_item_port_forwarding_container, "field 'mContainer'", ViewGroup.class);
    // Unlike mContainer, which must be a ViewGroup, mSeparator uses findRequiredView with no type,
    // so any View is accepted.
    target.mSeparator = Utils.findRequiredView(source, R.id.view_item_port_forwarding_separator, "field 'mSeparator'");
  }

  @Override
  public void unbind() {
    PortForwardingAdapter.ViewHolderClient target = this.target;
    // Single use: after the first unbind, target is null and any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mIp = null;
    target.mTcp = null;
    target.mTcpSeparator = null;
    target.mUdp = null;
    target.mUdpSeparator = null;
    target.mSourcePort = null;
    target.mDestinationPort = null;
    target.mContainer = null;
    target.mSeparator = null;
  }
}
