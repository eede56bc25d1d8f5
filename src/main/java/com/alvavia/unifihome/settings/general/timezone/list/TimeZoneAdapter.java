/*
 * Adapts time zone items for the searchable dialog. filter keeps each zone whose ID, short name or
 * long name contains the query, and binding is delegated to the row holder. Names are computed for
 * the instant the adapter was created, so daylight-saving state is fixed at that time.
 */
package com.alvavia.unifihome.settings.general.timezone.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.fragment.SearchableListDialogFragment;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeZoneAdapter extends SearchableListDialogFragment.SearchableAdapter<TimeZoneItem, TimeZoneItemViewHolder> {
    /**
     * Fixed at construction; an adapter kept alive across a daylight-saving change still judges
     * names by this instant.
     */
    private Date mNow = new Date();

    @Override
    protected void filter(String filter, List<TimeZoneItem> items, List<TimeZoneItem> output) {
        Locale locale = Locale.getDefault();

        for (TimeZoneItem item : items) {
            // dst picks the daylight or standard name, e.g. "Pacific Daylight Time" rather than
            // "Pacific Standard Time" for America/Los_Angeles in summer.
            boolean dst = item.timeZone.inDaylightTime(mNow);
            // Only the candidate strings are upper-cased here, not the query, so matching ignores
            // case only when the query arrives upper-cased.
            String timeZoneId = item.timeZone.getID().toUpperCase(locale);
            String shortTimeZoneName = item.timeZone.getDisplayName(dst, TimeZone.SHORT, locale).toUpperCase(locale);
            String longTimeZoneName = item.timeZone.getDisplayName(dst, TimeZone.LONG, locale).toUpperCase(locale);

            boolean isMatching = (
                    timeZoneId.contains(filter)
                            || shortTimeZoneName.contains(filter)
                            || longTimeZoneName.contains(filter)
            );

            // Matches are appended in input order, so the sorted order from TimeZoneItem.create is
            // kept.
            if (isMatching) {
                output.add(item);
            }
        }
    }

    @Override
    protected void bindViewHolder(TimeZoneItemViewHolder holder, TimeZoneItem item) {
        holder.bind(item);
    }

    @Override
    public TimeZoneItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View convertView = inflater.inflate(R.layout.view_item_timezone, parent, false);
        return new TimeZoneItemViewHolder(convertView);
    }
}
