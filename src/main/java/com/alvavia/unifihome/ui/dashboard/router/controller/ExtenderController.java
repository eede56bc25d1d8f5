/*
 * Renders one extender slot, made of a name/image block and a separate signal block, from a
 * PojoPeer. setExtender is the only entry point: with a peer it sets the name and its colour, the
 * band label, the link indicator and the device image. With null it hides the slot instead. In
 * both cases it then asks the signal block to lay out again. The link indicator shows exactly one
 * of two views: either a backbone image for teleport or Ethernet links, or a Wi-Fi signal gauge.
 * Choosing one hides the other.
 */
package com.alvavia.unifihome.ui.dashboard.router.controller;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.LayoutDashboardExtenderBinding;
import com.alvavia.unifihome.databinding.LayoutDashboardSignalBinding;
import com.alvavia.unifihome.network.pojo.PojoPeer;

class ExtenderController {

    /**
     * Colour resource ids; updateNameAppearance resolves them against the context before applying
     * them.
     */
    private static final int TEXT_COLOR_OFFLINE = R.color.ubnt_new3_gray22;
    private static final int TEXT_COLOR_ONLINE = R.color.ubnt_grey;
    private static final int TEXT_COLOR_PAUSED = R.color.ubnt_new3_red2;

    private final Context context;
    private final LayoutDashboardExtenderBinding extenderBinding;
    private final LayoutDashboardSignalBinding signalBinding;

    ExtenderController(Context context, LayoutDashboardExtenderBinding extenderBinding, LayoutDashboardSignalBinding signalBinding) {
        this.context = context;
        this.extenderBinding = extenderBinding;
        this.signalBinding = signalBinding;
    }

    void setExtender(PojoPeer extender) {
        if (extender != null) {
            updateName(extender);
            updateBand(extender);
            updateSignalIcon(extender);
            updateMeshPointIcon(extender);
        } else {
            hideSignal();
        }

        // Runs on both paths, so the signal block lays out again after it is filled and after it
        // is hidden.
        signalBinding.getRoot().requestLayout();
    }

    private void updateName(PojoPeer extender) {
        extenderBinding.dashboardExtenderName.setText(extender.name());
        updateNameAppearance(extender);
    }

    /**
     * Offline takes priority over paused: a peer that is offline and also paused gets the offline
     * colour.
     */
    private void updateNameAppearance(PojoPeer extender) {
        int textColor;
        if (extender.isOnline()) {
            if (!extender.isPaused()) {
                textColor = TEXT_COLOR_ONLINE;
            } else {
                textColor = TEXT_COLOR_PAUSED;
            }
        } else {
            textColor = TEXT_COLOR_OFFLINE;
        }

        int finalIntColor = ContextCompat.getColor(context, textColor);
        extenderBinding.dashboardExtenderName.setTextColor(finalIntColor);
    }

    private void updateBand(PojoPeer extender) {
        String band = null;
        // The band is shown only for an online peer that is linked over Wi-Fi. Otherwise the text
        // is set to null, which clears any label left by an earlier peer.
        if (extender.isOnline() && !extender.hasEthernetBackbone()) {
            band = extender.getBandName(context);
        }
        signalBinding.dashboardExtenderBand.setText(band);
    }

    /**
     * Teleport is checked before Ethernet, so a teleport peer always shows the teleport backbone,
     * even if it also reports an Ethernet backbone.
     */
    private void updateSignalIcon(PojoPeer extender) {
        if (extender.isTeleport()) {
            showTeleportBackbone(extender.isOnline());
        } else if (extender.hasEthernetBackbone()) {
            showEthernetBackbone(extender.linkSpeed());
        } else {
            showWifiSignal(extender.isOnline(), extender.rssi());
        }
    }

    private void showWifiSignal(boolean online, int rssi) {
        extenderBinding.getRoot().setVisibility(View.VISIBLE);
        signalBinding.dashboardExtenderBackbone.setVisibility(View.GONE);
        signalBinding.dashboardExtenderSignal.setVisibility(View.VISIBLE);
        if (online) {
            signalBinding.dashboardExtenderSignal.setRssi(rssi);
        } else {
            signalBinding.dashboardExtenderSignal.setOffline();
        }
    }

    private void showEthernetBackbone(Integer linkSpeed) {
        int backboneIcon;
        // The speed is compared as-is, in whatever units linkSpeed reports. For example, 100 gives
        // the 100 Mbps icon, while 1000 or null gives the 1 Gbps icon.
        if (linkSpeed != null && linkSpeed < 1000) {
            backboneIcon = R.drawable.ic_link_speed_100mbps_horizontal;
        } else {
            backboneIcon = R.drawable.ic_link_speed_1gbps_horizontal;
        }
        showBackboneIcon(backboneIcon);
    }

    private void showTeleportBackbone(boolean online) {
        int backboneIcon;
        if (online) {
            backboneIcon = R.drawable.ic_teleport_backbone_online;
        } else {
            backboneIcon = R.drawable.ic_teleport_backbone_offline;
        }
        showBackboneIcon(backboneIcon);
    }

    /**
     * Shows the slot again, in case hideSignal hid it earlier, and swaps the signal gauge for the
     * backbone image.
     */
    private void showBackboneIcon(int backboneIcon) {
        extenderBinding.getRoot().setVisibility(View.VISIBLE);
        signalBinding.dashboardExtenderSignal.setVisibility(View.GONE);
        signalBinding.dashboardExtenderBackbone.setVisibility(View.VISIBLE);
        signalBinding.dashboardExtenderBackbone.setImageResource(backboneIcon);
    }

    private void updateMeshPointIcon(PojoPeer extender) {
        int meshPointIcon;
        // This checks the peer's platform, whereas updateSignalIcon checks the peer's own
        // isTeleport, so the two can pick different branches.
        if (extender.platform().isTeleport()) {
            if (extender.hasEthernetBackbone()) {
                meshPointIcon = R.drawable.ic_teleport_ethernet;
            } else {
                meshPointIcon = R.drawable.ic_teleport_wifi;
            }
        } else {
            meshPointIcon = extender.getLargeIcon();
        }
        extenderBinding.dashboardExtenderImage.setImageResource(meshPointIcon);
    }

    /**
     * Hides the name/image block and the backbone image; the signal gauge's visibility is left as
     * it was.
     */
    private void hideSignal() {
        extenderBinding.getRoot().setVisibility(View.GONE);
        signalBinding.dashboardExtenderBackbone.setVisibility(View.GONE);
    }
}
