/*
 * Feeds a RecyclerView with one row for the router's main device, then its online mesh peers
 * sorted by name, then its offline peers, all taken from one RouterDashboard snapshot passed to
 * update. During update it also works out how many hops each online peer is from the main device.
 * createItem later reads those counts and the snapshot to wrap each list entry in an Item for
 * Holder to bind. Holder reports clicks back through onItemClicked, and they are forwarded by
 * value type to an optional listener. update must run before any binding, because createItem reads
 * the stored snapshot.
 */
package com.alvavia.unifihome.ui.dashboard.router.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.data.router.model.RouterDashboard;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.pojo.PojoPeer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardListAdapter extends RecyclerView.Adapter<Holder> implements Holder.Listener {

    /**
     * Hop counts keyed by MAC address and rebuilt on every update; a peer whose chain never
     * reaches the main device gets no entry, so its row shows no hop badge.
     */
    private final Map<String, Integer> mHops = new HashMap<>();
    /**
     * Raw list of rows in display order; createItem accepts only PojoPeer and UbntDevice entries
     * and throws for anything else.
     */
    private final List mDataItems = new ArrayList<>();
    private final Comparator<PojoPeer> byNamePeerComparator = (p1, p2) -> p1.name().compareTo(p2.name());
    private RouterDashboard mRouterDashboard;
    @Nullable
    private OnItemClickListener mItemClickListener;

    public DashboardListAdapter() {
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void update(RouterDashboard routerDashboard) {
        mDataItems.clear();
        mRouterDashboard = routerDashboard;
        mDataItems.add(routerDashboard.mainDevice());
        // Copied so that sorting reorders only this list and not the dashboard's own online-peer
        // list.
        List extenders = new ArrayList<>(routerDashboard.extendersInfo().getPeersOnline());
        preProcessExtenders(extenders);
        mDataItems.addAll(extenders);
        // Offline peers are appended in their given order and skip hop resolution, so they get no
        // hop count from this pass.
        mDataItems.addAll(routerDashboard.extendersInfo().getPeersOffline());
        notifyDataSetChanged();
    }

    private void preProcessExtenders(List<PojoPeer> byName) {
        // Resolve each extender's hop count along its backbone peer chain, then sort by name
        String macAddress = mRouterDashboard.mainDevice().macAddress();

        mHops.clear();
        boolean notResolved;
        int iterations = 0;

        // Repeats passes until a pass leaves nothing unresolved. Example: C's master is B and B's
        // master is the main device; if C comes first, pass one gives B 1 hop and leaves C, and
        // pass two gives C 2. The pass limit of byName.size() ends the loop for cycles or masters
        // that are not in the list.
        do {
            notResolved = false;
            for (PojoPeer p : byName) {
                String mac = p.macAddress();
                if (mHops.containsKey(mac)) continue;

                String bbPeer = p.masterPeer();
                // A peer with no master is skipped without setting notResolved, so it never
                // triggers another pass and keeps no hop count.
                if (TextUtils.isEmpty(bbPeer)) continue;

                if (bbPeer.equals(macAddress)) {
                    mHops.put(mac, 1);
                    continue;
                }

                if (mHops.containsKey(bbPeer)) {
                    mHops.put(mac, mHops.get(bbPeer) + 1);
                    continue;
                }

                // The master is a peer not resolved yet, or one that is unknown, so another pass
                // may be needed.
                notResolved = true;
            }
            iterations++;
        } while (notResolved && iterations < byName.size());

        Collections.sort(byName, byNamePeerComparator);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_dashboard_device, parent, false);
        return new Holder(view, this);
    }

    @NonNull
    private Item<?> createItem(int position) {
        Object o = mDataItems.get(position);
        // Lets Holder hide the separator under the final row.
        boolean isLast = position == getItemCount() - 1;
        Item<?> item;

        if (o instanceof PojoPeer) {
            PojoPeer pojoPeer = (PojoPeer) o;
            boolean mainDevice = pojoPeer.macAddress().equals(mRouterDashboard.mainDevice().macAddress());
            Integer hops = mHops.get(pojoPeer.macAddress());

            if (mainDevice) {
                // These setters change the shared peer objects held by the snapshot; the main
                // device is always shown as online.
                pojoPeer.isOnline(true);
                item = new Item.MainDevice(pojoPeer, isLast, hops, mRouterDashboard.mInetCheck, mRouterDashboard.mStatus);
            } else {
                // Online state is recomputed from membership in the online list, so it depends on
                // PojoPeer equality.
                boolean isOnline = mRouterDashboard.extendersInfo().getPeersOnline().contains(pojoPeer);
                pojoPeer.isOnline(isOnline);
                if (pojoPeer.isOnline())
                    pojoPeer.signalLevel(1 + pojoPeer.getSignalLevel(7));
                item = new Item.PeerItem(pojoPeer, isLast, hops);
            }
        } else if (o instanceof UbntDevice) {
            UbntDevice ubntDevice = (UbntDevice) o;
            item = new Item.UbntDeviceItem(ubntDevice, isLast);
        } else {
            throw new IllegalStateException(String.format("Item at %d has unexpected type %s.", position, o.getClass().getSimpleName()));
        }

        return item;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // A fresh Item is built on every bind; nothing is cached per position.
        holder.bind(createItem(position));
    }

    @Override
    public void onItemClicked(Item item) {
        if (mItemClickListener == null) return;

        // MainDevice is a kind of PeerItem, as Holder's handling shows, so clicks on the main
        // device also reach onItemClicked(PojoPeer).
        if (item instanceof Item.PeerItem) {
            PojoPeer value = ((Item.PeerItem) item).getValue();
            mItemClickListener.onItemClicked(value);
        } else if (item instanceof Item.UbntDeviceItem) {
            UbntDevice value = ((Item.UbntDeviceItem) item).getValue();
            mItemClickListener.onItemClicked(value);
        }
    }

    @Override
    public int getItemCount() {
        return mDataItems.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(PojoPeer peer);

        void onItemClicked(UbntDevice ubntDevice);
    }
}
