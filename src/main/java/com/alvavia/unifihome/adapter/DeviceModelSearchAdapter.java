/*
 * RecyclerView adapter that lists device models as cards, each with a title and an icon. setItems
 * replaces the whole list. Each row loads its icon through Picasso from a URL built from the
 * entry's id. Tapping a card posts a CustomDeviceIconPickedEvent on the bus, carrying the MAC
 * given at construction and the chosen entry.
 */
package com.alvavia.unifihome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.db.DeviceEntry;
import com.alvavia.unifihome.event.CustomDeviceIconPickedEvent;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.util.Constants;
import com.alvavia.unifihome.util.MainThreadBus;

import java.util.ArrayList;
import java.util.List;

public class DeviceModelSearchAdapter extends RecyclerView.Adapter<DeviceModelSearchAdapter.ViewHolder> {

    private List<DeviceEntry> items = new ArrayList<>();
    private final MainThreadBus bus;
    private final String mac;
    private final FingerprintEntry fingerprint;

    public DeviceModelSearchAdapter(MainThreadBus bus, FingerprintEntry fingerprint, String mac) {
        this.bus = bus;
        this.mac = mac;
        this.fingerprint = fingerprint;
    }

    /**
     * Keeps the caller's list by reference and redraws every row. items must not be null, because
     * getItemCount calls size on it.
     */
    public void setItems(List<DeviceEntry> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_device_model_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.fill(items.get(position));
    }

    private void announceDeviceModelPicked(DeviceEntry item) {
        bus.post(new CustomDeviceIconPickedEvent(mac, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_device_model_search_item_title)
        TextView modelTitle;
        @BindView(R.id.view_device_model_search_item_image)
        ImageView modelImage;
        @BindView(R.id.gridCardView)
        FrameLayout card;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // The image is made visible once, when the holder is created. fill never hides it.
            modelImage.setVisibility(View.VISIBLE);
        }

        public void fill(final DeviceEntry deviceModel) {
            modelTitle.setText(deviceModel.name());
            // The listener is replaced on every bind, so a recycled holder reports the entry it
            // currently shows.
            card.setOnClickListener((empty) -> announceDeviceModelPicked(deviceModel));

            String url = Constants.getIconURLBig(deviceModel.id());

            // The same drawable is shown while loading and after a failed load. into cancels any
            // earlier request for this ImageView, so a recycled row does not receive an image
            // meant for its previous entry.
            Picasso.with(modelImage.getContext()).load(url)
                    .placeholder(R.drawable.ic_robot_placeholder)
                    .error(R.drawable.ic_robot_placeholder)
                    .into(modelImage);
        }
    }
}
