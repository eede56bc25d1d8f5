/*
 * Turns reply values from the device into typed objects, chosen by the enum constant that names
 * the property or method. parsePropertyValue converts only ActiveBand and passes every other
 * property through. One parseMethodValue overload takes an already-decoded object and converts it
 * with the shared Jackson ObjectMapper from JsonHelper. The other takes raw MessagePack bytes and
 * hands them to each result type's valueOf. Which overload applies depends on the payload's form.
 * For a method not in its switch, the object overload gives back the value unchanged, while the
 * byte overload gives null.
 */
package com.alvavia.unifihome.network.websocket.interf;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.HomeKit;
import com.alvavia.unifihome.network.json.InetCheck;
import com.alvavia.unifihome.network.json.IotList;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.json.SupportInfoData;
import com.alvavia.unifihome.network.json.SupportInfoFile;
import com.alvavia.unifihome.network.json.WiFiChannelInfo;
import com.alvavia.unifihome.network.msgpack.DeviceConfig;
import com.alvavia.unifihome.network.msgpack.DhcpPools;
import com.alvavia.unifihome.network.msgpack.DhcpStaticLeases;
import com.alvavia.unifihome.network.msgpack.FirmwareInfo;
import com.alvavia.unifihome.network.msgpack.MacAddresses;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.PerformanceInfo;
import com.alvavia.unifihome.network.msgpack.PortForwardingRules;
import com.alvavia.unifihome.network.msgpack.RawNetworkConfig;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.msgpack.SystemBoardInfo;
import com.alvavia.unifihome.network.msgpack.UiConfig;
import com.alvavia.unifihome.network.msgpack.UpnpConfig;
import com.alvavia.unifihome.network.msgpack.UsersConfig;
import com.alvavia.unifihome.network.msgpack.WifiChannels;
import com.alvavia.unifihome.network.msgpack.WifiClientBandMap;
import com.alvavia.unifihome.network.msgpack.WifiClientCount;
import com.alvavia.unifihome.network.msgpack.WifiClientInfo;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.WifiCountries;
import com.alvavia.unifihome.network.msgpack.WifiInterfaces;
import com.alvavia.unifihome.network.msgpack.WifiRadios;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoPairing;
import com.alvavia.unifihome.network.pojo.PojoProtoClientsList;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.pojo.PojoSpeedTestList;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.pojo.QoSConfig;
import com.alvavia.unifihome.ui.speedtest.IperfRouterStartListeningResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

public class DeviceInterface {
    /**
     * Properties readable on the device; of these, only ActiveBand is converted by
     * parsePropertyValue, and the rest are returned exactly as received.
     */
    public enum Property {
        Unknown,
        UniqueName,
        PlatformName,
        SystemName,
        ModelName,
        BoardName,
        BoardRevision,
        FriendlyName,
        InitialSetupDone,
        ProtocolVersion,
        FirmwareUpgradeAvailable,
        InitialSetupNetworkEnabled,
        InternalNetworkEnabled,
        UserNetworkEnabled,
        GuestNetworkEnabled,
        SingleRadio,
        ActiveBand,
        BandSteeringEnabled,
        RouterSteeringEnabled,
        WifiSignalQualityScanEnabled,
        Country,
        WanBlocked,
        UserApPaused,
        EthClientCount,
        Uuid,
        PlatformModification,
        RegionLock
    }

