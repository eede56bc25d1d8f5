/*
 * Shows discovered devices in a RecyclerView, grouped into setup, online and offline sections,
 * each led by a header row. update sorts incoming devices into three lists. The count, view-type,
 * id and device lookups all compute positions from those lists' sizes, so the lists must not
 * change without a notify call. Binding fills rows by view type. Tapping a setup, online or
 * offline row posts a NavigationEvent on the injected bus.
 */
package com.alvavia.unifihome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.event.NavigationEvent;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.sso.UbntSsoDevice;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.ViewHolderBase> {

    /**
     * The bus is needed only by row click handlers. It is set by the component injection in the
     * constructor, and the factory also sets it.
     */
    @Inject
    MainThreadBus mBus;

    /**
     * Header and item types are kept apart so each section can use its own header label and row
     * styling. onCreateViewHolder uses them only to choose between two layouts.
     */
    private static final int TYPE_HEADER_SETUP = 1, TYPE_HEADER_ACTIVE = 2, TYPE_HEADER_INACTIVE = 3;
    private static final int TYPE_ITEM_SETUP = 4, TYPE_ITEM_ACTIVE = 5, TYPE_ITEM_INACTIVE = 6;

    private List<UbntDevice> mDevices = new ArrayList<>();

    /**
     * These three lists alone decide row count and positions. An empty list produces neither a
     * header nor rows for its section.
     */
    private List<UbntDevice> mSetupDevices = new ArrayList<>();
    private List<UbntDevice> mOnlineDevices = new ArrayList<>();
    private List<UbntDevice> mOfflineDevices = new ArrayList<>();

    /**
     * setHasStableIds must be called before an observer is registered, which RecyclerView
     * enforces. Calling it in the constructor guarantees that order.
     */
    @Inject
    public SiteListAdapter() {
        Timber.d("SiteListAdapter " + this);
        UbntApplication.getInstance().getUbntComponent().inject(this);
        setHasStableIds(true);
    }

    /**
     * Rebuilds all groups from scratch; a null list leaves the adapter empty and still calls
     * notifyDataSetChanged, so the old rows are removed from the screen.
     */
    public void update(List<UbntDevice> devices) {
        mDevices.clear();
        mSetupDevices.clear();
        mOnlineDevices.clear();
        mOfflineDevices.clear();

        if (devices == null) {
            notifyDataSetChanged();
            return;
        }

        // WIFI and BLE devices need setup and WS devices count as online. Devices of any other
        // type, apart from WEBRTC in the next loop, are dropped.
        for (UbntDevice device : devices) {
            switch (device.type()) {
                case WIFI:
                case BLE:
                    mSetupDevices.add(device);
                    break;
                case WS:
                    mOnlineDevices.add(device);
                    break;
                default:
                    break;
            }
        }

        // Connected WebRTC devices go online unless a device with the same MAC is already listed
        for (UbntDevice device : devices) {
            // Because WS devices are added in the first pass, a WS device wins over a connected
            // WEBRTC device with the same MAC. A second connected WEBRTC device with that MAC is
            // also skipped once the first is in the list. MACs are compared ignoring case.
            if (device.type() == UbntDevice.Type.WEBRTC) {
                UbntSsoDevice ssoDevice = (UbntSsoDevice) device;
                if (ssoDevice.isConnected()) {
                    String mac = device.macAddress();
                    boolean found = false;
                    for (UbntDevice d : mOnlineDevices) {
                        if (d.macAddress().equalsIgnoreCase(mac)) {
                            found = true;
                            break;
                        }
                    }
                    if (!found)
                        mOnlineDevices.add(device);
                } else {
                    // Disconnected WEBRTC devices go offline without any duplicate check.
                    mOfflineDevices.add(device);
                }
            }
        }

        // Sorting uses UbntDevice's natural ordering, so row order within a section depends on its
        // compareTo.
        Collections.sort(mSetupDevices);
        Collections.sort(mOnlineDevices);
        Collections.sort(mOfflineDevices);

        mDevices.addAll(mSetupDevices);
        mDevices.addAll(mOnlineDevices);
        mDevices.addAll(mOfflineDevices);

        notifyDataSetChanged();
    }

    public void clear() {
        Timber.d("clear");
        mDevices.clear();
        mSetupDevices.clear();
        mOnlineDevices.clear();
        mOfflineDevices.clear();

        notifyDataSetChanged();
    }

    /**
     * A non-empty section takes one row for its header plus one per device. For example, 2 devices
     * give 3 rows and 0 devices give 0.
     */
    private int getSetupCount() {
        return mSetupDevices == null || mSetupDevices.size() == 0 ? 0 :
                1 + mSetupDevices.size();
    }

    private int getOnlineCount() {
        return mOnlineDevices == null || mOnlineDevices.size() == 0 ? 0 :
                1 + mOnlineDevices.size();
    }

    private int getOfflineCount() {
        return mOfflineDevices == null || mOfflineDevices.size() == 0 ? 0 :
                1 + mOfflineDevices.size();
    }

    /**
     * Returns null for header positions. With 2 setup, 1 online and 1 offline device, the counts
     * are 3, 2 and 2. Position 2 falls in setup and becomes index 1. Position 4 gives 4-3=1, then
     * index 0 of the online list. Position 5 falls through to offline as 5-3-2=0, then -1, which
     * is the header, so null.
     */
    private UbntDevice getDevice(int pos) {
        int setup = getSetupCount();
        int online = getOnlineCount();
        UbntDevice device = null;
        if (pos < setup) {
            pos--;
            device = pos == -1 ? null : mSetupDevices.get(pos);
        } else if (pos - setup < online) {
            pos -= setup;
            pos--;
            device = pos == -1 ? null : mOnlineDevices.get(pos);
        } else {
            int offline = pos - setup - online;
            offline--;
            device = offline == -1 ? null : mOfflineDevices.get(offline);
        }

        return device;
    }

    @Override
    public long getItemId(int pos) {
        switch (getItemViewType(pos)) {
            case TYPE_HEADER_SETUP:
                return 1;
            case TYPE_HEADER_ACTIVE:
                return 2;
            case TYPE_HEADER_INACTIVE:
                return 3;
        }

        // Only item positions reach this line, because header positions returned above, so
        // getDevice does not return null here.
        String key = getDevice(pos).macAddress();
        switch (getItemViewType(pos)) {
            case TYPE_ITEM_SETUP:
                key += "setup";
                break;
            case TYPE_ITEM_ACTIVE:
                key += "online";
                break;
            case TYPE_ITEM_INACTIVE:
                key += "offline";
                break;
        }

        return key.hashCode();
    }

    @Override
    public int getItemCount() {
        return getSetupCount() + getOnlineCount() + getOfflineCount();
    }

    @Override
    public int getItemViewType(int pos) {
        int setup = getSetupCount();
        int online = getOnlineCount();

        if (pos < setup) {
            return pos == 0 ? TYPE_HEADER_SETUP : TYPE_ITEM_SETUP;
        } else if (pos - setup < online) {
            pos -= setup;
            return pos == 0 ? TYPE_HEADER_ACTIVE : TYPE_ITEM_ACTIVE;
        } else {
            pos -= setup + online;
            return pos == 0 ? TYPE_HEADER_INACTIVE : TYPE_ITEM_INACTIVE;
        }
    }

    @NonNull
    @Override
    public ViewHolderBase onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolderBase holder;
        View view;

        // All three header types share one layout and all item types share the other, so the view
        // type chosen here only picks the layout.
        switch (viewType) {
            case TYPE_HEADER_SETUP:
            case TYPE_HEADER_ACTIVE:
            case TYPE_HEADER_INACTIVE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_header, parent, false);
                holder = new ViewHolderHeader(view);
                break;

            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_device_item, parent, false);
                holder = new ViewHolderItem(view);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull SiteListAdapter.ViewHolderBase viewHolder, int pos) {
        // The view type is recomputed from the position, which is why the casts below match the
        // holder created for that type.
        switch (getItemViewType(pos)) {
            case TYPE_HEADER_SETUP:
            case TYPE_HEADER_ACTIVE:
            case TYPE_HEADER_INACTIVE:
                fillHeader((ViewHolderHeader) viewHolder, getItemViewType(pos));
                break;
            default: {
                UbntDevice device = getDevice(pos);
                fillItem((ViewHolderItem) viewHolder, getItemViewType(pos), device);
                break;
            }
        }
    }

    private void fillHeader(ViewHolderHeader holder, int type) {
        // The setup label is the default, so any type other than the active or offline header gets
        // it.
        int label = R.string.router_discovery_section_setup;
        switch (type) {
            case TYPE_HEADER_ACTIVE:
                label = R.string.router_discovery_section_active;
                break;
            case TYPE_HEADER_INACTIVE:
                label = R.string.router_discovery_section_offline;
                break;
        }
        holder.mLabel.setText(label);
    }

    private void fillItem(ViewHolderItem holder, int type, UbntDevice device) {
        holder.mFriendlyName.setText(device.friendlyName());
        holder.mMacAddress.setText(device.macAddress());

        int uptime = device.uptime();

        Context ctx = holder.mHolder.getContext();

        // The online icon is set first and replaced with the offline icon only in the inactive
        // case.
        holder.mDeviceImage.setImageResource(device.platform().getIcon(Platform.IconSize.ICON_36));

        switch (type) {
            case TYPE_ITEM_ACTIVE:
                holder.mRightImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_right_gray));
                holder.mLeftImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_circle_green));
                // Only the active case sets visibility. The other cases set just the text of the
                // same uptime view.
                holder.mUptime.setVisibility(View.VISIBLE);
                holder.mUptime.setText(StringUtils.getDurationString(uptime, holder.mUptime.getResources()));
                break;
            case TYPE_ITEM_INACTIVE:
                holder.mRightImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_right_gray));
                holder.mLeftImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_circle_gray));
                holder.mUptime.setText(holder.mUptime.getResources().getText(R.string.offline_android));
                holder.mDeviceImage.setImageResource(device.platform().getOfflineIcon(Platform.IconSize.ICON_36));
                break;
            case TYPE_ITEM_SETUP:
                holder.mRightImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.ic_arrow_right_gray));
                holder.mLeftImage.setImageDrawable(ContextCompat.getDrawable(ctx, R.drawable.shape_circle_yellow));
                holder.mUptime.setText(holder.mUptime.getResources().getText(R.string.meshpoint_setup_required));
                break;
        }

        // The listener captures this bind's type and device, and rebinding a recycled row replaces
        // it. Setup and online rows post code 1, while offline rows post code 40, and each event
        // carries the device.
        holder.mHolder.setOnClickListener(view -> {
            switch (type) {
                case TYPE_ITEM_SETUP:
                case TYPE_ITEM_ACTIVE:
                    Timber.d("onClick " + view + " " + device);
                    mBus.post(new NavigationEvent(1, device, null));
                    break;
                case TYPE_ITEM_INACTIVE:
                    mBus.post(new NavigationEvent(40, device, null));
                    break;
            }
        });
    }

    /**
     * Common base type, so one adapter can hold both header and device holders.
     */
    abstract static class ViewHolderBase extends RecyclerView.ViewHolder {
        public ViewHolderBase(@NonNull View itemView) {
            super(itemView);
        }
    }

    static class ViewHolderItem extends ViewHolderBase {
        @BindView(R.id.view_device_item_name)
        TextView mFriendlyName;
        @BindView(R.id.view_device_item_mac)
        TextView mMacAddress;
        @BindView(R.id.view_device_item_uptime)
        TextView mUptime;

        @BindView(R.id.view_device_item_holder)
        ViewGroup mHolder;

        @BindView(R.id.view_left_button)
        ImageView mLeftImage;
        @BindView(R.id.view_right_button)
        ImageView mRightImage;

        @BindView(R.id.view_device_item_icon)
        ImageView mDeviceImage;

        /**
         * ButterKnife.bind fills the annotated fields through the binding class, and it must run
         * before fillItem reads them.
         */
        private ViewHolderItem(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderHeader extends ViewHolderBase {
        @BindView(R.id.view_device_item_header_label)
        TextView mLabel;

        public ViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
