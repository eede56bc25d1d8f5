/*
 * Wraps a connection session's ClusterNode interface as RxJava 1 streams. Incoming signals reach
 * onSignal, which maps each signal name to one of several BehaviorSubjects. Callers read these
 * through the observe...Changed methods; most are payload-free notices that the matching get...
 * method should be called again. Each request method returns a cold Observable or Single whose
 * subscribe action packs its arguments, either as Base64-encoded MessagePack bytes or as a Jackson
 * or Map JSON object. It then hands the subscriber to mConnectionSession, and the only emission
 * made here is onError when that call throws IOException. The only shared state is the subjects
 * and the session given to the constructor.
 */
package com.alvavia.unifihome.network.websocket;

import android.util.Base64;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alvavia.unifihome.network.json.Changed;
import com.alvavia.unifihome.network.json.ClientInfo2List;
import com.alvavia.unifihome.network.json.ClientInfoList;
import com.alvavia.unifihome.network.json.EthernetPortInfo;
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
import com.alvavia.unifihome.network.msgpack.option.DistributedConfigOption;
import com.alvavia.unifihome.network.msgpack.option.NodeRole;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.FingerprintEntry;
import com.alvavia.unifihome.network.pojo.PojoOkAnswer;
import com.alvavia.unifihome.network.pojo.PojoWpsClientConnected;
import com.alvavia.unifihome.network.pojo.PojoWpsStatus;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.ClusterNodeInterface;
import com.alvavia.unifihome.util.Device;
import com.alvavia.unifihome.util.MACAddress;
import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import rx.Observable;
import rx.Single;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

/**
 * Implements SetAdoptionKeyInterface through setAdoptionKey; the other methods are its own.
 * Request methods keep no per-call state in fields, so one instance can serve many calls, and each
 * subscription issues its own remote call.
 */
public class ReactiveClusterNodeInterface implements SetAdoptionKeyInterface {

    /**
     * The Void subjects carry only the fact that a change happened, and onSignal pushes null into
     * them. Being BehaviorSubjects, each replays its latest notification to a new subscriber, so
     * subscribing after a change still yields one event.
     */
    private final BehaviorSubject<Void> mWifiConfigChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mNetworkConfigChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mUsersConfigChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mSiteConfigChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mPeerListChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mPeerWifiSignalQualityChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mWifiClientCountChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mGuestWifiWhitelistChanged = BehaviorSubject.create();
    /**
     * Holds the last WPS connection as peer and mac, or a null item when the signal came without a
     * map payload; it is replayed to late subscribers.
     */
    private final BehaviorSubject<PojoWpsClientConnected> mWpsClientConnected = BehaviorSubject.create();
    /**
     * Latest port status, keyed first by the outer key of the signal payload and then by port
     * name, built in onSignal.
     */
    private final BehaviorSubject<Map<String, Map<String, EthernetPortInfo>>> mEthernetPortInfoChanged = BehaviorSubject.create();
    private final BehaviorSubject<Void> mRegisteredNodeListChanged = BehaviorSubject.create();

    /**
     * Session through which every request below is sent; it is set once in the constructor and
     * never replaced.
     */
    private final AllJoynSession mConnectionSession;

    public ReactiveClusterNodeInterface(AllJoynSession connectionSession) {
        mConnectionSession = connectionSession;
    }