    /**
     * Each constant selects a branch in one or both parseMethodValue overloads; a constant missing
     * from a switch falls to that switch's default, which differs between the two overloads.
     */
    public enum Method {
        Unknown,
        UbusCall,
        GetMacAddresses,
        GetWifiChannels,
        GetRadarInfo,
        GetWifiChannelsInfo,
        GetWifiCountries,
        GetWifiRadios,
        SetWifiRadios,
        GetWifiInterfaces,
        SetWifiInterfaces,
        GetDeviceConfig,
        SetDeviceConfig,
        GetWifiConfig,
        SetWifiConfig,
        GetNetworkInterfaces,
        SetNetworkInterfaces,
        GetNetworkConfig,
        SetNetworkConfig,
        GetUsersConfig,
        SetUsersConfig,
        GetSiteConfig,
        SetSiteConfig,
        GetPortForwardingConfig,
        SetPortForwardingConfig,
        AddPortForwardingRules,
        DeletePortForwardingRules,
        GetDhcpStaticLeases,
        SetDhcpStaticLeases,
        AddDhcpStaticLeases,
        DeleteDhcpStaticLeases,
        GetDhcpPools,
        SetDhcpPools,
        AddDhcpPools,
        DeleteDhcpPools,
        GetPerformanceInfo,
        GetSystemBoardInfo,
        GetFirmwareInfo,
        UpgradeFirmware,
        Reboot,
        FactoryReset,
        GetWifiScanSignalQuality,
        GetWifiClientInfo,
        GetWifiClientSignalQuality,
        GetWifiClientCount,
        InetCheck,
        SpeedTestRun,
        SpeedTestGetStatus,
        SpeedTest,
        GetSlaveList,
        SlaveInfoChanged,
        ManageSlaves,
        StartWifiSignalQualityScan,
        StopWifiSignalQualityScan,
        GetUiConfig,
        SetUiConfig,
        GetUpnpConfig,
        SetUpnpConfig,
        GenerateSupportInfo,
        DownloadSupportInfo,
        ResetStatistics,
        ScheduledAccessControl,
        GetScheduledAccessControlDevices,
        GetScheduledAccessControlDevices2,
        ModifyScheduledAccessControlDevices,
        AddScheduledAccessControlDevices,
        DeleteScheduledAccessControlDevices,
        GetScheduledAccessControlProfiles,
        ModifyScheduledAccessControlProfiles,
        AddScheduledAccessControlProfiles,
        DeleteScheduledAccessControlProfiles,
        GetScheduledAccessControlRules,
        GetScheduledAccessControlRules2,
        ModifyScheduledAccessControlRules,
        AddScheduledAccessControlRules,
        DeleteScheduledAccessControlRules,
        GetWifiProtoClients,
        GetPairing,
        StartWifiProtoClientInteraction,
        GetQosConfig,
        SetQosConfig,
        WpsPushButtonActivate,
        WpsPushButtonCancel,
        WpsPushButtonStatus,
        RunIperf,
        HomeKit,
        DisableHomeKit,
    }

    /**
     * No parse method in this class takes a Signal, so these constants only name events and carry
     * no conversion here.
     */
    public enum Signal {
        Unknown,
        ScheduledAccessControlConfigChanged,
        WifiScanSignalQualityChanged,
        WifiClientSignalQualityChanged,
        WifiClientCountChanged,
        WifiProtoClientsChanged,
        WifiProtoClientRemoved,
        QosConfigChanged,
        SlaveListChanged,
        SlaveInfoChanged,
    }

    /**
     * Jackson needs these TypeReference subclasses to keep the generic map types that erasure
     * would otherwise drop; holding them in static fields builds each one once and reuses it on
     * every call.
     */
    private static TypeReference<Map<String, Profile>> ProfileTypeRef =
            new TypeReference<Map<String, Profile>>() {};
    private static TypeReference<Map<String, AccessControlDevice>> AccessControlDeviceTypeRef =
            new TypeReference<Map<String, AccessControlDevice>>() {};
    private static TypeReference<Map<String, ProfileRule>> ProfileRuleTypeRef =
            new TypeReference<Map<String, ProfileRule>>() {};
    private static TypeReference<Map<String, Map<String, Object>>> GetScheduledAccessControlRules2TypeRef =
            new TypeReference<Map<String, Map<String, Object>>>() {};
    private static TypeReference<Map<String, List<WiFiChannelInfo>>> WifiChannelsInfoTypeRef =
            new TypeReference<Map<String, List<WiFiChannelInfo>>>() {};

    /**
     * ActiveBand must arrive as an Integer, which WifiBand.valueOf maps to a band; a null, a Long
     * or a string fails the instanceof check and raises an IOException with no message, and every
     * other property is returned unchanged.
     */
    public static Object parsePropertyValue(final Property property, final Object value) throws IOException {
        switch (property) {
            case ActiveBand: {
                if (!(value instanceof Integer)) {
                    throw new IOException();
                }
                return WifiBand.valueOf((int) value);
            }
            default:
                return value;
        }
    }

