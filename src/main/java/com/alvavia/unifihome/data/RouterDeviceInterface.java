/*
 * Wraps a Router's session so the rest of the app can request device data and changes as RxJava
 * Observables and Singles, one method per device operation. Each public operation waits until
 * subscription, checks through hasSession that the router has a session, then passes the
 * ReactiveDeviceInterface's events straight to the subscriber or first maps them into app-level
 * objects. Many operations compare the router's protocol version with a threshold and answer older
 * firmware locally with a default, empty, false or null result or an unsupported-API error. Static
 * lease and port forwarding writes build MessagePack payloads by hand; scheduled access control
 * writes pass maps keyed by id or MAC address.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.data.router.model.RouterDataPortForwardings;
import com.alvavia.unifihome.data.router.model.RouterDataStaticLeases;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.error.UbntError;
import com.alvavia.unifihome.network.json.AccessControlDevice;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.HomeKit;
import com.alvavia.unifihome.network.json.IotList;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlProfile;
import com.alvavia.unifihome.network.json.ModifyScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.Profile;
import com.alvavia.unifihome.network.json.ProfileRule;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.network.json.ScheduledAccessControlDevice;
import com.alvavia.unifihome.network.json.ScheduledAccessControlProfile;
import com.alvavia.unifihome.network.json.ScheduledAccessControlRule;
import com.alvavia.unifihome.network.json.SpeedTest;
import com.alvavia.unifihome.network.json.UbusTput;
import com.alvavia.unifihome.network.msgpack.DeviceConfig;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.msgpack.UiConfig;
import com.alvavia.unifihome.network.msgpack.WifiClientInfo;
import com.alvavia.unifihome.network.msgpack.option.DhcpStaticLeaseConfigOption;
import com.alvavia.unifihome.network.msgpack.option.PortForwardingRuleConfigOption;
import com.alvavia.unifihome.network.msgpack.option.PortMappingConfigOption;
import com.alvavia.unifihome.network.msgpack.option.WifiBand;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.PojoDhcpStaticLease;
import com.alvavia.unifihome.network.pojo.PojoNetworkConfig;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoPairing;
import com.alvavia.unifihome.network.pojo.PojoPortForwarding;
import com.alvavia.unifihome.network.pojo.PojoProtoClientInteraction;
import com.alvavia.unifihome.network.pojo.PojoProtoClientsList;
import com.alvavia.unifihome.network.pojo.PojoSpeedTest;
import com.alvavia.unifihome.network.pojo.PojoUiConfig;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfo;
import com.alvavia.unifihome.network.pojo.PojoWifiClientRemoved;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.pojo.QoSConfig;
import com.alvavia.unifihome.network.websocket.ReactiveDeviceInterface;
import com.alvavia.unifihome.ui.speedtest.IperfRouterStartListeningResult;
import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

import timber.log.Timber;

/**
 * Keeps no cache or per-call state. Each returned Observable or Single reads the session and
 * protocol version from mRouter again when it is subscribed, so a session that ends between
 * creating a stream and subscribing to it is reported at subscription, not at creation.
 */
public class RouterDeviceInterface {

    /**
     * Ubus object and method names handed to MsgPackHelper.packUbusCall. The oosp/get_history pair
     * drives observeSpeedTestHistory and the uictld/locate pair drives observeLocate.
     */
    private static final String UBUS_CMD_OOSP = "oosp";
    private static final String UBUS_SUBCMD_GET_HISTORY = "get_history";
    private static final String UBUS_CMD_UICTLD = "uictld";
    private static final String UBUS_SUBCMD_LOCATE = "locate";
    private static final String UBUS_CMD_PWRBOX = "pwrbox";
    private static final String UBUS_SUBCMD_PWRBOX_PORTS = "ports";
    private static final String UBUS_SUBCMD_PWRBOX_BATTERY = "battery";
    private static final String UBUS_SUBCMD_PWRBOX_SET_OUTPUT = "set-output";
    private static final String UBUS_SUBCMD_PWRBOX_OCP_RESET = "ocp-reset";

    /**
     * Supplies the session, and through it the ReactiveDeviceInterface, plus the protocol version
     * that every version gate below reads.
     */
    private final Router mRouter;

    public RouterDeviceInterface(Router router) {
        this.mRouter = router;
    }

