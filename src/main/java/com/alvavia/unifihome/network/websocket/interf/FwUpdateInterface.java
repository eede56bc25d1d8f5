/*
 * Converts firmware update replies: the two status-reading methods are decoded by their result
 * types' valueOf, while properties pass through unchanged. Every other method gives null, in both
 * the object and byte overloads.
 */
package com.alvavia.unifihome.network.websocket.interf;

import com.alvavia.unifihome.network.json.AvailableUpdates;
import com.alvavia.unifihome.network.json.FwUpdateStatus;

import java.io.IOException;

public class FwUpdateInterface {
    public enum Property {
        Unknown
    }

    public enum Method {
        GetAvailableUpdates,
        GetFwUpdateStatus,
        StartClusterUpgrade,
        GetFwUpdateConfig,
        SetFwUpdateConfig,
        CheckForFwUpdate,
        Unknown,
    }

    public enum Signal {
        ClusterUpdateAvailable,
        Unknown,
    }

    /**
     * There is only the Unknown property, so the value is returned exactly as given.
     */
    public static Object parsePropertyValue(final Property property, final Object value) throws IOException {
        return value;
    }

    public static Object parseMethodValue(final Method method, final Object value) throws IOException {
        switch (method) {
            case GetAvailableUpdates:
                return AvailableUpdates.valueOf(value);
            case GetFwUpdateStatus:
                return FwUpdateStatus.valueOf(value);
            // StartClusterUpgrade, the config methods and CheckForFwUpdate all land here, so their
            // replies produce null.
            default:
                return null;
        }
    }

    /**
     * No method takes a byte reply, so this always gives null.
     */
    public static Object parseMethodValue(final Method method, final byte[] value) throws IOException {
        switch (method) {
            default:
                return null;
        }
    }
}
