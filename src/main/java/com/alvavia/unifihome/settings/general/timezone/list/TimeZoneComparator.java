/*
 * Orders time zone items by their UTC offset at the comparator's creation instant, lowest first,
 * and breaks ties by zone ID.
 */
package com.alvavia.unifihome.settings.general.timezone.list;

import java.util.Comparator;

public class TimeZoneComparator implements Comparator<TimeZoneItem> {

    private long mNow = System.currentTimeMillis();

    @Override
    public int compare(TimeZoneItem lhs, TimeZoneItem rhs) {
        // Offsets are in milliseconds and stay within about a day, so the subtraction cannot
        // overflow. E.g. UTC+1 against UTC gives 3600000 - 0 > 0, placing UTC first.
        int diff = lhs.timeZone.getOffset(mNow) - rhs.timeZone.getOffset(mNow);

        if (diff != 0) {
            return diff;
        }

        return lhs.timeZone.getID().compareTo(rhs.timeZone.getID());
    }
}
