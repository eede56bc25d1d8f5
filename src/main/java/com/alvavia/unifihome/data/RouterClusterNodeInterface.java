/*
 * Wraps the router session's cluster-node interface in RxJava calls that check for a session,
 * forward the request and pass the results, sometimes reshaped, to the caller's subscriber. Each
 * public method returns a deferred Observable or Single, and the session check and the remote call
 * run on each subscription. Nothing is sent before someone subscribes, and a session opened later
 * is seen by later subscribers. Reads unwrap ClusterNodeArray payloads, or fall back to null or
 * empty values when the router's protocol version is too old or, for the ethernet and connectivity
 * calls, when the call fails. Writes serialize config objects to MessagePack, and several of them
 * prepend a timestamp map before sending.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.data.router.model.RouterDataWifi;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.ClientInfo2List;
import com.alvavia.unifihome.network.json.ClientInfoList;
import com.alvavia.unifihome.network.json.EthernetPortInfo;
import com.alvavia.unifihome.network.json.RegisteredNodeList;
import com.alvavia.unifihome.network.msgpack.ClusterNodeArray;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.NetworkConfig;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.msgpack.SiteConfig;
import com.alvavia.unifihome.network.msgpack.WifiClientInfo;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.PojoClientInfo2;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoWifiClientInfo;
import com.alvavia.unifihome.network.pojo.PojoWpsClientConnected;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.websocket.ReactiveClusterNodeInterface;
import com.alvavia.unifihome.util.MACAddress;
import com.alvavia.unifihome.util.StringUtils;
import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

import timber.log.Timber;

public class RouterClusterNodeInterface {

    // Members
    // ------------------------------------------------------------------------
    private final Router mRouter;

    // C'tor
    // ------------------------------------------------------------------------
    public RouterClusterNodeInterface(Router router) {
        mRouter = router;
    }

    // RxJava
    // ------------------------------------------------------------------------
    private boolean hasSession(Subscriber subscriber) {
        if (mRouter.getSession() == null) {
            subscriber.onError(new IllegalStateException());
            return false;
        }
        return true;
    }

    /**
     * The same check for Single subscribers, used by the client-info calls that return a Single.
     */
    private boolean hasSession(SingleSubscriber subscriber) {
        if (mRouter.getSession() == null) {
            subscriber.onError(new IllegalStateException());
            return false;
        }
        return true;
    }

    /**
     * Valid only after hasSession returned true in the same subscription, because it calls
     * getSession() again and dereferences the result directly.
     */
    private ReactiveClusterNodeInterface getClusterNodeInterface() {
        return mRouter.getSession().getClusterNodeInterface();
    }

    // Wrap data
    // ------------------------------------------------------------------------
    /**
     * Wraps the serialized message pack together with the current timestamp in microseconds.
     *
     * @param serializedModification the source msg pack
     * @return the timestamped msg pack
     */
    private byte[] packTimestamp(byte[] serializedModification) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        MessagePacker messagePacker = MessagePack.newDefaultPacker(byteArrayOutputStream);

        try {
            // Builds a two-element array: first a one-entry map from the LastUpdateTimestamp
            // option key to the current time in microseconds, then the caller's bytes written raw
            // as the second element. The raw payload must be exactly one complete MessagePack
            // value, or the declared count of 2 is wrong. Example: a clock reading of 1,700,000 ms
            // is packed as 1,700,000,000.
            messagePacker.packArrayHeader(2)
                    .packMapHeader(1)
                    .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                    .packLong(System.currentTimeMillis() * 1000)
                    .writePayload(serializedModification);

            // close() flushes the packer's internal buffer into the stream; reading the stream
            // before this could miss buffered bytes.
            messagePacker.close();

            Util.logByteArray(byteArrayOutputStream.toByteArray());

        } catch (IOException e) {
            // On failure the error is only printed, and the method still returns whatever bytes
            // reached the stream, possibly none.
            e.printStackTrace();
        }

        return byteArrayOutputStream.toByteArray();
    }


    // Calls to the Cluster Node
    // ------------------------------------------------------------------------
    public Observable<SiteConfig> observeSiteConfig() {
        return Observable.create(subscriber -> {

            if (hasSession(subscriber)) {

                // Maps the ClusterNodeArray reply to its payload, so subscribers receive the
                // SiteConfig itself.
                getClusterNodeInterface().getSiteConfig()
                        .map(ClusterNodeArray::getPayload)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Boolean> observeSetSiteConfig(SiteConfig siteConfig) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Sends the whole serialized config inside the timestamp envelope, and the Boolean
                // result reaches the subscriber unchanged.
                getClusterNodeInterface()
                        .setSiteConfig(packTimestamp(siteConfig.serializeToMsgPack()))
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<ClientInfoList> observeClientInfo() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Older routers get one null item followed by completion instead of an error, so
                // subscribers must handle a null ClientInfoList.
                if (mRouter.protocolVersion() < ProtocolVersion.SUPPORTS_CLIENT_INFO) {
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } else {
                    getClusterNodeInterface().getClientInfo()
                            .subscribe(subscriber);
                }

            }
        });
    }

    public Single<Map<String, PojoClientInfo2>> observeClientInfo2() {
        return Single.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Unsupported versions succeed with a new, empty HashMap; otherwise the reply's
                // map gets its offline flags set before it reaches the subscriber.
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_CLIENT_INFO)) {
                    subscriber.onSuccess(new HashMap<>());
                } else {
                    getClusterNodeInterface().getClientInfo2()
                            .map(ClientInfo2List::clientInfoMap)
                            .map(this::addOfflineForClientInfo)
                            .subscribe(subscriber);
                }

            }
        });
    }

    /**
     * Sets offline4Real on every entry in place and returns the same map: true for OFFLINE, false
     * for WIRELESS, ETHERNET and UNKNOWN. Any other connection value leaves the flag untouched,
     * and a null connection throws a NullPointerException from the switch.
     */
    private Map<String, PojoClientInfo2> addOfflineForClientInfo(Map<String, PojoClientInfo2> map) {
        for (Map.Entry<String, PojoClientInfo2> entry : map.entrySet()) {
            PojoClientInfo2 clientInfo2 = entry.getValue();
            switch (clientInfo2.connection()) {
                case WIRELESS:
                case ETHERNET:
                    clientInfo2.offline4Real(false);
                    break;
                case UNKNOWN:
                    clientInfo2.offline4Real(false);
                    break;
                case OFFLINE:
                    clientInfo2.offline4Real(true);
                    break;
            }
        }

        return map;
    }

    /**
     * Unlike observeClientInfo2, this returns historic entries without the offline-flag pass;
     * unsupported versions also yield an empty map.
     */
    public Single<Map<String, PojoClientInfo2>> observeHistoricClientIfo() {
        return Single.create(subscriber -> {
            if (hasSession(subscriber)) {
                if (!ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_HISTORIC_CLIENTS)) {
                    subscriber.onSuccess(new HashMap<>());
                } else {
                    getClusterNodeInterface().getHistoricClientInfo()
                            .map(ClientInfo2List::clientInfoMap)
                            .subscribe(subscriber);
                }

            }
        });
    }

    public Observable<PojoWifiClientInfo> observeWifiClientInfo(WifiInterfaceRole wifiInterfaceRole) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Converts each WifiClientInfo to its pojo form for the given interface role.
                getClusterNodeInterface().getWifiClientInfo(wifiInterfaceRole)
                        .map(WifiClientInfo::getPojo)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<RegisteredNodeList> observeRegisteredNodeList() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Sends the router's current protocol version along with the request.
                getClusterNodeInterface().getRegisteredNodeList(mRouter.protocolVersion())
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Boolean> observeIgnoreNodes(String mac) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Parses the text MAC and wraps it as a one-element MessagePack array, so each
                // call names exactly one node.
                getClusterNodeInterface().ignoreNodes(MACAddress.valueOf(mac).toMsgPackArrayWithOneElement())
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Void> observeSetWanClientPause(String mac, boolean pause) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Here the MAC string goes to the interface as given, without the MACAddress
                // parsing used by observeIgnoreNodes.
                getClusterNodeInterface().setWanClientPause(mac, pause)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<WifiConfig> observeWifiConfig() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface().getWifiConfig()
                        .map(ClusterNodeArray::getPayload)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<NetworkConfig> observeNetworkConfig() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface().getNetworkConfig()
                        .map(ClusterNodeArray::getPayload)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Boolean> observeSetGuestTimeLimit(int limit){
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Builds a SiteConfig with only the guest duration limit set and hands the object
                // itself to setSiteConfig, without the packTimestamp envelope that
                // observeSetGuestMaxClient applies.
                SiteConfig siteConfig = new SiteConfig();
                siteConfig.setGuestWifiDurationLimit(limit);

                getClusterNodeInterface()
                        .setSiteConfig(siteConfig)
                        .subscribe(subscriber);
            }
        });

    }

    public Observable<Boolean> observeSetUsersConfig(String payload){
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // MsgPackHelper turns the payload string into the request bytes.
                getClusterNodeInterface()
                        .setUsersConfig(MsgPackHelper.packSetUsersConfigCall(payload))
                        .subscribe(subscriber);
            }
        });
    }


    public Observable<Boolean> observeSetGuestMaxClient(int limit){
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Only the guest client limit is set; it is then serialized and wrapped by
                // packTimestamp, like a full site-config write.
                SiteConfig siteConfig = new SiteConfig();
                siteConfig.setGuestWifiClientLimit(limit);

                getClusterNodeInterface()
                        .setSiteConfig(packTimestamp(siteConfig.serializeToMsgPack()))
                        .subscribe(subscriber);
            }
        });

    }


    public Observable<Boolean> observeFactoryResetNodes(String serializedMacs){
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // If no item arrives within 3 seconds of subscribing, or of the previous item, the
                // subscriber receives a TimeoutException instead.
                getClusterNodeInterface()
                        .factoryResetNodes(serializedMacs)
                        .timeout(3, TimeUnit.SECONDS)
                        .subscribe(subscriber);
            }
        });

    }

    public Observable<Boolean> observeSaveWifi(RouterDataWifi wifi) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {

                // User SSID, encryption and hidden flag, guest hidden flag, country and both
                // steering flags are always copied; every other value is copied only when present,
                // and its setter is otherwise not called.
                WifiConfig wifiConfig = new WifiConfig();
                wifiConfig.setSsid(wifi.getUserSsid());

                if (wifi.getUserPassword() != null) {
                    wifiConfig.setPassword(wifi.getUserPassword());
                }

                wifiConfig.setEncryption(wifi.getUserSecurity());
                wifiConfig.setUserNetworkHidden(wifi.getUserHidden());

                if (wifi.getGuestSsid() != null) {
                    wifiConfig.setGuestSsid(wifi.getGuestSsid());
                }

                if (wifi.getGuestPassword() != null) {
                    wifiConfig.setGuestPassword(wifi.getGuestPassword());
                }

                if (wifi.getGuestSecurity() != null) {
                    wifiConfig.setGuestEncryption(wifi.getGuestSecurity());
                }

                wifiConfig.setGuestNetworkHidden(wifi.getGuestHidden());


                wifiConfig.setCountry(wifi.getCountry());
                wifiConfig.setBandSteering(wifi.getBandSteeringEnabled());
                wifiConfig.setRouterSteering(wifi.getRouterSteeringEnabled());


                // Routers that support per-radio SSIDs get per-radio lists and flags; older ones
                // get the single separate-SSID flag, per-band flags and one device-specific SSID
                // instead.
                if (ProtocolVersion.supports(mRouter.protocolVersion(), ProtocolVersion.SUPPORTS_PER_RADIO_SSIDS)) {

                    List<String> perRadioDeviceSpecificSsid = wifi.getPerRadioDeviceSpecificSsid();
                    // The list is skipped when it is null, empty, or
                    // StringUtils.containsOnlyEmptyItems returns true for it; the user list below
                    // follows the same rule.
                    if (perRadioDeviceSpecificSsid != null && !perRadioDeviceSpecificSsid.isEmpty() && !StringUtils.containsOnlyEmptyItems(perRadioDeviceSpecificSsid)) {
                        wifiConfig.setPerRadioDeviceSpecificSsid(wifi.getPerRadioDeviceSpecificSsid());
                    }


                    if (wifi.getPerRadioDeviceSpecificNetworkEnabled() != null){
                        wifiConfig.setPerRadioDeviceSpecificNetworkEnabled(wifi.getPerRadioDeviceSpecificNetworkEnabled());
                    }

                    List<String> perRadioUserSsid = wifi.getPerRadioUserSsid();
                    if (perRadioUserSsid != null && !perRadioUserSsid.isEmpty() && !StringUtils.containsOnlyEmptyItems(perRadioUserSsid)) {
                        wifiConfig.setPerRadioUserSsid(wifi.getPerRadioUserSsid());
                    }

                    if (wifi.getPerRadioUserNetworkEnabled() != null) {
                        wifiConfig.setPerRadioUserNetworkEnabled(wifi.getPerRadioUserNetworkEnabled());
                    }

                } else {
                    // On this older path getSeparateSsid feeds setDeviceSpecificNetworkEnabled.
                    if (wifi.getSeparateSsid() != null) {
                        wifiConfig.setDeviceSpecificNetworkEnabled(wifi.getSeparateSsid());
                    }

                    if (wifi.getDeviceSpecificNetworkEnabled24GHz() != null) {
                        wifiConfig.setDeviceSpecificNetworkEnabled_2_4GHz(wifi.getDeviceSpecificNetworkEnabled24GHz());
                    }
                    if (wifi.getDeviceSpecificNetworkEnabled5GHz() != null) {
                        wifiConfig.setDeviceSpecificNetworkEnabled_5GHz(wifi.getDeviceSpecificNetworkEnabled5GHz());
                    }

                    // An empty device-specific SSID is treated like null and not copied.
                    if (wifi.getDeviceSpecificSSID() != null && wifi.getDeviceSpecificSSID().length() > 0) {
                        wifiConfig.setDeviceSpecificSsid(wifi.getDeviceSpecificSSID());
                    }
                }

                // IoT settings are copied on both protocol paths, each one only when it is
                // non-null.
                if (wifi.getIotNetworkEnabled() != null) {
                    wifiConfig.setIotNetworkEnabled(wifi.getIotNetworkEnabled());
                }

                if (wifi.getIotNetworkHidden() != null) {
                    wifiConfig.setIotNetworkHidden(wifi.getIotNetworkHidden());
                }

                if (wifi.getIotSsid() != null) {
                    wifiConfig.setIotSsid(wifi.getIotSsid());
                }

                if (wifi.getIotEncryption() != null) {
                    wifiConfig.setIotEncryption(wifi.getIotEncryption());
                }

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

                MessagePacker messagePacker = MessagePack.newDefaultPacker(byteArrayOutputStream);

                try {
                    // Builds inline the same envelope that packTimestamp produces; on an
                    // IOException the error is printed and the bytes written so far are still
                    // sent.
                    messagePacker.packArrayHeader(2)
                            .packMapHeader(1)
                            .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                            .packLong(System.currentTimeMillis() * 1000)
                            .writePayload(wifiConfig.serializeToMsgPack());

                    messagePacker.close();

                    Util.logByteArray(byteArrayOutputStream.toByteArray());

                } catch (IOException e) {
                    e.printStackTrace();
                }

                getClusterNodeInterface()
                        .setWifiConfig(byteArrayOutputStream.toByteArray())
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Boolean> observeIsAdoptedWebRtc(){
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeWebRtcIsDeviceAdopted()
                        .subscribe(subscriber);
            }
        });
    }

    /**
     * The RSSI, backbone, adoption and WPS calls pass values and errors from the interface to the
     * subscriber unchanged.
     */
    public Observable<Integer> observeRssiLocal() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .getExtenderRssiLocal()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Integer> observeRssiMin() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .getExtenderRssiMin()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Boolean> observeEthernetBackbone() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .getEthernetBackbone()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<PojoOkAnswer> observeWpsPushButtonActivate() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeWpsPushButtonActivate()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<PojoOkAnswer> observeWpsPushButtonCancel() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeWpsPushButtonCancel()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<PojoWpsStatus> observeWpsPushButtonStatus() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeWpsPushButtonStatus()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<PojoWpsClientConnected> observeWpsClientConnected() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeWpsClientConnected()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Changed> observeModifyEthernetPortInfoPollConfig(Duration pollInterval){
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Any error becomes a single null item followed by completion, so this call never
                // reports a failure to its subscriber.
                getClusterNodeInterface()
                        .observeModifyEthernetPortInfoPollConfig(pollInterval)
                        .onErrorReturn(t -> null)
                        .subscribe(subscriber);
            }
        });

    }

    public Observable<Map<String, Map<String, EthernetPortInfo>>> observeGetEthernetPortInfo(){
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeGetEthernetPortInfo()
                        .onErrorResumeNext(throwable -> {
                            Timber.d("ETHERNET CALL ERROR " + throwable);

                            return Observable.just(Collections.emptyMap());
                        })
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Void> observePeerListChanged() {
        // Built with unsafeCreate; each item only signals that the peer list changed and carries
        // no data.
        return Observable.unsafeCreate(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observePeerListChanged()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Void> observeRegisteredNodeListChanged(){
        // Like observePeerListChanged, each item is a bare change signal.
        return Observable.unsafeCreate(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeRegisteredNodeListChanged()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Map<String, Map<String, EthernetPortInfo>>> observeEthernetPortInfoChanged() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getClusterNodeInterface()
                        .observeEthernetPortInfoChanged()
                        .onErrorResumeNext(throwable -> Observable.just(Collections.emptyMap()))
                        .subscribe(subscriber);
            }
        });
    }
}
