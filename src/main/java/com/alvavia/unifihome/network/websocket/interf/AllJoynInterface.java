/*
 * Translates between the constants of AllJoynInterface and the dotted interface name strings, in
 * both directions: getName produces the string for a constant, and valueOfString finds the
 * constant for a string. Both switches use the same private constants, so each named constant goes
 * through getName and valueOfString and comes back as itself.
 */
package com.alvavia.unifihome.network.websocket.interf;

public enum AllJoynInterface {
    Unknown,
    ClusterNode,
    ClusterNodeFingerprint,
    Device,
    Unsecure,
    Auth,
    FwUpdate,
    MagicLink;

    private static final String INTERFACE_CLUSTER_NODE = "com.alvavia.UnifiHome.ClusterNode";
    private static final String INTERFACE_CLUSTER_NODE_FINGERPRINT = "com.alvavia.UnifiHome.ClusterNode.fingerprint";
    private static final String INTERFACE_DEVICE = "com.alvavia.UnifiHome.Device";
    private static final String INTERFACE_UNSECURE = "com.alvavia.UnifiHome.Unsecure";
    private static final String INTERFACE_AUTH = "com.alvavia.UnifiHome.Auth";
    private static final String INTERFACE_FW_UPDATE= "com.alvavia.UnifiHome.FwUpdate";
    private static final String INTERFACE_MAGIC_LINK= "com.alvavia.UnifiHome.MagicLink";

    /**
     * Unknown has no private constant and falls to the default branch; the result it gets there
     * matches no case in valueOfString, so it also maps back to Unknown.
     */
    public String getName() {

        switch (this) {
            case ClusterNode:
                return INTERFACE_CLUSTER_NODE;

            case ClusterNodeFingerprint:
                return INTERFACE_CLUSTER_NODE_FINGERPRINT;

            case Device:
                return INTERFACE_DEVICE;

            case Unsecure:
                return INTERFACE_UNSECURE;

            case Auth:
                return INTERFACE_AUTH;

            case FwUpdate:
                return INTERFACE_FW_UPDATE;

            case MagicLink:
                return INTERFACE_MAGIC_LINK;

            default:
                return "";
        }
    }

    public static AllJoynInterface valueOfString(String val) {

        // This check comes first because a switch on a null String throws NullPointerException.
        if (val == null) return Unknown;

        // Matching uses String.equals, so the name must match exactly, including case;
        // "com.alvavia.UnifiHome.device" gives Unknown.
        switch (val) {
            case INTERFACE_CLUSTER_NODE:
                return ClusterNode;

            case INTERFACE_CLUSTER_NODE_FINGERPRINT:
                return ClusterNodeFingerprint;

            case INTERFACE_DEVICE:
                return Device;

            case INTERFACE_UNSECURE:
                return Unsecure;

            case INTERFACE_AUTH:
                return Auth;

            case INTERFACE_FW_UPDATE:
                return FwUpdate;

            case INTERFACE_MAGIC_LINK:
                return MagicLink;

            default:
                return Unknown;
        }
    }
}
