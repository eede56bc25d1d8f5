/*
 * Shows a router's DHCP static leases as a RecyclerView list, one row per lease in sorted order.
 * update rebuilds the list by looking up each lease by MAC address, clear empties it, and both
 * redraw every row. The first row gets its own layout and hides its separator. Tapping any row
 * posts an event on the shared bus asking to open the settings page for that lease.
 */
package com.alvavia.unifihome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.data.router.model.RouterDataStaticLeases;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.network.msgpack.DhcpStaticLease;
import com.alvavia.unifihome.util.MainThreadBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

public class StaticLeaseAdapter extends RecyclerView.Adapter<StaticLeaseAdapter.ViewHolderBase> {

    /**
     * View type for position 0, inflated from view_item_lease_first; every other position uses
     * TYPE_CLIENT.
     */
    private static final int TYPE_CLIENT_FIRST = 1;

    private static final int TYPE_CLIENT = 2;

    /**
     * Rebuilt in full on each update, so rows never carry over from an earlier data set.
     */
    private final List<DhcpStaticLease> mLeases = new ArrayList<>();

    private final MainThreadBus mBus;

    public void update(RouterDataStaticLeases leases) {
        Timber.d("update");

        mLeases.clear();

        for (String mac : leases.getStaticLeases().getMacAddresses())
            mLeases.add(leases.getStaticLeases().getDhcpStaticLeaseByMac(mac));

        // Orders by DhcpStaticLease's natural ordering, so row order does not depend on the order
        // the MAC addresses came in.
        Collections.sort(mLeases);
        notifyDataSetChanged();
    }

    public void clear() {
        Timber.d("clear");

        mLeases.clear();
        notifyDataSetChanged();
    }

    public StaticLeaseAdapter(final MainThreadBus bus) {
        super();
        mBus = bus;
    }

    @Override
    public int getItemCount() {
        return mLeases.size();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v;
        switch (viewType) {
            case TYPE_CLIENT_FIRST: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_lease_first, parent, false);
                return new ViewHolderClient(v);
            }
            case TYPE_CLIENT: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_lease, parent, false);
                return new ViewHolderClient(v);
            }
            default: {
                // getItemViewType only returns 1 or 2, so this adapter does not reach this branch.
                return null;
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolderBase holder, final int position) {
        fillItem(holder, position);
    }

    private void fillItem(final ViewHolderBase holder, final int position) {

        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_CLIENT_FIRST:
            case TYPE_CLIENT: {
                // Both view types share one holder class; the check skips any other holder.
                if (holder instanceof ViewHolderClient)
                    fillClient((ViewHolderClient) holder, position);
                return;
            }
        }
    }

    private void fillClient(final ViewHolderClient holder, final int position) {

        final DhcpStaticLease lease = mLeases.get(position);

        // Visibility is set in both branches because holders are reused across positions; a holder
        // that was at position 0 would otherwise keep its separator hidden.
        if (position == 0) {
            holder.mSeparator.setVisibility(View.GONE);
        } else {
            holder.mSeparator.setVisibility(View.VISIBLE);
        }

        holder.mName.setText(lease.getDescription());
        holder.mMac.setText(lease.getMacAddress());
        holder.mIp.setText(lease.getIpAddress());

        // The listener captures the lease of this bind and each rebind replaces it, so a reused
        // row always posts its current lease.
        holder.mContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 9 opens the settings page of a single static lease
                mBus.post(new OpenSettingsPageEvent(OpenSettingsPageEvent.PAGE_STATIC_LEASE, lease.getPojo()));
            }
        });
    }

    @Override
    public int getItemViewType(final int position) {
        // For example, position 0 gives TYPE_CLIENT_FIRST (1) and position 3 gives TYPE_CLIENT
        // (2); the type depends only on position, not on the lease.
        if (position == 0) {
            return TYPE_CLIENT_FIRST;
        } else {
            return TYPE_CLIENT;
        }
    }

    public abstract static class ViewHolderBase extends RecyclerView.ViewHolder {

        public ViewHolderBase(final View itemView) {
            super(itemView);
        }
    }

    public static class ViewHolderClient extends ViewHolderBase {

        @BindView(R.id.view_item_lease_name)
        TextView mName;

        @BindView(R.id.view_item_lease_mac)
        TextView mMac;

        @BindView(R.id.view_item_lease_ip)
        TextView mIp;

        @BindView(R.id.view_item_lease_container)
        ViewGroup mContainer;

        @BindView(R.id.view_item_lease_separator)
        View mSeparator;

        public ViewHolderClient(final View itemView) {
            super(itemView);
            // Assigns the @BindView fields from itemView; this must run before fillClient reads
            // those fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