    /**
     * Entry point for incoming signals: key must equal a ClusterNodeInterface.Signal constant name
     * exactly, case included. Subscribers receive the item on the caller's thread, because
     * subscribeOn in the observe methods does not move a subject's onNext.
     */
    public void onSignal(String key, int number, Object value) {
        ClusterNodeInterface.Signal signal;
        try {
            // valueOf throws IllegalArgumentException for an unknown name and NullPointerException
            // for a null key. Both are logged as warnings and the signal is dropped instead of
            // propagating.
            signal = ClusterNodeInterface.Signal.valueOf(key);
        } catch (Exception error) {
            Timber.w(error);
            return;
        }
        switch (signal) {
            case WifiConfigChanged:
                mWifiConfigChanged.onNext(null);
                break;
            case NetworkConfigChanged:
                mNetworkConfigChanged.onNext(null);
                break;
            case UsersConfigChanged:
                mUsersConfigChanged.onNext(null);
                break;
            case SiteConfigChanged:
                mSiteConfigChanged.onNext(null);
                break;
            case PeerListChanged:
                mPeerListChanged.onNext(null);
                break;
            case PeerWifiSignalQualityChanged:
                mPeerWifiSignalQualityChanged.onNext(null);
                break;
            case WifiClientCountChanged:
                mWifiClientCountChanged.onNext(null);
                break;
            case GuestWifiWhitelistChanged:
                mGuestWifiWhitelistChanged.onNext(null);
                break;
            // Only a HashMap payload is read, and a "peer" or "mac" missing from that map becomes
            // a null field. Any other payload still emits, but as a null item, so subscribers must
            // handle null.
            case WpsPushButtonConnected:
                if (value != null && value instanceof HashMap) {
                    final HashMap<String, String> argsJson = (HashMap<String, String>) value;
                    mWpsClientConnected.onNext(new PojoWpsClientConnected(argsJson.get("peer"), argsJson.get("mac")));
                } else {
                    mWpsClientConnected.onNext(null);
                }
                break;
            case EthernetPortInfoChanged:
                // Rebuilds the raw nested maps into typed values. Example: {"m1": {"p1": {"link":
                // true, "link_speed": 1000, "rx_bitrate": 20, "tx_bitrate": 30}}} becomes m1 -> p1
                // -> EthernetPortInfo(true, 1000, 20, 30).
                Map<String, Map<String, EthernetPortInfo>> ethernetPortInfo = new HashMap<>();
                HashMap<String, Object> argsJson = (HashMap<String, Object>) value;
                for (String macAddress : argsJson.keySet()) {
                    // A fresh inner map is created per outer key before its ports are read, and
                    // the get on the put line below relies on this entry already existing.
                    ethernetPortInfo.put(macAddress, new HashMap<>());
                    for (Map.Entry<String, Object> adapterWithValues : ((Map<String, Object>) argsJson.get(macAddress)).entrySet()) {
                        Map<String, Object> values = (Map<String, Object>) adapterWithValues.getValue();
                        // Each field is cast directly, so the payload must hold a Boolean for link
                        // and Integers for the three rates. A key absent from the port map passes
                        // null for that argument.
                        EthernetPortInfo ethernetPortInfoForMacAdapterPort =
                                new EthernetPortInfo((Boolean) values.get("link"), (Integer) values.get("link_speed"), (Integer) values.get("rx_bitrate"), (Integer) values.get("tx_bitrate"));

                        ethernetPortInfo.get(macAddress).put(adapterWithValues.getKey(), ethernetPortInfoForMacAdapterPort);
                    }

                }

                // The whole snapshot is emitted once, after every outer key is parsed, so
                // subscribers never see a half-built map.
                mEthernetPortInfoChanged.onNext(ethernetPortInfo);
                break;
            case RegisteredNodeListChanged:
                mRegisteredNodeListChanged.onNext(null);
                break;
            // Signals that exist in the enum but have no case above are ignored without logging.
            default:
                break;
        }
    }

