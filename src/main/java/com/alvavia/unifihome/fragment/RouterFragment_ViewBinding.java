/*
 * Connects a RouterFragment to its inflated layout with ButterKnife. The constructor looks up each
 * view by resource ID and stores it in the fragment's fields. It also gives the uptime label and
 * the five tappable containers click listeners that call the fragment's matching handler. Those
 * six clickable views are kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once, and afterwards every view field it touches on the
 * fragment is null.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class RouterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null to reject a second call.
   */
  private RouterFragment target;

  /**
   * Kept only so unbind can remove the click listener; the other five view fields below follow the
   * same pattern.
   */
  private View uptimeView;

  private View clientsView;

  private View rxView;

  private View txView;

  private View diagnoseView;

  private View updateView;

  public RouterFragment_ViewBinding(RouterFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It is fetched untyped first so it can be cast into the
    // fragment's field and also receive a listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if source has no
    // view with this ID or the view is not a TextView. A layout mismatch therefore fails here
    // rather than as a later null pointer.
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.fragment_router_status, "field 'mStatus'", TextView.class);
    target.mStatusUpdate = Utils.findRequiredViewAsType(source, R.id.fragment_router_status_update, "field 'mStatusUpdate'", TextView.class);
    target.mClientCount = Utils.findRequiredViewAsType(source, R.id.fragment_router_client_count, "field 'mClientCount'", TextView.class);
    target.mRx = Utils.findRequiredViewAsType(source, R.id.fragment_router_rx, "field 'mRx'", TextView.class);
    target.mTx = Utils.findRequiredViewAsType(source, R.id.fragment_router_tx, "field 'mTx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_router_uptime, "field 'mUptime' and method 'onUptimeClicked'");
    target.mUptime = Utils.castView(view, R.id.fragment_router_uptime, "field 'mUptime'", TextView.class);
    uptimeView = view;
    // After a click, DebouncingOnClickListener ignores further clicks on any debouncing listener
    // until the main thread processes its re-enable message, so a burst of taps runs
    // onUptimeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUptimeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_router_container_clients, "field 'mContainerClients' and method 'onClientsClicked'");
    target.mContainerClients = Utils.castView(view, R.id.fragment_router_container_clients, "field 'mContainerClients'", ViewGroup.class);
    clientsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClientsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_router_container_rx, "field 'mContainerRx' and method 'onRxClicked'");
    target.mContainerRx = Utils.castView(view, R.id.fragment_router_container_rx, "field 'mContainerRx'", ViewGroup.class);
    rxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_router_container_tx, "field 'mContainerTx' and method 'onTxClicked'");
    target.mContainerTx = Utils.castView(view, R.id.fragment_router_container_tx, "field 'mContainerTx'", ViewGroup.class);
    txView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTxClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_router_container_diagnose, "field 'mContainerDiagnose' and method 'onDiagnoseClicked'");
    target.mContainerDiagnose = Utils.castView(view, R.id.fragment_router_container_diagnose, "field 'mContainerDiagnose'", ViewGroup.class);
    diagnoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiagnoseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_router_container_update, "field 'mContainerUpdate' and method 'onUpdateClicked'");
    target.mContainerUpdate = Utils.castView(view, R.id.fragment_router_container_update, "field 'mContainerUpdate'", ViewGroup.class);
    updateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateClicked();
      }
    });
    // The dashboard views are fields only, with no listener, so unbind needs no saved reference
    // for them.
    target.mDashboardContainer = Utils.findRequiredViewAsType(source, R.id.dashboard_container, "field 'mDashboardContainer'", ViewGroup.class);
    target.mDashboardList = Utils.findRequiredViewAsType(source, R.id.dashboard_list, "field 'mDashboardList'", RecyclerView.class);
    // Looked up without a type check, so any View subclass is accepted here.
    target.mDashboardListSeparator = Utils.findRequiredView(source, R.id.dashboard_list_separator, "field 'mDashboardListSeparator'");
  }

  @Override
  public void unbind() {
    RouterFragment target = this.target;
    // Copying target to a local before clearing it makes a second unbind throw instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view references lets the old view hierarchy be collected while the
    // fragment object lives on.
    target.mStatus = null;
    target.mStatusUpdate = null;
    target.mClientCount = null;
    target.mRx = null;
    target.mTx = null;
    target.mUptime = null;
    target.mContainerClients = null;
    target.mContainerRx = null;
    target.mContainerTx = null;
    target.mContainerDiagnose = null;
    target.mContainerUpdate = null;
    target.mDashboardContainer = null;
    target.mDashboardList = null;
    target.mDashboardListSeparator = null;

    // Removing each listener detaches the anonymous class, which captures the fragment through
    // target, from the view.
    uptimeView.setOnClickListener(null);
    uptimeView = null;
    clientsView.setOnClickListener(null);
    clientsView = null;
    rxView.setOnClickListener(null);
    rxView = null;
    txView.setOnClickListener(null);
    txView = null;
    diagnoseView.setOnClickListener(null);
    diagnoseView = null;
    updateView.setOnClickListener(null);
    updateView = null;
  }
}
