/*
 * Sends method calls and property reads to a connected Bluetooth LE device and turns each reply
 * into a one-shot RxJava result. observeMethod and observeProperty build a packet, serialize it
 * with the libsodium helper, and record the waiting subscriber in mRequests under the packet's
 * sequence number before writing the bytes. The notification observer registered in the
 * constructor looks up that sequence when a reply arrives. It decodes the payload by the stored
 * method or property id and then completes or fails that subscriber. The public observeX methods
 * encode a specific payload, delegate to one of the two senders, and then cast or discard the
 * decoded result.
 */
package com.alvavia.unifihome.ble;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.goterl.lazysodium.LazySodiumAndroid;
import com.cyritro.sweetblue.BleWrite;
import com.cyritro.sweetblue.ReadWriteListener;
import com.alvavia.unifihome.ble.msgpack.MsgPackUtil;
import com.alvavia.unifihome.ble.packet.AllJoynPacket;
import com.alvavia.unifihome.ble.packet.BlePacket;
import com.alvavia.unifihome.ble.packet.MethodCallPacket;
import com.alvavia.unifihome.ble.packet.MethodErrorPacket;
import com.alvavia.unifihome.ble.packet.MethodResultPacket;
import com.alvavia.unifihome.ble.packet.PropertyErrorPacket;
import com.alvavia.unifihome.ble.packet.PropertyGetPacket;
import com.alvavia.unifihome.ble.packet.PropertyGetResultPacket;
import com.alvavia.unifihome.ble.packet.SignalPacket;
import com.alvavia.unifihome.ble.pojo.PojoWifiScanInfo;
import com.alvavia.unifihome.ble.protocol.AllJoynProtocol;
import com.alvavia.unifihome.ble.protocol.BleProtocol;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.msgpack.AuthScriptMsgpackResult;
import com.alvavia.unifihome.network.msgpack.FirmwareInfo;
import com.alvavia.unifihome.network.msgpack.MacAddresses;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.msgpack.WifiConfig;
import com.alvavia.unifihome.network.msgpack.WifiCountries;
import com.alvavia.unifihome.network.msgpack.WpaSupplicantStatus;
import com.alvavia.unifihome.network.msgpack.option.WifiInterfaceRole;
import com.alvavia.unifihome.network.pojo.PojoPairing;
import com.alvavia.unifihome.util.Device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.jackson.dataformat.MessagePackFactory;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Each instance is bound to one device wrapper for its whole life. The constructor subscribes to
 * that wrapper's notifications and nothing here unsubscribes, so replies to every request made
 * through an instance arrive through the single observer below.
 */
public class AllJoyn {

    /**
     * Holds pending requests keyed by packet sequence number. An entry is added just before the
     * write. It is removed when any reply packet with that sequence arrives, or when the write
     * listener reports a failure. A reply whose sequence has no entry is dropped. Putting a
     * request under a sequence that is still pending replaces the earlier holder.
     */
    private final Map<Integer, RequestHolder> mRequests = new HashMap<>();
    private final AmpliFi mAmpliFi;
    /**
     * Sets the largest number of bytes observeMethod puts into one write; longer packets are
     * split. For a 100-byte packet the writes carry bytes 0-40, 40-80 and 80-100. observeProperty
     * never splits its packet.
     */
    private final int MAX_SENDING_CHUNK_SIZE = 40;

    /**
     * The subscription works even though mNotifyObserver is declared further down, because
     * instance field initializers run before the constructor body. The libsodium instance is later
     * handed to every packet's getByteArray.
     */
    public AllJoyn(AmpliFi ampliFi, LazySodiumAndroid sodiumAndroid) {
        mAmpliFi = ampliFi;
        this.sodiumAndroid = sodiumAndroid;
        mAmpliFi.subscribeToNotify(mNotifyObserver);
    }

    private final LazySodiumAndroid sodiumAndroid;

