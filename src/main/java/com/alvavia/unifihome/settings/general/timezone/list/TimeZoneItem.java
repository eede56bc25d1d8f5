/*
 * Wraps a time zone with a selected flag for the time zone list. create builds one item per
 * available zone ID except Etc/GMT ones, flags the zone equal to the given one, and sorts the list
 * with TimeZoneComparator. The row holder shows each item through getDisplayName and
 * getShortDisplayName.
 */
package com.alvavia.unifihome.settings.general.timezone.list;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TimeZoneItem {
    private static final String TZ_ETC_GMT = "Etc/GMT";
    public final TimeZone timeZone;
    final boolean isSelected;
    /**
     * Captured per item at construction; both display names use it to choose daylight or standard
     * naming.
     */
    private final Date now = new Date();

    private TimeZoneItem(TimeZone timeZone, boolean isSelected) {
        this.timeZone = timeZone;
        this.isSelected = isSelected;
    }

    /**
     * Creates a list of TimeZoneItems filled in with all available timeZones,
     * sorted by current offset and ID. Excludes IDs starting with Etc/GMT.
     *
     * @return the list of TimeZoneItems and the item matching the given ID, or null
     */
    public static Pair<List<TimeZoneItem>, TimeZoneItem> create(String currentTimeZoneId) {
        String[] timezoneIDs = TimeZone.getAvailableIDs();

        List<TimeZoneItem> list = new ArrayList<>();
        TimeZoneItem selected = null;

        TimeZone currentTimeZone = null;
        if (currentTimeZoneId != null) {
            // Resolved once outside the loop; with a null ID it stays null and no item is flagged.
            currentTimeZone = TimeZone.getTimeZone(currentTimeZoneId);
        }

        for (String timezoneID : timezoneIDs) {
            TimeZone timeZone = TimeZone.getTimeZone(timezoneID);
            // The resolved zone's ID is checked. E.g. "Etc/GMT+5" is skipped, while "GMT" and
            // "Etc/UTC" are kept because they lack the prefix.
            if (timeZone.getID().startsWith(TZ_ETC_GMT))
            {
                continue;
            }
            // Uses TimeZone.equals. If several zones are equal to the current one, all are flagged
            // but only the last in available-ID order is returned.
            boolean isSelected = timeZone.equals(currentTimeZone);
            TimeZoneItem item = new TimeZoneItem(timeZone, isSelected);
            list.add(item);
            if (isSelected) {
                selected = item;
            }
        }

        // Sorting after the loop keeps the selected reference valid, since it points at an object
        // inside the sorted list.
        Collections.sort(list, new TimeZoneComparator());
        return new Pair<>(list, selected);
    }

    String getDisplayName() {
        // E.g. "Europe/Paris (Central European Summer Time)" in summer under an English locale.
        return timeZone.getID() + " (" + timeZone.getDisplayName(timeZone.inDaylightTime(now), TimeZone.LONG, Locale.getDefault()) + ")";
    }

    String getShortDisplayName() {
        return timeZone.getDisplayName(timeZone.inDaylightTime(now), TimeZone.SHORT, Locale.getDefault());
    }
}
