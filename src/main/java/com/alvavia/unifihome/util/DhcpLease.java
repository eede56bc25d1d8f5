package com.alvavia.unifihome.util;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;

/**
 * Indicates possible lease times used in DHCP settings view in network UI.
 */
public enum DhcpLease {
    /**
     * DHCP lease time of 5 minutes.
     */
    FIVE_MINUTES(0, 5 * 60),
    /**
     * DHCP lease time of 15 minutes.
     */
    FIFTEEN_MINUTES(1, 15 * 60),
    /**
     * DHCP lease time of 30 minutes.
     */
    THIRTY_MINUTES(2, 30 * 60),
    /**
     * DHCP lease time of 1 hour.
     */
    HOUR(3, 60 * 60),
    /**
     * DHCP lease time of 2 hours.
     */
    TWO_HOURS(4, 2 * 60 * 60),
    /**
     * DHCP lease time of 4 hours.
     */
    FOUR_HOURS(5, 4 * 60 * 60),
    /**
     * DHCP lease time of 8 hours.
     */
    EIGHT_HOURS(6, 8 * 60 * 60),
    /**
     * DHCP lease time of 12 hours.
     */
    TWELVE_HOURS(7, 12 * 60 * 60),
    /**
     * DHCP lease time of 24 hours.
     */
    DAY(8, 24 * 60 * 60),
    /**
     * DHCP lease time of 1 week.
     */
    WEEK(9, 7 * 24 * 60 * 60),
    /**
     * DHCP lease time of 30 days.
     */
    MONTH(10, 30 * 24 * 60 * 60),
    /**
     * DHCP lease time of 365 days.
     */
    YEAR(11, 365 * 24 * 60 * 60);

    /**
     * Index of the entry in the spinner; it must match the order of the constants and the switch
     * in forPosition.
     */
    public final int position;
    /**
     * Lease time in seconds, e.g. DAY is 24 * 60 * 60 = 86400.
     */
    public final int leaseTime;

    DhcpLease(int position, int leaseTime) {
        this.position = position;
        this.leaseTime = leaseTime;
    }

    /**
     * Unknown positions are reported to Crashlytics and fall back to HOUR rather than throwing.
     */
    public static DhcpLease forPosition(int position) {
        switch (position) {
            case 0:
                return FIVE_MINUTES;
            case 1:
                return FIFTEEN_MINUTES;
            case 2:
                return THIRTY_MINUTES;
            case 3:
                return HOUR;
            case 4:
                return TWO_HOURS;
            case 5:
                return FOUR_HOURS;
            case 6:
                return EIGHT_HOURS;
            case 7:
                return TWELVE_HOURS;
            case 8:
                return DAY;
            case 9:
                return WEEK;
            case 10:
                return MONTH;
            case 11:
                return YEAR;
            default:
                IllegalArgumentException exception = new IllegalArgumentException(String.format(Locale.US, "No item for position %d.", position));
                return logErrorAndReturnDefault(exception);
        }
    }

    /**
     * Only exact second counts match; e.g. 3601 is reported and falls back to HOUR.
     */
    public static DhcpLease forLeaseTime(int leaseTime) {
        switch (leaseTime) {
            case 5 * 60:
                return FIVE_MINUTES;
            case 15 * 60:
                return FIFTEEN_MINUTES;
            case 30 * 60:
                return THIRTY_MINUTES;
            case 60 * 60:
                return HOUR;
            case 2 * 60 * 60:
                return TWO_HOURS;
            case 4 * 60 * 60:
                return FOUR_HOURS;
            case 8 * 60 * 60:
                return EIGHT_HOURS;
            case 12 * 60 * 60:
                return TWELVE_HOURS;
            case 24 * 60 * 60:
                return DAY;
            case 7 * 24 * 60 * 60:
                return WEEK;
            case 30 * 24 * 60 * 60:
                return MONTH;
            case 365 * 24 * 60 * 60:
                return YEAR;
            default:
                IllegalArgumentException exception = new IllegalArgumentException(String.format(Locale.US, "No item for lease time %d.", leaseTime));
                return logErrorAndReturnDefault(exception);
        }
    }

    /**
     * Records the exception without throwing it, so callers always get a value.
     */
    private static DhcpLease logErrorAndReturnDefault(Throwable throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable);
        return HOUR;
    }
}
