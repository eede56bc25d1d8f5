/*
 * Shows a router's port-forwarding rules as a list. update copies the rules out of a
 * RouterDataPortForwardings into the adapter's own list, sorts them by their natural ordering and
 * redraws; clear empties the list. Position 0 uses a separate first-row layout and every other
 * position the regular one. Both layouts are filled by the same code, which shows or hides the TCP
 * and UDP labels, formats the WAN and LAN port ranges, and posts an OpenSettingsPageEvent on the
 * bus when a row is tapped.
 */
package com.alvavia.unifihome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.data.router.model.RouterDataPortForwardings;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;
import com.alvavia.unifihome.util.MainThreadBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class PortForwardingAdapter extends RecyclerView.Adapter<PortForwardingAdapter.ViewHolderBase> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder. Only
     * these two values are ever produced.
     */
    private static final int TYPE_CLIENT_FIRST = 1;
    private static final int TYPE_CLIENT = 2;

    private final MainThreadBus mBus;
    /**
     * Owned by the adapter. update and clear change it in place rather than replacing it.
     */
    private List<PojoPortForwarding> mPortForwardings;

    public PortForwardingAdapter(MainThreadBus bus) {
        mPortForwardings = new ArrayList<>();
        mBus = bus;
    }

    public void update(RouterDataPortForwardings routerDataPortForwardings) {
        Timber.d("update");
        // The list is cleared before the null checks, so a null argument or a null rule list
        // leaves the adapter empty instead of showing old rules.
        mPortForwardings.clear();
        if (routerDataPortForwardings != null
                && routerDataPortForwardings.getPortForwardings().portForwardings() != null) {
            for (final PojoPortForwarding portForwarding : routerDataPortForwardings.getPortForwardings().portForwardings()) {
                mPortForwardings.add(portForwarding);
            }
        }
        // Sorting uses PojoPortForwarding's Comparable ordering. This sorted order decides which
        // rule sits at position 0 and gets the first-row layout.
        Collections.sort(mPortForwardings);
        notifyDataSetChanged();
    }

    public void clear() {
        Timber.d("clear");
        mPortForwardings.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mPortForwardings.size();
    }

    @Override
    public PortForwardingAdapter.ViewHolderBase onCreateViewHolder(final ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CLIENT_FIRST: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_port_forwarding_first, parent, false);
                return new ViewHolderClient(view);
            }
            case TYPE_CLIENT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_port_forwarding, parent, false);
                return new ViewHolderClient(view);
            }
        }
        // Reached only for a view type other than the two above, which getItemViewType never
        // returns.
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolderBase holder, int position) {
        fillItem(holder, position);
    }

    private void fillItem(final ViewHolderBase holder, int position) {
        final int itemType = getItemViewType(position);
        // The instanceof check guards the cast. Both view types create a ViewHolderClient, so
        // every bound row goes through fillClient.
        if ((itemType == TYPE_CLIENT || itemType == TYPE_CLIENT_FIRST)
                && holder instanceof ViewHolderClient) {
            fillClient((ViewHolderClient) holder, position);
        }
    }

    private void fillClient(final ViewHolderClient holder, final int position) {
        final PojoPortForwarding portForwarding = mPortForwardings.get(position);

        // The divider is hidden on the top row and shown on the others. Both branches set it
        // because holders are recycled across positions.
        if (position == 0) {
            holder.mSeparator.setVisibility(View.GONE);
        } else {
            holder.mSeparator.setVisibility(View.VISIBLE);
        }

        // Each protocol's label and its separator icon are shown or hidden together. A rule with
        // both flags set shows both protocols.
        if (portForwarding.tcp()) {
            holder.mTcp.setVisibility(View.VISIBLE);
            holder.mTcpSeparator.setVisibility(View.VISIBLE);
        } else {
            holder.mTcp.setVisibility(View.GONE);
            holder.mTcpSeparator.setVisibility(View.GONE);
        }

        if (portForwarding.udp()) {
            holder.mUdp.setVisibility(View.VISIBLE);
            holder.mUdpSeparator.setVisibility(View.VISIBLE);
        } else {
            holder.mUdp.setVisibility(View.GONE);
            holder.mUdpSeparator.setVisibility(View.GONE);
        }

        holder.mName.setText(portForwarding.name());
        holder.mIp.setText(portForwarding.ip());
        holder.mSourcePort.setText(formatPortRange(portForwarding.wanPort(), portForwarding.wanPortRangeLength()));
        holder.mDestinationPort.setText(formatPortRange(portForwarding.lanPort(), portForwarding.lanPortRangeLength()));

        // The listener captures the rule for this position. Rebinding replaces it, so a recycled
        // row opens the rule it currently shows.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_PORT_FORWARDING, portForwarding));
            }
        });
    }

    /**
     * The second parameter is a count of ports, not an end port. A count below 2, including zero
     * or negative, gives a single port: (8080, 1) gives "8080". Otherwise the last port is start +
     * count - 1, so (8080, 10) gives "8080-8089".
     */
    private static String formatPortRange(int start, int rangeEnd) {
        if (rangeEnd < 2) {
            return String.valueOf(start);
        } else {
            return String.valueOf(start) + "-" + String.valueOf(start + rangeEnd - 1);
        }
    }

    @Override
    public int getItemViewType(final int position) {
        // Only position 0 gets the first-row layout, so after sorting, the top rule is always
        // drawn with it.
        if (position == 0) {
            return TYPE_CLIENT_FIRST;
        } else {
            return TYPE_CLIENT;
        }
    }

    /**
     * Common holder type that the adapter is declared over. ViewHolderClient is its only subclass
     * in this file.
     */
    public static abstract class ViewHolderBase extends RecyclerView.ViewHolder {

        public ViewHolderBase(View view) {
            super(view);
        }
    }

    public static class ViewHolderClient extends ViewHolderBase {

        @BindView(R.id.view_item_port_forwarding_name)
        TextView mName;
        @BindView(R.id.view_item_port_forwarding_ip)
        TextView mIp;
        @BindView(R.id.view_item_port_forwarding_tcp)
        TextView mTcp;
        @BindView(R.id.view_item_port_forwarding_tcp_separator)
        ImageView mTcpSeparator;
        @BindView(R.id.view_item_port_forwarding_udp)
        TextView mUdp;
        @BindView(R.id.view_item_port_forwarding_udp_separator)
        ImageView mUdpSeparator;
        @BindView(R.id.view_item_port_forwarding_source)
        TextView mSourcePort;
        @BindView(R.id.view_item_port_forwarding_destination)
        TextView mDestinationPort;
        @BindView(R.id.view_item_port_forwarding_container)
        ViewGroup mContainer;
        @BindView(R.id.view_item_port_forwarding_separator)
        View mSeparator;

        public ViewHolderClient(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the view before the holder is first
            // bound, so fillClient can use them directly.
            ButterKnife.bind(this, view);
        }
    }
}
