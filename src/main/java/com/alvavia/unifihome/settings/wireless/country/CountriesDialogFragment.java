/*
 * Shows a searchable single-choice list of countries and reports the picked one on the event bus.
 * The country list and the current country come in through the arguments bundle and are read back
 * in onCreate. createAdapter turns them into list items and records which item is the current one,
 * and onCreateView scrolls to that item. Choosing an item posts an OnCountrySelectedEvent before
 * the base class handles the selection.
 */
package com.alvavia.unifihome.settings.wireless.country;

import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.settings.wireless.country.list.CountriesAdapter;
import com.alvavia.unifihome.settings.wireless.country.list.CountryItem;
import com.alvavia.unifihome.util.MainThreadBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CountriesDialogFragment extends Hilt_CountriesDialogFragment<CountryItem> {
    private static final String ARG_DATA = "data";
    private static final String ARG_CURRENT_COUNTRY = "current";

    /**
     * Read in onCreate, so createAdapter depends on onCreate having run first.
     */
    private List<Country> mCountries;
    private Country currentCountry;

    @Inject
    protected MainThreadBus mBus;

    /**
     * Set by createAdapter; stays null when the current country is not in the list.
     */
    private CountryItem currentCountryItem;

    public static CountriesDialogFragment createInstance(ArrayList<Country> countries, Country currentCountry){
        CountriesDialogFragment fragment = new CountriesDialogFragment();

        // The keys written below are the ones onCreate reads back through getArguments(); the
        // string resource passed here is the dialog title.
        Bundle bundle = instantiate(fragment, R.string.settings_wireless_country_android);

        bundle.putParcelableArrayList(ARG_DATA, countries);
        bundle.putParcelable(ARG_CURRENT_COUNTRY, currentCountry);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mCountries = getArguments().getParcelableArrayList(ARG_DATA);
        currentCountry = getArguments().getParcelable(ARG_CURRENT_COUNTRY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Uses the item recorded by createAdapter, so it may be null when no list entry equals the
        // current country.
        scrollToItem(currentCountryItem);

        return view;
    }

    @Override
    protected CountriesAdapter createAdapter() {
        CountriesAdapter adapter = new CountriesAdapter();

        // first is every row in list order; second is the row equal to currentCountry, or null.
        Pair<List<CountryItem>, CountryItem> listAndSelected = CountryItem.create(mCountries, currentCountry);

        adapter.setData(listAndSelected.first);
        currentCountryItem = listAndSelected.second;

        return adapter;
    }

    @Override
    protected void onItemSelected(final CountryItem selectedItem) {
        // The event carries this fragment and the chosen Country, and it is posted before the base
        // class handles the selection.
        mBus.post(new OnCountrySelectedEvent(CountriesDialogFragment.this, selectedItem.country));
        super.onItemSelected(selectedItem);
    }

}
