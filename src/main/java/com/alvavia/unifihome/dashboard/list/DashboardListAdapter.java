/*
 * Builds the dashboard list as one flat sequence of mixed objects and turns each position into a
 * typed Item when RecyclerView binds it. update() fills the sequence in a fixed order: the
 * dashboard's main device first, then devices whose platform is not a gaming router, then online
 * peers sorted by name, then offline peers, then RtClient entries. Hop counts for the online peers
 * are worked out during update() and kept in a map that createItem() reads at bind time. Clicks
 * come back from Holder as Items and are unwrapped to the matching overload of
 * OnItemClickListener.
 */
package com.alvavia.unifihome.dashboard.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.pojo.PojoPeer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DashboardListAdapter extends RecyclerView.Adapter<Holder> implements Holder.Listener {

    private Router.RouterDashboard mRouterDashboard;
    /**
     * Hop count per peer MAC address, rebuilt on every update(); a peer whose chain to the main
     * device cannot be resolved has no entry.
     */
    private Map<String, Integer> mHops = new HashMap<>();

    /**
     * Holds only UbntDevice, PojoPeer and RtClient objects; createItem() throws for any other
     * type.
     */
    private List<Object> mDataItems = new ArrayList<>();
    private OnItemClickListener mItemClickListener;

    /**
     * Orders peers with String.compareTo on their names, so the order is case-sensitive and upper
     * case sorts before lower case.
     */
    private final Comparator<PojoPeer> byNamePeerComparator = (p1, p2) -> {
        return p1.name().compareTo(p2.name());
    };

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    /**
     * Replaces the whole list and redraws every row. mRouterDashboard must be assigned before
     * preProcessExtenders runs, because that method reads the main device's MAC from it.
     */
    public void update(@NonNull Router.RouterDashboard dashboard, @NonNull List<UbntDevice> devices,
                @NonNull List<RtClient> rtClients) {
        mDataItems.clear();
        mRouterDashboard = dashboard;

        UbntDevice mainDevice = dashboard.mainDevice();
        mDataItems.add(mainDevice); // Always on top

        for (UbntDevice device: devices) {
            if (!device.platform().isGamingRouter()) {
                mDataItems.add(device);
            }
        }

        // Sorts a copy so the dashboard's own online list keeps its order; createItem() still
        // queries that list with contains().
        List<PojoPeer> online = new ArrayList<>(dashboard.peersOnline());
        preProcessExtenders(online);

        mDataItems.addAll(online);
        mDataItems.addAll(dashboard.peersOffline());
        mDataItems.addAll(rtClients);

        notifyDataSetChanged();
    }

    // Computes the hop count of each peer from the main device and sorts the peers by name.
    private void preProcessExtenders(List<PojoPeer> peers) {
        String mainMacAddress = mRouterDashboard.mainDevice().macAddress();
        mHops.clear();

        boolean changed;
        int iterations = 0;
        // Repeats passes until no peer is left waiting on an unresolved master, capped at
        // peers.size() passes. Example: main M, peer B (master A) listed before peer A (master M):
        // pass one gives A 1 and marks B as waiting, pass two gives B 2 and changes nothing else,
        // so the loop stops. Peers whose master never resolves keep no entry once the cap is
        // reached.
        do {
            changed = false;
            for (PojoPeer p: peers) {
                String addr = p.macAddress();
                if (mHops.containsKey(addr)) {
                    continue;
                }
                String master = p.masterPeer();
                // A peer without a master gets no hop count.
                if (TextUtils.isEmpty(master)) {
                    continue;
                }
                if (master.equals(mainMacAddress)) {
                    mHops.put(addr, 1);
                    continue;
                }
                if (!mHops.containsKey(master)) {
                    changed = true;
                    continue;
                }
                int parentHops = mHops.get(master);
                mHops.put(addr, parentHops + 1);
            }
            iterations++;
        } while (changed && iterations < peers.size());
        // Sorting after hop resolution is harmless because hops are keyed by MAC, not by position.
        Collections.sort(peers, byNamePeerComparator);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_dashboard, parent, false);
        return new Holder(v, this);
    }

    /**
     * Called on every bind, so a peer's online flag and signal level are rewritten each time its
     * row is shown.
     */
    private Item<?> createItem(int index) {
        Object root = mDataItems.get(index);
        // Only the final row is marked last, which hides its separator.
        boolean isLast = index == getItemCount() - 1;

        if (root instanceof PojoPeer) {
            PojoPeer pojoPeer = (PojoPeer) root;
            String mainDeviceAddress = mRouterDashboard.mainDevice().macAddress();
            boolean isMainDevice = pojoPeer.macAddress().equals(mainDeviceAddress);

            if (isMainDevice) {
                // The main device is always shown as online.
                pojoPeer.isOnline(true);
            } else {
                // Online state comes from membership in the dashboard's online list, so it relies
                // on PojoPeer equality.
                pojoPeer.isOnline(mRouterDashboard.peersOnline().contains(pojoPeer)); // Set correct online state
                // Signal level on a 7 step scale, shifted by one
                if (pojoPeer.isOnline()) {
                    pojoPeer.signalLevel(pojoPeer.getSignalLevel(7) + 1);
                }
            }

            // Null when the peer's hop count was not resolved; Holder then leaves the hops view
            // hidden.
            Integer hops = mHops.get(pojoPeer.macAddress());
            return new Item.PeerItem(pojoPeer, isLast, isMainDevice, hops);
        }

        if (root instanceof UbntDevice) {
            UbntDevice device = (UbntDevice) root;
            return new Item.UbntDeviceItem(device, isLast);
        }

        if (root instanceof RtClient) {
            RtClient client = (RtClient) root;
            return new Item.RtClientItem(client, isLast);
        }

        throw new IllegalStateException(String.format("Item at %d has unexpected type %s.",
                index, root.getClass().getSimpleName()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Item<?> item = createItem(position);
        holder.bind(item);
    }

    @Override
    public void onItemClicked(@NonNull Item<?> item) {
        // Clicks are dropped until a listener is set.
        if (mItemClickListener == null) {
            return;
        }

        if (item instanceof Item.PeerItem) {
            PojoPeer peer = ((Item.PeerItem) item).value;
            mItemClickListener.onItemClicked(peer);
        } else if (item instanceof Item.UbntDeviceItem) {
            UbntDevice device = ((Item.UbntDeviceItem) item).value;
            mItemClickListener.onItemClicked(device);
        } else if (item instanceof Item.RtClientItem) {
            RtClient client = ((Item.RtClientItem) item).value;
            mItemClickListener.onItemClicked(client);
        }
    }

    @Override
    public int getItemCount() {
        return mDataItems.size();
    }

    public interface OnItemClickListener {
        void onItemClicked(@NonNull PojoPeer peer);
        void onItemClicked(@NonNull UbntDevice peer);
        void onItemClicked(@NonNull RtClient rtClient);
    }
}