    /**
     * Receives every notification packet from the device. A packet is considered only if it
     * carries a sequence number and a request with that sequence is pending. The packet type then
     * decides whether the waiting subscriber gets a decoded value, an error, or nothing.
     */
    private final Observer<Pair<Object, BlePacket>> mNotifyObserver =
            new Observer<Pair<Object, BlePacket>>() {
                @Override
                public void onCompleted() {
                    // The notification stream ending is only logged. Requests still pending in
                    // mRequests are neither failed nor removed.
                    Timber.d( "onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    // A stream error is likewise only logged, and pending subscribers keep
                    // waiting.
                    Timber.d( "onError " + e);
                }

                @Override
                public void onNext(Pair<Object, BlePacket> packet) {
                    BlePacket blePacket = packet.second;
                    if (blePacket instanceof AllJoynPacket.PacketWithSequence) {
                        int sequence = ((AllJoynPacket.PacketWithSequence) blePacket).getSequence();
                        if (mRequests.containsKey(sequence)) {
                            final RequestHolder requestHolder = mRequests.get(sequence);
                            // Method replies are decoded by the method id stored with the request,
                            // not by anything read from the packet. Each branch emits one value
                            // followed by completion, or passes the decode exception to onError.
                            if (blePacket instanceof MethodResultPacket) {
                                MethodResultPacket methodResultPacket = (MethodResultPacket) blePacket;
                                switch (requestHolder.methodId()) {
                                    // get MAC addresses
                                    case AllJoynProtocol.METHOD_GET_MAC_ADDRESSES:
                                        try {
                                            final MacAddresses macDev = MacAddresses.valueOf(methodResultPacket.payload());
                                            requestHolder.subscriber().onNext(macDev);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    // restart wpa_supplicant
                                    case AllJoynProtocol.METHOD_RESTART_WPA_SUPPLICANT:
                                        try {
                                            requestHolder.subscriber().onNext(null);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    // get wpa_supplicant status
                                    case AllJoynProtocol.METHOD_GET_WPA_SUPPLICANT_STATUS: {
                                        try {
                                            WpaSupplicantStatus wpaSupplicantStatus = WpaSupplicantStatus.fromMsgPack(methodResultPacket.payload());

                                            requestHolder.subscriber().onNext(wpaSupplicantStatus);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // set UI config
                                    case AllJoynProtocol.METHOD_SET_UI_CONFIG:
                                        try {
                                            requestHolder.subscriber().onNext(null);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    // set initial configuration
                                    case AllJoynProtocol.METHOD_SET_INITIAL_CONFIG:
                                        try {
                                            // The reply payload is not read and a Boolean true is
                                            // emitted; observeSetInitialConfig maps it to null
                                            // anyway.
                                            Boolean ok = true;
                                            requestHolder.subscriber().onNext(ok);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    // get Wi-Fi countries
                                    case AllJoynProtocol.METHOD_GET_WIFI_COUNTRIES: {
                                        try {
                                            WifiCountries countries = WifiCountries.valueOf(methodResultPacket.payload());

                                            requestHolder.subscriber().onNext(countries);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // start Wi-Fi scan, answers with a Boolean
                                    case AllJoynProtocol.METHOD_START_WIFI_SIGNAL_QUALITY_SCAN: {
                                        // The reply is decoded from MessagePack into a plain Java
                                        // object. Any value other than a Boolean is turned into an
                                        // IOException, so the Boolean cast in observeWifiScan only
                                        // ever receives a Boolean or an error.
                                        ObjectMapper objectMapper = new ObjectMapper(new MessagePackFactory());
                                        try {
                                            Object value = objectMapper.readValue(methodResultPacket.payload(), Object.class);
                                            Timber.d( "onNext: " + value);
                                            if (!(value instanceof Boolean)) {
                                                throw new IOException("Error parsing");
                                            }
                                            requestHolder.subscriber().onNext(value);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (IOException e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // get pairing
                                    case AllJoynProtocol.METHOD_GET_PAIRING_MSGPACK: {
                                        Timber.d("METHOD_GET_PAIRING_MSGPACK: " + methodResultPacket);
                                        // Decoding takes two stages. The MessagePack payload holds
                                        // a single string, and that string is JSON that the shared
                                        // JSON mapper turns into PojoPairing. observeSetPeerCaps
                                        // builds its request in the same JSON-inside-a-string
                                        // layout.
                                        ObjectMapper objectMapper = new ObjectMapper(new MessagePackFactory());
                                        try {
                                            String pairingJsonStr = objectMapper.readValue(methodResultPacket.payload(), String.class);
                                            Timber.d("Got pairing string: " + pairingJsonStr);
                                            PojoPairing pairing = JsonHelper.getObjectMapper().readValue(pairingJsonStr, PojoPairing.class);
                                            requestHolder.subscriber().onNext(pairing);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // set peer capabilities
                                    case AllJoynProtocol.METHOD_SET_PEER_CAPS_MSGPACK: {
                                        Timber.d("METHOD_SET_PEER_CAPS_MSGPACK: " + methodResultPacket);
                                        try {
                                            requestHolder.subscriber().onNext(null);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // get Wi-Fi scan info
                                    case AllJoynProtocol.METHOD_GET_WIFI_SCAN_INFO: {
                                        try {
                                            requestHolder.subscriber().onNext(MsgPackUtil.parseWifiScanInfo(methodResultPacket.payload()));
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // run auth script
                                    case AllJoynProtocol.METHOD_AUTH_SCRIPT_MSGPACK: {
                                        try {
                                            requestHolder.subscriber().onNext(AuthScriptMsgpackResult.valueOf(methodResultPacket.payload()));
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // set Wi-Fi config
                                    case AllJoynProtocol.METHOD_SET_WIFI_CONFIG: {
                                        ObjectMapper objectMapper = new ObjectMapper(new MessagePackFactory());
                                        try {
                                            // The payload is decoded only to check that it is
                                            // readable MessagePack. The value is discarded and
                                            // null emitted, so a malformed reply becomes onError
                                            // instead of success.
                                            objectMapper.readValue(methodResultPacket.payload(), Object.class);
                                            requestHolder.subscriber().onNext(null);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // get firmware info
                                    case AllJoynProtocol.METHOD_GET_FIRMWARE_INFO: {
                                        Timber.w("case METHOD_GET_FIRMWARE_INFO: " + methodResultPacket);
                                        try {
                                            final FirmwareInfo firmwareInfo = FirmwareInfo.valueOf(methodResultPacket.payload());
                                            requestHolder.subscriber().onNext(firmwareInfo);
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                        break;
                                    }
                                    // Method ids not listed above receive the raw reply bytes
                                    // unchanged. Callers of observeMethod with other ids must
                                    // decode the payload themselves.
                                    default: {
                                        try {
                                            requestHolder.subscriber().onNext(methodResultPacket.payload());
                                            requestHolder.subscriber().onCompleted();
                                        } catch (Exception e) {
                                            requestHolder.subscriber().onError(e);
                                        }
                                    }
                                }
                            } else if (blePacket instanceof MethodErrorPacket) {
                                // A method error fails the request with a plain Throwable. Its
                                // message is the device's error text or, when that text is null or
                                // empty, the name returned by getError().
                                MethodErrorPacket methodErrorPacket = (MethodErrorPacket) blePacket;
                                String error;
                                if (!TextUtils.isEmpty(methodErrorPacket.errorString())) {
                                    error = methodErrorPacket.errorString();
                                } else {
                                    error = methodErrorPacket.getError().name();
                                }
                                requestHolder.subscriber().onError(new Throwable(error));
                            } else if (blePacket instanceof PropertyGetResultPacket) {
                                // For property replies the stored methodId holds the property id
                                // that observeProperty put there. That is why the switch below
                                // compares against PROPERTY_ constants.
                                PropertyGetResultPacket propertyGetResultPacket = (PropertyGetResultPacket) blePacket;
                                Object value = null;
                                try {
                                    value = readPropertyJsonValue(propertyGetResultPacket);
                                } catch (Exception e) {
                                    Timber.w(e, "Error while reading property value");
                                    requestHolder.subscriber().onError(e);
                                }
                                switch (requestHolder.methodId()) {
                                    // analytics UUID property
                                    case AllJoynProtocol.PROPERTY_ANALYTICS_UUID:
                                        // The analytics UUID is checked to be a String here, so
                                        // the cast in observeAnalyticsUUID receives only a String.
                                        // Any other type becomes an error that names the value
                                        // received.
                                        if (value instanceof String) {
                                            Timber.d("Got answer for analytics UUID! :: " + value);
                                            final String stringValue = (String) value;
                                            requestHolder.subscriber().onNext(stringValue);
                                            requestHolder.subscriber().onCompleted();
                                        } else {
                                            requestHolder.subscriber().onError(new Exception("Property wasn't a string: " + value));
                                        }
                                        break;
                                    default:
                                        // Other properties pass the JSON value through as org.json
                                        // produced it, for example an Integer for a small whole
                                        // number. Type checking is left to the caller's cast.
                                        Timber.d("Got answer to some other property request: " + propertyGetResultPacket);
                                        requestHolder.subscriber().onNext(value);
                                        requestHolder.subscriber().onCompleted();
                                }
                            } else if (blePacket instanceof SignalPacket) {
                                // Signal packets reach the listener only when their sequence
                                // matches a pending request. Exceptions thrown by the listener are
                                // printed rather than propagated, so they do not escape this
                                // observer.
                                SignalPacket signalPacket = (SignalPacket) blePacket;
                                Timber.w("Got signal packet! :)" + signalPacket);
                                if (signalPacket != null && mAmpliFi != null && mAmpliFi.signalListener != null) {
                                    try {
                                        mAmpliFi.signalListener.onSignal(signalPacket);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (blePacket instanceof PropertyErrorPacket) {
                                // A property error fails the request with the error id and message
                                // taken from the packet.
                                PropertyErrorPacket propertyErrorPacket = (PropertyErrorPacket) blePacket;
                                Timber.w("Property error: " + propertyErrorPacket);
                                requestHolder.subscriber().onError(new Exception("Failed to read property : " +
                                        propertyErrorPacket.errorId + " => " + propertyErrorPacket.errorMessage));
                            }
                            // Removal follows any packet type that carries a pending sequence,
                            // including signals and unrecognized types. Each request is therefore
                            // answered at most once, and later packets with the same sequence are
                            // ignored.
                            mRequests.remove(sequence);
                        }
                    }
                }

            };

    /**
     * Returns the "val" member of the packet's JSON text. For {"val":7} it returns the Integer 7.
     * A missing key throws, and malformed JSON throws from the JSONObject constructor.
     */
    private Object readPropertyJsonValue(PropertyGetResultPacket packet) throws Exception {
        JSONObject jsonResult = new JSONObject(packet.json());
        if (!jsonResult.has("val")) {
            throw new Exception("val not found in Property answer");
        }
        return jsonResult.get("val");
    }

    /**
     * Reads one property from the device. Nothing is sent until subscription. Each subscription
     * schedules the packet build and the write on the Android main thread and registers the
     * subscriber under the packet's sequence. The reply then arrives through mNotifyObserver,
     * which emits the value and completes. A failed write removes the pending entry and fails the
     * subscriber.
     */
    public Observable<? extends Object> observeProperty(int interfaceId, int propertyId) {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                //UI
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        Timber.d( "call property: " + propertyId + " " + Thread.currentThread().getName());

                        byte[] data;
                        final int sequence;
                        try {
                            // The local peer id is taken from the device state. If building or
                            // serializing the packet throws, the catch reports the error and no
                            // request is registered.
                            PropertyGetPacket packet = new PropertyGetPacket(mAmpliFi.state())
                                    .peerId(mAmpliFi.state().peers().getLocalPeer().getId())
                                    .interfaceId(interfaceId)
                                    .propertyId(propertyId);
                            data = packet.getByteArray(sodiumAndroid);
                            sequence = packet.sequence();
                        } catch (Exception e) {
                            Timber.e("getByteArray failed " + e);
                            subscriber.onError(e);
                            return;
                        }
                        final BleWrite write = new BleWrite(BleProtocol.WRITE_UUID).setBytes(data);

                        // The property id is stored in the methodId slot, which is how the reply
                        // dispatcher knows which property was read.
                        mRequests.put(sequence, new RequestHolder()
                                .subscriber(subscriber)
                                .interfaceId(interfaceId)
                                .methodId(propertyId));

                        // The write listener only reports delivery. Success is logged and the
                        // subscriber keeps waiting for the reply packet.
                        mAmpliFi
                                .bleDevice()
                                .write(write, new ReadWriteListener() {
                                    @Override
                                    public void onEvent(ReadWriteEvent e) {
                                        switch (e.status()) {
                                            case SUCCESS:
                                                Timber.d("ble sent: " + propertyId + " " + Thread.currentThread().getName());
                                                break;
                                            default:
                                                Timber.e("ble did not send: " + propertyId);
                                                // On failure the entry is removed first, so a late
                                                // reply with this sequence is ignored; then the
                                                // subscriber is failed.
                                                mRequests.remove(sequence);
                                                subscriber.onError(new Exception("Failed to send"));
                                                break;
                                        }
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Calls one remote method; the callers here pass null when there is no payload. It works like
     * observeProperty, but packets longer than MAX_SENDING_CHUNK_SIZE are split into consecutive
     * writes that all belong to one pending sequence. The emitted value is whatever
     * mNotifyObserver decodes for this methodId, so callers cast it to the type that branch
     * produces.
     */
    public Observable<? extends Object> observeMethod(int interfaceId, int methodId, byte[] payloadData) {
        Timber.w("observeMethod for methodId [" + methodId + "]");
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                AndroidSchedulers.mainThread().createWorker().schedule(new Action0() {
                    @Override
                    public void call() {
                        Timber.d("call method: " + methodId + " " + Thread.currentThread().getName());

                        final byte[] data;
                        final int sequence;
                        try {
                            MethodCallPacket packet = new MethodCallPacket(mAmpliFi.state())
                                    .peerId(mAmpliFi.state().peers().getLocalPeer().getId())
                                    .interfaceId(interfaceId)
                                    .methodId(methodId)
                                    .payload(payloadData);
                            data = packet.getByteArray(sodiumAndroid);
                            sequence = packet.sequence();
                        } catch (Exception e) {
                            Timber.e("getByteArray failed " + e);
                            subscriber.onError(e);
                            return;
                        }
                        // The request is registered before any bytes are written, so a reply to
                        // this sequence can find its subscriber.
                        mRequests.put(sequence, new RequestHolder()
                                .subscriber(subscriber)
                                .interfaceId(interfaceId)
                                .methodId(methodId));

                        // Chunks are issued in order from offset 0, and each write gets its own
                        // listener. The two flags below are shared by all of those listeners.
                        if (data.length > MAX_SENDING_CHUNK_SIZE) {
                            final AtomicBoolean sent = new AtomicBoolean(false);
                            // Because the flag changes with compareAndSet, only the first failing
                            // chunk removes the request and calls onError, even when several
                            // chunks fail.
                            final AtomicBoolean errorOccured = new AtomicBoolean(false);
                            for (int i = 0; i < data.length; ) {
                                int size = MAX_SENDING_CHUNK_SIZE;

                                // The last chunk takes whatever remains. With 100 bytes, i reaches
                                // 80, 80 + 40 exceeds 100, so size becomes 20.
                                if (i + size > data.length) {
                                    size = data.length - i;
                                }

                                Timber.i("Data size: " + data.length + "; size: " + i + "-" + (i + size));
                                byte[] buffer = new byte[size];
                                System.arraycopy(data, i, buffer, 0, size);
                                // i advances by the actual chunk size, so the loop ends exactly at
                                // data.length.
                                i += size;
                                final BleWrite write = new BleWrite(BleProtocol.WRITE_UUID).setBytes(buffer);
                                mAmpliFi
                                        .bleDevice()
                                        .write(write, new ReadWriteListener() {
                                            @Override
                                            public void onEvent(ReadWriteEvent e) {
                                                switch (e.status()) {
                                                    case SUCCESS:
                                                        Timber.d("ble sent: " + methodId + " " + Thread.currentThread().getName());
                                                        sent.set(true);
                                                        break;
                                                    default:
                                                        Timber.e("ble did not send: " + methodId);
                                                        if (errorOccured.compareAndSet(false, true)) {
                                                            mRequests.remove(sequence);
                                                            subscriber.onError(new Exception("Failed to send"));
                                                        }
                                                        break;
                                                }
                                            }
                                        });
                                // A failure reported by the listener ends the request once;
                                // if it has already been seen here, the remaining chunks are
                                // not written.
                                if (errorOccured.get()) {
                                    break;
                                } else {
                                    Timber.d(
                                            "ble sent successfully: " +
                                                    methodId +
                                                    " " +
                                                    Thread.currentThread().getName() +
                                                    " " +
                                                    data.length +
                                                    " bytes"
                                    );
                                }
                            }
                        } else {
                            // Packets of 40 bytes or fewer go out in a single write, handled the
                            // same way as in observeProperty.
                            final BleWrite write = new BleWrite(BleProtocol.WRITE_UUID).setBytes(data);
                            mAmpliFi
                                    .bleDevice()
                                    .write(write, new ReadWriteListener() {
                                        @Override
                                        public void onEvent(ReadWriteEvent e) {
                                            switch (e.status()) {
                                                case SUCCESS:
                                                    Timber.d("ble sent: " + methodId + " " + Thread.currentThread().getName());
                                                    break;
                                                default:
                                                    Timber.e("ble did not send: " + methodId);
                                                    mRequests.remove(sequence);
                                                    subscriber.onError(new Exception("Failed to send"));
                                                    break;
                                            }
                                        }
                                    });
                        }
                    }
                });
            }
        });
    }

    /**
     * First method for Wi-Fi scan is required to start scan mode
     * Only after that second method could be called. After second
     * method completes the full cycle of actions scan mode is required
     * to be stopped with third method
     */
    public Observable<List<PojoWifiScanInfo>> observeWifiScan() {
        // Runs a three-step scan session on an io thread: start scan mode, poll scan info until
        // the subscriber unsubscribes, then stop scan mode. Each step reuses observeMethod, and
        // the first two block this thread until their first result arrives.
        return Observable.create(new Observable.OnSubscribe<List<PojoWifiScanInfo>>() {
            @Override
            public void call(Subscriber<? super List<PojoWifiScanInfo>> subscriber) {
                //Start wifi scan
                ByteArrayOutputStream scanPayload = new ByteArrayOutputStream();
                // Start and stop both send a MessagePack nil as their payload, and the same
                // encoded bytes are reused for both calls.
                MessagePacker packer = MessagePack.newDefaultPacker(scanPayload);
                try {
                    packer.packNil().close(); // payload is just Nil
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Blocks until the start reply arrives. An error from that call is thrown out of
                // first() and ends this call, so polling never begins and no stop request is sent.
                Boolean scanIsStarted = (Boolean) observeMethod(
                        AllJoynProtocol.INTERFACE_DEVICE,
                        AllJoynProtocol.METHOD_START_WIFI_SIGNAL_QUALITY_SCAN,
                        scanPayload.toByteArray()
                ).toBlocking().first();

                //repeat while subscription is active
                while (!subscriber.isUnsubscribed()) {
                    List<PojoWifiScanInfo> result = (List<PojoWifiScanInfo>) observeMethod(
                            AllJoynProtocol.INTERFACE_DEVICE,
                            AllJoynProtocol.METHOD_GET_WIFI_SCAN_INFO,
                            null
                    ).toBlocking().first();

                    subscriber.onNext(result);

                    Timber.d(result.toString());

                    //Wait 5 sec
                    try {
                        // Each poll is followed by a five-second pause. An interrupt is only
                        // printed, and the loop goes on.
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                //Stop wifi scan
                observeMethod(AllJoynProtocol.INTERFACE_DEVICE,
                        AllJoynProtocol.METHOD_STOP_WIFI_SIGNAL_QUALITY_SCAN,
                        scanPayload.toByteArray()
                ).subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("StopWifiSignalQualityScan onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "StopWifiSignalQualityScan failed");
                    }

                    @Override
                    public void onNext(Object o) {
                        Timber.d("StopWifiSignalQualityScan onNext");
                    }
                });
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Sends a Wi-Fi configuration that WifiConfig serializes itself. The dispatcher checks that
     * the reply is readable MessagePack, and the result is mapped to null, so subscribers see one
     * null and then completion.
     */
    public Observable<Void> observeSetWifiConfig(WifiConfig config) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Timber.d("call observeSetWifiConfig");
                byte[] msgpack = config.serializeToMsgPack();
                observeMethod(
                        AllJoynProtocol.INTERFACE_DEVICE,
                        AllJoynProtocol.METHOD_SET_WIFI_CONFIG,
                        msgpack
                ).map(new Func1<Object, Void>() {
                        @Override
                        public Void call(Object object) {
                            return null;
                        }
                    }
                ).subscribe(subscriber);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Restarts the supplicant for one interface role, sent as a single MessagePack integer from
     * role.getValue(). If packing fails, the error goes to the subscriber and no method is called.
     */
    public Observable<Void> observeRestartWpaSupplicant(WifiInterfaceRole role) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                Timber.d("call observeRestartWpaSupplicant");

                ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
                MessagePacker packer = MessagePack.newDefaultPacker(bytesOutput);

                try {
                    // Closing the packer flushes the integer into bytesOutput; this must happen
                    // before toByteArray is read below.
                    packer.packInt(role.getValue()).close();
                } catch (IOException e) {
                    Timber.e(e, "MessagePacker failed");
                    subscriber.onError(e);
                    return;
                }
                observeMethod(
                        AllJoynProtocol.INTERFACE_DEVICE,
                        AllJoynProtocol.METHOD_RESTART_WPA_SUPPLICANT,
                        bytesOutput.toByteArray()
                ).map(new Func1<Object, Void>() {
                            @Override
                            public Void call(Object object) {
                                return null;
                            }
                        }
                ).subscribe(subscriber);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Uses the same request shape as the restart call, a packed role integer, but reads status.
     * The dispatcher has already built a WpaSupplicantStatus from the reply, so the cast in map
     * sees that type.
     */
    public Observable<WpaSupplicantStatus> observeGetWpaSupplicantStatus(WifiInterfaceRole role) {
        return Observable.create(new Observable.OnSubscribe<WpaSupplicantStatus>() {
            @Override
            public void call(Subscriber<? super WpaSupplicantStatus> subscriber) {
                Timber.d("call observeGetWpaSupplicantStatus");

                ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
                MessagePacker packer = MessagePack.newDefaultPacker(bytesOutput);

                try {
                    packer.packInt(role.getValue()).close();
                } catch (IOException e) {
                    Timber.e(e, "MessagePacker failed");
                    subscriber.onError(e);
                    return;
                }
                observeMethod(
                        AllJoynProtocol.INTERFACE_DEVICE,
                        AllJoynProtocol.METHOD_GET_WPA_SUPPLICANT_STATUS,
                        bytesOutput.toByteArray()
                ).map(new Func1<Object, WpaSupplicantStatus>() {
                            @Override
                            public WpaSupplicantStatus call(Object object) {
                                return (WpaSupplicantStatus) object;
                            }
                        }
                ).subscribe(subscriber);
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Passes an already encoded MessagePack payload unchanged to the cluster-node interface. The
     * Boolean true emitted by the dispatcher is discarded here.
     */
    public Observable<Void> observeSetInitialConfig(byte[] msgPackPayload) {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                observeMethod(
                        AllJoynProtocol.INTERFACE_CLUSTERNODE,
                        AllJoynProtocol.METHOD_SET_INITIAL_CONFIG,
                        msgPackPayload
                ).map(new Func1<Object, Void>() {
                            @Override
                            public Void call(Object object) {
                                return null;
                            }
                        }
                ).subscribe(subscriber);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<Void> observeSetUiConfig(final byte[] msgPackPayload) {
        // Follows the same pattern in lambda form: the payload is passed through unchanged, the
        // result is discarded as null, and subscription moves to an io thread.
        return Observable.<Void>create(subscriber -> observeMethod(
                AllJoynProtocol.INTERFACE_DEVICE,
                AllJoynProtocol.METHOD_SET_UI_CONFIG,
                msgPackPayload)
                .map(object -> (Void) null)
                .subscribe(subscriber))
                .subscribeOn(Schedulers.io());
    }


    /**
     * Asks for the country list with no payload. The dispatcher has already turned the reply into
     * WifiCountries, so the map only casts.
     */
    public Observable<WifiCountries> observeGetWifiCountries() {
        return Observable.create(new Observable.OnSubscribe<WifiCountries>() {
            @Override
            public void call(Subscriber<? super WifiCountries> subscriber) {
                observeMethod(AllJoynProtocol.INTERFACE_DEVICE,
                        AllJoynProtocol.METHOD_GET_WIFI_COUNTRIES,
                        null
                ).map(new Func1<Object, WifiCountries>() {
                    @Override
                    public WifiCountries call(Object o) {
                        return (WifiCountries) o;
                    }
                }).subscribe(subscriber);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<PojoPairing> observePairingMsgPack() {
        Timber.d("observePairingMsgPack");
        // There is no subscribeOn here, so the log line and the observeMethod call run on the
        // subscribing thread; the packet work still moves to the main thread inside observeMethod.
        // The emitted value is the PojoPairing the dispatcher parsed from the JSON string in the
        // reply.
        return Observable.create(subscriber -> {
            Timber.d("observePairingMsgPack :: calling method");
            observeMethod(
                    AllJoynProtocol.INTERFACE_DEVICE,
                    AllJoynProtocol.METHOD_GET_PAIRING_MSGPACK,
                    null)
                    .map(object -> {
                        Timber.d("Received an object: " + object);
                        return (PojoPairing) object;
                    })
                    .subscribe(subscriber);
        });
    }

    public Observable<Void> observeSetPeerCaps() {
        Timber.d("observeSetPeerCaps");
        // Announces this client to the device as a JSON object with four fields. The object is
        // serialized to text such as {"platform":"android","protocol_version":1,...} and packed as
        // one MessagePack string. This is the same JSON-inside-a-string layout the pairing reply
        // uses. The reply is discarded and null emitted.
        return Observable.create(subscriber -> {
            Timber.d("call observeSetPeerCaps");
            final ObjectNode peerCapsJson = JsonNodeFactory.instance.objectNode();
            peerCapsJson.put("platform", "android");
            peerCapsJson.put("protocol_version", 1);
            peerCapsJson.put("device_model_hint", Device.model());
            peerCapsJson.put("friendly_name", Device.friendlyName());

            ByteArrayOutputStream bytesOutput = new ByteArrayOutputStream();
            MessagePacker packer = MessagePack.newDefaultPacker(bytesOutput);

            try {
                packer.packString(peerCapsJson.toString()).close();
            } catch (IOException e) {
                Timber.e(e, "MessagePacker failed");
                subscriber.onError(e);
                return;
            }

            observeMethod(
                    AllJoynProtocol.INTERFACE_CLUSTERNODE,
                    AllJoynProtocol.METHOD_SET_PEER_CAPS_MSGPACK,
                    bytesOutput.toByteArray()
            ).map(object -> (Void) null).subscribe(subscriber);
        });
    }

    public Observable<FirmwareInfo> observeFirmwareInfo() {
        Timber.d("observeFirmwareInfo");
        // Reads firmware details through a method call rather than a property. The dispatcher
        // builds FirmwareInfo from the reply payload, so the map only casts.
        return Observable.create(subscriber -> {
            Timber.d("observeFirmwareInfo :: calling method");
            observeMethod(
                    AllJoynProtocol.INTERFACE_DEVICE,
                    AllJoynProtocol.METHOD_GET_FIRMWARE_INFO,
                    null
            ).map(object -> {
                Timber.d("Received an object: " + object);
                return (FirmwareInfo) object;
            }).subscribe(subscriber);
        });
    }

    public Observable<Integer> observeProtocolVersion() {
        Timber.d("observeProtocolVersion");
        // Reads the protocol version as a property. The JSON value is cast to Integer in map, and
        // a value of another type, such as a Long for a number too large for int, reaches the
        // subscriber as a ClassCastException through onError.
        return Observable.create(subscriber -> {
            Timber.d("observeProtocolVersion :: calling method");
            observeProperty(
                    AllJoynProtocol.INTERFACE_DEVICE,
                    AllJoynProtocol.PROPERTY_PROTOCOL_VERSION
            ).map(object -> {
                Timber.d("Received an object: " + object);
                return (Integer) object;
            }).subscribe(subscriber);
        });
    }


    public Observable<String> observeAnalyticsUUID() {
        Timber.d("observeAnalyticsUUID");
        // Reads the analytics UUID property. The dispatcher already rejects values that are not
        // strings, so the cast here receives a String.
        return Observable.create(subscriber -> {
            Timber.d("observeAnalyticsUUID :: calling method");
            observeProperty(
                    AllJoynProtocol.INTERFACE_DEVICE,
                    AllJoynProtocol.PROPERTY_ANALYTICS_UUID
            ).map(object -> {
                Timber.d("Received an object: " + object);
                return (String) object;
            }).subscribe(subscriber);
        });
    }

    public Observable<MacAddresses> observeGetMacAddresses() {
        // Requests the MAC address set with no payload; the dispatcher decodes the reply into
        // MacAddresses.
        return Observable.create(new Observable.OnSubscribe<MacAddresses>() {
            @Override
            public void call(Subscriber<? super MacAddresses> subscriber) {
                observeMethod(
                        AllJoynProtocol.INTERFACE_DEVICE,
                        AllJoynProtocol.METHOD_GET_MAC_ADDRESSES,
                        null
                ).map(new Func1<Object, MacAddresses>() {
                            @Override
                            public MacAddresses call(Object object) {
                                return (MacAddresses) object;
                            }
                        }
                ).subscribe(subscriber);
            }
        }).subscribeOn(Schedulers.io());
    }

    public Observable<AuthScriptMsgpackResult> observeAuthScriptMsgpack(String authCode) {
        Timber.d("observeAuthScriptMsgpack");
        // The auth code is packed as MessagePack and Base64-encoded once, when this method is
        // called, not on each subscription. With Base64.DEFAULT the text wraps long output with
        // line breaks and ends with a newline, and those characters become part of the payload.
        String base64 = Base64.encodeToString(
                MsgPackHelper.packMsgPack(authCode),
                Base64.DEFAULT
        );
        return Observable.<AuthScriptMsgpackResult>create(subscriber -> {
            Timber.d("observeAuthScriptMsgpack :: calling method");
            // Goes to the unsecure interface. The Base64 text is ASCII, so getBytes gives the same
            // bytes under any ASCII-compatible default charset.
            observeMethod(
                    AllJoynProtocol.INTERFACE_UNSECURE,
                    AllJoynProtocol.METHOD_AUTH_SCRIPT_MSGPACK,
                    base64.getBytes()
            ).map(object -> {
                Timber.d("Received an object: " + object);
                return (AuthScriptMsgpackResult) object;
            }).subscribe(subscriber);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Ties a pending request's subscriber to the ids it was sent with. The setters return this, so
     * observeMethod and observeProperty can fill a holder in one chained expression. methodId
     * holds a method id, or a property id for property reads.
     */
    private static class RequestHolder {
        /**
         * The raw Subscriber type lets one holder carry subscribers of any value type, since the
         * dispatcher emits plain Object values into it.
         */
        private Subscriber mSubscriber;
        private int mInterfaceId;
        private int mMethodId;

        public Subscriber subscriber() {
            return mSubscriber;
        }

        public int interfaceId() {
            return mInterfaceId;
        }

        public int methodId() {
            return mMethodId;
        }

        public RequestHolder subscriber(Subscriber subscriber) {
            mSubscriber = subscriber;
            return this;
        }

        public RequestHolder interfaceId(int interfaceId) {
            mInterfaceId = interfaceId;
            return this;
        }

        public RequestHolder methodId(int methodId) {
            mMethodId = methodId;
            return this;
        }
    }

}
