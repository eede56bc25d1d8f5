/*
 * Wraps a vendor with a selected flag for the vendor list. create builds the items from a vendor
 * list and returns them with the item for the selected vendor. Equality compares vendor ids only,
 * so two items for the same vendor are equal whatever their selected flag.
 */
package com.alvavia.unifihome.reporticon.list;

import android.util.Pair;

import com.alvavia.unifihome.db.Vendor;

import java.util.ArrayList;
import java.util.List;

public class VendorItem {
    public final Vendor vendor;
    final boolean isSelected;

    public VendorItem(Vendor vendor, boolean isSelected) {
        this.vendor = vendor;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof VendorItem)) {
            return false;
        }

        VendorItem other = (VendorItem) obj;
        // An item whose vendor is null equals nothing, not even itself.
        if (vendor != null && other.vendor != null) {
            return vendor.id() == other.vendor.id();
        } else {
            return false;
        }
    }

    public static Pair<List<VendorItem>, VendorItem> create(List<Vendor> vendors, Vendor selected) {
        int vendorsCount = vendors.size();
        List<VendorItem> items = new ArrayList<>();
        VendorItem selectedItem = null;
        for (int index = 0; index < vendorsCount; index++) {
            Vendor vendor = vendors.get(index);
            // Selection uses Vendor.equals, not the id comparison used by VendorItem.equals. With
            // a null selected vendor no item is flagged and the pair's second value is null. If
            // several vendors match, the last one is returned.
            boolean isSelected = vendor.equals(selected);
            VendorItem item = new VendorItem(vendor, isSelected);
            items.add(item);
            if (isSelected) {
                selectedItem = item;
            }
        }
        return new Pair<>(items, selectedItem);
    }
}
