/*
 * Connects the fragment's ButterKnife fields and click handlers to views of the inflated layout,
 * and releases them in unbind. The constructor finds each required view by id and casts it to the
 * field type. It attaches debouncing click listeners that call onFriendlyNameClick and
 * onRevokeButtonClick, and loads both status drawables from the source view's context. unbind
 * clears the fields and listeners and may run only once per binding.
 */
package com.alvavia.unifihome.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class VPNClientFragment_ViewBinding implements Unbinder {
  private VPNClientFragment target;

  /**
   * Holds the title view so unbind can detach its click listener.
   */
  private View view2131297634;

  /**
   * Holds the revoke button, which has no field in the fragment, so unbind can detach its
   * listener.
   */
  private View view2131297633;

  public VPNClientFragment_ViewBinding(final VPNClientFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing, so binding fails on
    // a layout without the title.
    view = Utils.findRequiredView(source, R.id.vpn_client_title, "field 'mTitle' and method 'onFriendlyNameClick'");
    target.mTitle = Utils.castView(view, R.id.vpn_client_title, "field 'mTitle'", TextView.class);
    view2131297634 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open two
    // rename dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFriendlyNameClick();
      }
    });
    target.mLastLocationTitle = Utils.findRequiredViewAsType(source, R.id.vpn_client_last_location, "field 'mLastLocationTitle'", TextView.class);
    target.mJoinedTitle = Utils.findRequiredViewAsType(source, R.id.vpn_client_joined, "field 'mJoinedTitle'", TextView.class);
    target.mClientPlatformIcon = Utils.findRequiredViewAsType(source, R.id.vpn_client_platform_icon, "field 'mClientPlatformIcon'", ImageView.class);
    target.mOnlineStatusImage = Utils.findRequiredViewAsType(source, R.id.vpn_client_online_status, "field 'mOnlineStatusImage'", ImageView.class);
    target.mUptimeTitle = Utils.findRequiredViewAsType(source, R.id.vpn_client_uptime, "field 'mUptimeTitle'", TextView.class);
    target.mUpDownIcon = Utils.findRequiredViewAsType(source, R.id.vpn_client_updown_status, "field 'mUpDownIcon'", ImageView.class);
    target.mTrafficSpeed = Utils.findRequiredViewAsType(source, R.id.vpn_client_updown_value, "field 'mTrafficSpeed'", TextView.class);
    target.mAccessSwitch = Utils.findRequiredViewAsType(source, R.id.vpn_client_access_switch, "field 'mAccessSwitch'", SwitchCompat.class);
    target.mIPAddress = Utils.findRequiredViewAsType(source, R.id.vpn_client_ip_address, "field 'mIPAddress'", TextView.class);
    target.mPublicIPAddress = Utils.findRequiredViewAsType(source, R.id.vpn_client_public_ip_address, "field 'mPublicIPAddress'", TextView.class);
    target.mAccessModeBlock = Utils.findRequiredViewAsType(source, R.id.vpn_client_access_mode_block, "field 'mAccessModeBlock'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.vpn_client_revoke_button, "method 'onRevokeButtonClick'");
    view2131297633 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRevokeButtonClick();
      }
    });

    Context context = source.getContext();
    // The drawables are loaded once at bind time from the source view's context; setupUi only
    // swaps these instances.
    target.mActiveStatusDrawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_green);
    target.mInactiveStatusDrawable = ContextCompat.getDrawable(context, R.drawable.shape_circle_small_red);
  }

  @Override
  public void unbind() {
    VPNClientFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLastLocationTitle = null;
    target.mJoinedTitle = null;
    target.mClientPlatformIcon = null;
    target.mOnlineStatusImage = null;
    target.mUptimeTitle = null;
    target.mUpDownIcon = null;
    target.mTrafficSpeed = null;
    target.mAccessSwitch = null;
    target.mIPAddress = null;
    target.mPublicIPAddress = null;
    target.mAccessModeBlock = null;

    // Removing the listeners drops the views' references to the fragment, which the anonymous
    // listeners captured through target.
    view2131297634.setOnClickListener(null);
    view2131297634 = null;
    view2131297633.setOnClickListener(null);
    view2131297633 = null;
  }
}
