/*
 * Integer firmware status codes with predicates that group them. Codes 1 to 9 run in sequence,
 * while 16, 32, 64 and 128 are single bits. Every predicate tests exact equality, so a combined
 * value such as 48 (16|32) matches none of them. Codes 1 and 2 also fall into no group.
 */
package com.alvavia.unifihome.network.json;

public class FirmwareStatusCode {
    private FirmwareStatusCode() {}

    public static final int FWU_STATUS_VALID         =   1;
    public static final int FWU_STATUS_GENUINE       =   2;
    public static final int FWU_STATUS_INVALID_FILE  =   3;
    public static final int FWU_STATUS_READY         =   4;
    public static final int FWU_STATUS_NOT_AVAILABLE =   5;
    public static final int FWU_STATUS_UPGRADE_ERROR =   6;
    public static final int FWU_STATUS_UPGRADE_STARTED = 7;
    public static final int FWU_STATUS_DL_ERROR      =   8;
    public static final int FWU_STATUS_SAME_PENDING  =   9;

    public static final int FWU_STATUS_DOWNLOADING   =  16;
    public static final int FWU_STATUS_AVAILABLE     =  32;
    public static final int FWU_STATUS_UPGRADING     =  64;

    public static final int FWU_STATUS_CHECK_ERROR   = 128;



    public static boolean isDownloading(int fwu_status) {
        // Both 32 (available) and 16 (downloading) count as downloading.
        if (FWU_STATUS_AVAILABLE == fwu_status) {
            return true;
        }
        if (FWU_STATUS_DOWNLOADING == fwu_status) {
            return true;
        }
        return false;
    }

    /**
     * Codes 3, 6, 8 and 128 count as errors.
     */
    public static boolean isError(int fwu_status) {
        if (FWU_STATUS_INVALID_FILE == fwu_status) {
            return true;
        }
        if (FWU_STATUS_UPGRADE_ERROR == fwu_status) {
            return true;
        }
        if (FWU_STATUS_DL_ERROR == fwu_status) {
            return true;
        }
        if (FWU_STATUS_CHECK_ERROR == fwu_status) {
            return true;
        }
        return false;
    }

    /**
     * Both 4 (ready) and 9 (same pending) count as ready to upgrade.
     */
    public static boolean isReadyToUpgrade(int fwu_status) {
        if (FWU_STATUS_READY == fwu_status) {
            return true;
        }
        if (FWU_STATUS_SAME_PENDING == fwu_status) {
            return true;
        }
        return false;
    }

    /**
     * Only 5 (not available) means up to date.
     */
    public static boolean isUpToDate(int fwu_status) {
        if (FWU_STATUS_NOT_AVAILABLE == fwu_status) {
            return true;
        }
        return false;
    }

    /**
     * Both 7 (upgrade started) and 64 (upgrading) count as upgrading.
     */
    public static boolean isUpgrading(int fwu_status) {
        if (FWU_STATUS_UPGRADE_STARTED == fwu_status) {
            return true;
        }
        if (FWU_STATUS_UPGRADING == fwu_status) {
            return true;
        }
        return false;
    }
}
