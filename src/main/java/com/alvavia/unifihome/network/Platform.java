/*
 * Lists the device platforms the app knows, carries them across Android parcels as their ordinal,
 * and builds them from platform-name strings through PlatformHelper, for direct calls and for
 * Jackson JSON parsing. Many boolean predicates sort the constants into overlapping groups such as
 * router, extender, HD, AX and IoT. The icon and name lookups test these predicates in a fixed
 * order where the first match wins, so which group a constant falls into decides which drawable or
 * string resource it gets.
 */
package com.alvavia.unifihome.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.PlatformHelper;

/**
 * Constant order is part of the parcel format, because writeToParcel stores the ordinal and
 * CREATOR indexes values() with it; inserting a constant before another shifts every later
 * ordinal, so writer and reader must use the same order.
 */
public enum Platform implements Parcelable {
    AMPLIFI_ROUTER,
    AMPLIFI_ROUTER_HD,
    AMPLIFI_ROUTER_LR,
    AMPLIFI_ROUTER_RX,
    AMPLIFI_ROUTER_INS_R_G,
    AMPLIFI_ROUTER_AX,
    AMPLIFI_ROUTER_BK,
    AMPLIFI_ROUTER_G,
    AMPLIFI_EXTENDER,
    AMPLIFI_EXTENDER_LR,
    AMPLIFI_EXTENDER_HD,
    AMPLIFI_EXTENDER_HD_2,
    AMPLIFI_EXTENDER_HD3,
    AMPLIFI_EXTENDER_G,
    AMPLIFI_EXTENDER_AX,
    AMPLIFI_ROUTER_EXTENDER_X,
    AMPLIFI_TELEPORT,
    AMPLIFI_PLUG,
    AMPLIFI_ADP_POWER,
    AMPLIFI_PE,
    AMPLIFI_PE_EU,
    UNKNOWN,
    ;

