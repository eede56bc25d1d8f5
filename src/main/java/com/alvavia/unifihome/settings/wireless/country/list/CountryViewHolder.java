/*
 * Holds the radio button and name label of one country row and fills them from a CountryItem.
 */
package com.alvavia.unifihome.settings.wireless.country.list;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.SearchableListDialogFragment;

public class CountryViewHolder extends SearchableListDialogFragment.ViewHolder<CountryItem> {

    private final RadioButton isSelectedButton;
    private final TextView countryName;

    public CountryViewHolder(View view) {
        super(view);

        // Both views must exist in the row layout that CountriesAdapter inflates.
        isSelectedButton = view.findViewById(R.id.radio_button);
        countryName = view.findViewById(R.id.country_name);
    }

    void bind(CountryItem item) {
        // Sets the check state on every bind, so a recycled row never keeps the check mark from an
        // earlier item.
        isSelectedButton.setChecked(item.isSelected);
        countryName.setText(item.country.getName());
    }
}
