/*
 * Adapts vendor items for a searchable list dialog. It filters them by a case-insensitive
 * substring match on the vendor title, inflates one row layout per view holder, and hands binding
 * to VendorViewHolder.
 */
package com.alvavia.unifihome.reporticon.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.SearchableListDialogFragment;

import java.util.List;

public class VendorAdapter extends SearchableListDialogFragment.SearchableAdapter<VendorItem, VendorViewHolder> {

    @Override
    protected void filter(String query, List<VendorItem> vendors, List<VendorItem> result) {
        // Input order is kept, and each match is appended to the caller's result list. An empty
        // query matches every vendor because contains("") is true. Both sides are upper-cased with
        // the default locale.
        for (VendorItem vendor : vendors) {
            if (vendor.vendor.title().toUpperCase().contains(query.toUpperCase())) {
                result.add(vendor);
            }
        }
    }

    @Override
    protected void bindViewHolder(VendorViewHolder holder, VendorItem item) {
        holder.bind(item);
    }

    @Override
    public VendorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed only for layout parameters; attaching the row is left to the list.
        View convertView = inflater.inflate(R.layout.view_item_vendor, parent, false);
        return new VendorViewHolder(convertView);
    }
}