    public static Object parseMethodValue(final Method method, final Object value) throws IOException {
        ObjectMapper objectMapper = JsonHelper.getObjectMapper();
        switch (method) {
            // All of these add, modify, delete, reset and set replies share one acknowledgement
            // shape and decode to Changed.
            case ResetStatistics:
            case AddScheduledAccessControlProfiles:
            case AddScheduledAccessControlDevices:
            case AddScheduledAccessControlRules:
            case ModifyScheduledAccessControlProfiles:
            case ModifyScheduledAccessControlDevices:
            case ModifyScheduledAccessControlRules:
            case DeleteScheduledAccessControlDevices:
            case DeleteScheduledAccessControlProfiles:
            case DeleteScheduledAccessControlRules:
            case SetQosConfig:
            case ManageSlaves:
                return objectMapper.convertValue(value, Changed.class);
            case GenerateSupportInfo:
                return objectMapper.convertValue(value, SupportInfoFile.class);
            case DownloadSupportInfo:
                return objectMapper.convertValue(value, SupportInfoData.class);
            // Profiles come back as a map keyed by a string, and each value is decoded to a
            // Profile without copying the key into it.
            case GetScheduledAccessControlProfiles:
                return objectMapper.convertValue(value, ProfileTypeRef);
            case GetScheduledAccessControlDevices: {
                // A missing device list yields an empty map, as a null map would fail the loop below.
                if (value == null) {
                    return Collections.emptyMap();
                }
                Map<String, AccessControlDevice> deviceMap =
                        objectMapper.convertValue(value, AccessControlDeviceTypeRef);
                // The device's MAC address arrives only as the map key, so it is copied into each
                // entry.
                for (Map.Entry<String, AccessControlDevice> element: deviceMap.entrySet()) {
                    element.getValue().macAddress(element.getKey());
                }
                return deviceMap;
            }
            // Rules arrive as an object keyed by rule id; a null value gives an empty list rather
            // than a map, and the result follows the iteration order of the map Jackson builds.
            case GetScheduledAccessControlRules2: {
                if (value == null) {
                    return Collections.emptyList();
                }
                Map<String, Map<String, Object>> ruleMap = objectMapper.convertValue(
                        value,
                        new TypeReference<Map<String, Map<String, Object>>>() {});
                // The list is sized from the map, so one rule is added for each entry and no entry
                // is skipped.
                List<ScheduledAccessControlRule> list = new ArrayList<>(ruleMap.size());
                for (Map.Entry<String, Map<String, Object>> entry: ruleMap.entrySet()) {
                    // the map key is the rule id
                    entry.getValue().put("id", entry.getKey());
                    // The id must be put into the inner map before this conversion, or the
                    // ScheduledAccessControlRule would be built without it.
                    list.add(objectMapper.convertValue(entry.getValue(), ScheduledAccessControlRule.class));
                }
                return list;
            }
            case GetScheduledAccessControlRules:
                return objectMapper.convertValue(value, ProfileRuleTypeRef);
            case GetWifiProtoClients:
                return objectMapper.convertValue(value, PojoProtoClientsList.class);
            case GetPairing:
                return objectMapper.convertValue(value, PojoPairing.class);
            case GetQosConfig:
                return objectMapper.convertValue(value, QoSConfig.class);
            // The reply's shape picks the result, and the order of tests matters: {"changed": ...}
            // gives Changed even if "entries" is also present, {"entries": [...]} gives just the
            // entries list, {} gives an empty list, {"test_result": ...} gives one PojoSpeedTest,
            // and any other object comes back unchanged.
            case SpeedTest: {
                JsonNode jsonNode = objectMapper.convertValue(value, JsonNode.class);
                if (jsonNode.has("changed")) {
                    return objectMapper.convertValue(value, Changed.class);
                } else if (jsonNode.has("entries")) {
                    return objectMapper.convertValue(value, PojoSpeedTestList.class).entries();
                }
                // elements() on an object iterates its field values, so an object with no fields
                // gets an empty list and not a PojoSpeedTest.
                if (!jsonNode.elements().hasNext()) {
                    return new ArrayList<PojoSpeedTest>();
                }
                if (jsonNode.has("test_result")) {
                    return objectMapper.convertValue(value, PojoSpeedTest.class);
                } else {
                    return value;
                }
            }
            // Activating and cancelling the WPS push button both answer with the same simple
            // acknowledgement type.
            case WpsPushButtonActivate:
            case WpsPushButtonCancel:
                return objectMapper.convertValue(value, PojoOkAnswer.class);
            case WpsPushButtonStatus:
                return objectMapper.convertValue(value, PojoWpsStatus.class);
            case RunIperf: {
                // The full reply is logged at warning level before it is converted, so it is
                // visible even if the conversion then throws.
                Timber.w("IperfRun result: " + value);
                return objectMapper.convertValue(value, IperfRouterStartListeningResult.class);
            }
            case GetWifiChannelsInfo:
                return objectMapper.convertValue(value, WifiChannelsInfoTypeRef);
            // A HomeKit reply is first read as HomeKit; only a ClassCastException switches to
            // reading it as Changed, and any other conversion error propagates to the caller.
            case HomeKit: {
                try {
                    return objectMapper.convertValue(value, HomeKit.class);
                } catch (ClassCastException ex) {
                    return objectMapper.convertValue(value, Changed.class);
                }
            }
            // The reply content is ignored, and a successful call always yields Boolean.TRUE.
            case DisableHomeKit:
                return Boolean.TRUE;
            case GetSlaveList:
                return objectMapper.convertValue(value, IotList.class);
            // This default also covers methods whose replies come as bytes, such as
            // GetWifiChannels, so passing them here returns the value as is.
            default:
                return value;
        }
    }

