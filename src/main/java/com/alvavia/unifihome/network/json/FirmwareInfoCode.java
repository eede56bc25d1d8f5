package com.alvavia.unifihome.network.json;

public class FirmwareInfoCode {
    private FirmwareInfoCode() {}

    /**
     * Bit flags: combine them with OR and test them with AND, so 4 | 32 = 36 means ready and
     * available.
     */
    public static final int FWU_INFO_FLAG_VALID          =   1;
    public static final int FWU_INFO_FLAG_GENUINE        =   2;
    public static final int FWU_INFO_FLAG_READY          =   4;  // an upgradable firmware ready
    public static final int FWU_INFO_FLAG_DL_ERROR       =   8;  // retrieve firmware failure
    public static final int FWU_INFO_FLAG_DOWNLOADING    =  16;  // retrieving firmware file
    public static final int FWU_INFO_FLAG_AVAILABLE      =  32;  // an upgradable firmware available
    public static final int FWU_INFO_FLAG_UPGRADING      =  64;  // upgrading
    public static final int FWU_INFO_FLAG_CHECK_ERROR    = 128;  // check firmware failure
}
