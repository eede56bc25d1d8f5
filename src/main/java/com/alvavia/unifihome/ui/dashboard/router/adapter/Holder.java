/*
 * Renders one dashboard row from an Item, with a title, a device icon and status widgets chosen by
 * kind. The main device gets its internet state, other peers get title colour, band subtitle, hop
 * badge and backhaul indicator, and a new device gets an install prompt. bind first resets every
 * optional view to hidden with default colours, because holders are recycled and would otherwise
 * keep state from an earlier row, and then branches on the item type. The backbone icon,
 * link-speed text and signal meter exclude each other: each show method hides the other two. A
 * click reports the item bound most recently to the Listener given at construction.
 */
package com.alvavia.unifihome.ui.dashboard.router.adapter;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.databinding.ListItemDashboardDeviceBinding;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.msgpack.option.InetStatus;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.ui.drawable.HopsDrawable;

class Holder extends RecyclerView.ViewHolder {
    /**
     * These are colour resource ids, turned into colour values through resolvedColor against the
     * view's context.
     */
    private static final int COLOR_BLACK = R.color.ubnt_new3_black;
    private static final int COLOR_GREY = R.color.ubnt_new3_gray9;
    private static final int COLOR_RED = R.color.ubnt_new3_red2;
    private static final int COLOR_BLUE = R.color.ubnt_new3_blue7;

    private final ListItemDashboardDeviceBinding binding;
    /**
     * Null until the first bind, and clicks before that are ignored.
     */
    private Item<?> item;

    Holder(View view, final Listener listener) {
        super(view);
        binding = ListItemDashboardDeviceBinding.bind(view);

        view.setClickable(true);
        view.setOnClickListener(v -> {
            if (item != null) listener.onItemClicked(item);
        });
    }

    void bind(Item item) {
        this.item = item;
        resetViews();

        // MainDevice items fall into the PeerItem branch; any other type, including null, throws
        // before the separator is set.
        if (item instanceof Item.PeerItem) {
            showPeer((Item.PeerItem) item);
        } else if (item instanceof Item.UbntDeviceItem) {
            showUbntDevice((Item.UbntDeviceItem) item);
        } else {
            throw new IllegalArgumentException("Unknown item " + item);
        }

        binding.separator.setVisibility(item.isLast() ? INVISIBLE : VISIBLE);
    }

    /**
     * Returns every view that a show method may change to its default, so nothing carries over
     * from the row this holder showed before.
     */
    private void resetViews() {
        binding.hops.setVisibility(GONE);
        binding.installLabel.setVisibility(GONE);
        hideBackboneLinkSpeed();
        hideBackboneIcon();
        hideSignal();

        binding.subtitleContainer.setVisibility(GONE);
        binding.subtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        binding.title.setTextColor(resolvedColor(COLOR_BLACK));
        binding.trafficStats.setVisibility(GONE);

        // reset tint color
        TextViewCompat.setCompoundDrawableTintList(binding.textLinkSpeed, null);
    }

    private void showPeer(Item.PeerItem item) {
        PojoPeer pojoPeer = item.getValue();
        binding.title.setText(pojoPeer.name());
        updatePlatformIcon(pojoPeer);

        if (item instanceof Item.MainDevice) {
            showMainDevice((Item.MainDevice) item);
        } else {
            showPeerItem(item);
        }
    }

    private void showMainDevice(Item.MainDevice mainDevice) {
        PojoPeer pojoPeer = mainDevice.getValue();

        binding.title.setTextColor(resolvedColor(COLOR_BLACK));
        showMainRouterConnectionState(mainDevice.getInetCheck(), mainDevice.getInetStatus());
        updatePlatformIcon(pojoPeer);
    }

    /**
     * Shows nothing unless both values are present. A red status shows "no internet"; otherwise
     * only a link below 1000 is flagged, and a faster or unknown link leaves the main row without
     * a speed label.
     */
    private void showMainRouterConnectionState(InetCheck inetCheck, InetStatus inetStatus) {
        if (inetCheck != null && inetStatus != null) {
            if (inetStatus == InetStatus.INET_STATUS_RED) {
                showNoInternet();
            } else {
                Integer linkSpeed = inetCheck.getLinkSpeed();
                if (linkSpeed != null && linkSpeed < 1000) {
                    showBackboneLinkSpeed(linkSpeed);
                }
            }
        }
    }

    /**
     * Peers other than the main device get colour, subtitle, hops and backhaul state, each step
     * working on views that resetViews has just cleared.
     */
    private void showPeerItem(Item.PeerItem item) {
        PojoPeer peer = item.getValue();

        updateTitleColor(peer);
        updateSubtitle(peer);
        updateHops(item);
        updateBackboneAndSignal(peer);
    }

    private void showUbntDevice(Item.UbntDeviceItem item) {
        UbntDevice ubntDevice = item.getValue();
        updatePlatformIcon(ubntDevice);

        if (item.getValue().platform().isAmpliFiAdapter()) {
            binding.title.setText(R.string.new_amplifi_device);
        } else {
            binding.title.setText(R.string.meshpoint_add_new_title);
        }

        binding.installLabel.setVisibility(VISIBLE);
        binding.subtitleContainer.setVisibility(VISIBLE);
        binding.subtitle.setText(ubntDevice.macAddress());
    }

    private void updatePlatformIcon(PojoPeer peer) {
        binding.deviceIcon.setImageResource(peer.getIcon());
    }

