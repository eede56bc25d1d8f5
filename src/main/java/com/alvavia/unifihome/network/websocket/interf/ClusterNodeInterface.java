/*
 * Names the properties, methods and signals of the ClusterNode interface and turns their raw reply
 * values into typed objects. Property values are type-checked, and a mismatch raises IOException.
 * The caller picks one of two method parsers by the form of the reply: a byte-array parser decodes
 * msgpack through the msgpack model types, and an Object parser converts already-decoded data
 * through the shared Jackson mapper from JsonHelper. A property or method with no case yields null
 * from the property and byte-array parsers, and comes back unchanged from the Object parser.
 */
package com.alvavia.unifihome.network.websocket.interf;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.ClientInfo2List;
import com.alvavia.unifihome.network.json.ClientInfoList;
import com.alvavia.unifihome.network.json.EthernetPortInfo;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.json.RegisteredNodeList;
import com.alvavia.unifihome.network.msgpack.ClusterNodeArray;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.PeerList;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.msgpack.UsersConfig;
import com.alvavia.unifihome.network.msgpack.WifiClientBandMap;
import com.alvavia.unifihome.network.msgpack.WifiClientCount;
import com.alvavia.unifihome.network.msgpack.WifiClientInfo;
import com.alvavia.unifihome.network.msgpack.WifiClientSignalQuality;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ClusterNodeInterface {

    public enum Property {
        Unknown,
        NodeRole,
        InitialSyncDone,
        MasterPeer,
        ExtenderRssiLocal,
        ExtenderRssiRouter,
        ExtenderRssiMin,
        EthernetBackbone,
        WebRtcIsDeviceAdopted
    }

    /**
     * Checks the Java type of the decoded property value before returning it; a wrong type throws
     * an IOException with no message instead of returning a wrongly typed object.
     */
    public static Object parsePropertyValue(Property property, Object value) throws IOException {

        switch (property) {
            case NodeRole:
                if (!(value instanceof Integer)) {
                    throw new IOException();
                }

                // Here NodeRole names the imported option type, not the Property constant, so that
                // type's valueOf converts the integer.
                return NodeRole.valueOf((Integer)value);

            case EthernetBackbone:
            case WebRtcIsDeviceAdopted:
                if (!(value instanceof Boolean)) {
                    throw new IOException();
                }

                return value;

            // The extender signal strength properties all carry an integer value.
            case ExtenderRssiLocal:
            case ExtenderRssiRouter:
            case ExtenderRssiMin:
                if (!(value instanceof Integer)) {
                    throw new IOException();
                }

                return (Integer)value;

            // Unknown, InitialSyncDone and MasterPeer have no case, so their values are dropped as
            // null.
            default:
                return null;
        }
    }


    public enum Method {
        Unknown,
        GetWifiConfig,
        SetWifiConfig,
        GetNetworkConfig,
        SetNetworkConfig,
        GetUsersConfig,
        SetUsersConfig,
        GetSiteConfig,
        SetSiteConfig,
        SetInitialConfig,
        GetPeerList,
        GetRegisteredNodeList,
        GetRegisteredNodeListJson,
        GetPeerWifiSignalQuality,
        GetWifiClientSignalQuality,
        GetWifiClientCount,
        IgnoreNodes,
        GetFactoryResetNodeList,
        FactoryResetNodes,
        GetWifiClientInfo,
        GetGuestWifiWhitelist,
        GetClientInfo,
        GetClientInfo2,
        GetHistoricClientInfo,
        SetWanClientPause,
        SetPeerCaps,
        WpsPushButtonActivate,
        WpsPushButtonCancel,
        WpsPushButtonStatus,
        GetFingerprint,
        GetClientCustomInfo,
        SetClientCustomInfo,
        SetAdoptionKeyJs,
        GetEthernetPortInfo,
        ModifyEthernetPortInfoPollConfig,
    }

    /**
     * Decodes a binary reply for methods that answer in msgpack; any method without a case here,
     * including every method handled by the Object parser, returns null.
     */
    public static Object parseMethodValue(Method method, byte[] value) throws IOException {

        switch (method) {
            // Each of the four Get*Config replies is decoded by a ClusterNodeArray that is given
            // the factory for the matching config type before with receives the bytes.
            case GetSiteConfig:
                return new ClusterNodeArray<>(new SiteConfig.SiteConfigFactory()).with(value);

            case GetUsersConfig:
                return new ClusterNodeArray<>(new UsersConfig.UsersConfigFactory()).with(value);

            case GetWifiConfig:
                return new ClusterNodeArray<>(new WifiConfig.WifiConfigFactory()).with(value);

            case GetNetworkConfig:
                return new ClusterNodeArray<>(new NetworkConfig.NetworkConfigFactory()).with(value);

            case GetPeerWifiSignalQuality:
                return WifiClientBandMap.valueOf(value);

            case GetWifiClientSignalQuality:
                return WifiClientSignalQuality.valueOf(value);

            case GetWifiClientCount:
                return WifiClientCount.valueOf(value);

            case GetWifiClientInfo:
                return WifiClientInfo.valueOf(value);

            case GetPeerList:
                return PeerList.valueOf(value);

            // GetRegisteredNodeListJson reaches the same RegisteredNodeList type through the
            // Object parser instead.
            case GetRegisteredNodeList:
                return RegisteredNodeList.valueOf(value);

            // The reply is unpacked to a plain msgpack object; only a Boolean result is passed on
            case SetSiteConfig:
            case SetUsersConfig:
            case SetWifiConfig:
            case SetNetworkConfig:
            case FactoryResetNodes:
            case IgnoreNodes:
                Object object = MsgPackHelper.unpackMsgPackObject(value);
                // A reply that is not a Boolean, such as a map or a number, gives null, which is
                // the same result as a method with no case here.
                if (object instanceof Boolean) {
                    return object;
                } else {
                    return null;
                }

            default:
                return null;
        }
    }

    /**
     * Converts a reply that is already decoded into Java objects, using Jackson's convertValue to
     * map it onto the target type; convertValue throws the unchecked IllegalArgumentException, not
     * IOException, when the shape does not fit.
     */
    public static Object parseMethodValue(Method method, Object value) throws IOException {

        // The mapper is fetched once before the switch, although several branches do not use it.
        ObjectMapper mapper = JsonHelper.getObjectMapper();

        switch (method) {
            case GetGuestWifiWhitelist:
                // Only the entry count is kept: a list of three entries yields 3, and a value that
                // is not a list yields 0 rather than null.
                if (value instanceof List) {
                    return ((List) value).size();
                } else {
                    return 0;
                }

            case GetClientInfo:
                return mapper.convertValue(value, ClientInfoList.class);

            case SetPeerCaps:
            // The replies to these two methods are discarded.
            case SetAdoptionKeyJs:
                return null;

            case GetClientInfo2:
                return mapper.convertValue(value, ClientInfo2List.class);

            // Historic and current client info share the ClientInfo2List shape.
            case GetHistoricClientInfo:
                return mapper.convertValue(value, ClientInfo2List.class);

            case GetRegisteredNodeListJson:
                return mapper.convertValue(value, RegisteredNodeList.class);

            case WpsPushButtonStatus:
                return mapper.convertValue(value, PojoWpsStatus.class);

            case WpsPushButtonActivate:
            case WpsPushButtonCancel:
                return mapper.convertValue(value, PojoOkAnswer.class);

            case GetFingerprint:
            case GetClientCustomInfo:
                // The anonymous TypeReference subclass keeps the generic map type at runtime, so
                // each value becomes a FingerprintEntry instead of a plain map; both methods use
                // this shape.
                return mapper.convertValue(value, new TypeReference<Map<String, FingerprintEntry>>() {});

            // The value is only logged at debug level and then dropped.
            case SetClientCustomInfo:
                Timber.d("parseMethodValue SetClientCustomInfo: " + String.valueOf(value));
                return null;

            case ModifyEthernetPortInfoPollConfig:
                Timber.d("parseMethodValue ModifyEthernetPortInfoPollConfig (should be changed): " + String.valueOf(value));
                return mapper.convertValue(value, Changed.class);

            case GetEthernetPortInfo:
                Timber.d("parseMethodValue GetEthernetPortInfo: " + String.valueOf(value));
                // Yields a two-level map keyed by String at both levels, whose inner values are
                // EthernetPortInfo objects.
                return mapper.convertValue(value, new TypeReference<Map<String, Map<String, EthernetPortInfo>>>() {});

            // Unknown and any method with no case here, such as GetSiteConfig, come back
            // unchanged.
            default:
                return value;
        }
    }

    public enum Signal {
        Unknown,
        WifiConfigChanged,
        NetworkConfigChanged,
        UsersConfigChanged,
        SiteConfigChanged,
        PeerListChanged,
        PeerWifiSignalQualityChanged,
        WifiClientCountChanged,
        GuestWifiWhitelistChanged,
        WpsPushButtonConnected,
        ClientMacDiscovered,
        EthernetPortInfoChanged,
        RegisteredNodeListChanged,
        WifiNetworkInfoChanged
    }
}