    /**
     * Decodes a raw MessagePack reply: each read method is parsed by its type's valueOf, and set
     * or action methods are reduced to a Boolean.
     */
    public static Object parseMethodValue(final Method method, final byte[] value) throws IOException {
        switch (method) {
            case GetMacAddresses:
                return MacAddresses.valueOf(value);
            case GetWifiRadios:
                return WifiRadios.valueOf(value);
            case GetWifiInterfaces:
                return WifiInterfaces.valueOf(value);
            case GetNetworkInterfaces:
                return RawNetworkConfig.valueOf(value);
            case GetUsersConfig:
                return UsersConfig.valueOf(value);
            case GetSystemBoardInfo:
                return SystemBoardInfo.valueOf(value);
            case GetFirmwareInfo:
                return FirmwareInfo.valueOf(value);
            case GetSiteConfig:
                return SiteConfig.valueOf(value);
            case GetNetworkConfig:
                return NetworkConfig.valueOf(value);
            case GetDeviceConfig:
                return DeviceConfig.valueOf(value);
            case GetWifiConfig:
                return WifiConfig.valueOf(value);
            // The scan and client signal quality replies share one format, so both decode to
            // WifiClientBandMap.
            case GetWifiScanSignalQuality:
            case GetWifiClientSignalQuality:
                return WifiClientBandMap.valueOf(value);
            case GetWifiClientCount:
                return WifiClientCount.valueOf(value);
            case GetWifiChannels:
                return WifiChannels.valueOf(value);
            // Radar info is decoded with the same WifiChannels type as the plain channel list.
            case GetRadarInfo:
                return WifiChannels.valueOf(value);
            case GetWifiCountries:
                return WifiCountries.valueOf(value);
            case GetPerformanceInfo:
                return PerformanceInfo.valueOf(value);
            case GetDhcpPools:
                return DhcpPools.valueOf(value);
            case GetPortForwardingConfig:
                return PortForwardingRules.valueOf(value);
            case GetUiConfig:
                return UiConfig.valueOf(value);
            case GetUpnpConfig:
                return UpnpConfig.valueOf(value);
            case GetWifiClientInfo:
                return WifiClientInfo.valueOf(value);
            // For these set and action calls, only a Boolean reply is kept; a map, number or nil
            // unpacks to something else and yields null, so callers get either a Boolean or null.
            case UpgradeFirmware:
            case Reboot:
            case FactoryReset:
            case SpeedTestRun:
            case StartWifiSignalQualityScan:
            case StopWifiSignalQualityScan:
            case SetWifiRadios:
            case SetNetworkInterfaces:
            case SetSiteConfig:
            case SetDhcpPools:
            case AddDhcpStaticLeases:
            case SetDhcpStaticLeases:
            case DeleteDhcpStaticLeases:
            case SetUiConfig:
            case SetUpnpConfig:
            case SetUsersConfig: {
                Object unpacked = MsgPackHelper.unpackMsgPackObject(value);
                if (unpacked instanceof Boolean) {
                    return unpacked;
                } else {
                    return null;
                }
            }
            case GetDhcpStaticLeases:
                return DhcpStaticLeases.valueOf(value);
            case InetCheck:
                return InetCheck.Companion.valueOf(value);
            case SpeedTestGetStatus:
                return SpeedTest.valueOf(value);
            // The bytes are returned undecoded, leaving the reply's format to the caller.
            case UbusCall:
                return value;
            // Methods missing from this switch, such as SetWifiInterfaces, SetDeviceConfig and
            // SetWifiConfig, give null here even when bytes arrive.
            default:
                return null;
        }
    }
}
