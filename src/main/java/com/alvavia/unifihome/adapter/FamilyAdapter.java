/*
 * Turns one Router.FamilyData snapshot into a RecyclerView list with a set order of rows. First
 * come a WAN pause header and switch. Then a profiles header is followed by either the profiles or
 * a single placeholder row, and last an all-devices header and one row per client. The offset and
 * is* helpers do the position arithmetic that getItemCount, getItemViewType, getItemId and the
 * bind dispatch all rely on, so they must agree on this layout. Row widgets forward user actions
 * to handlers that check the snapshot's bridge, standalone and firmware-support flags; a refused
 * action shows a Snackbar on the attached list, and an accepted one posts an event on the injected
 * MainThreadBus. Nested holders render the rows, and profile and client rows share pause-button
 * and throughput logic through ViewHolderPause.
 */
package com.alvavia.unifihome.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.data.Router;
import com.alvavia.unifihome.db.DevicelistImportModel;
import com.alvavia.unifihome.event.OpenClientInfoEvent;
import com.alvavia.unifihome.event.OpenProfileEvent;
import com.alvavia.unifihome.event.OpenSettingsPageEvent;
import com.alvavia.unifihome.event.PauseClientEvent;
import com.alvavia.unifihome.event.PauseInternetEvent;
import com.alvavia.unifihome.event.PauseProfileEvent;
import com.alvavia.unifihome.event.PickClientRouterEvent;
import com.alvavia.unifihome.event.SetDeviceQosEvent;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiMode;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.network.pojo.PojoClientInfo;
import com.alvavia.unifihome.network.pojo.vendor.Vendor;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.view.SwipeMenuListItem;
import com.alvavia.unifihome.view.UbntEmptyItem;
import com.alvavia.unifihome.view.UbntItemThroughputPause;
import com.alvavia.unifihome.view.UbntItemThroughputPauseAvatar;
import com.alvavia.unifihome.view.UbntSectionTitle;
import com.alvavia.unifihome.view.UbntSwitch;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Row positions depend on the profile count. With 2 profiles and 3 clients, rows 0–2 are fixed,
 * the profiles sit at 3 and 4, the client header at 5 and the clients at 6–8, giving 9 rows.
 */
public class FamilyAdapter extends RecyclerView.Adapter<FamilyAdapter.ViewHolderBase> {

    /**
     * View types for fixed count
     */
    private static final int ITEM_TYPE_HEADER = 0;
    /**
     * All three section headers share ITEM_TYPE_HEADER (0), so bindHeaderViewHolder tells them
     * apart by position.
     */
    private static final int ITEM_TYPE_WAN_PAUSE = 1;
    /**
     * Shown in place of profiles when the profile list is null or empty; the profile section then
     * holds exactly one row.
     */
    private static final int ITEM_TYPE_FAMILY_PLACEHOLDER = 2;
    /**
     * View types for variable count
     */
    private static final int ITEM_TYPE_FAMILY = 3;
    /**
     * The client type is the last one tested in getItemViewType; positions past the last client
     * fall through to -1.
     */
    private static final int ITEM_TYPE_CLIENT = 4;

    /**
     * Filled by the explicit inject call in the constructor. Every handler that accepts a user
     * action posts its event here.
     */
    @Inject
    MainThreadBus mBus;
    /**
     * Set while attached and used as the anchor view for every Snackbar; it is null again after
     * detach.
     */
    @Nullable
    private RecyclerView mRecyclerView;
    /**
     * The current snapshot. While it is null, getItemCount reports no rows at all.
     */
    @Nullable
    private Router.FamilyData mFamilyData;
    /**
     * A single list of swipe-menu entries handed to every client holder.
     */
    @Nullable
    private List<SwipeMenuListItem.MenuItem> mMenuItems;
    /**
     * Null and false both mean not relay mode. When it is true, hideHolderForRelayMode collapses
     * the WAN pause switch, the profile placeholder and the first two headers.
     */
    @Nullable
    public Boolean isRelayMode = null;

    /**
     * Menu ids compared by the swipe-menu listener. Only TELEPORT is placed in mMenuItems; any
     * other id reaching the listener is mapped to a dscp value in setDeviceQos.
     */
    private static final int SWIPING_MENU_ID_GAMING = 0;
    private static final int SWIPING_MENU_ID_STREAMING = 1;
    private static final int SWIPING_MENU_ID_NORMAL = 2;
    private static final int SWIPING_MENU_ID_TELEPORT = 3;

    /**
     * Pause states of the throughput item
     */
    private static final int PAUSE_TYPE_PLAY = 1;
    /**
     * Shared with the item view through setPauseType/getPauseType. PLAY means the button can
     * pause, PAUSE means the row is paused, and DISABLED and UNAVAIBLE make the pause handlers
     * post nothing.
     */
    private static final int PAUSE_TYPE_PAUSE = 2;
    private static final int PAUSE_TYPE_DISABLED = 3;
    private static final int PAUSE_TYPE_UNAVAIBLE = 4;

    private boolean isRouterInRelayMode() {
        // A null isRelayMode counts as false.
        return isRelayMode != null && isRelayMode;
    }

