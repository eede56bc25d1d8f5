/*
 * Turns raw values into display text for the screens: durations built from the hours and minutes
 * plurals, speeds with a fixed Locale.US decimal point, client names picked from a fallback chain,
 * flag emoji, and a hex SHA-256. The duration helpers share the MINUTE, HOUR and DAY lengths in
 * seconds. They also share appendPart, which puts one space between parts only when text is
 * already present.
 */
package com.alvavia.unifihome.util;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

/**
 * Text helpers shared by the screens: styled two-part texts, durations, speeds, device names and
 * country flags.
 */
public class StringUtils {

    private static final long MINUTE = 60;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private StringUtils() {
    }

    /**
     * "start end", with every span applied to the end part only.
     */
    public static CharSequence composeSpannable(CharSequence start, CharSequence end, Object... spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(start)) {
            builder.append(start).append(' ');
        }
        // from marks where the end part begins: with start "Speed" and end "12" the builder holds
        // "Speed 12", from is 6 and to is 8, so the spans cover only "12".
        int from = builder.length();
        if (end != null) {
            builder.append(end);
        }
        int to = builder.length();
        // A null or empty end leaves to equal to from, so no zero-length span is set.
        // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
        if (spans != null && to > from) {
            for (Object span : spans) {
                if (span != null) {
                    builder.setSpan(span, from, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return builder;
    }

    public static String getDurationString(int seconds, Resources resources) {
        return getDurationString((long) seconds, resources);
    }

    /**
     * A duration given in seconds, as days, hours and minutes, e.g. "2d 3 hours 5 minutes"; zero
     * parts are left out, and under a minute reads as 0 minutes.
     */
    public static String getDurationString(long seconds, Resources resources) {
        // Negative input clamps to zero and leftover seconds are dropped. 86400 gives "1d" alone,
        // because hours and minutes are zero and the builder is already non-empty. The day part is
        // a bare number with "d", not a plural resource.
        long value = Math.max(0, seconds);
        int days = (int) (value / DAY);
        int hours = (int) (value % DAY / HOUR);
        int minutes = (int) (value % HOUR / MINUTE);
        StringBuilder builder = new StringBuilder();
        if (days > 0) {
            builder.append(days).append('d');
        }
        if (hours > 0) {
            appendPart(builder, resources.getQuantityString(R.plurals.label_new2_hours_android, hours, hours));
        }
        // The empty-builder test makes an input under a minute still give the zero-minutes plural
        // instead of an empty string.
        if (minutes > 0 || builder.length() == 0) {
            appendPart(builder, resources.getQuantityString(R.plurals.label_new2_minutes_android, minutes, minutes));
        }
        return builder.toString();
    }

    /**
     * A duration given in milliseconds, as hours and minutes only.
     */
    public static String getDurationStringShort(long millis, Resources resources) {
        // Integer division drops the leftover milliseconds. Hours are not wrapped into days, so
        // 90,000,000 ms gives 25 hours and no minutes part.
        long seconds = Math.max(0, millis / 1000);
        int hours = (int) (seconds / HOUR);
        int minutes = (int) (seconds % HOUR / MINUTE);
        StringBuilder builder = new StringBuilder();
        if (hours > 0) {
            appendPart(builder, resources.getQuantityString(R.plurals.label_new2_hours_android, hours, hours));
        }
        if (minutes > 0 || builder.length() == 0) {
            appendPart(builder, resources.getQuantityString(R.plurals.label_new2_minutes_android, minutes, minutes));
        }
        return builder.toString();
    }

    public static String getShortDurationString(int seconds) {
        return getShortDurationString((long) seconds);
    }

    /**
     * A duration given in seconds in its two largest units, e.g. "3d 4h", "4h 12m", "12m", "30s".
     */
    public static String getShortDurationString(long seconds) {
        long value = Math.max(0, seconds);
        long days = value / DAY;
        long hours = value % DAY / HOUR;
        long minutes = value % HOUR / MINUTE;
        // The second unit is printed even when it is zero: 86400 gives "1d 0h" and 3600 gives "1h
        // 0m". Under a minute, the raw seconds are shown.
        if (days > 0) {
            return days + "d " + hours + "h";
        }
        if (hours > 0) {
            return hours + "h " + minutes + "m";
        }
        if (minutes > 0) {
            return minutes + "m";
        }
        return value + "s";
    }

    private static void appendPart(StringBuilder builder, String part) {
        if (builder.length() > 0) {
            builder.append(' ');
        }
        builder.append(part);
    }

    /**
     * A speed in Mbps: one decimal below 10, whole numbers above.
     */
    public static String formatSpeed(float mbps) {
        // The cut-off compares the unrounded value: 9.44 gives "9.4" and 12.6 gives "13".
        return mbps < 10 ? String.format(Locale.US, "%.1f", mbps) : String.format(Locale.US, "%.0f", mbps);
    }

    public static String formatSpeedOneDecimalPlace(float mbps) {
        return String.format(Locale.US, "%.1f", mbps);
    }

    /**
     * The number alone, without a unit, with at most one decimal ("12", "1.5").
     */
    public static String formatSpeedOnlyNumber(float speed) {
        // Math.round returns an int, and the float equals it only for whole values, so 12.0 gives
        // "12". 1.04 takes the format branch and gives "1.0".
        if (speed == Math.round(speed)) {
            return String.valueOf(Math.round(speed));
        }
        return String.format(Locale.US, "%.1f", speed);
    }

    /**
     * A rate in bits per second with the unit that fits it: bps, kbps or Mbps.
     */
    public static String formatBps(Resources resources, float bps) {
        // Decimal steps of 1000 are used and the scaled value goes to the resource's format, so
        // 2,500,000 bps reaches the Mbps string as 2.5.
        if (bps >= 1_000_000f) {
            return resources.getString(R.string.units_mbps_with_value, bps / 1_000_000f);
        }
        if (bps >= 1_000f) {
            return resources.getString(R.string.units_kbps_with_value, bps / 1_000f);
        }
        return resources.getString(R.string.units_bps_with_value, bps);
    }

    /**
     * The name a client is shown under: its user-given name, else the one detected by the router,
     * else its MAC address.
     */
    public static String getFriendlyName(Context context, PojoClientInfo2 clientInfo) {
        if (!TextUtils.isEmpty(clientInfo.friendlyName())) {
            return clientInfo.friendlyName();
        }
        // The MAC address is used only when host name, description and company are all empty. If
        // the MAC is empty too, the chain below ends in the unknown label.
        if (TextUtils.isEmpty(clientInfo.hostName()) && TextUtils.isEmpty(clientInfo.description())
                && TextUtils.isEmpty(clientInfo.company()) && !TextUtils.isEmpty(clientInfo.macAddress())) {
            return clientInfo.macAddress();
        }
        // The description is passed as the model argument, so the order becomes host name, then
        // description, then company.
        return getFriendlyName(context, clientInfo.description(), clientInfo.hostName(), clientInfo.company());
    }

    /**
     * The host name if known, else the detected model, else the manufacturer, else "unknown".
     */
    public static String getFriendlyName(Context context, String model, String hostName, String manufacturer) {
        if (!TextUtils.isEmpty(hostName)) {
            return hostName;
        }
        if (!TextUtils.isEmpty(model)) {
            return model;
        }
        if (!TextUtils.isEmpty(manufacturer)) {
            return manufacturer;
        }
        return context.getString(R.string.all_unknown);
    }

    /**
     * The flag emoji of a two-letter country code ("CZ" gives the Czech flag), or "" for anything
     * else.
     */
    public static String lookupFlagFrom2LetterCountry(String countryCode) {
        if (countryCode == null || countryCode.length() != 2) {
            return "";
        }
        // Upper-casing in Locale.US makes "cz" work like "CZ" whatever the device locale. The
        // range test then rejects digits and non-Latin letters.
        String code = countryCode.toUpperCase(Locale.US);
        char first = code.charAt(0);
        char second = code.charAt(1);
        if (first < 'A' || first > 'Z' || second < 'A' || second > 'Z') {
            return "";
        }
        // Each letter maps to its Unicode regional indicator symbol by its offset from 'A'. These
        // symbols lie outside the Basic Multilingual Plane, so Character.toChars yields a
        // surrogate pair and the result is four chars long.
        final int regionalIndicatorA = 0x1F1E6;
        return new String(Character.toChars(regionalIndicatorA + first - 'A'))
                + new String(Character.toChars(regionalIndicatorA + second - 'A'));
    }

    /**
     * True when every item is null or empty (also for an empty list).
     */
    public static boolean containsOnlyEmptyItems(List<String> items) {
        for (String item : items) {
            if (!TextUtils.isEmpty(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * SHA-256 of the UTF-8 text as lowercase hex.
     */
    public static String SHA256(String text) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] hash = digest.digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // For a Byte argument, %02x prints the unsigned value, so a byte of -1 gives "ff", and
            // the 32 digest bytes give 64 hex characters.
            builder.append(String.format("%02x", b));
        }
        return builder.toString();
    }
}
