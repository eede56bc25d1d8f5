/*
 * Lists the router's peer devices with their firmware update status, keeping the order given by
 * updates() and grouping rows under headers. getItemViewType derives a type from each peer's
 * status and the status of the row before it. onCreateViewHolder picks a header or plain layout
 * from that type, and fillItem fills the name, MAC, online icons, version text and, for header
 * types, the header title. update and clear replace the whole list and redraw every row, and a row
 * tap only logs the peer.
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
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.Util;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UpdateListAdapter extends RecyclerView.Adapter<UpdateListAdapter.ViewHolderBase> {

    /**
     * Types come in pairs per status: the _FIRST variant opens a group with a header layout, and
     * the other continues the group.
     */
    private static final int TYPE_UPDATE_FIRST = 0;

    private static final int TYPE_UPDATE = 1;

    private static final int TYPE_NOUPDATE_FIRST = 2;

    private static final int TYPE_NOUPDATE = 3;

    private static final int TYPE_OFFLINE_FIRST = 4;

    private static final int TYPE_OFFLINE = 5;

    private List<Router.UpdatePeer> mUpdates = new ArrayList<>();

    private final MainThreadBus mBus;

    /**
     * Copies the peers in the order given; no sorting happens here, so grouping under headers
     * holds only if the caller already orders peers by status.
     */
    public void update(Router.RouterDataUpdate updates) {
        Timber.d("update");
        mUpdates.clear();
        mUpdates.addAll(updates.updates());
        notifyDataSetChanged();
    }

    public void clear() {
        Timber.d("clear");
        mUpdates.clear();
        notifyDataSetChanged();
    }

    public UpdateListAdapter(final MainThreadBus bus) {
        super();
        mBus = bus;
    }

    @Override
    public int getItemCount() {
        return mUpdates.size();
    }

    /**
     * Example: statuses UPDATE, UPDATE, NOUPDATE, NOUPDATE, OFFLINE give types 0, 1, 2, 3, 4, so
     * each status run starts with a header row.
     */
    @Override
    public int getItemViewType(final int position) {
        Router.UpdatePeer device = mUpdates.get(position);

        switch (device.type()) {
            case UPDATE: {

                // An update peer gets the header type only at position 0; unlike the other two
                // statuses, it does not check the previous row.
                if (position == 0) {
                    return TYPE_UPDATE_FIRST;
                } else {
                    return TYPE_UPDATE;
                }

            }

            case NOUPDATE: {
                if (position == 0) {
                    return TYPE_NOUPDATE_FIRST;
                } else {
                    // A status change from the previous row starts a new group, so this row gets
                    // the header type.
                    if (mUpdates.get(position - 1).type() != device.type()) {
                        return TYPE_NOUPDATE_FIRST;
                    } else {
                        return TYPE_NOUPDATE;
                    }
                }
            }

            case OFFLINE: {
            if (position == 0) {
                return TYPE_OFFLINE_FIRST;
            } else {
                if (mUpdates.get(position - 1).type() != device.type()) {
                    return TYPE_OFFLINE_FIRST;
                } else {
                    return TYPE_OFFLINE;
                }
            }
        }
        }

        // Reached only if the status matches none of the three cases; such a row is treated as a
        // header row with the update-available title.
        return TYPE_UPDATE_FIRST;
    }

    @Override
    public ViewHolderBase onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v;
        // All three _FIRST types share the header layout, while plain types and any unknown value
        // use the plain layout; both are wrapped in the same holder class.
        switch (viewType) {
            case TYPE_UPDATE_FIRST:
            case TYPE_NOUPDATE_FIRST:
            case TYPE_OFFLINE_FIRST: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_update_item_first, parent, false);
                break;
            }
            case TYPE_NOUPDATE:
            case TYPE_UPDATE:
            case TYPE_OFFLINE:
            default: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_update_item, parent, false);
                break;
            }
        }
        return new ViewHolderItem(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolderBase holder, final int position) {
        // The cast holds because onCreateViewHolder only ever returns ViewHolderItem.
        fillItem((ViewHolderItem) holder, position);
    }

    private void fillItem(final ViewHolderItem item, final int position) {
        final Router.UpdatePeer device = mUpdates.get(position);

        item.mLabel.setText(device.name());
        item.mSublabel.setText(device.macAddress());

        // Online peers show the platform's normal icon with a green dot, and offline peers show
        // its offline icon with a gray dot; both branches set both images because holders are
        // reused.
        if (device.online()) {
            item.mDeviceImage.setImageResource(device.getPlatform().getIcon());
            item.mLeftImage.setImageDrawable(item.mRightImage.getResources().getDrawable(R.drawable.shape_circle_green));
        } else {
            item.mDeviceImage.setImageResource(device.getPlatform().getOfflineIcon());
            item.mLeftImage.setImageDrawable(item.mRightImage.getResources().getDrawable(R.drawable.shape_circle_gray));
        }

        // When both the current and the upgrade version are known, mFrom and mTo each show a
        // label, the version in colored text and the revision in parentheses; for example, version
        // 4.0.6 with revision 5364 renders as the label, then 4.0.6 in color, then (5364).
        if (device.availableUpdatesNode() != null
                && device.availableUpdatesNode().getCurrent() != null
                && device.availableUpdatesNode().getUpgrade() != null) {
            item.mFrom.setText(Util.fromHtml(item.mFrom.getResources().getString(R.string.update_version_current_android)
                    + "&nbsp<font color=\"#F4B000\">" + device.availableUpdatesNode().getCurrent().getVersion()
                    + "</font> (" + device.availableUpdatesNode().getCurrent().getRevision() + ")"));
            item.mTo.setText(Util.fromHtml(item.mFrom.getResources().getString(R.string.update_version_upgrade_android)
                    + "&nbsp<font color=\"#219CF7\">" + device.availableUpdatesNode().getUpgrade().getVersion()
                    + "</font> (" + device.availableUpdatesNode().getUpgrade().getRevision() + ")"));
            item.mTo.setVisibility(View.VISIBLE);
        } else if (device.availableUpdatesNode() != null
                && device.availableUpdatesNode().getCurrent() != null) {
            // Without an upgrade version, the latest-firmware label is shown and mTo is hidden;
            // hiding it here matters because a reused holder may still show it from an update row.
            item.mFrom.setText(item.mFrom.getResources().getString(R.string.label_new2_running_the_latest_firmware_versio_android));
            item.mTo.setVisibility(View.GONE);
        } else {
            item.mFrom.setText(item.mFrom.getResources().getString(R.string.label_new2_running_the_latest_firmware_versio_android));
            item.mTo.setVisibility(View.GONE);
        }

        // Only the three header types set the title; rows of other types never touch mHeader.
        switch (getItemViewType(position)) {
            case TYPE_UPDATE_FIRST: {
                item.mHeader.setText(item.mHeader.getResources().getString(R.string.settings_update_available_android));
                break;
            }
            case TYPE_NOUPDATE_FIRST: {
                item.mHeader.setText(item.mHeader.getResources().getString(R.string.settings_up_to_date_android));
                break;
            }
            case TYPE_OFFLINE_FIRST: {
                item.mHeader.setText(item.mHeader.getResources().getString(R.string.offline_android));
                break;
            }
        }


        // The listener captures this bind's peer; clicking only writes a debug log line, and
        // nothing is posted on mBus.
        item.mHolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Timber.d("onClick " + v + " " + String.valueOf(device));
            }
        });

    }

    abstract static class ViewHolderBase extends RecyclerView.ViewHolder {
        public ViewHolderBase(final View itemView) {
            super(itemView);
        }
    }

    static class ViewHolderItem extends ViewHolderBase {

        @BindView(R.id.view_header_title)
        TextView mHeader;

        @BindView(R.id.view_update_item_name)
        TextView mLabel;

        @BindView(R.id.view_update_item_mac)
        TextView mSublabel;

        @BindView(R.id.view_update_item_from)
        TextView mFrom;

        @BindView(R.id.view_update_item_to)
        TextView mTo;

        @BindView(R.id.view_device_item_holder)
        ViewGroup mHolder;

        @BindView(R.id.view_update_item_left_icon)
        ImageView mLeftImage;

        @BindView(R.id.view_update_item_right_icon)
        ImageView mRightImage;

        @BindView(R.id.view_update_item_icon)
        ImageView mDeviceImage;

        public ViewHolderItem(final View itemView) {
            super(itemView);
            // Fills the fields through the binding class; any field whose view is absent from the
            // inflated layout stays null.
            ButterKnife.bind(this, itemView);
        }
    }
}
