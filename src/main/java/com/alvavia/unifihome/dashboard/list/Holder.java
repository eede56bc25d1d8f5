/*
 * Shows one dashboard row and redraws it for whatever Item it is given, since RecyclerView reuses
 * the same holder for rows of different kinds. bind() first resets every optional view to hidden
 * and the title to black, then a kind-specific branch shows only what that item needs, and finally
 * the separator is hidden on the last row. Peers get a platform icon, hops, backbone icon or
 * signal meter and a band subtitle; devices get an install label and their MAC; RtClient rows get
 * an online dot, elapsed time, country flag and traffic rate. Taps report the currently bound item
 * to the Listener.
 */
package com.alvavia.unifihome.dashboard.list;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.dashboard.signallevel.MeshSignalView;
import com.alvavia.unifihome.drawable.HopsDrawable;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoPeer;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;

class Holder extends RecyclerView.ViewHolder {

    @BindView(R.id.device_icon)
    ImageView deviceIcon;
    @BindView(R.id.backbone_icon)
    ImageView backboneIcon;
    @BindView(R.id.signal_level)
    MeshSignalView signalLevel;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle_container)
    View subtitleContainer;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.hops)
    ImageView hops;
    @BindView(R.id.separator)
    View separator;
    @BindView(R.id.install_label)
    View installLabel;
    @BindView(R.id.traffic_stats)
    TextView trafficStats;

    /**
     * Colour and drawable resource ids, resolved against the row's context each time they are
     * applied.
     */
    private static final int COLOR_BLACK = R.color.ubnt_new3_black;
    private static final int COLOR_BLUE = R.color.ubnt_new3_blue7;
    private static final int COLOR_RED = R.color.ubnt_new3_red2;
    private static final int COLOR_GREY = R.color.ubnt_new3_gray9;

    private static final int DRAWABLE_ONLINE = R.drawable.shape_circle_small_light_green;
    private static final int DRAWABLE_OFFLINE = R.drawable.shape_circle_small_red;
    private static final int DRAWABLE_TELEPORT = R.drawable.ic_teleport_backbone_online_small;

    /**
     * The item last passed to bind(); the click handler reads it, so a tap reports the row as
     * currently bound.
     */
    private Item<?> item;

    Holder(@NonNull View v, Listener listener) {
        super(v);
        ButterKnife.bind(this, v);

        v.setClickable(true);
        v.setOnClickListener(v1 -> {
            // A tap before the first bind() is ignored.
            if (item != null) {
                listener.onItemClicked(item);
            }
        });
    }

    void bind(@NonNull Item<?> item) {
        this.item = item;

        // Without this reset, views shown for an earlier item of another kind would stay visible
        // after the holder is reused.
        resetViews();

        if (item instanceof Item.PeerItem) {
            showPeer((Item.PeerItem) item);
        } else if (item instanceof Item.UbntDeviceItem) {
            showUbntDevice((Item.UbntDeviceItem) item);
        } else if (item instanceof Item.RtClientItem) {
            showRtClient((Item.RtClientItem) item);
        } else {
            // Reached only for an Item outside the three handled kinds.
            throw new IllegalArgumentException("Unknown item " + item.toString());
        }

        separator.setVisibility(item.isLast ? View.INVISIBLE : View.VISIBLE);
    }

    private void resetViews() {
        hops.setVisibility(View.GONE);

        installLabel.setVisibility(View.GONE);

        hideBackboneIcon();
        hideSignal();

        subtitleContainer.setVisibility(View.GONE);
        subtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        // Update title color to black
        title.setTextColor(resolvedColor(COLOR_BLACK));

        trafficStats.setVisibility(View.GONE);
    }

    private void showPeer(@NonNull Item.PeerItem item) {
        PojoPeer peer = item.value;
        title.setText(peer.name());
        updatePlatformIcon(peer.platform(), peer.isOnline());

        // The main device is drawn as online with a black title and gets no subtitle, hops,
        // backbone icon or signal meter.
        if (item.isMainDevice) {
            showMainDevice(item);
        } else {
            showPeerItem(item);
        }
    }

    private void showMainDevice(@NonNull Item.PeerItem item) {
        PojoPeer peer = item.value;
        title.setTextColor(resolvedColor(COLOR_BLACK));
        // Overrides the icon showPeer just set from the peer's own online flag.
        updatePlatformIcon(peer.platform(), /* online */ true);
    }

    private void showPeerItem(@NonNull Item.PeerItem item) {
        PojoPeer peer = item.value;
        updateTitleColor(peer);
        updateSubtitle(peer);
        updateHops(item);
        updateBackboneAndSignal(peer);
    }

    private void showUbntDevice(@NonNull Item.UbntDeviceItem item) {
        UbntDevice device = item.value;
        updatePlatformIcon(device.platform(), /* online */ true);
        // Devices are shown as new units to add, with a fixed title instead of a name and the MAC
        // as subtitle.
        title.setText(R.string.meshpoint_add_new_title);

        installLabel.setVisibility(View.VISIBLE); // As the install button
        subtitleContainer.setVisibility(View.VISIBLE);
        subtitle.setText(device.macAddress());
    }

    private void showRtClient(@NonNull Item.RtClientItem item) {
        RtClient client = item.value;

        // Uses the platform's small icon, unlike peers and devices, which use the 36 size.
        deviceIcon.setImageResource(client.platform().getSmallIcon());
        updateTitle(client);
        updateTitleColor(client);
        subtitleContainer.setVisibility(View.VISIBLE);
        updateSubtitle(client);
        setSubtitleDrawables(client.online());
        updateTrafficStats(client);
    }

    private void updatePlatformIcon(@NonNull Platform platform, boolean online) {
        final int icon = online ?
                platform.getIcon(Platform.IconSize.ICON_36) : platform.getOfflineIcon(Platform.IconSize.ICON_36);
        deviceIcon.setImageResource(icon);
    }

    private void updateTitle(@NonNull RtClient client) {
        // Falls back to a "VPN: " label with the MAC when the friendly name is null or empty.
        String title = !TextUtils.isEmpty(client.friendlyName()) ?
                client.friendlyName() : "VPN: " + client.mac();
        this.title.setText(title);
    }

    private void updateTitleColor(PojoPeer peer) {
        updateTitleColor(peer.isOnline(), peer.isPaused());
    }

    private void updateTitleColor(@NonNull RtClient client) {
        updateTitleColor(client.online(), /* paused */ false);
    }

    private void updateTitleColor(boolean isOnline, boolean isPaused) {
        // Online and not paused gives black, online and paused red, offline grey; RtClient rows
        // are never treated as paused.
        final int color = isOnline ? (isPaused ? COLOR_RED : COLOR_BLACK) : COLOR_GREY;
        title.setTextColor(resolvedColor(color));
    }

    private void updateSubtitle(PojoPeer peer) {
        // For an offline peer the subtitle container stays hidden from resetViews().
        if (peer.isOnline()) {
            subtitleContainer.setVisibility(View.VISIBLE);
            WifiBand band = peer.band();
            String subtitleText = null;
            // Ethernet backhaul text takes priority over the band name; with neither, the subtitle
            // is set to null and shows empty.
            if (peer.hasEthernetBackbone()) {
                subtitleText = getContext().getString(R.string.all_ethernet_backhaul);
            } else if (band != null) {
                subtitleText = peer.getBandName(getContext());
            }
            subtitle.setText(subtitleText);
        }
    }

    private void updateSubtitle(RtClient client) {
        // Starts from the empty string resource so a flag can still be appended when no duration
        // applies.
        String subtitleText = getContext().getString(R.string.empty_string);
        // Treats lastSeen as epoch seconds; for example now at 1000 s and lastSeen 940 gives 60
        // seconds.
        int lastOnline = client.lastSeen() != null
                ? (int) (System.currentTimeMillis()/1000 - client.lastSeen()) : 0;
        Resources res = getContext().getResources();
        // Online clients show their session duration; offline ones show time since last seen, and
        // only when lastSeen is positive.
        if (client.online()) {
            if (client.duration() != null) {
                subtitleText = StringUtils.getDurationString(client.duration(), res);
            }
        } else {
            if (client.lastSeen() != null && client.lastSeen() > 0) {
                subtitleText = StringUtils.getDurationString(lastOnline, res);
            }
        }

        // Appends, after a space, the flag looked up from the two-letter country code.
        if (client.geo() != null && !TextUtils.isEmpty(client.geo().countryISOCode())) {
            subtitleText += " " + StringUtils.lookupFlagFrom2LetterCountry(client.geo().countryISOCode());
        }
        subtitle.setText(subtitleText);
    }

    private void setSubtitleDrawables(boolean online) {
        int onlineOrOfflineIcon = online ? DRAWABLE_ONLINE : DRAWABLE_OFFLINE;
        // Puts the online or offline dot on the left of the subtitle and the teleport icon on its
        // right.
        subtitle.setCompoundDrawablesWithIntrinsicBounds(resolvedDrawable(onlineOrOfflineIcon), null,
                resolvedDrawable(DRAWABLE_TELEPORT), null);
    }

    private void updateHops(@NonNull Item.PeerItem item) {
        PojoPeer peer = item.value;
        Integer hops = item.hops;

        // Show hops view if peer has known hops and doesn't have ethernet backbone
        if (!peer.hasEthernetBackbone() && hops != null) {
            // Peers on an ethernet backbone never show hops, even with a known count.
            this.hops.setVisibility(View.VISIBLE);
            updateHopsDrawable(hops);
        }
    }

    private void updateHopsDrawable(int hops) {
        HopsDrawable drawable;
        // Reuses the HopsDrawable already on the view so a recycled row only updates its count.
        if (this.hops.getDrawable() instanceof HopsDrawable) {
            drawable = (HopsDrawable) this.hops.getDrawable();
        } else {
            drawable = new HopsDrawable(getContext());
            drawable.setColor(resolvedColor(COLOR_BLUE));
            this.hops.setImageDrawable(drawable);
        }

        drawable.setHops(hops);
    }

    private void updateBackboneAndSignal(PojoPeer peer) {
        // Show signal level view
        signalLevel.setVisibility(View.VISIBLE);
        // Teleport is checked before ethernet, so a peer with both shows the teleport icon; only
        // peers with neither get the signal meter.
        if (peer.isTeleport()) {
            showBackboneIcon(R.drawable.ic_teleport_backbone_online);
        } else if (peer.hasEthernetBackbone()) {
            showBackboneIcon(R.drawable.ic_ethernet_backbone);
        } else {
            showSignal(peer.isOnline(), peer.rssi());
        }
    }

    /**
     * The backbone icon and the signal meter are mutually exclusive; each show method hides the
     * other.
     */
    private void showBackboneIcon(@DrawableRes int id) {
        hideSignal();
        backboneIcon.setVisibility(View.VISIBLE);
        backboneIcon.setImageResource(id);
    }

    private void showSignal(boolean online, int rssi) {
        hideBackboneIcon();
        signalLevel.setVisibility(View.VISIBLE);

        // Offline peers get the meter's offline state instead of an RSSI reading.
        if (online) {
            signalLevel.setRssi(rssi);
        } else {
            signalLevel.setOffline();
        }
    }

    private void hideBackboneIcon() {
        backboneIcon.setVisibility(View.GONE);
    }

    private void hideSignal() {
        signalLevel.setVisibility(View.GONE);
    }

    private void updateTrafficStats(RtClient client) {
        // Stats appear only when both rates are known and the client is online; otherwise the view
        // stays hidden from resetViews().
        if (client.rxRate() != null && client.txRate() != null && client.online()) {
            // The icon is chosen from both directions' rates, while the text shows the combined
            // rate formatted in bits per second.
            Drawable drawable = resolvedDrawable(Util.getRxTxIcon(client.rxRateBits(), client.txRateBits()));
            String stats = StringUtils.formatBps(getContext().getResources(), client.totalTrafficRateBits());
            trafficStats.setVisibility(View.VISIBLE);
            trafficStats.setText(stats);
            trafficStats.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    private Context getContext() {
        return itemView.getContext();
    }

    private int resolvedColor(@ColorRes int color) {
        return ContextCompat.getColor(getContext(), color);
    }

    private Drawable resolvedDrawable(@DrawableRes int drawable) {
        return ContextCompat.getDrawable(getContext(), drawable);
    }

    /**
     * Implemented by the adapter; receives the bound item on each tap.
     */
    interface Listener {
        void onItemClicked(@NonNull Item<?> item);
    }
}
