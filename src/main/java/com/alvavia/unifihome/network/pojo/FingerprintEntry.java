/*
 * Holds one device-fingerprint record mapped by Jackson from JSON with ubnt, bonjour, fingerprint
 * and device sections, with Lombok generating accessors, equals, hashCode and toString. The id
 * helpers read the nested fingerprint and device sections and prefer the fingerprint id, while the
 * device section also filters out generic model names.
 */
package com.alvavia.unifihome.network.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * Fluent accessors make Lombok name getters after the fields, e.g. ubnt() rather than getUbnt().
 */
@Accessors(fluent = true)
@Data
public class FingerprintEntry {
    @JsonProperty("ubnt")
    UbntInfo ubnt;
    @JsonProperty("bonjour")
    BonjourInfo bonjour;
    @JsonProperty("fingerprint")
    FingerprintInfo fingerprint;
    @JsonProperty("device")
    public RouterDetectedDevice routerDetectedDevice;

    public Integer getFingerprintDeviceId() {
        return fingerprint != null ? fingerprint.deviceId : null;
    }

    public Integer getRouterDetectedDeviceId() {
        return routerDetectedDevice != null ? routerDetectedDevice.id : null;
    }

    /**
     * The fingerprint id wins whenever it is non-null; otherwise the device id is returned, which
     * can itself be null, e.g. no fingerprint section and device id 42 gives 42.
     */
    public Integer getPreferredDeviceId() {
        if (getFingerprintDeviceId() != null) {
            return getFingerprintDeviceId();
        } else {
            return getRouterDetectedDeviceId();
        }
    }

    @ToString
    @Data
    public class UbntInfo {
        @JsonProperty("hostname")
        String hostname;
        @JsonProperty("platform_name")
        String platformName;
        @JsonProperty("base_platform_name")
        String basePlatformName;
    }

    @ToString
    @Data
    public class BonjourInfo {
        @JsonProperty("ip")
        String ip;
        @JsonProperty("services")
        ArrayList<String> services = new ArrayList<>();
    }

    @ToString
    @Data
    public class FingerprintInfo {
        @JsonProperty("device_id")
        Integer deviceId;
    }

    @ToString
    @Data
    public class RouterDetectedDevice {
        @JsonProperty("host_name")
        String hostName;
        @JsonProperty("id")
        Integer id;
        @JsonProperty("model_name")
        public String modelName;
        @JsonProperty("name")
        String name;
        @JsonProperty("vendor")
        String vendor;

        public boolean hasId() {
            return id != null;
        }

        public boolean hasHostName() {
            // An empty host name counts as absent, the same as null.
            return hostName != null && hostName.length() > 0;
        }

        /**
         * Return null for a missing or generic ("Ethernet"/"Wireless") modelName.
         */
        public String getActualModelName() {
            if (modelName == null) {
                return null;
            }

            // The match is exact and case-sensitive, so "ethernet" is returned unchanged.
            if (modelName.equals(EMPTY_MODEL_ETHERNET) || modelName.equals(EMPTY_MODEL_WIRELESS)) {
                return null;
            }

            return modelName;
        }
    }

    /**
     * Placeholder model names that getActualModelName treats as no model.
     */
    private static String EMPTY_MODEL_ETHERNET = "Ethernet";
    private static String EMPTY_MODEL_WIRELESS = "Wireless";
}