    private void updatePlatformIcon(UbntDevice ubntDevice) {
        // An offline device uses its platform's offline icon variant.
        int icon = ubntDevice.online() ? ubntDevice.platform().getIcon() :
                ubntDevice.platform().getOfflineIcon();

        binding.deviceIcon.setImageResource(icon);
    }

    private void updateTitleColor(PojoPeer peer) {
        updateTitleColor(peer.isOnline(), peer.isPaused());
    }

    /**
     * Online and paused gives red, online and not paused gives black, and offline gives grey
     * whatever the paused state.
     */
    private void updateTitleColor(boolean online, boolean paused) {
        int color;

        if (online) {
            color = paused ? COLOR_RED : COLOR_BLACK;
        } else {
            color = COLOR_GREY;
        }

        binding.title.setTextColor(resolvedColor(color));
    }

    private void updateSubtitle(PojoPeer peer) {
        // Offline peers keep the subtitle hidden from the reset. An ethernet backbone wins over
        // the band, and if neither applies the text is set to null while the container stays
        // visible.
        if (peer.isOnline()) {
            binding.subtitleContainer.setVisibility(VISIBLE);

            WifiBand band = peer.band();
            String subtitle = null;

            if (peer.hasEthernetBackbone()) {
                subtitle = getContext().getString(R.string.all_ethernet_backhaul);
            } else if (band != null) {
                subtitle = peer.getBandName(getContext());
            }

            binding.subtitle.setText(subtitle);
        }
    }

    private void updateHops(Item.PeerItem item) {
        PojoPeer peer = item.getValue();
        Integer hops = item.getHops();
        // Peers on an ethernet backbone, and peers without a resolved hop count, show no hop
        // badge.
        if (!peer.hasEthernetBackbone() && hops != null) {
            binding.hops.setVisibility(VISIBLE);
            updateHopsDrawable(hops);
        }
    }

    private void updateHopsDrawable(int hops) {
        HopsDrawable hopsDrawable;

        // A recycled row reuses its existing HopsDrawable; the colour is set only when the
        // drawable is first created.
        if (binding.hops.getDrawable() instanceof HopsDrawable)
            hopsDrawable = (HopsDrawable) binding.hops.getDrawable();
        else {
            hopsDrawable = new HopsDrawable(getContext());
            hopsDrawable.setColor(resolvedColor(COLOR_BLUE));
            binding.hops.setImageDrawable(hopsDrawable);
        }

        hopsDrawable.setHops(hops);
    }

    private void updateBackboneAndSignal(PojoPeer peer) {
        // Precedence is teleport icon, then ethernet link speed, then wireless signal meter.
        if (peer.isTeleport()) {
            showTeleportIcon(R.drawable.ic_teleport_backbone_online);
        } else if (peer.hasEthernetBackbone()) {
            showBackboneLinkSpeed(peer.linkSpeed());
        } else {
            showSignal(peer.isOnline(), peer.rssi());
        }
    }

    private void showBackboneLinkSpeed(@Nullable Integer linkSpeed) {
        hideSignal();
        hideBackboneIcon();

        binding.textLinkSpeed.setVisibility(VISIBLE);
        // Every speed below 1000, for example 10 or 500, gets the same yellow fixed label. A speed
        // of 1000 or more gets the green gigabit label, and null gets green with an empty string.
        if (linkSpeed != null && linkSpeed < 1000) {
            binding.textLinkSpeed.setTextColor(resolvedColor(R.color.amplifi_yellow));
            binding.textLinkSpeed.setText(R.string._100_mbps);
            binding.textLinkSpeed.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ethernet_port_yellow, 0);
        } else {
            binding.textLinkSpeed.setTextColor(resolvedColor(R.color.amplifi_green_4));
            binding.textLinkSpeed.setText(linkSpeed == null ? R.string.empty_string : R.string._1_gbps);
            binding.textLinkSpeed.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ethernet_port_green, 0);
        }
    }

    private void showNoInternet() {
        hideSignal();
        hideBackboneIcon();

        binding.textLinkSpeed.setVisibility(VISIBLE);
        binding.textLinkSpeed.setTextColor(resolvedColor(R.color.amplifi_red));
        binding.textLinkSpeed.setText(R.string.no_internet);
        // The yellow port drawable is tinted red on the next line; resetViews clears that tint so
        // it does not persist on recycled rows.
        binding.textLinkSpeed.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_ethernet_port_yellow, 0);

        TextViewCompat.setCompoundDrawableTintList(binding.textLinkSpeed, ColorStateList.valueOf(resolvedColor(R.color.amplifi_red)));
    }

    private void showTeleportIcon(@DrawableRes int icon) {
        hideSignal();
        hideBackboneLinkSpeed();

        binding.backboneIcon.setVisibility(VISIBLE);
        binding.backboneIcon.setImageResource(icon);
    }

    /**
     * An offline peer still shows the meter, switched to its offline state rather than hidden.
     */
    private void showSignal(boolean isOnline, int rssi) {
        hideBackboneIcon();
        hideBackboneLinkSpeed();

        binding.signalLevel.setVisibility(VISIBLE);
        if (isOnline)
            binding.signalLevel.setRssi(rssi);
        else
            binding.signalLevel.setOffline();
    }

    private void hideBackboneIcon() {
        binding.backboneIcon.setVisibility(GONE);
    }

    private void hideSignal() {
        binding.signalLevel.setVisibility(GONE);
    }

    private void hideBackboneLinkSpeed() {
        binding.textLinkSpeed.setVisibility(GONE);
    }

    private Context getContext() {
        return itemView.getContext();
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it for the current context.
     */
    private int resolvedColor(int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    interface Listener {
        void onItemClicked(Item item);
    }
}
