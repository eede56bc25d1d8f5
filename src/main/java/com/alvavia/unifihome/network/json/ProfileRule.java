/*
 * Holds one scheduled rule of a profile, bound by Jackson from the JSON fields description,
 * enabled, start_time, duration and week_days, and turns them into display text. Start and
 * duration are "HH:MM" strings: the time methods split them, add the duration to the start and
 * wrap the end past midnight. The weekday methods read mWeekDays as 1 (Monday) .. 7 (Sunday) and
 * collapse it into a set. They then pick a workday or weekend label, or else join short day names
 * from a static map that is built once from the default locale.
 */
package com.alvavia.unifihome.network.json;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alvavia.unifihome.R;

import java.text.DateFormatSymbols;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.experimental.Accessors;

/**
 * Unknown JSON keys are skipped on reading, and Lombok's fluent accessors drop the "m" prefix, so
 * mDescription is read by description() and set by description(value).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Data
@Accessors(prefix = "m", fluent = true)
@NoArgsConstructor
public class ProfileRule {

    public transient String mId;

    public transient String mProfileId;

    public transient String mDainisId;

    /**
     * With NON_NULL, a field left null is omitted from written JSON rather than written as null;
     * the same holds for each mapped field below.
     */
    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty(value = "description")
    @Setter
    public String mDescription;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty(value = "enabled")
    @Setter
    public Boolean mEnabled;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty(value = "start_time")
    @Setter
    public String mStartTime;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty(value = "duration")
    @Setter
    public String mDuration;

    @JsonInclude(value = JsonInclude.Include.NON_NULL)
    @JsonProperty(value = "week_days")
    @Setter
    public int[] mWeekDays;

    /**
     * Maps the rule's day numbers 1..7 to short localized day names; it is filled once in the
     * static block, so the names follow the locale in force when the class loads.
     */
    private static final Map<Integer, String> sDayNameMap;

    /**
     * Returns "" when either time is missing or is not exactly two colon-separated parts; a
     * non-numeric part makes Integer.valueOf throw NumberFormatException.
     */
    public String getTimeForDisplay() {
        if (mStartTime == null || mDuration == null) {
            return "";
        }

        final String[] startClockComponents = mStartTime.split(":");
        final String[] durationClockComponents = mDuration.split(":");

        if (startClockComponents == null || startClockComponents.length != 2
                || durationClockComponents == null || durationClockComponents.length != 2) {
            return "";
        }

        int startHour = Integer.valueOf(startClockComponents[0]);
        int startMinute = Integer.valueOf(startClockComponents[1]);

        int durationHour = Integer.valueOf(durationClockComponents[0]);
        int durationMinute = Integer.valueOf(durationClockComponents[1]);

        // Minutes past 59 carry into the hour and hours wrap at 24: start "23:50" with duration
        // "01:20" sums to 70 minutes, so the stop minute is 10 and the stop hour is (23 + 1 + 1) %
        // 24 = 1, giving "23:50 - 01:10".
        int stopMinutes = (startMinute + durationMinute) % 60;
        int stopHours = (startHour + durationHour + ((startMinute + durationMinute) / 60)) % 24;

        return String.format("%02d:%02d - %02d:%02d", startHour, startMinute, stopHours, stopMinutes);
    }

    /**
     * Turns the null that doGetFromTimeForDisplay returns for a missing or malformed start into
     * "".
     */
    public String getFromTimeForDisplay() {
        String fromTime = doGetFromTimeForDisplay();

        if (fromTime == null) {
            return "";
        }
        else {
            return fromTime;
        }
    }

    public String doGetFromTimeForDisplay() {
        if (mStartTime == null) {
            return null;
        }

        final String[] startClockComponents = mStartTime.split(":");

        if (startClockComponents == null || startClockComponents.length != 2) {
            return null;
        }

        int startHour = Integer.valueOf(startClockComponents[0]);
        int startMinute = Integer.valueOf(startClockComponents[1]);

        // Re-formatting pads single digits, so a stored "7:5" displays as "07:05".
        return String.format("%02d:%02d", startHour, startMinute);
    }

    /**
     * Gives the same end time as the second half of getTimeForDisplay, but returns "" where
     * doGetToTimeForDisplay returns null for a missing or malformed start or duration.
     */
    public String getToTimeForDisplay() {
        String toTime = doGetToTimeForDisplay();

        if (toTime == null) {
            return "";
        }
        else {
            return toTime;
        }
    }

    public String doGetToTimeForDisplay() {
        if (mStartTime == null || mDuration == null) {
            return null;
        }

        final String[] startClockComponents = mStartTime.split(":");
        final String[] durationClockComponents = mDuration.split(":");

        if (startClockComponents == null || startClockComponents.length != 2
                || durationClockComponents == null || durationClockComponents.length != 2) {
            return null;
        }

        int startHour = Integer.valueOf(startClockComponents[0]);
        int startMinute = Integer.valueOf(startClockComponents[1]);

        int durationHour = Integer.valueOf(durationClockComponents[0]);
        int durationMinute = Integer.valueOf(durationClockComponents[1]);

        int stopMinutes = (startMinute + durationMinute) % 60;
        int stopHours = (startHour + durationHour + ((startMinute + durationMinute) / 60)) % 24;

        return String.format("%02d:%02d", stopHours, stopMinutes);
    }

    /**
     * The workday and weekend labels are checked before listing names; any other set is listed in
     * array order. A null mWeekDays lists nothing, and a day outside 1..7
     * appends "null".
     */
    public String getWeekdaysForDisplay(Context context) {
        StringBuilder sb = new StringBuilder();
        // Workdays are tested first, but because the two checks need lengths 5 and 2, at most one
        // of them can match.
        if (hasWorkdays()) {
            return context.getResources().getString(R.string.weekdays);
        }
        else if (hasWeekend()) {
            return context.getResources().getString(R.string.weekend);
        }
        else {
            for (int i = 0; mWeekDays != null && i < mWeekDays.length; i++) {
                if (i == 0) {
                    sb.append(sDayNameMap.get(mWeekDays[i]));
                }
                else {
                    sb.append(", ").append(sDayNameMap.get(mWeekDays[i]));
                }
            }
            return sb.toString();
        }
    }

    /**
     * True only for exactly five entries that cover 1..5; a repeated day such as {1, 1, 2, 3, 4}
     * leaves 5 out of the set and fails.
     */
    private boolean hasWorkdays() {
        if (mWeekDays == null) {
            return false;
        }
        if (mWeekDays.length != 5) {
            return false;
        }
        final Set<Integer> weekDays = getWeekDays();
        for (int i = 1; i <= 5; i++) {
            if (!weekDays.contains(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only for exactly two entries that are 6 and 7; {6, 6} fails because the set lacks 7.
     */
    private boolean hasWeekend() {
        if (mWeekDays == null) {
            return false;
        }
        if (mWeekDays.length != 2) {
            return false;
        }
        final Set<Integer> weekDays = getWeekDays();
        for (int i = 6; i <= 7; i++) {
            if (!weekDays.contains(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Surprisingly, DAINIS sends days as 1 (Monday) .. 7 (Sunday).
     */
    public Set<Integer> getWeekDays() {
        // Duplicates collapse here; a null mWeekDays gives an empty set.
        Set<Integer> weekDays =  new HashSet<Integer>();
        for (int j = 0; mWeekDays != null && j < mWeekDays.length; j++) {
            weekDays.add(mWeekDays[j]);
        }
        return weekDays;
    }

    static {
        final DateFormatSymbols dateFormatSymbols = new DateFormatSymbols();
        final String[] dayNames = dateFormatSymbols.getShortWeekdays();
        sDayNameMap = new HashMap<Integer, String>(7);
        // Keys are 1 (Monday) .. 7 (Sunday); dayNames is indexed 1 (Sunday) .. 7 (Saturday)
        sDayNameMap.put(1, dayNames[2]);
        sDayNameMap.put(2, dayNames[3]);
        sDayNameMap.put(3, dayNames[4]);
        sDayNameMap.put(4, dayNames[5]);
        sDayNameMap.put(5, dayNames[6]);
        sDayNameMap.put(6, dayNames[7]);
        // Sunday, key 7, takes dayNames[1] to close the shift, so with an English locale {1, 3, 7}
        // displays as "Mon, Wed, Sun".
        sDayNameMap.put(7, dayNames[1]);
    }

}
