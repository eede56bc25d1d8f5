/*
 * Static predicates that sort firmware update status strings into groups. Each one compares
 * against literals with the literal first, so a null status returns false. Some strings fall into
 * two groups: "up_to_date" counts as both idle and up to date, while "started" and "in_progress"
 * both count as upgrading.
 */
package com.alvavia.unifihome.network.json;

public class FirmwareStatus {
    private FirmwareStatus() {}

    private static final String IDLE = "idle";
    private static final String UP_TO_DATE = "up_to_date";
    private static final String CHECKING = "checking";
    private static final String DOWNLOADING = "downloading";
    private static final String STARTED = "started";
    private static final String IN_PROGRESS = "in_progress";

    /**
     * Idle covers both "idle" and "up_to_date", so an up-to-date device also reports idle.
     */
    public static boolean isIdle(String fwu_status) {
        if (IDLE.equals(fwu_status)) {
            return true;
        }
        if (UP_TO_DATE.equals(fwu_status)) {
            return true;
        }
        return false;
    }

    public static boolean isUpToDate(String fwu_status) {
        if (UP_TO_DATE.equals(fwu_status)) {
            return true;
        }
        return false;
    }

    public static boolean isChecking(String fwu_status) {
        if (CHECKING.equals(fwu_status)) {
            return true;
        }
        return false;
    }

    public static boolean isDownloading(String fwu_status) {
        if (DOWNLOADING.equals(fwu_status)) {
            return true;
        }
        return false;
    }

    /**
     * Both "in_progress" and "started" count as upgrading.
     */
    public static boolean isUpgrading(String fwu_status) {
        if (IN_PROGRESS.equals(fwu_status)) {
            return true;
        }
        if (STARTED.equals(fwu_status)) {
            return true;
        }
        return false;
    }
}