    public static final Parcelable.Creator<Platform> CREATOR
        = new Parcelable.Creator<Platform>() {
        public Platform createFromParcel(Parcel in) {
            // Reads the index back into values(); an int outside 0..21 throws
            // ArrayIndexOutOfBoundsException. For example, AMPLIFI_ROUTER_HD is written as 1 and
            // values()[1] gives it back.
            return Platform.values()[in.readInt()];
        }

        public Platform[] newArray(int size) {
            return new Platform[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds only an int and no file descriptors, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UNKNOWN, the last of the 22 constants, is written as 21.
        dest.writeInt(ordinal());
    }

    /**
     * Whatever PlatformHelper returns for a null or unrecognised name is passed through unchanged.
     */
    public static Platform fromPlatformName(String platformName) {
        return PlatformHelper.platformByPlatformName(platformName);
    }

    /**
     * Jackson calls this factory when a JSON string is read into a Platform, so JSON values go
     * through the same PlatformHelper mapping rather than Enum.valueOf on the constant names.
     */
    @JsonCreator
    public static Platform fromString(String platformName) {
        return fromPlatformName(platformName);
    }

    /**
     * AMPLIFI_ROUTER_EXTENDER_X counts as a router here, and isExtender excludes it. TELEPORT,
     * PLUG, ADP_POWER, PE, PE_EU and UNKNOWN are neither routers nor extenders.
     */
    public boolean isRouter() {
        switch (this) {
            case AMPLIFI_ROUTER:
            case AMPLIFI_ROUTER_HD:
            case AMPLIFI_ROUTER_LR:
            case AMPLIFI_ROUTER_RX:
            case AMPLIFI_ROUTER_AX:
            case AMPLIFI_ROUTER_BK:
            case AMPLIFI_ROUTER_G:
            case AMPLIFI_ROUTER_INS_R_G:
            case AMPLIFI_ROUTER_EXTENDER_X:
                return true;
            default:
                return false;
        }
    }

    public boolean isBlackRouter() {
        // AMPLIFI_ROUTER_G is also a gaming router and an HD router, so the order of checks in the
        // icon lookups decides which group wins for it.
        return this == Platform.AMPLIFI_ROUTER_BK || this == Platform.AMPLIFI_ROUTER_G;
    }


    public boolean isInstantRouter() {
        return this == AMPLIFI_ROUTER_RX;
    }

    public boolean isInstantGamingRouter() {
        return this == AMPLIFI_ROUTER_INS_R_G;
    }

    public boolean isInstantExtender() {
        return this == AMPLIFI_ROUTER_EXTENDER_X;
    }

    public boolean isGamingRouter() {
        return this == AMPLIFI_ROUTER_G;
    }

    public boolean isAmpliFiAdapter() {
        return this == AMPLIFI_ADP_POWER;
    }

    public boolean isAmpliFiPowerElement() {
        return this == AMPLIFI_PE
            || this == AMPLIFI_PE_EU;
    }

    /**
     * Only the adapter and the two power element constants count; AMPLIFI_PLUG does not.
     */
    public boolean isIotDevice() {
        return isAmpliFiAdapter() || isAmpliFiPowerElement();
    }

    public boolean supportsNvidiaGaming() {
        switch (this) {
            case AMPLIFI_ROUTER_G:
            case AMPLIFI_ROUTER_AX:
            case AMPLIFI_ROUTER_INS_R_G:
                return true;
            default:
                return false;
        }
    }

    public boolean isGamingExtender() {
        return this == AMPLIFI_EXTENDER_G;
    }

    public boolean isHdRouter() {
        // AMPLIFI_ROUTER_BK is not included, even though getFriendlyName gives it the same HD name
        // string as AMPLIFI_ROUTER_HD.
        return this == AMPLIFI_ROUTER_HD
            || this == AMPLIFI_ROUTER_G;
    }

    public boolean isHdExtender() {
        // The gaming extender AMPLIFI_EXTENDER_G is counted as HD.
        return this == AMPLIFI_EXTENDER_HD
            || this == AMPLIFI_EXTENDER_HD_2
            || this == AMPLIFI_EXTENDER_HD3
            || this == AMPLIFI_EXTENDER_G;
    }

    public boolean isHdFamily() {
        return isHdExtender() || isHdRouter();
    }

    public boolean isAxRouter() {
        return this == AMPLIFI_ROUTER_AX;
    }

    public boolean isAxExtender() {
        return this == AMPLIFI_EXTENDER_AX;
    }

    /**
     * True only for the two AX constants, the router and the extender.
     */
    public boolean isAlienFamily() {
        return isAxExtender() || isAxRouter();
    }

    public boolean isWhiteUnibodyExtender() {
        return this == Platform.AMPLIFI_EXTENDER_HD3;
    }

    public boolean isExtender() {
        switch (this) {
            case AMPLIFI_EXTENDER:
            case AMPLIFI_EXTENDER_LR:
            case AMPLIFI_EXTENDER_HD:
            case AMPLIFI_EXTENDER_HD_2:
            case AMPLIFI_EXTENDER_HD3:
            case AMPLIFI_EXTENDER_G:
            case AMPLIFI_EXTENDER_AX:
                return true;
            default:
                return false;
        }
    }

    public boolean isBandLimitedExtender() {
        // The isExtender test adds nothing, since both accepted constants are extenders; the
        // result is true only for AMPLIFI_EXTENDER and AMPLIFI_EXTENDER_LR.
        return isExtender() && (this == AMPLIFI_EXTENDER || this == AMPLIFI_EXTENDER_LR);
    }

    public boolean isTeleport() {
        return this == AMPLIFI_TELEPORT;
    }

    /**
     * The checks run from most specific to most general, and the first match wins.
     * AMPLIFI_ROUTER_G matches isBlackRouter before isRouter, so it gets the gaming HD router
     * icon. AMPLIFI_ROUTER_INS_R_G gets the instant router icon before the router check is
     * reached.
     */
    public int getIcon() {
        if (isAmpliFiAdapter()) {
            return R.drawable.ic_device_100w_usb_c;
        }
        if (isAmpliFiPowerElement()) {
            return R.drawable.ic_device_power_element;
        }
        if (isInstantRouter() || isInstantGamingRouter()) {
            return R.drawable.ic_device_instant_router;
        }
        if (isInstantExtender()) {
            return R.drawable.ic_device_instant_mp;
        }
        if (isTeleport()) {
            return R.drawable.ic_device_teleport;
        }
        if (isBlackRouter()) {
            return R.drawable.ic_device_gaming_hd_router;
        }
        if (isAxRouter()) {
            return R.drawable.ic_device_alien_router;
        }
        if (isRouter()) {
            return R.drawable.ic_device_hd_router;
        }
        // Only non-routers reach this point. AMPLIFI_EXTENDER, LR, HD, HD_2, PLUG and UNKNOWN all
        // fall through to the plain HD meshpoint icon.
        if (isGamingExtender()) {
            return R.drawable.ic_device_gaming_hd_mp;
        } else if (isAxExtender()) {
            return R.drawable.ic_device_alien_mp;
        } else if (isWhiteUnibodyExtender()) {
            return R.drawable.ic_device_hd_mp_unibody;
        } else {
            return R.drawable.ic_device_hd_mp;
        }
    }

    /**
     * The checks run in a different order than in getIcon, but the groups that change places never
     * overlap: black router and gaming extender, instant and AX, and HD3 and AX extender. Checked
     * case by case, each constant gets the offline version of the icon that getIcon picks.
     */
    public int getOfflineIcon() {
        if (isAmpliFiAdapter()) {
            return R.drawable.ic_device_100w_usb_c_offline;
        }
        if (isAmpliFiPowerElement()) {
            return R.drawable.ic_device_power_element_offline;
        }
        if (isTeleport()) {
            return R.drawable.ic_device_teleport_offline;
        }
        if (isBlackRouter()) {
            return R.drawable.ic_device_gaming_hd_router_offline;
        } else if (isGamingExtender()) {
            return R.drawable.ic_device_gaming_hd_mp_offline;
        } else if (isInstantRouter() || isInstantGamingRouter()) {
            return R.drawable.ic_device_instant_router_offline;
        } else if (isInstantExtender()) {
            return R.drawable.ic_device_instant_mp_offline;
        } else if (isAxRouter()) {
            return R.drawable.ic_device_alien_router_offline;
        } else if (isRouter()) {
            return R.drawable.ic_device_hd_router_offline;
        } else if (isWhiteUnibodyExtender()) {
            return R.drawable.ic_device_hd_mp_unibody_offline;
        } else if (isAxExtender()) {
            return R.drawable.ic_device_alien_mp_offline;
        } else {
            return R.drawable.ic_device_hd_mp_offline;
        }
    }

    /**
     * The check order matches getIcon, so each constant gets the large version of its normal icon,
     * and constants that match nothing end at the plain HD meshpoint.
     */
    public int getLargeIcon() {
        if (isAmpliFiAdapter()) {
            return R.drawable.ic_device_100w_usb_c_large;
        }
        if (isAmpliFiPowerElement()) {
            return R.drawable.ic_device_power_element_large;
        }
        if (isInstantRouter() || isInstantGamingRouter()) {
            return R.drawable.ic_device_instant_router_large;
        }
        if (isInstantExtender()) {
            return R.drawable.ic_device_instant_mp_large;
        }
        if (isTeleport()) {
            return R.drawable.ic_device_teleport_large;
        }
        if (isBlackRouter()) {
            return R.drawable.ic_device_gaming_hd_router_large;
        }
        if (isAxRouter()) {
            return R.drawable.ic_device_alien_router_large;
        }
        if (isRouter()) {
            return R.drawable.ic_device_hd_router_large;
        }
        if (isGamingExtender()) {
            return R.drawable.ic_device_gaming_hd_mp_large;
        }
        if (isAxExtender()) {
            return R.drawable.ic_device_alien_mp_large;
        }
        if (isWhiteUnibodyExtender()) {
            return R.drawable.ic_device_hd_mp_unibody_large;
        }
        return R.drawable.ic_device_hd_mp_large;
    }

    /**
     * The chain follows getOfflineIcon's order, and the drawables are picked from the large set.
     */
    public int getOfflineLargeIcon() {
        if (isAmpliFiAdapter()) {
            return R.drawable.ic_device_100w_usb_c_large_offline;
        }
        if (isAmpliFiPowerElement()) {
            return R.drawable.ic_device_power_element_large;
        }
        if (isTeleport()) {
            return R.drawable.ic_device_teleport_large_offline;
        }
        if (isBlackRouter()) {
            return R.drawable.ic_device_gaming_hd_router_large_offline;
        } else if (isGamingExtender()) {
            return R.drawable.ic_device_gaming_hd_mp_large_offline;
        } else if (isInstantRouter() || isInstantGamingRouter()) {
            return R.drawable.ic_device_instant_router_large_offline;
        } else if (isInstantExtender()) {
            return R.drawable.ic_device_instant_mp_large_offline;
        } else if (isAxRouter()) {
            return R.drawable.ic_device_alien_router_large_offline;
        } else if (isRouter()) {
            return R.drawable.ic_device_hd_router_large_offline;
        } else if (isWhiteUnibodyExtender()) {
            return R.drawable.ic_device_hd_mp_unibody_large_offline;
        } else if (isAxExtender()) {
            return R.drawable.ic_device_alien_mp_large_offline;
        } else {
            return R.drawable.ic_device_hd_mp_large_offline;
        }
    }

    /**
     * Several constants share a string: BK uses the HD router name, EXTENDER_X uses the RX name,
     * and the three HD extenders share one meshpoint name.
     */
    public int getFriendlyName() {
        switch (this) {
            case AMPLIFI_ROUTER_HD:
            case AMPLIFI_ROUTER_BK:
                return R.string.device_router_hd;
            case AMPLIFI_ROUTER_LR:
            return R.string.device_router_lr;
            case AMPLIFI_ROUTER_RX:
            case AMPLIFI_ROUTER_EXTENDER_X:
                return R.string.device_router_rx;
            case AMPLIFI_ROUTER_AX:
                return R.string.device_router_ax;
            case AMPLIFI_ROUTER_G:
                return R.string.device_router_g;
            case AMPLIFI_ROUTER_INS_R_G:
                return R.string.device_router_instant_gaming;
            case AMPLIFI_EXTENDER:
                return R.string.device_meshpoint;
            case AMPLIFI_EXTENDER_LR:
                return R.string.device_meshpoint_lr;
            case AMPLIFI_EXTENDER_HD:
            case AMPLIFI_EXTENDER_HD_2:
            case AMPLIFI_EXTENDER_HD3:
                return R.string.device_meshpoint_hd;
            case AMPLIFI_EXTENDER_G:
                return R.string.device_meshpoint_g;
            case AMPLIFI_EXTENDER_AX:
                return R.string.device_meshpoint_ax;
            case AMPLIFI_ADP_POWER:
                return R.string.amplifi_100w_long_name;
            case AMPLIFI_PE:
            case AMPLIFI_PE_EU:
                return R.string.amplifi_pe_long_name;
            case AMPLIFI_TELEPORT:
                return R.string.device_teleport;
            // AMPLIFI_ROUTER, AMPLIFI_PLUG, UNKNOWN and any constant without its own case get the
            // generic router name.
            case AMPLIFI_ROUTER:
            default:
                return R.string.device_router;
        }
    }

}
