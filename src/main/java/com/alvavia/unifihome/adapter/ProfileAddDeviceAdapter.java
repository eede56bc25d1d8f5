/*
 * Shows one header row and then one checkable row per client, so the user can pick which clients
 * belong to a profile. update turns a client map into a sorted list and seeds a set of selected
 * MAC addresses from each client's assignedToProfile flag. The position helpers and bind methods
 * then read that list and set. Each row's checkbox writes back into the same set, and
 * getProfileDevices hands that set out live. The RecyclerView captured on attach is used only to
 * cancel holder animations on pause or detach.
 */
package com.alvavia.unifihome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.db.DevicelistImportModel;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;
import com.alvavia.unifihome.util.MainThreadBus;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.view.UbntItem;
import com.alvavia.unifihome.view.UbntItemCheckBox;
import com.alvavia.unifihome.view.UbntSectionTitle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileAddDeviceAdapter extends RecyclerView.Adapter<ProfileAddDeviceAdapter.ViewHolderBase> {

  @Inject
  MainThreadBus mBus;

  private static final int ITEM_TYPE_HEADER = 0;
  private static final int ITEM_TYPE_CLIENT = 1;

  // pojos
  private List<PojoClientInfo2> mPojoClientInfo2List;
  /**
   * Holds the map as passed to update, or null after clear or a null update; rows are read from
   * mPojoClientInfo2List, not from this map.
   */
  private Map<String, PojoClientInfo2> mStringPojoClientInfo2Map;

  /**
   * Set on attach and cleared on detach; while it is null, cancelAnimations returns at once.
   */
  private RecyclerView mRecyclerView;

  /**
   * MAC addresses that are currently checked. update rebuilds it, clear and a null update empty
   * it, and each row's checkbox listener changes it, so it carries the user's choices between
   * updates.
   */
  private Set<String> mProfileDevices = new HashSet<>();

  @Inject
  public ProfileAddDeviceAdapter() {
    Timber.d("FamilyAdapter " + this);
    UbntApplication.getInstance().getUbntComponent().inject(this);
    // Stable ids let RecyclerView match rows across notifyDataSetChanged; getItemId derives them
    // from each client's MAC.
    setHasStableIds(true);
  }

  public void onPause() {
    cancelAnimations();
  }

  // update
  public void update(Map<String, PojoClientInfo2> stringPojoClientInfo2Map, Context context) {
    Timber.d("update");
    mStringPojoClientInfo2Map = stringPojoClientInfo2Map;
    // A null map leaves an empty, non-null list, so only the header row remains.
    if(stringPojoClientInfo2Map == null) {
      mPojoClientInfo2List = new ArrayList<>();
      mProfileDevices.clear();
      notifyDataSetChanged();
      return;
    }
    // The map's values are copied so that the sort below reorders only this list.
    mPojoClientInfo2List = new ArrayList<>(mStringPojoClientInfo2Map.values());
    // On every update the selection is reset to the assignments in the data, so checks made since
    // the previous update are dropped.
    mProfileDevices.clear();
    for(PojoClientInfo2 pojoClientInfo2 : mPojoClientInfo2List) {
      if(pojoClientInfo2.assignedToProfile()) {
        mProfileDevices.add(pojoClientInfo2.macAddress());
      }
    }

    // sort on friendly name
    Collections.sort(mPojoClientInfo2List, (o1, o2) -> {

      String friendlyName1 = StringUtils.getFriendlyName(context, o1.description(),
              o1.hostName(),
              o1.company());
      String friendlyName2 = StringUtils.getFriendlyName(context, o2.description(),
              o2.hostName(),
              o2.company());

      // move offline clients to the end
      if( !o2.offline4Real() && o1.offline4Real() ) {
        return 1;
      } else if( o2.offline4Real() && !o1.offline4Real() ) {
        return -1;
      }

      return friendlyName1.compareToIgnoreCase(friendlyName2);
    });

    notifyDataSetChanged();
  }

  public void clear() {
    Timber.d("clear");
    mStringPojoClientInfo2Map = null;
    mPojoClientInfo2List = new ArrayList<>();
    mProfileDevices.clear();
    notifyDataSetChanged();
  }

  private int getClientCount() {
    // Before the first update the list is null and the count is 0.
    return mPojoClientInfo2List == null ? 0 : mPojoClientInfo2List.size();
  }

  @Override
  public long getItemId (int position) {
    // The single header row always gets id -1.
    if(isClientHeader(position)) {
      return -1;
    }

    if( isClient(position)) {
      if(mPojoClientInfo2List!=null) {
        // The header takes position 0, so position 3 maps to list index 2; the id is the hash of
        // the MAC string, widened to long.
        PojoClientInfo2 clientInfo = mPojoClientInfo2List.get(getClientIndex(position));
        if(clientInfo!=null)
          return clientInfo.macAddress().hashCode();
      }
    }

    // -42 is returned for positions that are neither header nor client, and for a null entry.
    return -42;
  }

  // ---------------------------------------------------------------------
  // base
  // ---------------------------------------------------------------------
  public static class ViewHolderBase extends RecyclerView.ViewHolder {


    public ViewHolderBase(View itemView) {
      super(itemView);
    }

    /**
     * Called by the adapter's cancelAnimations for each holder it finds; the base body does
     * nothing.
     */
    public void cancelAnimations() {
    }
  }

  // ---------------------------------------------------------------------
  // header
  // ---------------------------------------------------------------------
  public static class ViewHolderHeader  extends ViewHolderBase {
    @BindView(R.id.view_list_item_header)
    UbntSectionTitle mUbntTitle;

    public ViewHolderHeader(View itemView) {
      super(itemView);
      // Fills mUbntTitle from itemView, which must contain the header view id.
      ButterKnife.bind(this, itemView);
    }
  }

  // ---------------------------------------------------------------------
  // client
  // ---------------------------------------------------------------------
  public static class ViewHolderClient extends ViewHolderBase {

    @BindView(R.id.view_list_item_throughput_pause)
    UbntItemCheckBox mUbntItemCheckBox;

    @BindView(R.id.view_item_image)
    ImageView mImage;
    @BindView(R.id.view_item_title)
    TextView mTitle;
    @BindView(R.id.view_item_subtitle)
    TextView mSubtitle;

    public ViewHolderClient(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);


    }

    /**
     * Exposes the checkbox row as its UbntItem type.
     */
    protected UbntItem getItem() {
      return mUbntItemCheckBox;
    }

    public void fill(PojoClientInfo2 pojoClientInfo2) {

      // The client is stored before the null check, so after recycling the checkbox listener sees
      // the current client, or null, and ignores toggles in the null case.
      mPojoClientInfo2 = pojoClientInfo2;
      if(mPojoClientInfo2 == null) {
        return;
      }

      // show fingerprint
      if(   mPojoClientInfo2.fingerprint() != null
             && mPojoClientInfo2.fingerprint().getPreferredDeviceId() != null) {
        loadDeviceInfoByFingerprint(mPojoClientInfo2.fingerprint());
      } else{
        // show client icon
        mUbntItemCheckBox.setImage(Util.getClientIcon(mPojoClientInfo2));
      }

      mUbntItemCheckBox.setTitle(StringUtils.getFriendlyName(
                      mUbntItemCheckBox.getContext(),
                      pojoClientInfo2.description(),
                      pojoClientInfo2.hostName(),
                      pojoClientInfo2.company()));
      mUbntItemCheckBox.setSubtitle(pojoClientInfo2.macAddress());
      // bindClientViewHolder overwrites this initial state from the adapter's selection set.
      mUbntItemCheckBox.setChecked(mPojoClientInfo2.assignedToProfile());
    }

    public PojoClientInfo2 mPojoClientInfo2;

    // show a device model from fingerprint entry
    private void loadDeviceInfoByFingerprint(FingerprintEntry fingerprint) {
      // Only a positive preferred id is looked up; a zero or negative id skips the lookup.
      if(fingerprint!=null
              && fingerprint.getPreferredDeviceId()!=null
              && fingerprint.getPreferredDeviceId()>0) {
        Integer id = fingerprint.getPreferredDeviceId();
        mUbntItemCheckBox.update(DevicelistImportModel.getDevice(id), id);
      }
    }
  }

  private int getClientOffset() {
      // Clients start right after the header, at position 1.
      return getClientHeaderOffset() + 1;
    }

  @Override
  public int getItemCount() {
      // One header row plus one row per client, so with no clients the count is 1.
      return (getClientCount()) + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if(isClientHeader(position)) {
        return ITEM_TYPE_HEADER;
    }

      if(isClient(position)) {
          return ITEM_TYPE_CLIENT;
      }

    // Positions outside the header and client range get -1.
    return -1;
  }

  private int getClientHeaderOffset() {
     return 0;
  }

  private boolean isClientHeader(int position) {
    return (position-getClientHeaderOffset()) == 0;
  }

  private boolean isClient(int position) {
    int pos = (position-getClientOffset());
    // With 3 clients, positions 1 to 3 pass (pos 0 to 2); position 4 gives pos 3 and fails.
    return pos >= 0 && pos < mPojoClientInfo2List.size();
  }

  private int getClientIndex(int position) {
    return position-getClientOffset();
  }

  @Override
  public ViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case ITEM_TYPE_HEADER: return createHeaderViewHolder(parent);
      case ITEM_TYPE_CLIENT: return createClientViewHolder(parent);
      // An unknown view type yields no holder.
      default: return null;
    }
  }

  public ViewHolderHeader createHeaderViewHolder(ViewGroup parent) {
    // attachToRoot is false because RecyclerView adds the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_header, parent, false);
    return new ViewHolderHeader(view);
  }

  public ViewHolderClient createClientViewHolder(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_add_device, parent, false);
    ViewHolderClient viewHolderClient = new ViewHolderClient(view);

    // Each holder gets one listener when it is created. The listener reads the holder's client at
    // the moment the box changes, so it follows whichever client is bound after recycling. Clients
    // with a null MAC are ignored.
    viewHolderClient.mUbntItemCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
      if(viewHolderClient.mPojoClientInfo2 != null){
        String key = viewHolderClient.mPojoClientInfo2.macAddress();
        if(key != null) {
          if(isChecked) {
            mProfileDevices.add(key);
          } else {
            mProfileDevices.remove(key);
          }
        }
      }
    });

    return viewHolderClient;
  }

  @Override
  public void onBindViewHolder(ViewHolderBase holder, int position) {
    int type = getItemViewType(position);
    switch (type) {
      case ITEM_TYPE_HEADER: bindHeaderViewHolder((ViewHolderHeader) holder, position); break;
      case ITEM_TYPE_CLIENT: bindClientViewHolder((ViewHolderClient) holder, position); break;
      default: break;
    }
  }

  private void bindHeaderViewHolder(ViewHolderHeader holder, int position) {
      if(isClientHeader(position))
          holder.mUbntTitle.setText(R.string.access_device_section_title);
  }

  private void bindClientViewHolder(ViewHolderClient holder, int position) {
    if(mPojoClientInfo2List == null) return;
    PojoClientInfo2 client = mPojoClientInfo2List.get(getClientIndex(position));
    // checked is read before fill runs, so the state restored afterwards is the set's membership
    // as it stood before fill's own setChecked. This keeps a user's check across scrolling, where
    // fill alone would reset it to assignedToProfile.
    boolean checked = client != null && mProfileDevices.contains(client.macAddress());
    holder.fill(client);
    if(client != null) {
      holder.mUbntItemCheckBox.setChecked(checked);
    }
  }

  // ---------------------------------------------------------------------
  // helpers for RecyclerView
  // ---------------------------------------------------------------------

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    super.onAttachedToRecyclerView(recyclerView);
    mRecyclerView = recyclerView;
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    super.onDetachedFromRecyclerView(recyclerView);

    // make sure we cancel all animations
    cancelAnimations();

    mRecyclerView = null;
  }

  private void cancelAnimations() {
    if(mRecyclerView == null) {
      return;
    }
    // Only positions that currently have a laid-out holder return one; null results are skipped.
    for(int position=0; position<getItemCount(); position++) {
      ViewHolderBase vh = (ViewHolderBase) mRecyclerView.findViewHolderForAdapterPosition(position);
      if(vh!= null)
        vh.cancelAnimations();
    }
  }

  public Set<String> getProfileDevices() {
    // Returns the live set rather than a copy, so later checkbox changes show through it and
    // changes the caller makes affect the adapter.
    return mProfileDevices;
  }
}