    /**
     * Can be built by injection, but mBus still comes from the explicit inject call below.
     */
    @Inject
    public FamilyAdapter() {
        Timber.d("FamilyAdapter " + this);

        // Injects mBus before any holder exists that could post to it.
        UbntApplication.getInstance().getUbntComponent().inject(FamilyAdapter.this);

        // Must run before an observer is registered, because RecyclerView throws when stable ids
        // are changed on an adapter that has observers; getItemId supplies the ids.
        setHasStableIds(true);
        mMenuItems = new ArrayList<>();
        // Teleport is the only entry given to the client rows' swipe menu.
        mMenuItems.add(new SwipeMenuListItem.MenuItem(SWIPING_MENU_ID_TELEPORT)
                .setBackground(R.color.ubnt_blue)
                .setIcon(R.drawable.ic_menu_teleport)
                .setTitle(R.string.teleport)
                .setTextColor(R.color.ubnt_white));
    }

    /**
     * Update data behind adapter
     * @param familyData    Data used for UI
     */
    public void update(@Nullable Router.FamilyData familyData) {
        Timber.d("update");
        // The snapshot is stored before the null check, so a null snapshot makes getItemCount
        // report 0; in that case the method returns before notifying.
        mFamilyData = familyData;

        if (mFamilyData == null) {
            return;
        }

        // remove all profiles in bridge mode and standalone
        if ((mFamilyData.bridge() || mFamilyData.isStandalone()) && mFamilyData.profiles() != null) {
            // Bridge and standalone routers show no profiles. Emptying the list here makes the
            // profile section render the placeholder row instead.
            mFamilyData.profiles().clear();
        }

        // A full refresh is used because the row count and every later offset shift with the
        // profile count.
        notifyDataSetChanged();
    }

