/*
 * ButterKnife binder for OfflineExtenderFragment. It stores the three required views in the
 * fragment's fields and routes debounced clicks on the teleport container and the hide view to
 * onTeleportConnectivityCheck and doForget. It keeps those two views so unbind can clear both the
 * fields and the listeners. unbind may run only once.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class OfflineExtenderFragment_ViewBinding implements Unbinder {
  private OfflineExtenderFragment target;

  private View teleportCheckClickView;

  private View hideClickView;

  public OfflineExtenderFragment_ViewBinding(OfflineExtenderFragment target, View source) {
    this.target = target;

    View view;
    // The same container is both the mTeleportActions field and the click target, so a tap
    // anywhere inside it starts the connectivity check.
    view = Utils.findRequiredView(source, R.id.fragment_configure_teleport_check_connectivity, "field 'mTeleportActions' and method 'onTeleportConnectivityCheck'");
    target.mTeleportActions = Utils.castView(view, R.id.fragment_configure_teleport_check_connectivity, "field 'mTeleportActions'", ViewGroup.class);
    teleportCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTeleportConnectivityCheck();
      }
    });
    target.mOfflineDescription = Utils.findRequiredViewAsType(source, R.id.fragment_configure_extender_quality_subtitle, "field 'mOfflineDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_offline_extender_hide, "field 'mHideAction' and method 'doForget'");
    target.mHideAction = view;
    hideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doForget();
      }
    });
  }

  @Override
  public void unbind() {
    OfflineExtenderFragment target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTeleportActions = null;
    target.mOfflineDescription = null;
    target.mHideAction = null;

    // Detaching the listeners stops later clicks from calling into the fragment once its fields
    // are cleared.
    teleportCheckClickView.setOnClickListener(null);
    teleportCheckClickView = null;
    hideClickView.setOnClickListener(null);
    hideClickView = null;
  }
}
