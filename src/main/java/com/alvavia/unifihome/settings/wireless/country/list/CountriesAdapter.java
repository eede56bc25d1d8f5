/*
 * Adapter for the country list that inflates one row layout per item, binds rows through
 * CountryViewHolder and supplies the search filter used by the searchable dialog base.
 */
package com.alvavia.unifihome.settings.wireless.country.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.SearchableListDialogFragment;

import java.util.List;

public class CountriesAdapter extends SearchableListDialogFragment.SearchableAdapter<CountryItem, CountryViewHolder> {

    @Override
    protected void filter(String s, List<CountryItem> data, List<CountryItem> filteredData) {
        for (CountryItem item : data) {
            if (item.country.getName().toUpperCase().contains(s)) {
                filteredData.add(item);
            }
        }
    }

    @Override
    protected void bindViewHolder(CountryViewHolder holder, CountryItem item) {
        holder.bind(item);
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item_country, parent, false);
        return new CountryViewHolder(view);
    }
}