    /**
     * When the router has no session, this sends IllegalStateException to the subscriber and
     * returns false. Every caller then skips all further work, so that error is the subscriber's
     * only event. It returns true without touching the subscriber when a session exists.
     */
    private boolean hasSession(Subscriber s) {
        if (mRouter.getSession() == null) {
            s.onError(new IllegalStateException());
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Same check for the Single.create methods. RxJava 1 Subscriber and SingleSubscriber share no
     * common type with onError, so each needs its own overload.
     */
    private boolean hasSession(SingleSubscriber s) {
        if (mRouter.getSession() == null) {
            s.onError(new IllegalStateException());
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Dereferences the session without a null check, so call it only after hasSession has returned
     * true inside the same lambda.
     */
    private ReactiveDeviceInterface getDeviceInterface() {
        return mRouter.getSession().getDeviceInterface();
    }

    /***************************************************************************************************
     * DEVICE CONFIGURATION
     ***************************************************************************************************/

    public Observable<SiteConfig> observeSiteConfig() {
        // Observable.create defers the session check and the device request until subscription,
        // and each new subscription sends a fresh request. Subscribing s directly to the device
        // observable forwards its items, completion and errors unchanged.
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().getSiteConfig()
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeSetSiteConfig(SiteConfig siteConfig) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // siteConfig is serialized inside the lambda, at subscription time. Changes made
                // to the object after this method returns but before subscribing are therefore
                // included in what is sent.
                getDeviceInterface().setSiteConfig(siteConfig.serializeToMsgPack())
                        .subscribe(s);
            }
        });
    }

    public Observable<Router.MagicLinkData> observeMagicLinkConfig() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // This method and observeDeviceConfig each send their own getDeviceConfig request
                // and read different fields from the same DeviceConfig.
                getDeviceInterface().getDeviceConfig()
                        .map(this::parseMlConfig)
                        .subscribe(s);
            }
        });
    }

    public Observable<Router.RouterDataGeneral> observeDeviceConfig() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().getDeviceConfig()
                        .map(this::parseDeviceConfig)
                        .subscribe(s);
            }
        });
    }

    /**
     * Keeps only the connectivity mode of the DeviceConfig and drops every other field.
     */
    private Router.MagicLinkData parseMlConfig(DeviceConfig deviceConfig) {
        return new Router.MagicLinkData()
                .connectivityMode(deviceConfig.getMlConnectivityMode());
    }

    /**
     * The platform string goes through Platform.fromPlatformName. How unknown names map is decided
     * by that method.
     */
    private Router.RouterDataGeneral parseDeviceConfig(DeviceConfig deviceConfig) {
        return new Router.RouterDataGeneral()
                .friendlyName(deviceConfig.getFriendlyName())
                .zoneName(deviceConfig.getZoneName())
                .protocolVersion(deviceConfig.getProtocolVersion())
                .platform(Platform.fromPlatformName(deviceConfig.getPlatformName()));
    }

    /***************************************************************************************************
     * NETWORK CONFIG
     ***************************************************************************************************/

    public Observable<NetworkConfig> observeNetworkConfig() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().getNetworkConfig()
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoNetworkConfig> observePojoNetworkConfig() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().getNetworkConfig()
                        .map(PojoNetworkConfig::with)
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoNetworkConfig> observeWWANNetworkInterface() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Fetches every network interface but keeps only the one named "wwan". What is
                // emitted when no interface has that name is decided by getInterfaceByName and
                // PojoNetworkConfig.with.
                getDeviceInterface().getNetworkInterfaces()
                        .map((rn) -> PojoNetworkConfig.with(rn.getInterfaceByName("wwan")))
                        .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * UI CONFIG
     ***************************************************************************************************/

    public Observable<PojoUiConfig> observeUiConfig() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Firmware below protocol 8 is answered locally with a single config whose four
                // brightness and volume values are 0, followed by completion. The device is not
                // contacted.
                if (mRouter.protocolVersion() < 8) {
                    // Protocol version prior to 8 does not support UI config, use defaults.
                    s.onNext(new PojoUiConfig()
                            .lcdBrighness(0)
                            .ledBrightness(0)
                            .systemSoundVolume(0)
                            .tapSoundVolume(0)
                    );
                    s.onCompleted();
                    // The return stops the lambda after completion, so the device request below is
                    // not also sent.
                    return;
                }
                getDeviceInterface().getUiConfig()
                        .map(PojoUiConfig::with)
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeSetUiConfig(PojoUiConfig config) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Below protocol 8 the subscriber gets false and completion, not an error, so
                // callers must check the value to know whether anything was saved.
                if (mRouter.protocolVersion() < 8) {
                    // Protocol version prior to 8 does not support UI config, so it cannot be set.
                    s.onNext(false);
                    s.onCompleted();
                    return;
                }
                // A field equal to -1 counts as unset and is skipped, so only the values the
                // caller filled in are copied into the outgoing UiConfig. For example,
                // lcdBrighness 40 with every other numeric field at -1 copies only an LCD
                // brightness of 40.
                UiConfig uiConfig = new UiConfig();
                if (config.lcdBrighness() != -1) {
                    uiConfig.setLcdBrightness(config.lcdBrighness());
                }
                if (config.ledBrightness() != -1) {
                    uiConfig.setLedBrightness(config.ledBrightness());
                }
                if (config.systemSoundVolume() != -1) {
                    uiConfig.setSystemSoundVolume(config.systemSoundVolume());
                }
                if (config.tapSoundVolume() != -1) {
                    uiConfig.setTapSoundVolume(config.tapSoundVolume());
                }
                if (config.clockType() != -1) {
                    uiConfig.setClockType(config.clockType());
                }
                if (config.nightStart() != -1) {
                    uiConfig.setNightStart(config.nightStart());
                }
                if (config.nightEnd() != -1) {
                    uiConfig.setNightEnd(config.nightEnd());
                }
                // nightMode is a boolean and has no -1 sentinel to mark it unset, so it is copied
                // only when nightModeChanged reports that it was changed.
                if (config.nightModeChanged()) {
                    uiConfig.setNightMode(config.nightMode());
                }
                getDeviceInterface().setUiConfig(uiConfig.serializeToMsgPack())
                        .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * EXTENDERS
     ***************************************************************************************************/

    public Observable<IotList> observeGetSlaveList(String... apMac) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The apMac varargs are passed unchanged. Calling with no arguments passes an
                // empty array.
                getDeviceInterface().getIotList(apMac)
                        .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * WIFI
     ***************************************************************************************************/

    public Observable<Void> observeSaveWifiBand(Router.RouterDataBand band) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Any band other than WifiBand.GHz2_4, including null, is sent as GHz5, so only
                // two ids can reach the router. The id is cast to a byte. A setActiveBand call
                // that emits nothing and does not terminate within 20 seconds ends with a
                // TimeoutException.
                final byte bandId = (byte) ((band.band() == WifiBand.GHz2_4) ? WifiBand.GHz2_4 : WifiBand.GHz5).getValue();
                //noinspection unchecked
                getDeviceInterface().setActiveBand(bandId)
                        .timeout(20, TimeUnit.SECONDS)
                        .subscribe((Subscriber<? super Void>) s);
            }
        });
    }

    public Observable<Boolean> observeWanBlocked() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Older firmware gets a single null item and then completion. Subscribers must
                // therefore accept a null Boolean that is neither true nor false.
                if (mRouter.protocolVersion() < ProtocolVersion.SUPPORTS_WAN_CLIENT_PAUSE) {
                    s.onNext(null);
                    s.onCompleted();
                    return;
                }
                getDeviceInterface().getWanBlocked()
                        .subscribe(s);
            }
        });
    }

    public Observable<Void> observeSetWanBlocked(boolean blocked) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Unlike the getter above, which emits null, the setter rejects older firmware
                // with ERROR_UNSUPPORTED_API.
                if (mRouter.protocolVersion() < ProtocolVersion.SUPPORTS_WAN_CLIENT_PAUSE) {
                    s.onError(new UbntError(UbntError.ERROR_UNSUPPORTED_API));
                    return;
                }
                getDeviceInterface().setWanBlocked(blocked)
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeGetUserApPaused() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Requires protocol 17 or higher. For example, version 16 gets the unsupported-API
                // error and version 17 sends the request.
                if (mRouter.protocolVersion() < 17) {
                    s.onError(new UbntError(UbntError.ERROR_UNSUPPORTED_API));
                    return;
                }
                getDeviceInterface().getUserApPaused()
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoWifiClientInfo> observeWifiClientInfo(WifiInterfaceRole role) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Each msgpack WifiClientInfo for the given interface role is turned into its POJO
                // form through getPojo.
                getDeviceInterface().getWifiClientInfo(role)
                        .map(WifiClientInfo::getPojo)
                        .subscribe(s);
            }
        });
    }

    public Observable<Map<String, String>> observeMacTable() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Any error from the MAC table request is replaced by one empty map and
                // completion. Subscribers see an error here only when the session is missing.
                getDeviceInterface().observeUbusMacTable()
                        .onErrorReturn(throwable -> Collections.emptyMap())
                        .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * CONFIGURATION
     ***************************************************************************************************/

    //region static leases
    public Observable<RouterDataStaticLeases> observeGetStaticLeases() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Each raw lease result is wrapped in a RouterDataStaticLeases before it reaches
                // the subscriber.
                getDeviceInterface().getDhcpStaticLeases()
                        .map(RouterDataStaticLeases::new)
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeAddStaticLease(PojoDhcpStaticLease staticLease) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The payload is a one-entry map. Its key is the MAC as 6-byte binary, and its
                // value is a two-entry map of Description to name and Address to IP.
                // packBinaryHeader(6) declares exactly six bytes, so parseMacAddress must yield
                // six or the rest of the stream shifts. writePayload appends bytes verbatim with
                // no header, so the address value is exactly the bytes packIpAddress returns.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                MessagePacker packer = MessagePack.newDefaultPacker(out);
                try {
                    packer.packMapHeader(1) // 1
                            .packBinaryHeader(6)
                            .writePayload(MsgPackHelper.parseMacAddress(staticLease.getMac()))
                            .packMapHeader(2) // 2
                            .packInt(DhcpStaticLeaseConfigOption.Description.getValue())
                            .packString(staticLease.getName())
                            .packInt(DhcpStaticLeaseConfigOption.Address.getValue())
                            .writePayload(MsgPackHelper.packIpAddress(staticLease.getIp()));
                    // close flushes the packer's internal buffer into out. Reading out before
                    // closing could return an incomplete payload.
                    packer.close();
                    Util.logByteArray(out.toByteArray());
                }
                catch (IOException e) {
                    // On IOException only a warning is logged. The request below is still sent
                    // with whatever bytes had reached out.
                    Timber.w(e, "MessagePacker failed");
                }
                getDeviceInterface().addDhcpStaticLease(out.toByteArray())
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeSetStaticLeases(PojoDhcpStaticLease staticLease) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Encodes exactly as observeAddStaticLease does and differs only in calling
                // setDhcpStaticLeases. A change to the lease format has to be made in both
                // methods.
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                MessagePacker packer = MessagePack.newDefaultPacker(out);
                try {
                    packer.packMapHeader(1) // 1
                            .packBinaryHeader(6)
                            .writePayload(MsgPackHelper.parseMacAddress(staticLease.getMac()))
                            .packMapHeader(2) // 2
                            .packInt(DhcpStaticLeaseConfigOption.Description.getValue())
                            .packString(staticLease.getName())
                            .packInt(DhcpStaticLeaseConfigOption.Address.getValue())
                            .writePayload(MsgPackHelper.packIpAddress(staticLease.getIp()));
                    packer.close();
                    Util.logByteArray(out.toByteArray());
                }
                catch (IOException e) {
                    Timber.w(e, "MessagePacker failed");
                }
                getDeviceInterface().setDhcpStaticLeases(out.toByteArray())
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeDeleteStaticLeases(PojoDhcpStaticLease staticLease) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                MessagePacker packer = MessagePack.newDefaultPacker(out);
                try {
                    // Deletion sends a one-element array holding just the six-byte binary MAC,
                    // with no name or address.
                    packer.packArrayHeader(1) // 1
                            .packBinaryHeader(6)
                            .writePayload(MsgPackHelper.parseMacAddress(staticLease.getMac()));
                    packer.close();
                    Util.logByteArray(out.toByteArray());
                }
                catch (IOException e) {
                    // Here a packing failure only prints the stack trace, and the request below is
                    // still sent.
                    e.printStackTrace();
                }
                getDeviceInterface().deleteDhcpStaticLeases(out.toByteArray())
                        .subscribe(s);
            }
        });
    }
    //endregion

    //region port forwardings
    public Observable<RouterDataPortForwardings> observeGetPortForwardings() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Each configuration result is turned into its POJO form and wrapped in
                // RouterDataPortForwardings.
                getDeviceInterface().getPortForwardingConfig()
                        .map(r -> new RouterDataPortForwardings(r.getPojo()))
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeAddPortForwarding(PojoPortForwarding forwarding) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                MessagePacker packer = MessagePack.newDefaultPacker(out);
                try {
                    // Layout: an array of one rule, where the rule is an array of two elements.
                    // The first element is a three-entry option map of name, enabled and LAN IP.
                    // The second is an array of port mappings. Enabled is always packed as true,
                    // so new rules are created enabled.
                    packer.packArrayHeader(1) // 1
                            .packArrayHeader(2) // 2
                            .packMapHeader(3) // 3
                            .packInt(PortForwardingRuleConfigOption.Name.getValue())
                            .packString(forwarding.name())
                            .packInt(PortForwardingRuleConfigOption.Enabled.getValue())
                            .packBoolean(true)
                            .packInt(PortForwardingRuleConfigOption.LanIpAddress.getValue())
                            .writePayload(MsgPackHelper.packIpAddress(forwarding.ip()));

                    // Protocol numbers: 6 = TCP, 17 = UDP
                    if (forwarding.tcp() && forwarding.udp()) {
                        // With both protocols selected, two mappings are written, TCP first and
                        // then UDP. Each one is a complete msgpack map returned by
                        // packPortMapping, so writePayload splices it in as one element.
                        packer.packArrayHeader(2) // 2
                                .writePayload(packPortMapping(forwarding, 6))
                                .writePayload(packPortMapping(forwarding, 17));
                    }
                    else if (forwarding.tcp()) {
                        packer.packArrayHeader(1) // 1
                                .writePayload(packPortMapping(forwarding, 6));
                    }
                    else if (forwarding.udp()) {
                        packer.packArrayHeader(1) // 1
                                .writePayload(packPortMapping(forwarding, 17));
                    }
                    packer.close();
                    Util.logByteArray(out.toByteArray());
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                getDeviceInterface().addPortForwardingConfig(out.toByteArray())
                        .subscribe(s);
            }
        });
    }

    /**
     * Builds one complete msgpack map for a single protocol. Protocol, WAN destination port, LAN
     * destination port and WAN range length are always present. Routers above protocol 17 also get
     * the LAN range length. For example, version 18 gives header 5 and five key/value pairs, and
     * version 17 gives header 4 and four pairs.
     */
    private byte[] packPortMapping(PojoPortForwarding forwarding, int protocol) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);
        // This check and the one after the common pairs must use the same condition. The declared
        // map size has to equal the number of pairs written, or the map cannot be decoded.
        if (mRouter.protocolVersion() > 17) {
            packer.packMapHeader(5); // 5
        }
        else {
            packer.packMapHeader(4); // 4
        }
        packer.packInt(PortMappingConfigOption.Protocol.getValue())
                .packInt(protocol)
                .packInt(PortMappingConfigOption.WanDestinationPort.getValue())
                .packInt(forwarding.wanPort())
                .packInt(PortMappingConfigOption.LanDestinationPort.getValue())
                .packInt(forwarding.lanPort())
                .packInt(PortMappingConfigOption.WanPortRangeLength.getValue())
                .packInt(forwarding.wanPortRangeLength());
        if (mRouter.protocolVersion() > 17) {
            packer.packInt(PortMappingConfigOption.LanPortRangeLength.getValue())
                    .packInt(forwarding.lanPortRangeLength());
        }
        // close flushes the buffered bytes before toByteArray. An IOException here propagates to
        // observeAddPortForwarding's catch.
        packer.close();
        return out.toByteArray();
    }

    public Observable<Boolean> observeDeletePortForwardings(PojoPortForwarding forwarding) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // A null rule is rejected with IllegalStateException before packing, because
                // forwarding.id() below needs an object.
                if (forwarding == null) {
                    s.onError(new IllegalStateException());
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                MessagePacker packer = MessagePack.newDefaultPacker(out);
                try {
                    // The delete payload is a one-element array holding the integer rule id.
                    packer.packArrayHeader(1) // 1
                            .packInt(forwarding.id());
                    packer.close();
                    Util.logByteArray(out.toByteArray());
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
                getDeviceInterface().deletePortForwardingConfig(out.toByteArray())
                        .subscribe(s);
            }
        });
    }

    //endregion

    //region scheduled access profiles
    public Observable<List<Profile>> observeGetScheduledAccessControlProfiles() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Firmware without profile support gets an empty list and completion, not an
                // error.
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onNext(new ArrayList<>());
                    s.onCompleted();
                    return;
                }
                // An empty map is passed as the request argument. Each entry's key is set as its
                // profile's id through the fluent id setter, and collect emits one list only after
                // the source completes.
                getDeviceInterface().getScheduledAccessControlProfiles(new HashMap<>())
                        .flatMapIterable(Map::entrySet)
                        .map((e) -> e.getValue().id(e.getKey()))
                        .<List<Profile>>collect(ArrayList::new, List::add)
                        .subscribe(s);
            }
        });
    }

    public Single<List<ScheduledAccessControlProfile>> observeGetScheduledAccessControlProfiles(List<Integer> ids) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    // Unsupported firmware gets an empty list directly as the Single's success
                    // value.
                    s.onSuccess(new ArrayList<>());
                    return;
                }
                // Each entry gets its key as id and is then wrapped in a
                // ScheduledAccessControlProfile. collect emits exactly one list when the source
                // completes, which is the single value toSingle requires.
                getDeviceInterface().getScheduledAccessControlProfiles2(ids)
                        .flatMapObservable((m) -> Observable.from(m.entrySet()))
                        .map((e) -> e.getValue().id(e.getKey()))
                        .map(ScheduledAccessControlProfile::new)
                        .<List<ScheduledAccessControlProfile>>collect(ArrayList::new, List::add)
                        .toSingle()
                        .subscribe(s);
            }
        });
    }

    public Single<Optional<String>> observeAddScheduledAccessControlProfiles(String name, Integer tag) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(Optional.empty());
                    return;
                }
                // The profile id is generated on the client as a random signed int string and used
                // as the map key. No check against existing ids is made here.
                final String id = MsgPackHelper.generateRandomSignedIntAsString();
                Map<String, Profile> profiles = new HashMap<>();
                profiles.put(id, new Profile()
                        .name(name)
                        .enabled(true)
                        .tag(tag));
                getDeviceInterface().addScheduledAccessControlProfiles(profiles)
                        .<Optional<String>>map(p -> {
                            // The generated id is returned only when the router reports a change.
                            // No change and unsupported firmware both yield Optional.empty, so the
                            // caller cannot tell the two apart.
                            if (p.getChanged()) {
                                return Optional.of(id);
                            }
                            else {
                                return Optional.empty();
                            }
                        })
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeModifyScheduledAccessControlProfiles(List<ModifyScheduledAccessControlProfile> profiles) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                // Profiles are keyed by getId. If two share an id, the later one replaces the
                // earlier and only one is sent.
                Map<String, ModifyScheduledAccessControlProfile> m = new HashMap<>();
                for (ModifyScheduledAccessControlProfile p : profiles) {
                    m.put(p.getId(), p);
                }
                getDeviceInterface().modifyScheduledAccessControlProfiles(m)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeDeleteScheduledAccessControlProfiles(String id) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                // Integer.valueOf throws NumberFormatException inside the Single.create lambda for
                // a non-numeric id such as "abc".
                int[] ids = new int[]{Integer.valueOf(id)};
                getDeviceInterface().deleteScheduledAccessControlProfiles(ids)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }
    //endregion

    //region scheduled access rules
    public Observable<LinkedHashMap<String, ProfileRule>> observeProfileRules() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onNext(new LinkedHashMap<>());
                    s.onCompleted();
                    return;
                }
                // The rules are gathered into a LinkedHashMap keyed by the second key segment
                // only, in arrival order. Two rules whose keys share that segment under different
                // profiles leave only the later one in the map.
                getDeviceInterface().getScheduledAccessControlRules(new HashMap<>())
                        .flatMapIterable(Map::entrySet)
                        .map(e -> {
                            // The full key is stored as dainisId. Its first dot-separated segment
                            // becomes profileId and its second becomes id. For example, "12.3"
                            // gives profileId "12" and id "3". A key with no dot throws
                            // ArrayIndexOutOfBoundsException at idSegments[1], and any segment
                            // after a second dot is ignored.
                            final String[] idSegments = e.getKey().split("\\.");
                            return e.getValue().dainisId(e.getKey()).profileId(idSegments[0]).id(idSegments[1]);
                        })
                        .<LinkedHashMap<String, ProfileRule>>collect(LinkedHashMap::new, (m, r) -> m.put(r.id(), r))
                        .subscribe(s);
            }
        });
    }

    public Single<List<ScheduledAccessControlRule>> observeProfileRules(String profileId) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(new ArrayList<>());
                    return;
                }
                final Map<String, int[]> filters = new HashMap<>();
                // profileId is parsed with Integer.parseInt and sent as a one-element int array
                // under the "profiles" filter key. A non-numeric id throws NumberFormatException.
                filters.put("profiles", new int[] {Integer.parseInt(profileId)});
                getDeviceInterface().getScheduledAccessControlRules2(filters)
                        .subscribe(s);
            }
        });
    }

    public Observable<ProfileRule> observeProfileRuleById(String id) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    // Unsupported firmware gets a single null item and then completion, so
                    // subscribers must handle a null rule.
                    s.onNext(null);
                    s.onCompleted();
                    return;
                }
                final Map<String, String[]> filters = new HashMap<>();
                // The id is sent under the "keys" filter. first() takes the first returned entry
                // and errors with NoSuchElementException when the reply map is empty.
                filters.put("keys", new String[]{id});
                getDeviceInterface().getScheduledAccessControlRules(filters)
                        .flatMapIterable(Map::entrySet)
                        .first()
                        .map(e -> {
                            final String[] idSegments = e.getKey().split("\\.");
                            return e.getValue().dainisId(e.getKey()).profileId(idSegments[0]).id(idSegments[1]);
                        })
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeAddScheduledAccessControlRules(List<ScheduledAccessControlRule> rules) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                // Rules are keyed by getId. Duplicate ids collapse to the last rule in the list.
                Map<String, ScheduledAccessControlRule> m = new HashMap<>();
                for (ScheduledAccessControlRule r : rules) {
                    m.put(r.getId(), r);
                }
                getDeviceInterface().addScheduledAccessControlRules(m)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeModifyScheduledAccessControlRule(ProfileRule rule) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                Map<String, ProfileRule> m = new HashMap<>();
                // A ProfileRule is keyed by its dainisId, the full key assembled in
                // observeProfileRules, not by the short id.
                m.put(rule.dainisId(), rule);
                getDeviceInterface().modifyScheduledAccessControlRules(m)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeModifyScheduledAccessControlRule(ModifyScheduledAccessControlRule rule) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                Map<String, ModifyScheduledAccessControlRule> m = new HashMap<>(1);
                // Sends a single entry keyed by the modification's getId. The map is sized for
                // exactly that one entry.
                m.put(rule.getId(), rule);
                getDeviceInterface().modifyScheduledAccessControlRules(m)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeDeleteScheduledAccessControlRule(String id) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onNext(false);
                    s.onCompleted();
                    return;
                }
                // The one-element string id array goes to the device. Unsupported firmware gets
                // false and completion, because this method returns an Observable.
                String[] ids = new String[]{id};
                getDeviceInterface().deleteScheduledAccessControlRules(ids)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }
    //endregion

    //region scheduled access devices
    public Single<Map<String, AccessControlDevice>> observeGetScheduledAccessControlDevices() {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    // Unsupported firmware gets an empty map as success, not an error.
                    s.onSuccess(new LinkedHashMap<>());
                    return;
                }
                getDeviceInterface().getScheduledAccessControlDevices(new HashMap<>())
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeAddScheduledAccessControlDevice(AccessControlDevice device) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                Map<String, AccessControlDevice> m = new HashMap<>();
                // The device record is keyed by its MAC address, so adding two records with the
                // same MAC replaces the first one.
                m.put(device.macAddress(), device);
                getDeviceInterface().addScheduledAccessControlDevices(m)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeAddScheduledAccessControlDevices(List<ScheduledAccessControlDevice> dataList) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                Map<String, ScheduledAccessControlDevice> m = new HashMap<>();
                for (ScheduledAccessControlDevice d : dataList) {
                    // Devices are keyed by getMacAddress. Duplicate MACs in dataList collapse to
                    // the last entry.
                    m.put(d.getMacAddress(), d);
                }
                getDeviceInterface().addScheduledAccessControlDevices(m)
                        .map(Changed::getChanged)
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeModifyScheduledAccessControlDevice(AccessControlDevice device) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                Map<String, AccessControlDevice> m = new HashMap<>();
                m.put(device.macAddress(), device);
                // Tries an add first. If the add reports a change, the result is true and no
                // modify is sent. If the add reports no change or fails, the same map is sent as a
                // modify, and that call's changed flag becomes the result. For example, an already
                // registered MAC gets false from the add and is then modified.
                getDeviceInterface().addScheduledAccessControlDevices(m)
                        .map(Changed::getChanged)
                        .onErrorReturn(throwable -> false) // FIXME This will hide all other errors as well!
                        .flatMap(changed -> {
                            if (changed) {
                                return Single.just(true);
                            }
                            return getDeviceInterface().modifyScheduledAccessControlDevices(m)
                                    .map(Changed::getChanged);
                        })
                        .subscribe(s);
            }
        });
    }

    public Single<Boolean> observeAddOrModifyScheduledAccessControlDevice(ScheduledAccessControlDevice device) {
        return Single.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PROFILES)) {
                    s.onSuccess(false);
                    return;
                }
                Map<String, ScheduledAccessControlDevice> m = new HashMap<>();
                m.put(device.getMacAddress(), device);
                // Uses the same add-then-modify fallback as
                // observeModifyScheduledAccessControlDevice, for a ScheduledAccessControlDevice
                // keyed by getMacAddress. Because a failed add turns into false, only errors from
                // the modify call reach the subscriber.
                getDeviceInterface().addScheduledAccessControlDevices(m)
                        .map(Changed::getChanged)
                        .onErrorReturn(throwable -> false)
                        .flatMap(changed -> {
                            if (changed) {
                                return Single.just(true);
                            }
                            return getDeviceInterface().modifyScheduledAccessControlDevices(m)
                                    .map(Changed::getChanged);
                        })
                        .subscribe(s);
            }
        });
    }
    //endregion

    /***************************************************************************************************
     * WIFI TEST & DIAGNOSIS
     ***************************************************************************************************/

    public Observable<Map<String, UbusTput>> observeTput() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Any error from the throughput request becomes one empty map and completion.
                getDeviceInterface().observeUbusTput()
                        .onErrorReturn(throwable -> Collections.emptyMap())
                        .subscribe(s);
            }
        });
    }

    public Observable<SpeedTest[]> observeSpeedTestHistory() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The reply bytes from the oosp get_history ubus call go to parseSpeedTestHistory.
                // Any exception it throws inside map reaches the subscriber as onError.
                getDeviceInterface().ubusCall(MsgPackHelper.packUbusCall(UBUS_CMD_OOSP, UBUS_SUBCMD_GET_HISTORY))
                        .map(this::parseSpeedTestHistory)
                        .subscribe(s);
            }
        });
    }

    /**
     * Returns the decoded value only when the MessagePack data holds a String. Any other type, or
     * an exception while unpacking, yields null, and the exception is logged. A null argument is
     * logged but still passed on to the unpacker.
     */
    private String getStringFromMsgPackBytes(byte[] msgPack) {
        if (msgPack == null) {
            Timber.w("MsgPack was offered NULL bytes");
        }
        try {
            Object o = MsgPackHelper.unpackMsgPackObject(msgPack);
            if (o instanceof String) {
                return (String) o;
            }
        }
        catch (Exception e) {
            Timber.w(e, "failed to parse string from MsgPack: " + new String(msgPack));
        }
        return null;
    }

    private SpeedTest[] parseSpeedTestHistory(byte[] raw) {
        if (raw == null) {
            // A null reply throws here. Inside map this becomes onError, not an empty history.
            throw new RuntimeException();
        }
        try {
            Object o = MsgPackHelper.unpackMsgPackObject(raw);
            if (o instanceof String) {
                String s = (String) o;
                // Strip the first and last character (outer brackets) before parsing
                String json = s.substring(1, s.length() - 1);
                if (json.isEmpty()) {
                    return new SpeedTest[0];
                }
                // Jackson maps the JSON array into SpeedTest[]. A literal JSON null gives null,
                // which falls through to the empty-array result.
                SpeedTest[] history = JsonHelper.getObjectMapper().readValue(json, SpeedTest[].class);
                if (history != null) {
                    return history;
                }
            }
        }
        catch (IOException e) {
        }
        // Reached when the decoded value is not a String, when unpacking or Jackson throws
        // IOException, or when Jackson returns null. Each of these gives an empty array, not an
        // error.
        return new SpeedTest[0];
    }

    /***************************************************************************************************
     * UTILITY
     ***************************************************************************************************/

    public Observable<Changed> observeResetStatistics(boolean wired, boolean wireless) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_STATISTIC_RESET)) {
                    // Firmware without statistics reset support gets ERROR_UNSUPPORTED_API rather
                    // than a default value.
                    s.onError(new UbntError(UbntError.ERROR_UNSUPPORTED_API));
                    return;
                }

                // The wired and wireless flags are forwarded as given and select which statistics
                // to reset. The router's Changed reply goes straight to the subscriber.
                getDeviceInterface().resetStatistics(wired, wireless)
                        .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * PROTO INTERACTION (TELEPORT)
     ***************************************************************************************************/

    public Observable<PojoProtoClientsList> observeProtoClients() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The client list reply from the device is forwarded unchanged.
                getDeviceInterface().getWifiProtoClients("")
                        .subscribe(s);
            }
        });
    }

    public Observable<Void> observeProtoClientsChanged() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The change, removal and config-changed streams in this section are forwarded
                // one-to-one from the device interface with no filtering or mapping.
                getDeviceInterface().observeWifiClientsChanged()
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoWifiClientRemoved> observeProtoClientRemoved() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeWifiClientRemoved()
                        .subscribe(s);
            }
        });
    }

    public Observable<Void> observeScheduledAccessConfigChanged() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeScheduledAccessControlConfigChanged()
                        .subscribe(s);
            }
        });
    }

    public Observable<Void> acceptProtoMeshPairing(String mac, String essid, String band) {
        return Observable.create(s ->{
            if (hasSession(s)) {
                // Builds an interaction in setup mode, carrying the essid in the friendlyName
                // field along with the MAC and band. acceptTeleportPairing sends the same device
                // call but builds a teleportPair interaction with only the MAC.
                getDeviceInterface().observeAcceptTeleportPairing(new PojoProtoClientInteraction()
                    .setup()
                    .mac(mac)
                    .friendlyName(essid)
                    .band(band)
                )
                    .subscribe(s);
            }
        });
    }

    public Observable<Void> acceptTeleportPairing(String mac) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeAcceptTeleportPairing(new PojoProtoClientInteraction()
                    .teleportPair()
                    .mac(mac)
                )
                    .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * PAIRING
     ***************************************************************************************************/

    public Observable<PojoPairing> getPairing() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The pairing reply is forwarded unchanged.
                getDeviceInterface().getPairing()
                        .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * MAINTENANCE
     ***************************************************************************************************/

    public Observable<Void> observeLocate() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The ubus reply is discarded and every item is mapped to null. Subscribers learn
                // only whether the uictld locate call succeeded or failed.
                getDeviceInterface().ubusCall(MsgPackHelper.packUbusCall(UBUS_CMD_UICTLD, UBUS_SUBCMD_LOCATE))
                        .map(aBoolean -> (Void) null)
                        .subscribe(s);
            }
        });
    }

    public Observable<Void> observeReboot() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Fails with TimeoutException if the reboot call neither emits nor terminates
                // within 3 seconds. Any reply item is replaced with null.
                getDeviceInterface().reboot()
                        .timeout(3, TimeUnit.SECONDS)
                        .map(o -> (Void) null)
                        .subscribe(s);
            }
        });
    }

    public Observable<Boolean> observeFactoryReset() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Uses the same 3-second timeout as observeReboot, but passes the Boolean reply
                // through instead of replacing it.
                getDeviceInterface().factoryReset()
                        .timeout(3, TimeUnit.SECONDS)
                        .subscribe(s);
            }
        });
    }

    public Observable<WifiBand> observeActiveBand() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The active band is emitted as the WifiBand the device interface returns.
                getDeviceInterface().getActiveBand()
                        .subscribe(s);
            }
        });
    }

    public Observable<RouterConnectivityStatus> observeRouterConnectivity() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // Any error becomes a single null item followed by completion. Subscribers must
                // treat a null status as a possible value.
                getDeviceInterface().getRouterConnectivityStatus()
                        .onErrorReturn(throwable -> null)
                        .subscribe(s);
            }
        });
    }

    /***************************************************************************************************
     * SPEED TEST
     ***************************************************************************************************/

    public Observable<QoSConfig> getQoSConfig() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The QoS getter and setter forward the device interface's QoSConfig and Changed
                // replies without checking the protocol version.
                getDeviceInterface().observeGetQoSConfig()
                        .subscribe(s);
            }
        });
    }

    public Observable<Changed> setQoSConfig(QoSConfig config) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeSetQoSConfig(config)
                        .subscribe(s);
            }
        });
    }

    public Observable<Changed> speedTestStart(boolean onlyLocal, boolean ignoreMyQos, boolean qosDisabled) {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeSpeedTestStart(onlyLocal, ignoreMyQos, true) // QoS disabled flag is always sent as true
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoSpeedTest> speedTestGetStatus() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The status, history and clear-history calls are forwarded unchanged. The history
                // arrives as a List of PojoSpeedTest rather than the SpeedTest array that
                // observeSpeedTestHistory parses.
                getDeviceInterface().observeSpeedTestGetStatus()
                        .subscribe(s);
            }
        });
    }

    public Observable<List<PojoSpeedTest>> speedTestGetHistory() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeSpeedTestGetHistory()
                        .subscribe(s);
            }
        });
    }

    public Observable<Changed> speedTestClearHistory() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeSpeedTestClearHistory()
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoOkAnswer> observeWpsPushButtonActivate() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The WPS activate and cancel calls forward the router's PojoOkAnswer reply, and
                // the status call forwards PojoWpsStatus, all unchanged.
                getDeviceInterface().observeWpsPushButtonActivate()
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoOkAnswer> observeWpsPushButtonCancel() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeWpsPushButtonCancel()
                        .subscribe(s);
            }
        });
    }

    public Observable<PojoWpsStatus> observeWpsPushButtonStatus() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeWpsPushButtonStatus()
                        .subscribe(s);
            }
        });
    }

    public Observable<IperfRouterStartListeningResult> observeRunIperf() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The iperf listening result is forwarded unchanged for the speed test screen to
                // use.
                getDeviceInterface().observeRunIperf()
                        .subscribe(s);
            }
        });
    }

    /**************************************************************************************************
     * HOMEKIT
     *************************************************************************************************/

    public Observable<HomeKit> observeGetHomeKitStatus() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                // The HomeKit status and disable calls forward the device interface's replies
                // unchanged, with no protocol version check.
                getDeviceInterface().observeHomeKitStatus()
                        .subscribe(s);
            }
        });
    }

    public Observable<Changed> observeDisableHomeKit() {
        return Observable.create(s -> {
            if (hasSession(s)) {
                getDeviceInterface().observeDisableHomeKit()
                        .subscribe(s);
            }
        });
    }
}
