/*
 * Holds the fields common to discovery replies, with Lombok's @Data and fluent @Accessors giving
 * unprefixed getters and chained setters such as hwaddr(). The is methods classify a device by its
 * platform string through PlatformHelper and by its wireless mode.
 */
package com.alvavia.unifihome.network.discovery;

import com.alvavia.unifihome.util.PlatformHelper;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(fluent = true, chain = true, prefix = "m")
public abstract class UbntDiscoveryPacket {


    /**
     * isSetupDone matches mode 3 and isSetupDoneStandalone mode 4; any other mWmode fails both.
     */
    private static int WMODE_MASTER = 3;
    private static int WMODE_REPEATER = 4;
    private static int WMODE_UNKNOWN = -1;

    protected String mIpaddr;
    protected String mVersion;
    protected byte[] mHwaddr;
    protected String mHostname;
    protected String mPlatform;
    protected int mWmode;
    protected int mUptime;    // number ticks or seconds since reboot

    public boolean isRouter() {
        return PlatformHelper.isRouter(mPlatform);
    }

    public boolean isExtender() {
        return PlatformHelper.isExtender(mPlatform);
    }

    public boolean isSetupDone() {
        return mWmode == WMODE_MASTER;
    }

    public boolean isSetupDoneStandalone() {
        return mWmode == WMODE_REPEATER;
    }


}
