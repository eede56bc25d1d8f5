/*
 * Connects ClientInfoFragment to its layout. The constructor finds each required view, including
 * labels, list rows, QoS toggle buttons, the throughput view, progress bar and floating buttons,
 * and assigns it to a fragment field. One view, the change-icon block, is both stored as a field
 * and wired to onChangeIconClick(). unbind() nulls every field and removes that single click
 * listener.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.ListItem;
import com.alvavia.unifihome.view.UbntContentLoadingProgressBar;
import com.alvavia.unifihome.view.UbntSettingsMenuItem;
import com.alvavia.unifihome.view.UbntThroughputView;

public class ClientInfoFragment_ViewBinding implements Unbinder {
  private ClientInfoFragment target;

  /**
   * Holds the change-icon view so unbind() can remove its click listener after the fragment field
   * has been cleared.
   */
  private View view7f090176;

  @UiThread
  public ClientInfoFragment_ViewBinding(final ClientInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, with the
    // field name in the message.
    target.mDeviceIcon = Utils.findRequiredViewAsType(source, R.id.device_icon, "field 'mDeviceIcon'", ImageView.class);
    target.mNameLabel = Utils.findRequiredViewAsType(source, R.id.name_label, "field 'mNameLabel'", TextView.class);
    target.mMacAddressView = Utils.findRequiredViewAsType(source, R.id.mac_address, "field 'mMacAddressView'", TextView.class);
    target.mIPLabel = Utils.findRequiredViewAsType(source, R.id.ip_address, "field 'mIPLabel'", TextView.class);
    target.mButtonClientInfo = Utils.findRequiredViewAsType(source, R.id.button_client_info, "field 'mButtonClientInfo'", ListItem.class);
    target.mButtonClientRouter = Utils.findRequiredViewAsType(source, R.id.button_client_router, "field 'mButtonClientRouter'", ListItem.class);
    target.mButtonStaticLease = Utils.findRequiredViewAsType(source, R.id.button_static_lease, "field 'mButtonStaticLease'", ListItem.class);
    target.mThroughputView = Utils.findRequiredViewAsType(source, R.id.throughput, "field 'mThroughputView'", UbntThroughputView.class);
    target.mPlayPauseButton = Utils.findRequiredViewAsType(source, R.id.play_pause_fab, "field 'mPlayPauseButton'", FloatingActionButton.class);
    target.mQosButtonGaming = Utils.findRequiredViewAsType(source, R.id.button_qos_gaming, "field 'mQosButtonGaming'", ToggleButton.class);
    target.mQosButtonStreaming = Utils.findRequiredViewAsType(source, R.id.button_qos_streaming, "field 'mQosButtonStreaming'", ToggleButton.class);
    target.mQosButtonNormal = Utils.findRequiredViewAsType(source, R.id.button_qos_normal, "field 'mQosButtonNormal'", ToggleButton.class);
    target.mQosLabel = Utils.findRequiredViewAsType(source, R.id.qos_label, "field 'mQosLabel'", TextView.class);
    // The QoS container and content layout are looked up as plain Views, so no type check is done
    // on them.
    target.mQosContainer = Utils.findRequiredView(source, R.id.qos_container, "field 'mQosContainer'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_layout, "field 'mContentView'");
    target.mCurrentR2RState = Utils.findRequiredViewAsType(source, R.id.vpn_client_r2r_state, "field 'mCurrentR2RState'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.content_loading_progress, "field 'mProgress'", UbntContentLoadingProgressBar.class);
    target.mTeleportBlock = Utils.findRequiredViewAsType(source, R.id.teleport_details_block, "field 'mTeleportBlock'", ViewGroup.class);
    target.mLastLocation = Utils.findRequiredViewAsType(source, R.id.button_last_location, "field 'mLastLocation'", TextView.class);
    target.mUnlinkButton = Utils.findRequiredViewAsType(source, R.id.button_unlink_router, "field 'mUnlinkButton'", UbntSettingsMenuItem.class);
    target.mTeleportButton = Utils.findRequiredViewAsType(source, R.id.teleport_fab, "field 'mTeleportButton'", FloatingActionButton.class);
    // This single lookup serves both as the changeIconBlock field and as the click target, and its
    // description names both.
    view = Utils.findRequiredView(source, R.id.fragment_client_info_change_icon, "field 'changeIconBlock' and method 'onChangeIconClick'");
    target.changeIconBlock = view;
    view7f090176 = view;
    // The debouncing listener drops rapid repeated taps, so a double tap calls onChangeIconClick()
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeIconClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientInfoFragment target = this.target;
    // Unbinding twice throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of these fields is null in the fragment from here on, so code running after its view is
    // destroyed must not use them.
    target.mDeviceIcon = null;
    target.mNameLabel = null;
    target.mMacAddressView = null;
    target.mIPLabel = null;
    target.mButtonClientInfo = null;
    target.mButtonClientRouter = null;
    target.mButtonStaticLease = null;
    target.mThroughputView = null;
    target.mPlayPauseButton = null;
    target.mQosButtonGaming = null;
    target.mQosButtonStreaming = null;
    target.mQosButtonNormal = null;
    target.mQosLabel = null;
    target.mQosContainer = null;
    target.mContentView = null;
    target.mCurrentR2RState = null;
    target.mProgress = null;
    target.mTeleportBlock = null;
    target.mLastLocation = null;
    target.mUnlinkButton = null;
    target.mTeleportButton = null;
    target.changeIconBlock = null;

    // The listener is removed through the saved view because target.changeIconBlock has already
    // been nulled above.
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
