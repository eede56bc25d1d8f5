/*
 * Turns a count of minutes into clock text for the user's time format. is24hClock reports the
 * device's 24-hour setting, which callers can pass as the flag to formatMinutes.
 */
package com.alvavia.unifihome.util;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import timber.log.Timber;

public final class DateUtils {

    /**
     * Format for H24 clock time: [00:00 - 23:59]
     */
    private static final String H24_TIME_FORMAT = "HH:mm";

    /**
     * Format for AM/PM clock time: [01:00 - 12:59 am/pm]
     */
    private static final String AM_PM_TIME_FORMAT = "hh:mm a";

    private static final String HH_MM_STRING_FORMAT = "%02d:%02d";

    private DateUtils() {
        // Prevent from instantiation.
    }

    public static boolean is24hClock(Context context) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(System.currentTimeMillis());
        // The result comes only from the system's 24-hour setting for this context.
        return DateFormat.is24HourFormat(context);
    }

    public static String formatMinutes(int minutes, boolean is24HourFormat) {
        // Whole hours and leftover minutes come from integer division: 810 minutes gives 13 hours
        // and 30 minutes, so "13:30".
        int hours = minutes / 60;
        minutes = minutes % 60;
        String result = String.format(Locale.US, HH_MM_STRING_FORMAT, hours, minutes);

        if (!is24HourFormat) {
            SimpleDateFormat sdf24 = new SimpleDateFormat(H24_TIME_FORMAT, Locale.US);
            SimpleDateFormat sdf12 = new SimpleDateFormat(AM_PM_TIME_FORMAT, Locale.US);
            // Round-trips the 24-hour text through a parser to get US 12-hour text, so "13:30"
            // becomes "01:30 PM". If parsing fails, the 24-hour string is returned after a logged
            // warning.
            try {
                result = sdf12.format(sdf24.parse(result));
            } catch (ParseException e) {
                Timber.w(e, "Can't format 24h time to 12h time");
            }
        }
        return result;
    }
}