    /**
     * Clear all items behind adapter
     */
    @MainThread
    public void clear() {
        Timber.d("clear");

        // full data invalidation
        if (mFamilyData != null) {
            // The lists are emptied in place on the current snapshot. Five rows remain afterwards:
            // WAN header, switch, profile header, placeholder and client header, since 4 + 1 + 0 =
            // 5.
            mFamilyData.clientInfos().clear();
            if (mFamilyData.profiles() != null) {
                mFamilyData.profiles().clear();
            }
        }

        // Every offset after the profile section changes, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Count of profile items
     * @return      Count of items
     */
    private int getFamilyCount() {
        // 1 for emtpy view
        if (mFamilyData == null) return 1;
        // A null or empty profile list still counts as one row, the placeholder; otherwise the
        // count equals the number of profiles.
        if (mFamilyData.profiles() == null) return 1;
        if (mFamilyData.profiles().size() == 0) return 1;
        return mFamilyData.profiles().size();
    }

    /**
     * Count of client items
     * @return          Count of items
     */
    private int getClientCount() {
        // No snapshot or no client list means no client rows.
        if (mFamilyData == null) return 0;
        if (mFamilyData.clientInfos() == null) return 0;
        return mFamilyData.clientInfos().size();
    }

    @Override
    public int getItemCount() {

        // Without a snapshot even the fixed rows disappear. Otherwise, for example, no profiles
        // and 4 clients give 4 fixed rows + 1 placeholder + 4 = 9.
        if (mFamilyData == null) return 0;

        // WAN pause switch (1) + WAN pause header (1)
        // Profiles header (1)
        // All devices header (1)
        return 1 + 1 + 1 + 1 + getFamilyCount() + getClientCount();
    }

    /**
     * Position of WAN pause header
     * @return          Header item position
     */
    private int getWanPauseHeaderOffset() {
        // The WAN pause header is the first row.
        return 0;
    }

    /**
     * Position of WAN pause switch
     * @return          Item position
     */
    private int getWanPauseOffset() {
        // The switch follows directly after its header.
        return 1;
    }

    /**
     * Position of profile section header
     * @return          Header item position
     */
    private int getFamilyHeaderOffset() {
        return 0 + 1 + 1;   // WAN pause header + WAN pause switch
    }

    /**
     * Position of first profile item
     * @return          Item offset
     */
    private int getFamilyOffset() {
        // With the profile header at 2, the first profile or the placeholder is at row 3.
        return getFamilyHeaderOffset() + 1;
    }

    /**
     * Position of clients header
     * @return      Header item position
     */
    private int getClientHeaderOffset() {
        // This shifts with getFamilyCount. With 0 profiles the placeholder holds row 3, so the
        // client header is at 4; with 2 profiles it is at 5.
        return getFamilyOffset() + getFamilyCount();
    }

    /**
     * Position of first client item
     * @return      Item offset
     */
    private int getClientOffset() {
        return getClientHeaderOffset() + 1; // header
    }

    /**
     * Find unique id for position
     * @param position      Item position in adapter
     * @return              Stable id of the item
     */
    @Override
    @CheckResult
    public long getItemId(int position) {

        // The fixed rows get distinct fixed negative ids, so they keep their identity across
        // updates.
        if (isWanPauseHeader(position)) return -1L;
        if (isWanPause(position)) return -2L;

        if (isFamilyHeader(position)) return -3L;
        // The placeholder is checked before real profiles; the two tests exclude each other
        // because one needs an empty list and the other a non-empty one.
        if (isFamilyPlaceholder(position)) return -4L;

        if (isFamily(position)) {
            if (mFamilyData == null || mFamilyData.profiles() == null) {
                return -1;
            }

            // The index is in range here because isFamily has already bounded the position by the
            // profile count.
            Profile profile = mFamilyData.profiles().get(getProfileIndex(position));
            if (profile == null) {
                return -42;
            }

            // The profile's own id becomes the stable id, so a profile keeps its row identity when
            // its position moves.
            return Long.valueOf(profile.id());
        }

        if (isClientHeader(position)) return -5L;
        if (isClient(position)) {
            // Client rows use the client's id; a null entry falls through to the -42 fallback
            // below.
            PojoClientInfo item = mFamilyData.clientInfos().get(getClientIndex(position));
            if (item != null) {
                return item.getId();
            }
        }

        // Fallback for any position that matched no row kind.
        return -42L;
    }

    /**
     * Find item type for position
     * @param position      Item position in adapter
     * @return              Item type from {@link FamilyAdapter view types}
     */
    @Override
    @CheckResult
    public int getItemViewType(int position) {

        // Three different positions map to ITEM_TYPE_HEADER. A position past the last client
        // matches no test and gives -1, for which onCreateViewHolder returns null.
        if (isWanPauseHeader(position)) return ITEM_TYPE_HEADER;
        if (isWanPause(position)) return ITEM_TYPE_WAN_PAUSE;

        if (isFamilyHeader(position)) return ITEM_TYPE_HEADER;
        if (isFamilyPlaceholder(position)) return ITEM_TYPE_FAMILY_PLACEHOLDER;
        // The profile type covers the range from row 3 up to, but not including, 3 plus the
        // profile count.
        if (isFamily(position)) return ITEM_TYPE_FAMILY;

        if (isClientHeader(position)) return ITEM_TYPE_HEADER;
        if (isClient(position)) return ITEM_TYPE_CLIENT;

        // default type
        return -1;
    }

    /**
     * Check if on given position is WAN pause header
     * @param position      Position in adapter
     * @return              Result
     */
    private boolean isWanPauseHeader(int position) {
        return (position - getWanPauseHeaderOffset() == 0);
    }

    /**
     * Check if on given position is WAN pause
     * @param position      Position in adapter
     * @return              Result
     */
    private boolean isWanPause(int position) {
        return (position - getWanPauseOffset() == 0);
    }

    /**
     * Check if on given position is profile section header
     * @param position      Position in adapter
     * @return              Result
     */
    private boolean isFamilyHeader(int position) {
        return (position - getFamilyHeaderOffset() == 0);
    }

    /**
     * Check if on given position is profile placeholder
     * @param position      Position in adapter
     * @return              Result
     */
    private boolean isFamilyPlaceholder(int position) {
        // True only at row 3, and only when there are no profiles to show.
        return (position - getFamilyOffset() == 0) && (mFamilyData == null || mFamilyData.profiles() == null ||
                mFamilyData.profiles().size() == 0);
    }

    /**
     * Check if on given position is profile
     * @param position      Position in adapter
     * @return              Result
     */
    private boolean isFamily(int position) {
        // Range check from the family offset up to, but not including, the offset plus the profile
        // count; with 2 profiles, rows 3 and 4 match.
        return (position - getFamilyOffset() >= 0 &&
                mFamilyData != null &&
                mFamilyData.profiles() != null &&
                mFamilyData.profiles().size() != 0 &&
                position - getFamilyOffset() < mFamilyData.profiles().size());
    }

    /**
     * Check if on given position is clients section header
     * @param position      Position in adapter
     * @return              Result
     */
    private boolean isClientHeader(int position) {
        // This depends on getFamilyCount, so it moves whenever the profile list changes size.
        return position - getClientHeaderOffset() == 0;
    }

    /**
     * Check if on given position is client
     * @param position      Position in adapter
     * @return              Result
     */
    private boolean isClient(int position) {
        // Range check against the client list size; with a client offset of 6 and 3 clients, rows
        // 6–8 match.
        return (position - getClientOffset() >= 0 &&
                position - getClientOffset() < mFamilyData.clientInfos().size());
    }

    /**
     * Map position to profile index
     * @param position      Position in adapter
     * @return              Index in data set
     */
    @CheckResult
    private int getProfileIndex(int position) {
        // Row 3 maps to profile index 0.
        return position - getFamilyOffset();
    }

    /**
     * Map position to client index
     * @param position      Position in adapter
     * @return              Index in data set
     */
    @CheckResult
    private int getClientIndex(int position) {
        // With a client offset of 6, row 7 maps to client index 1.
        return position - getClientOffset();
    }

    @Override
    public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder is created per view type, and RecyclerView recycles it across rows. The
        // listeners attached here read the holder's fields when they fire, so they act on whatever
        // row the holder is bound to at that moment.
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                return createHeaderViewHolder(parent);
            case ITEM_TYPE_WAN_PAUSE:
                return createWanPauseViewHolder(parent);
            case ITEM_TYPE_FAMILY_PLACEHOLDER:
                return createFamilyPlaceholderViewHolder(parent);
            case ITEM_TYPE_FAMILY:
                return createFamilyViewHolder(parent);
            case ITEM_TYPE_CLIENT:
                return createClientViewHolder(parent);
            default:
                return null;
        }
    }

    /**
     * The view is hidden and its layout params are replaced with 0×0, so the row takes no space.
     * ViewHolderHeader keeps its original params so that a collapsed header can be restored.
     */
    private void hideHolderForRelayMode(@NonNull RecyclerView.ViewHolder holder) {
        if (isRelayMode != null && isRelayMode) {
            holder.itemView.setVisibility(View.GONE);
            holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
        }
    }

    @Nullable
    public ViewHolderHeader createHeaderViewHolder(ViewGroup parent) {
        // Inflated against parent without attaching, so the view receives layout params generated
        // by the parent; ViewHolderHeader saves these.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_header, parent, false);
        final ViewHolderHeader vh = new ViewHolderHeader(v);
        return vh;
    }

    @Nullable
    public ViewHolderWanPause createWanPauseViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_wan_pause, parent, false);
        final ViewHolderWanPause vh = new ViewHolderWanPause(v);
        // The switch reports its new checked state, and pauseInternet may revert it.
        vh.mUbntSwitch.setListener((cb, isChecked) -> pauseInternet(vh.mUbntSwitch, isChecked));
        // Relay-mode hiding is applied once, at creation, using isRelayMode as it is at that
        // moment.
        hideHolderForRelayMode(vh);
        return vh;
    }

    private void pauseInternet(UbntSwitch ubntSwitch, boolean isChecked) {

        // Ignored when there is no snapshot.
        if (mFamilyData == null) {
            return;
        }

        // The checks run in the order bridge, standalone, firmware support. Each refusal sets the
        // switch back to its previous state and shows the reason on a Snackbar anchored to the
        // attached list.
        if (mFamilyData.bridge()) {
            ubntSwitch.setCheckedValue(!isChecked);
            Snackbar.make(mRecyclerView, R.string.bridge_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        if (mFamilyData.isStandalone()) {
            ubntSwitch.setCheckedValue(!isChecked);
            Snackbar.make(mRecyclerView, R.string.standalone_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        if (!mFamilyData.supportsPause()) {
            ubntSwitch.setCheckedValue(!isChecked);
            Snackbar.make(mRecyclerView, R.string.unsupported_router_fw_msg, Snackbar.LENGTH_LONG).show();
            return;
        }

        // Posts the requested state. The next bind sets the switch from wanBlocked() again.
        mBus.post(new PauseInternetEvent().paused(isChecked));
    }

    @Nullable
    public ViewHolderFamilyPlaceholder createFamilyPlaceholderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_family_placeholder, parent, false);
        ViewHolderFamilyPlaceholder vh = new ViewHolderFamilyPlaceholder(v);
        // Tapping the empty profile row requests the settings page used to add a profile.
        vh.mUbntEmptyItem.setListener(v1 -> openAddProfile());
        hideHolderForRelayMode(vh);
        return vh;
    }

    private void openAddProfile() {

        if (mFamilyData == null) {
            return;
        }

        // Same refusal order as pauseInternet, but it checks supportsProfiles instead of
        // supportsPause, and there is no control to revert.
        if (mFamilyData.bridge()) {
            Snackbar.make(mRecyclerView, R.string.bridge_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        if (mFamilyData.isStandalone()) {
            Snackbar.make(mRecyclerView, R.string.standalone_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        if (!mFamilyData.supportsProfiles()) {
            Snackbar.make(mRecyclerView, R.string.unsupported_router_fw_msg, Snackbar.LENGTH_LONG).show();
            return;
        }

        // The page number is passed to the event unchanged.
        mBus.post(new OpenSettingsPageEvent().page(15));
    }

    @Nullable
    public ViewHolderFamily createFamilyViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_family, parent, false);
        final ViewHolderFamily vh = new ViewHolderFamily(v);
        // Both listeners read vh.mProfile at click time, and fill sets it on each bind.
        vh.mUbntItem.setOnPauseListener(v1 -> pauseProfile(vh));
        vh.mUbntItem.setOnItemListener(v12 -> openProfile(vh));
        return vh;
    }

    private void pauseProfile(ViewHolderFamily vh) {
        // A refusal resets the button to PLAY and shows the reason.
        if (mFamilyData.bridge()) {
            vh.mUbntItem.setPauseType(PAUSE_TYPE_PLAY);
            Snackbar.make(mRecyclerView, R.string.bridge_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        if (mFamilyData.isStandalone()) {
            vh.mUbntItem.setPauseType(PAUSE_TYPE_PLAY);
            Snackbar.make(mRecyclerView, R.string.standalone_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        // The current button state decides the request. PLAY posts paused=true for the bound
        // profile, PAUSE posts paused=false, and DISABLED or UNAVAIBLE post nothing.
        switch (vh.mUbntItem.getPauseType()) {
            case PAUSE_TYPE_PLAY:
                mBus.post(new PauseProfileEvent().paused(true).id(vh.mProfile.id()));
                break;
            case PAUSE_TYPE_PAUSE:
                mBus.post(new PauseProfileEvent().paused(false).id(vh.mProfile.id()));
                break;
            case PAUSE_TYPE_DISABLED:
            case PAUSE_TYPE_UNAVAIBLE:
                break;
        }
    }

    private void openProfile(ViewHolderFamily vh) {

        if (mFamilyData.bridge()) {
            Snackbar.make(mRecyclerView, R.string.bridge_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        if (mFamilyData.isStandalone()) {
            Snackbar.make(mRecyclerView, R.string.standalone_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        // Sends both the id and the name of the profile bound to this holder.
        mBus.post(new OpenProfileEvent().id(vh.mProfile.id()).name(vh.mProfile.name()));
    }

    @Nullable
    public ViewHolderClient createClientViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_throughput_pause, parent, false);

        final ViewHolderClient vh = new ViewHolderClient(v);
        // Every client row receives the same menu item list.
        vh.mSwipeMenuListItem.setMenuItems(mMenuItems);

        // The listeners read vh.mClientInfo when they fire, so they act on the client currently
        // bound to this holder.
        vh.mUbntItem.setOnClickListener(v12 -> mBus.post(new OpenClientInfoEvent().clientInfo(vh.mClientInfo)));
        vh.mUbntItem.setOnPauseListener(v1 -> pauseClient(vh));
        // The teleport entry asks for a router to be picked for the client; any other menu id is
        // handled as a QoS choice.
        vh.mSwipeMenuListItem.setMenuItemClickListener(menuId -> {
            if (menuId == SWIPING_MENU_ID_TELEPORT) {
                teleportDevice(vh.mClientInfo);
            } else {
                setDeviceQos(menuId, vh);
            }
        });

        return vh;
    }

    private void pauseClient(ViewHolderClient vh) {
        // A bridge refusal only shows the message; standalone and unsupported-firmware refusals
        // also reset the button to PLAY.
        if (mFamilyData.bridge()) {
            Snackbar.make(mRecyclerView, R.string.bridge_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }

        if (mFamilyData.isStandalone()) {
            vh.mUbntItem.setPauseType(PAUSE_TYPE_PLAY);
            Snackbar.make(mRecyclerView, R.string.standalone_mode_not_supporte, Snackbar.LENGTH_LONG).show();
            return;
        }
        if (!mFamilyData.supportsPause()) {
            vh.mUbntItem.setPauseType(PAUSE_TYPE_PLAY);
            Snackbar.make(mRecyclerView, R.string.unsupported_router_fw_msg, Snackbar.LENGTH_LONG).show();
            return;
        }

        // Same state-to-request mapping as pauseProfile, keyed by the client's MAC address.
        switch (vh.mUbntItem.getPauseType()) {
            case PAUSE_TYPE_PLAY:
                mBus.post(new PauseClientEvent().macAddress(vh.mClientInfo.macAddress()).pause(true));
                break;
            case PAUSE_TYPE_PAUSE:
                mBus.post(new PauseClientEvent().macAddress(vh.mClientInfo.macAddress()).pause(false));
                break;
            case PAUSE_TYPE_DISABLED:
            case PAUSE_TYPE_UNAVAIBLE:
                break;
        }
    }

    private void setDeviceQos(int menuId, @NonNull ViewHolderClient vh) {
        int dscp;
        // Maps the menu id to a dscp value: gaming gives 56, streaming 40, and normal or any
        // unknown id 0. updateCompoundDrawables reads 40 and 56 back later to choose an icon.
        switch (menuId) {
            case SWIPING_MENU_ID_GAMING:
                dscp = 56;
                break;

            case SWIPING_MENU_ID_STREAMING:
                dscp = 40;
                break;

            case SWIPING_MENU_ID_NORMAL:
            default:
                dscp = 0;
                break;
        }

        // The name uses the same friendly-name lookup as the row title, resolved with the holder
        // item's context.
        AccessControlDevice device = new AccessControlDevice()
                .macAddress(vh.mClientInfo.macAddress())
                .name(vh.mClientInfo.getUserFriendlyName(vh.getItem().getContext()))
                .dscp(dscp);

        mBus.post(new SetDeviceQosEvent().device(device));
    }

    private void teleportDevice(@NonNull PojoClientInfo clientInfo) {
        mBus.post(new PickClientRouterEvent().clientInfo(clientInfo));
    }

    @Override
    public void onBindViewHolder(ViewHolderBase holder, int position) {
        // The type is recomputed from the position. The holder was created for that same type, so
        // each cast matches; type -1 hits no case.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                bindHeaderViewHolder((ViewHolderHeader) holder, position);
                break;
            case ITEM_TYPE_WAN_PAUSE:
                bindWanPauseViewHolder((ViewHolderWanPause) holder, position);
                break;
            case ITEM_TYPE_FAMILY_PLACEHOLDER:
                bindFamilyPlaceholderViewHolder((ViewHolderFamilyPlaceholder) holder, position);
                break;
            case ITEM_TYPE_FAMILY:
                bindFamilyViewHolder((ViewHolderFamily) holder, position);
                break;
            case ITEM_TYPE_CLIENT:
                bindClientViewHolder((ViewHolderClient) holder, position);
                break;
        }
    }

    private void bindHeaderViewHolder(@NonNull ViewHolderHeader vh, int position) {
        // One holder type serves all three headers, so the position picks both the title and
        // whether relay mode hides the row.
        if (isWanPauseHeader(position)) {
            vh.mUbntTitle.setText(R.string.block_wan_section_title);
            hideHolderForRelayMode(vh);
            return;
        }

        if (isFamilyHeader(position)) {
            vh.mUbntTitle.setText(R.string.access_profiles_title);
            hideHolderForRelayMode(vh);
            return;
        }

        // The client header is not passed to hideHolderForRelayMode. If this recycled holder was
        // collapsed while bound as another header, its visibility and saved layout params are
        // restored here.
        if (isClientHeader(position)) {
            vh.mUbntTitle.setText(R.string.all_devices);
            if (vh.itemView.getVisibility() != View.VISIBLE) {
                vh.itemView.setVisibility(View.VISIBLE);
                vh.itemView.setLayoutParams(vh.mLayoutParams);
            }
        }
    }

    private void bindWanPauseViewHolder(@NonNull ViewHolderWanPause vh, int position) {
        if (mFamilyData == null) {
            return;
        }

        // Each bind sets the switch from the router's wanBlocked state, replacing any local
        // change.
        vh.mUbntSwitch.setCheckedValue(mFamilyData.wanBlocked());
    }

    /**
     * The placeholder has no per-row data; its listener is set when it is created.
     */
    private void bindFamilyPlaceholderViewHolder(@NonNull ViewHolderFamilyPlaceholder vh, int position) {
    }

    private void bindFamilyViewHolder(@NonNull ViewHolderFamily vh, int position) {
        if (mFamilyData == null || mFamilyData.profiles() == null) {
            return;
        }

        // isFamily has already bounded the position through getItemViewType, so the index falls
        // within the profile list.
        vh.fill(mFamilyData.profiles().get(getProfileIndex(position)));
    }

    private void bindClientViewHolder(@NonNull ViewHolderClient vh, int position) {
        if (mFamilyData == null || mFamilyData.clientInfos() == null) {
            return;
        }

        // The whole snapshot is passed because client rows read the mode and support flags from
        // it.
        vh.fill(mFamilyData, mFamilyData.clientInfos().get(getClientIndex(position)));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Anchor for the Snackbars shown by the action handlers.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Cleared so the adapter keeps no reference to the detached list.
        mRecyclerView = null;
    }

    public void onPause() {

    }

    /**
     * Common base type so that one adapter can hold every kind of row holder.
     */
    public static class ViewHolderBase extends RecyclerView.ViewHolder {
        public ViewHolderBase(View v) {
            super(v);
        }
    }

    public static class ViewHolderHeader extends ViewHolderBase {

        @BindView(R.id.view_list_item_header)
        UbntSectionTitle mUbntTitle;

        /**
         * The layout params as inflated, kept so that a header collapsed by hideHolderForRelayMode
         * can be restored when rebound as the client header.
         */
        final ViewGroup.LayoutParams mLayoutParams;

        public ViewHolderHeader(View v) {
            super(v);
            // ButterKnife fills the @BindView field from v through the matching _ViewBinding
            // class; the params are read afterwards from the same view.
            ButterKnife.bind(this, v);
            mLayoutParams = v.getLayoutParams();
        }
    }

    public static class ViewHolderWanPause extends ViewHolderBase {

        @BindView(R.id.view_list_item_switch)
        UbntSwitch mUbntSwitch;

        public ViewHolderWanPause(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public static class ViewHolderFamilyPlaceholder extends ViewHolderBase {

        @BindView(R.id.view_list_item_empty)
        UbntEmptyItem mUbntEmptyItem;

        public ViewHolderFamilyPlaceholder(View v) {
            super(v);
            ButterKnife.bind(this, v);

        }
    }

    /**
     * Profile row. fill must run before the pause or open listeners read mProfile.
     */
    public static class ViewHolderFamily extends ViewHolderPause {

        @BindView(R.id.view_list_item_family)
        UbntItemThroughputPauseAvatar mUbntItem;

        @NonNull
        public Profile mProfile;

        public ViewHolderFamily(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        protected UbntItemThroughputPause getItem() {
            return mUbntItem;
        }

        public void fill(@NonNull Profile profile) {
            mProfile = profile;
            // The profile name serves as both the title and the avatar source.
            mUbntItem.setTitle(profile.name());
            mUbntItem.setAvatar(mProfile.name());

            int deviceCount = mProfile.profileDevices().size();
            // Zero devices shows an assign-devices prompt. Otherwise the count is passed twice,
            // once to pick the plural form and once as the format argument; 3 devices picks the
            // form for 3 and formats 3 into it.
            if (deviceCount == 0) {
                mUbntItem.setSubtitle(R.string.access_device_assign_devices);
            } else {
                mUbntItem.setSubtitle(mUbntItem.getResources().getQuantityString(R.plurals.label_devices_count_android, deviceCount, deviceCount));
            }
            fillRxTxPause();
        }

        private void fillRxTxPause() {
            // An internet pause takes priority over the profile's own pause and gives a disabled
            // button. Only a profile with neither pause shows throughput.
            if (mProfile.internetPaused()) {
                super.fillPauseDisabled();
            } else if (mProfile.paused()) {
                super.fillPaused();
            } else {
                super.fillPauseAvailable();
                super.fillRxTx(mProfile.rx(), mProfile.tx());
            }
        }
    }

    /**
     * Client row. It keeps both the client and the snapshot so that its helpers can read router
     * flags; fill must run before any helper.
     */
    public static class ViewHolderClient extends ViewHolderPause {

        @BindView(R.id.swipe_menu_list_item)
        SwipeMenuListItem mSwipeMenuListItem;

        @BindView(R.id.view_list_item_throughput_pause)
        UbntItemThroughputPause mUbntItem;

        @BindView(R.id.view_item_throughput_pause)
        ImageView mPause;

        @BindView(R.id.view_item_image)
        ImageView mImage;

        @BindView(R.id.view_item_title)
        TextView mTitle;

        @BindView(R.id.view_item_subtitle)
        TextView mSubtitle;

        @NonNull
        public PojoClientInfo mClientInfo;

        @Nullable
        public Router.FamilyData mFamilyData;

        public ViewHolderClient(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        @Override
        protected UbntItemThroughputPause getItem() {
            return mUbntItem;
        }

        public void fill(@NonNull Router.FamilyData familyData, @NonNull PojoClientInfo clientInfo) {
            mFamilyData = familyData;
            mClientInfo = clientInfo;

            // The friendly name is set first. It is replaced by the vendor description only when
            // the name is empty and the description is not.
            final String uFriendlyName = mClientInfo.getUserFriendlyName(mUbntItem.getContext());
            mUbntItem.setTitle(uFriendlyName);
            boolean isOffline = mClientInfo.connection() == PojoClientInfo.Connection.OFFLINE;
            // Offline clients get a greyscale image.
            mUbntItem.setImageGreyscale(isOffline);

            Pair<String, Integer> information = Vendor.getBetterDescription(mClientInfo);
            if (!TextUtils.isEmpty(information.first) && TextUtils.isEmpty(uFriendlyName)) {
                mUbntItem.setTitle(information.first);
            }

            // The image source is chosen in priority order: the fingerprint's preferred device id,
            // then the vendor's icon resource, then a generic icon for the client.
            if (mClientInfo.fingerprint() != null && mClientInfo.fingerprint().getPreferredDeviceId() != null) {
                loadDeviceInfoByFingerprint(mClientInfo.fingerprint());
            } else if (information.second != null) {
                mUbntItem.setImage(information.second);
            } else {
                mUbntItem.setImage(Util.getClientIcon(mClientInfo));
            }

            // Changes only the subtitle's side drawables, so it does not depend on the subtitle
            // text set later.
            updateCompoundDrawables();

            String title;
            // Only WIRELESS clients take the band label, the AX badge check and
            // fillWirelessClient; ETHERNET and OFFLINE clients take the ethernet path.
            if (mClientInfo.connection() == PojoClientInfo.Connection.WIRELESS) {
                title = getWifiTitleCandidate();
                if (isAxClient()) {
                    mUbntItem.showBadge();
                } else {
                    mUbntItem.hideBadge();
                }
                fillWirelessClient();
            } else {
                mUbntItem.hideBadge();
                title = getEthernetTitleCandidate();
                fillEthernetClient();
            }

            // Offline overrides the candidate. An offline client first takes the ethernet path
            // above (badge hidden, port label), and the unknown label then replaces that label.
            if (mClientInfo.connection() == PojoClientInfo.Connection.OFFLINE) {
                title = mTitle.getContext().getString(R.string.all_unknown);
            }

            // A non-empty flag is appended after one space; an empty lookup result leaves the
            // title unchanged.
            String flag = StringUtils.lookupFlagFrom2LetterCountry(mClientInfo.country());
            if (!flag.isEmpty()) {
                flag = " " + flag;
            }
            mUbntItem.setSubtitle(title + flag);

            // Pause state and throughput are filled last, from the snapshot and client stored
            // above.
            fillRxTxPause();
        }

        private void loadDeviceInfoByFingerprint(@Nullable final FingerprintEntry fingerprint) {
            if (fingerprint == null) return;     // nothing to do
            if (fingerprint.getPreferredDeviceId() == null) return;  // nothing to do
            // Only positive ids load a device; zero or negative ids leave the image as it is.
            if (fingerprint.getPreferredDeviceId() > 0) {

                final Integer catId = fingerprint.getPreferredDeviceId();
                final DevicelistImportModel device = DevicelistImportModel.getDevice(catId);
                mUbntItem.update(device, catId);
            }
        }

        private boolean isAxClient() {
            // No client or no wifiClient counts as not AX.
            return mClientInfo != null && mClientInfo.wifiClient() != null && mClientInfo.wifiClient().wifiMode() == WifiMode.AX;
        }

        private void updateCompoundDrawables() {

            final AccessControlDevice device = mClientInfo.accessControlDevice();
            final Context context = mSubtitle.getContext();

            Drawable topDrawable = null;
            Drawable rootDrawable = null;
            Drawable bottomDrawable = null;

            if (device != null) {
                // A teleport icon is added when the access-control entry has an owner or invited
                // router id; getTeleportIconTint chooses its tint.
                if (device.getOwnerRouterId() != null || device.getInvitedRouterId() != null) {
                    bottomDrawable = Util.loadTintDrawable(mSubtitle.getContext(), R.drawable.ic_teleport_backbone_online_small_padded, getTeleportIconTint());
                }

                // The QoS icon needs a wireless client and QoS support: dscp 40 shows streaming,
                // 56 shows gaming, and any other value shows no icon.
                if ((mClientInfo.connection() == PojoClientInfo.Connection.WIRELESS) && (mFamilyData.supportsQos()) ) {
                    int currentDscp = device.getCurrentDscp();
                    if (currentDscp == 40) {
                        rootDrawable = Util.loadTintDrawable(context, R.drawable.ic_streaming, null);
                    } else if (currentDscp == 56) {
                        rootDrawable = Util.loadTintDrawable(context, R.drawable.ic_gaming_yellow, null);
                    }
                }
            }

            // Clearing first drops drawables left from a previous bind. In the next call,
            // rootDrawable goes to the left slot, topDrawable (never assigned here) to the top,
            // and bottomDrawable to the right.
            mSubtitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            mSubtitle.setCompoundDrawablesWithIntrinsicBounds(rootDrawable, topDrawable, bottomDrawable, null);
        }

        private String getEthernetTitleCandidate() {
            Context ctx = mSubtitle.getContext();
            // Port numbers from 0 upward are formatted into the label, as with port 2; a negative
            // port gives the empty-string resource.
            return mClientInfo.ethPortNr() >= 0
                    ? ctx.getString(R.string.port_forwarding_ethernet_port_android, mClientInfo.ethPortNr())
                    : ctx.getString(R.string.empty_string);
        }

        private String getWifiTitleCandidate() {
            int resId;
            // Only the 2.4 GHz band gets the 2.4 label; any other band value gets the 5 GHz label.
            if (mClientInfo.band() == WifiBand.GHz2_4) {
                resId = isAxClient() ? R.string.all_2_4_ghz : R.string.all_2_4_ghz;
            } else {
                resId = isAxClient() ? R.string.all_5_ghz : R.string.all_5_ghz;
            }
            return mSubtitle.getContext().getString(resId);
        }

        private void fillWirelessClient() {
            // The swipe menu is enabled only when the router supports R2r.
            mSwipeMenuListItem.setMenuEnabled(mFamilyData.supportsR2r());
        }

        private Integer getTeleportIconTint() {
            Context context = mSubtitle.getContext();
            if (mClientInfo.rtClient() != null) {
                RtClient.RtClientState rtClientState = mClientInfo.rtClient().state();
                // Only a CONNECTED rt client gets the online color; any other state, or no rt
                // client at all, gets the offline color.
                return rtClientState == RtClient.RtClientState.CONNECTED
                        ? ContextCompat.getColor(context, R.color.vpn_client_online_color)
                        : ContextCompat.getColor(context, R.color.vpn_client_offline_color);
            } else {
                return ContextCompat.getColor(context, R.color.vpn_client_offline_color);
            }
        }

        private void fillEthernetClient() {
            mSwipeMenuListItem.setMenuEnabled(mFamilyData.supportsR2r());
        }

        private void fillRxTxPause() {
            // Bridge and standalone rows show an unavailable button but still show traffic.
            if (mFamilyData.bridge() || mFamilyData.isStandalone()) {
                super.fillPauseNotAvailable();
                fillRxTx();
                return;
            }

            // Checked before wanPaused, so a client that is both internet-paused and WAN-paused
            // shows a disabled button with no traffic.
            if (mClientInfo.internetPaused() || mClientInfo.profilePaused()) {
                super.fillPauseDisabled();
                return;
            }

            if (mClientInfo.wanPaused()) {
                super.fillPaused();
                return;
            }
            // Only a client with no pause of any kind shows the play button and its throughput.
            super.fillPauseAvailable();
            fillRxTx();
        }

        private void fillRxTx() {
            // Ethernet traffic uses the less-animated setter with its fixed 1000L duration;
            // wireless and offline clients use the animated setter.
            if (mClientInfo.connection() == PojoClientInfo.Connection.ETHERNET) {
                super.fillRxTxLessAnimation(mClientInfo.rx(), mClientInfo.tx());
            } else {
                super.fillRxTx(mClientInfo.rx(), mClientInfo.tx());
            }
        }
    }

    /**
     * Maps the pause states onto the item returned by getItem, so profile and client rows share
     * one set of PAUSE_TYPE values.
     */
    public static abstract class ViewHolderPause extends ViewHolderBase {

        public ViewHolderPause(View v) {
            super(v);
        }

        /**
         * Profile rows return their avatar item, and client rows return their throughput item.
         */
        protected abstract UbntItemThroughputPause getItem();

        protected void fillRxTxLessAnimation(long rx, long tx) {
            getItem().setRxTxLessAnimation(rx, tx, 1000L);
        }

        protected void fillRxTx(long rx, long tx) {
            getItem().setRxTx(rx, tx);
        }

        protected void fillRxTx(long rx, long tx, int duration) {
            getItem().setRxTx(rx, tx, duration);
        }

        protected void fillPauseAvailable() {
            // PLAY marks the button as able to pause, which the pause handlers read back through
            // getPauseType.
            getItem().setPauseType(PAUSE_TYPE_PLAY);
        }

        protected void fillPauseNotAvailable() {
            // UNAVAIBLE makes the pause handlers post nothing when the button is tapped.
            getItem().setPauseType(PAUSE_TYPE_UNAVAIBLE);
        }

        protected void fillPauseDisabled() {
            getItem().setPauseType(PAUSE_TYPE_DISABLED);
        }

        protected void fillPaused() {
            getItem().setPauseType(PAUSE_TYPE_PAUSE);
        }
    }
}