    /**
     * subscribeOn(Schedulers.io()) only moves the subscribe step; items still arrive on whichever
     * thread called onSignal. The same holds for every observe method that returns a subject.
     */
    public Observable<Void> observeWifiConfigChanged() {
        return mWifiConfigChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observeNetworkConfigChanged() {
        return mNetworkConfigChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observeUsersConfigChanged() {
        return mUsersConfigChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observeSiteConfigChanged() {
        return mSiteConfigChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observePeerListChanged() {
        return mPeerListChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observeRegisteredNodeListChanged() {
        return mRegisteredNodeListChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observePeerWifiSignalQualityChanged() {
        return mPeerWifiSignalQualityChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observeWifiClientCountChanged() {
        return mWifiClientCountChanged.subscribeOn(Schedulers.io());
    }

    public Observable<Void> observeGuestWifiWhitelistChanged() {
        return mGuestWifiWhitelistChanged.subscribeOn(Schedulers.io());
    }

    /**
     * Can emit null items; see the WpsPushButtonConnected case in onSignal.
     */
    public Observable<PojoWpsClientConnected> observeWpsClientConnected() {
        return mWpsClientConnected.subscribeOn(Schedulers.io());
    }

    public Observable<Map<String, Map<String, EthernetPortInfo>>> observeEthernetPortInfoChanged() {
        return mEthernetPortInfoChanged.subscribeOn(Schedulers.io());
    }

    /**
     * Observable.create is cold: nothing is sent until subscription, and each subscription sends a
     * separate GetUsersConfig call. Every request method below follows this pattern.
     */
    public Observable<ClusterNodeArray<UsersConfig>> getUsersConfig() {
        Timber.d("getUsersConfig");
        return Observable.create(subscriber -> {
            Timber.d("getMacAddresses call");
            try {
                // The subscriber is handed to the session, which delivers the reply; this lambda
                // only emits onError if the call itself throws IOException.
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetUsersConfig, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }


    public Observable<ClusterNodeArray<SiteConfig>> getSiteConfig() {
        Timber.d("getSiteConfig");
        return Observable.create(subscriber -> {
            Timber.d("getSiteConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetSiteConfig, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<PeerList> getPeerList() {
        Timber.d("getPeerList");
        return Observable.create(subscriber -> {
            Timber.d("getPeerList call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetPeerList, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }
    /**
     * firmwareVersion picks the remote method. Above 13 (for example 14), it calls
     * GetRegisteredNodeListJson; at 13 or lower it calls GetRegisteredNodeList. Both feed the same
     * RegisteredNodeList result type.
     */
    public Observable<RegisteredNodeList> getRegisteredNodeList(int firmwareVersion) {
        Timber.d("getRegisteredNodeList");
        return Observable.create(subscriber -> {
            Timber.d("getRegisteredNodeList call");
            try {
                // The check runs inside the subscribe action, using the firmwareVersion captured
                // when this method was called.
                if (firmwareVersion > 13) {
                    mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetRegisteredNodeListJson, subscriber);
                } else {
                    mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetRegisteredNodeList, subscriber);
                }
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<WifiClientBandMap> getPeerWifiSignalQuality() {
        Timber.d("getPeerWifiSignalQuality");
        return Observable.create(subscriber -> {
            Timber.d("getPeerWifiSignalQuality call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetPeerWifiSignalQuality, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }


    /**
     * The result type is Object, so callers must cast whatever the session delivers.
     */
    public Observable<Object> getFactoryResetNodeList() {
        Timber.d("getFactoryResetNodeList");
        return Observable.create(subscriber -> {
            Timber.d("getFactoryResetNodeList call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetFactoryResetNodeList, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * A null mac requests the reset with an empty packed array. Otherwise the parsed MAC is packed
     * as a one-element array. toSingle makes the result an error if the call completes with no
     * item or emits more than one.
     */
    public Single<Boolean> factoryResetNodes(String mac) {
        return Observable.<Boolean>create(subscriber -> {
            try {
                // Arguments are packed inside the subscribe action, so they are rebuilt for each
                // subscription.
                final byte[] argsMsgPack = (mac != null) ?
                        MACAddress.valueOf(mac).toMsgPackArrayWithOneElement() :
                        MsgPackHelper.packEmptyArray();
                // Byte arguments in this class travel as strings made by android.util.Base64 with
                // the DEFAULT flags.
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.FactoryResetNodes, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }).toSingle();
    }

    /**
     * The reply is typed as Integer; the session must deliver that type for subscribers to receive
     * it.
     */
    public Observable<Integer> getGuestWifiWhitelist() {
        Timber.d("getGuestWifiWhitelist");
        return Observable.create(subscriber -> {
            Timber.d("getGuestWifiWhitelist call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetGuestWifiWhitelist, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<ClientInfoList> getClientInfo() {
        Timber.d("GetClientInfo");
        return Observable.create(subscriber -> {
            Timber.d("getClientInfo call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetClientInfo, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }
    /**
     * Single.create, unlike the Observable methods, expects exactly one success or error. Both
     * GetClientInfo and GetClientInfo2 are passed together to a separate session overload.
     */
    public Single<ClientInfo2List> getClientInfo2() {
        return Single.create(subscriber -> {
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetClientInfo, ClusterNodeInterface.Method.GetClientInfo2, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }
    /**
     * Shares the ClientInfo2List result type with getClientInfo2 but names only
     * GetHistoricClientInfo.
     */
    public Single<ClientInfo2List> getHistoricClientInfo() {
        return Single.create(subscriber -> {
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetHistoricClientInfo, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<ClusterNodeArray<WifiConfig>> getWifiConfig() {
        Timber.d("getWifiConfig");
        return Observable.create(subscriber -> {
            Timber.d("getWifiConfig call");
            try {
                // Unlike the argument-free getters above, this call sends one argument: a packed
                // MessagePack nil, Base64-encoded. getNetworkConfig, getWifiClientSignalQuality
                // and getWifiClientCount send the same.
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetWifiConfig, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<ClusterNodeArray<NetworkConfig>> getNetworkConfig() {
        Timber.d("getNetworkConfig");
        return Observable.create(subscriber -> {
            Timber.d("getNetworkConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetNetworkConfig, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }


    /**
     * A null role sends two packed nulls. A given role is wrapped in a one-element array as the
     * first argument to packArrayOfArrays, with null as the second.
     */
    public Observable<WifiClientInfo> getWifiClientInfo(WifiInterfaceRole role) {
        Timber.d("getWifiClientInfo");
        return Observable.create(subscriber -> {
            Timber.d("getWifiClientInfo call");
            try {
                byte[] argsMsgPack;
                if (role == null) {
                    argsMsgPack = MsgPackHelper.packArrayOfTwoNulls();
                } else {
                    argsMsgPack = MsgPackHelper.packArrayOfArrays(
                            new Object[]{role},
                            null);
                }
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetWifiClientInfo, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<WifiClientSignalQuality> getWifiClientSignalQuality() {
        Timber.d("getWifiClientSignalQuality");
        return Observable.create(subscriber -> {
            Timber.d("getWifiClientSignalQuality call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetWifiClientSignalQuality, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });   }

    public Observable<WifiClientCount> getWifiClientCount() {
        Timber.d("getWifiClientCount");
        return Observable.create(subscriber -> {
            Timber.d("getWifiClientCount call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetWifiClientCount, subscriber, Base64.encodeToString(MsgPackHelper.packNull(), Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * The caller owns the argument layout: argsMsgPack must already be the complete payload to
     * send, and it is only Base64-encoded here. setWifiConfig, setUsersConfig,
     * setSiteConfig(byte[]), setInitialConfig and ignoreNodes work the same way.
     */
    public Observable<Boolean> setNetworkConfig(byte[] argsMsgPack) {
        Timber.d("setNetworkConfig");
        return Observable.create(subscriber -> {
            Timber.d("setNetworkConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetNetworkConfig, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Boolean> setWifiConfig(byte[] argsMsgPack) {
        Timber.d("setWifiConfig");
        return Observable.create(subscriber -> {
            Timber.d("setWifiConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetWifiConfig, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Boolean> setUsersConfig(byte[] argsMsgPack) {
        Timber.d("setUsersConfig");
        return Observable.create(subscriber -> {
            Timber.d("setUsersConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetUsersConfig, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Boolean> setSiteConfig(byte[] argsMsgPack) {
        Timber.d("setSiteConfig");
        return Observable.create(subscriber -> {
            Timber.d("setSiteConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetSiteConfig, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Builds the argument from a SiteConfig as a two-element array. The first element is a
     * one-entry map from the LastUpdateTimestamp option value to the current time, and the second
     * is the config's own serialized bytes.
     */
    public Observable<Boolean> setSiteConfig(SiteConfig config) {
        Timber.d("setSiteConfig");

        // Packing runs eagerly when this method is called, not per subscription, so the timestamp
        // is fixed at that point and every subscription resends the same bytes.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);
        try {
            // The timestamp is milliseconds times 1000, so 1,500 ms becomes 1,500,000.
            // writePayload copies raw bytes with no header, so serializeToMsgPack must return
            // exactly one complete MessagePack value to fill the second array slot.
            packer.packArrayHeader(2)
                    .packMapHeader(1)
                        .packInt(DistributedConfigOption.LastUpdateTimestamp.getValue())
                        .packLong(System.currentTimeMillis() * 1000L)
                    .writePayload(config.serializeToMsgPack());
            // close flushes the packer's internal buffer into out; calling toByteArray before this
            // could miss the buffered bytes.
            packer.close();
            Util.logByteArray(out.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        }

        return Observable.create(subscriber -> {
            Timber.d("setSiteConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetSiteConfig, subscriber, Base64.encodeToString(out.toByteArray(), Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Boolean> setInitialConfig(byte[] argsMsgPack) {
        Timber.d("setInitialConfig");
        return Observable.create(subscriber -> {
            Timber.d("setInitialConfig call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetInitialConfig, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Sends {"mac": clientId, "pause": pause} as JSON through callMethodWithJson rather than as
     * Base64 MessagePack; the boolean is passed as-is.
     */
    public Observable<Void> setWanClientPause(String clientId, boolean pause) {
        Timber.d("setWanClientPause");
        return Observable.create(subscriber -> {
            Timber.d("setWanClientPause call");

            try {
                final ObjectNode json = JsonNodeFactory.instance.objectNode();
                json.put("mac", clientId);
                json.put("pause", pause);

                // Unlike the byte-argument calls, the JSON object is built per subscription inside
                // the lambda.
                mConnectionSession.callMethodWithJson(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetWanClientPause, subscriber, json);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }

    public Observable<Boolean> ignoreNodes(byte[] argsMsgPack) {
        Timber.d("ignoreNode");
        return Observable.create(subscriber -> {
            Timber.d("ignoreNode call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.IgnoreNodes, subscriber, Base64.encodeToString(argsMsgPack, Base64.DEFAULT));
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Reads a property with getProperty rather than calling a method. getExtenderRssiMin,
     * getExtenderRssiLocal, observeWebRtcIsDeviceAdopted and getEthernetBackbone do the same with
     * their own property constants.
     */
    public Observable<NodeRole> getNodeRole() {
        Timber.d("getWifiClientCount");
        return Observable.create(subscriber -> {
            Timber.d("getWifiClientCount call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.ClusterNode, ClusterNodeInterface.Property.NodeRole, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Integer> getExtenderRssiMin() {
        Timber.d("getCountry");
        return Observable.create(subscriber -> {
            Timber.d("ExtenderRssiMin call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.ClusterNode, ClusterNodeInterface.Property.ExtenderRssiMin, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Integer> getExtenderRssiLocal() {
        Timber.d("getCountry");
        return Observable.create(subscriber -> {
            Timber.d("ExtenderRssiLocal call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.ClusterNode, ClusterNodeInterface.Property.ExtenderRssiLocal, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Announces this device as JSON: the fixed platform "android", the model and friendly name
     * from Device, and protocol_version 1.
     */
    public Observable<Void> setPeerCaps() {
        Timber.d("SetPeerCaps");
        return Observable.create(subscriber -> {
            Timber.d("ExtenderRssiLocal call");
            try {
                final ObjectNode json = JsonNodeFactory.instance.objectNode();
                json.put("platform", "android");
                json.put("device_model_hint", Device.model());
                json.put("friendly_name", Device.friendlyName());
                json.put("protocol_version", 1);
                mConnectionSession.callMethodWithJson(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetPeerCaps, subscriber, json);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Boolean> observeWebRtcIsDeviceAdopted() {
        Timber.d("getIsAdoptedWebRtc");
        return Observable.create(subscriber -> {
            Timber.d("getWifiClientCount call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.ClusterNode, ClusterNodeInterface.Property.WebRtcIsDeviceAdopted, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Boolean> getEthernetBackbone() {
        Timber.d("getEthernetBackbone");
        return Observable.create(subscriber -> {
            Timber.d("getEthernetBackbone call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.ClusterNode, ClusterNodeInterface.Property.EthernetBackbone, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * The three WPS push-button methods send no arguments. The WpsPushButtonConnected signal is
     * handled apart from them, through observeWpsClientConnected.
     */
    public Observable<PojoOkAnswer> observeWpsPushButtonActivate() {
        return Observable.create(subscriber -> {
            Timber.d("WpsPushButtonActivate");

            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.WpsPushButtonActivate, subscriber);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }
    public Observable<PojoOkAnswer> observeWpsPushButtonCancel() {
        return Observable.create(subscriber -> {
            Timber.d("WpsPushButtonCancel");

            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.WpsPushButtonCancel, subscriber);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }
    public Observable<PojoWpsStatus> observeWpsPushButtonStatus() {
        return Observable.create(subscriber -> {
            Timber.d("WpsPushButtonStatus");

            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.WpsPushButtonStatus, subscriber);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }

    /**
     * The no-argument form passes null, which sends an empty JSON object.
     */
    public Observable<Map<String, FingerprintEntry>> observeGetClientCustomInfo() {
        return observeGetClientCustomInfo(null);
    }

    /**
     * A mac that is null, empty or only whitespace leaves "mac" out, so "  " sends {}. Otherwise
     * mac is sent untrimmed. The extra 60 goes to a callMethodWithJson overload that no other call
     * here uses.
     */
    public Observable<Map<String, FingerprintEntry>> observeGetClientCustomInfo(String mac) {
        return Observable.create(subscriber -> {
            Timber.d("Fingerprint");

            // The JSON is built before the try, since only the session call can throw IOException.
            ObjectNode json = JsonNodeFactory.instance.objectNode();
            if (mac != null && mac.trim().length() > 0) {
                json.put("mac", mac);
            }
            try {
                mConnectionSession.callMethodWithJson(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetClientCustomInfo, subscriber, json, 60);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }


    /**
     * The only call here that targets the ClusterNodeFingerprint interface rather than
     * ClusterNode.
     */
    public Observable<Map<String, FingerprintEntry>> observeGetFingerprint() {
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNodeFingerprint, ClusterNodeInterface.Method.GetFingerprint, subscriber);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }


    /**
     * Sends {mac: {"fingerprint": info with deviceId}}: a plain HashMap keyed by the given mac
     * that holds an ObjectNode. A null deviceId is passed to deviceId(...) unchanged.
     */
    public Observable<Void> observeSetCustomInfo(String mac, Integer deviceId) {
        return Observable.create(subscriber -> {
            try {
                HashMap<String, Object> json = new HashMap<>();

                ObjectNode fingerprint = JsonNodeFactory.instance.objectNode();
                // FingerprintInfo is an inner class, so it needs an enclosing FingerprintEntry
                // instance; a throwaway one is created only for that.
                fingerprint.putPOJO("fingerprint", new FingerprintEntry().new FingerprintInfo().deviceId(deviceId));

                json.put(mac, fingerprint);

                mConnectionSession.callMethodWithJson(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetClientCustomInfo, subscriber, json);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }
    /**
     * Sends {"adoptionKey": adoptionKey} with SetAdoptionKeyJs, fulfilling
     * SetAdoptionKeyInterface.
     */
    @Override
    public Observable<Void> setAdoptionKey(String adoptionKey) {
        return Observable.create(subscriber -> {
            try {
                ObjectNode json = JsonNodeFactory.instance.objectNode();
                json.put("adoptionKey", adoptionKey);
                mConnectionSession.callMethodWithJson(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.SetAdoptionKeyJs, subscriber, json);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }

    /**
     * Sends interval in milliseconds with mode fixed to "Auto", so Duration.ofSeconds(5) sends
     * 5000. toMillis throws ArithmeticException if the duration overflows a long count of
     * milliseconds.
     */
    public Observable<Changed> observeModifyEthernetPortInfoPollConfig(Duration interval) {
        return Observable.create(subscriber -> {
            try {
                ObjectNode json = JsonNodeFactory.instance.objectNode();
                json.put("interval", interval.toMillis());
                json.put("mode",   "Auto");

                mConnectionSession.callMethodWithJson(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.ModifyEthernetPortInfoPollConfig, subscriber, json);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }

    /**
     * A one-time fetch typed with the same nested shape that the EthernetPortInfoChanged signal
     * emits. The parsing done in onSignal is not applied here; the session delivers the result
     * directly.
     */
    public Observable<Map<String, Map<String, EthernetPortInfo>>> observeGetEthernetPortInfo() {
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.callMethod(AllJoynInterface.ClusterNode, ClusterNodeInterface.Method.GetEthernetPortInfo, subscriber);
            } catch (IOException ignored) {
                subscriber.onError(ignored);
            }
        });
    }
}
