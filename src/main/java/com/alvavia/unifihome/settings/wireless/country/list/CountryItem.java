/*
 * Row model for the country list that pairs a Country with a flag marking it as the current one.
 * The factory builds every row in a single pass.
 */
package com.alvavia.unifihome.settings.wireless.country.list;

import android.util.Pair;

import com.alvavia.unifihome.settings.wireless.country.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryItem {
    public final Country country;
    /**
     * Package-private so CountryViewHolder can read it to set the radio button.
     */
    final boolean isSelected;

    private CountryItem(Country country, boolean isSelected) {
        this.country = country;
        this.isSelected = isSelected;
    }

    /**
     * Marks each row whose country equals currentCountry. If several rows match, all are marked
     * and the last one is returned as second. For example, for [A, B, C] with current B, the
     * result is rows (A,false),(B,true),(C,false) and second is the B row. If nothing matches,
     * second is null. A null list throws.
     */
    public static Pair<List<CountryItem>, CountryItem> create (List<Country> list, Country currentCountry) {

        ArrayList<CountryItem> toReturn = new ArrayList<>();
        CountryItem currentCountryItem = null;

        for(int i=0; i< list.size(); i++) {
            Country country = list.get(i);
            boolean isSelected = country.equals(currentCountry);
            CountryItem item = new CountryItem(country, isSelected);
            toReturn.add(item);
            if(isSelected) {
                currentCountryItem = item;
            }
        }

        return new Pair<>(toReturn, currentCountryItem);
    }
}
