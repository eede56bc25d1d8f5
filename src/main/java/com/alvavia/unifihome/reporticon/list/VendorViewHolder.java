/*
 * Holds one vendor row's radio button and name text. Both are looked up once in the constructor
 * and refilled by bind each time the row is reused.
 */
package com.alvavia.unifihome.reporticon.list;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.SearchableListDialogFragment;

public class VendorViewHolder extends SearchableListDialogFragment.ViewHolder<VendorItem> {
    private final RadioButton isSelectedButton;
    private final TextView vendorName;

    public VendorViewHolder(View itemView) {
        super(itemView);

        isSelectedButton = itemView.findViewById(R.id.radio_button);
        // Both ids must exist in view_item_vendor; otherwise findViewById yields null and bind
        // fails.
        vendorName = itemView.findViewById(R.id.country_name);
    }

    void bind(VendorItem vendor) {
        isSelectedButton.setChecked(vendor.isSelected);
        vendorName.setText(vendor.vendor.title());
    }
}
