/*
 * Click events a dashboard controller reports: router, standalone device, or peer.
 */
package com.alvavia.unifihome.ui.dashboard.router.controller;

import com.alvavia.unifihome.network.pojo.PojoPeer;

public interface DashboardControllerCallback {

    void onRouterClicked();

    void onStandaloneClicked();

    void onPeerClicked(PojoPeer peer);
}
