/*
 * Finds one BLE device by MAC address, connects to it with an authentication transaction, and
 * reassembles length-prefixed notification fragments into parsed packets. observeAmpliFi creates
 * an instance per subscriber and starts scanning, and the first matching discovery stops scanning
 * and connects. Parsed peer-found and peer-lost packets update the shared State. The subscriber
 * receives this object once a local peer is known, or an error when the connection fails or that
 * peer is lost. Every completed event, with its packet or null, is republished through a subject,
 * and unsubscribing disconnects on the main thread.
 */
package com.alvavia.unifihome.ble;

import android.text.TextUtils;
import android.util.Pair;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.cyritro.sweetblue.BleDevice;
import com.cyritro.sweetblue.BleManager;
import com.cyritro.sweetblue.BleNotify;
import com.cyritro.sweetblue.BleTransaction;
import com.cyritro.sweetblue.DeviceConnectListener;
import com.cyritro.sweetblue.DeviceReconnectFilter;
import com.cyritro.sweetblue.NotificationListener;
import com.cyritro.sweetblue.ReadWriteListener;
import com.cyritro.sweetblue.ScanFilter;
import com.alvavia.unifihome.ble.packet.BlePacket;
import com.alvavia.unifihome.ble.packet.PeersFoundPacket;
import com.alvavia.unifihome.ble.packet.PeersLostPacket;
import com.alvavia.unifihome.ble.packet.SignalPacket;
import com.alvavia.unifihome.ble.protocol.BleProtocol;
import com.alvavia.unifihome.ble.transaction.AuthTransaction;
import com.alvavia.unifihome.util.MACAddress;

import okio.Buffer;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class AmpliFi {

    /**
     * Holds the sequence counters, auth state and peers passed to every BlePacket.parse call, so
     * all packets from this device share one State.
     */
    private final State mState = new State();
    private final String mMac;
    private final BleManager mBleManager;
    private final Subscriber<? super AmpliFi> mSubscriber;
    private final LazySodiumAndroid sodiumAndroid;

    private BleDevice mBleDevice;
    private AllJoyn mAllJoyn;

    /**
     * Guards the single onNext to the subscriber. It also decides whether a later loss of the
     * local peer is reported as an error.
     */
    private boolean mAmplifiSent = false;

    /**
     * Total length of the packet being reassembled, read from its first fragment and reset to 0
     * after each parse attempt. Both listeners below write this one field, but each keeps its own
     * byte buffer.
     */
    private int mExpectedLength;

    /**
     * Kept so disconnect can remove the listener from, and disable, the same notify that was
     * enabled. It is null when notify was never enabled or has already been torn down.
     */
    private BleNotify readBleNotify;

    private final PublishSubject<Pair<Object, BlePacket>> mNotifyPublishSubject = PublishSubject.create();

    // listener for signals received from the device
    protected SignalListener signalListener = null;

    private AmpliFi(final String mac,
                    final BleManager bleManager,
                    final Subscriber<? super AmpliFi> subscriber,
                    final LazySodiumAndroid sodiumAndroid) {
        mMac = mac;
        mSubscriber = subscriber;
        mBleManager = bleManager;
        this.sodiumAndroid = sodiumAndroid;
    }

    /**
     * Needs mBleDevice to be set, so it only works after discovery. Both listeners are attached to
     * one BleNotify, so fragments arriving as notifications, indications or pseudo-notifications
     * all go through the same reassembly.
     */
    public void enableNotify() {
        BleNotify bleNotify = new BleNotify(BleProtocol.READ_UUID);
        bleNotify.setReadWriteListener(mNotifyReadWriteListener);
        bleNotify.setNotificationListener(mNotifyNotificationListener);
        readBleNotify = bleNotify;
        mBleDevice.enableNotify(bleNotify);
    }

    public interface SignalListener {
        void onSignal(SignalPacket signal);
    }

    /**
     * Added to the subscriber in observeAmpliFi. When the subscriber unsubscribes, disconnect is
     * posted to the main thread instead of running on the unsubscribing thread.
     */
    private final Subscription mSubscription = Subscriptions.create(() -> AndroidSchedulers.mainThread().createWorker().schedule(() -> {
        Timber.d("call unsubscribe");
        disconnect();
    }));

    /**
     * An observer receives only events published after it subscribes; earlier events are not
     * replayed.
     */
    public Subscription subscribeToNotify(final Observer<Pair<Object, BlePacket>> o) {
        return mNotifyPublishSubject
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o);
    }

    public State state() {
        return mState;
    }

    public BleDevice bleDevice() {
        return mBleDevice;
    }

    public AllJoyn allJoyn() {
        return mAllJoyn;
    }

    public String mac() {
        return mMac;
    }

    // Allows to listen for Signals on specific device
    public void setSignalListener(final SignalListener signalListener) {
        this.signalListener = signalListener;
    }

    /**
     * Each subscription builds a new instance with its own scan, connection and State. An empty or
     * null MAC fails at once, without scanning.
     */
    public static Observable<AmpliFi> observeAmpliFi(final String mac, final BleManager bleManager, final LazySodiumAndroid sodiumAndroid) {
        return Observable.create(subscriber -> {
            if (TextUtils.isEmpty(mac)) {
                subscriber.onError(new Throwable("MAC is empty."));
                return;
            }
            AmpliFi ampliFi = new AmpliFi(mac, bleManager, subscriber, sodiumAndroid);
            subscriber.add(ampliFi.mSubscription);
            ampliFi.init();
        });
    }

    /**
     * Stops any scan tied to this filter before starting a fresh one.
     */
    private void init() {
        mBleManager.stopScan(mScanFilter);
        scan();
    }

    @SuppressWarnings("ConstantConditions")
    private void handlePeersFound(final PeersFoundPacket pkt) {
        if (pkt == null) {
            return;
        }
        mState.peers().addFound(pkt.peersFound());
        // The local peer may appear in any found packet, not only the first. Once it does, AllJoyn
        // is created and this object is emitted, and the flag stops later found packets from
        // emitting again.
        if (!mAmplifiSent && mState.peers().getLocalPeer() != null) {
            mAllJoyn = new AllJoyn(this, sodiumAndroid);
            mAmplifiSent = true;
            mSubscriber.onNext(this);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private void handlePeersLost(final PeersLostPacket pkt) {
        if (pkt == null) {
            return;
        }
        mState.peers().removeLost(pkt.peersLost());
        // A loss before the first emission is ignored. After it, losing the local peer ends the
        // stream with an error and tears down the connection.
        if (mAmplifiSent && mState.peers().getLocalPeer() == null) {
            mSubscriber.onError(new Exception("Local peer lost"));
            disconnect();
        }
    }

    /**
     * Acknowledges an advertisement for the MAC, for its legacy-firmware variation, or for a
     * device whose normalized name equals the MAC without colons, ignoring case; for example,
     * AA:BB:CC:DD:EE:FF matches the name aabbccddeeff.
     */
    private final ScanFilter mScanFilter = new ScanFilter() {
        @Override
        public Please onEvent(final ScanEvent event) {
            return Please.acknowledgeIf(event.isFor(mMac) || event.isFor(MACAddress.getVariationForLegacyFirmwares(mMac)) || event.name_normalized().equalsIgnoreCase(mMac.replace(":", "")));
        }
    };

    private void onDiscovered(final BleDevice device) {
        // Only the first discovered device is used. Later DISCOVERED or REDISCOVERED events fall
        // through here because mBleDevice is already set.
        if (mBleDevice == null) {
            mBleManager.stopScan();
            mBleDevice = device;

            // The observer only logs completion and errors and ignores each packet.
            subscribeToNotify(new Observer<Pair<Object, BlePacket>>() {
                @Override
                public void onCompleted() {
                    Timber.d("onCompleted");
                }

                @Override
                public void onError(final Throwable e) {
                    Timber.d("onError");
                }

                @Override
                public void onNext(final Pair<Object, BlePacket> objectBlePacketPair) {
                }
            });
            connect();
        }
    }

    /**
     * Repeats the filter's match inside the listener, but here the legacy variation is derived
     * from the MAC without colons. Only DISCOVERED and REDISCOVERED lead to a connect; other
     * lifecycle events are dropped.
     */
    private void scan() {
        final String macWithoutColons = mMac.replace(":", "");
        final String legacyMac = MACAddress.getVariationForLegacyFirmwares(macWithoutColons);
        mBleManager.startScan(mScanFilter, event -> {
            if (event.isFor(mMac) || event.isFor(legacyMac)
                    || macWithoutColons.equalsIgnoreCase(event.device().getName_normalized())) {
                switch (event.lifeCycle()) {
                    case DISCOVERED:
                    case REDISCOVERED:
                        onDiscovered(event.device());
                        break;
                }
            }
        });
    }

    /**
     * Init step that finishes immediately, without any device I/O.
     */
    private final BleTransaction.Init mInitListener = new BleTransaction.Init() {
        @Override
        protected void start() {
            succeed();
        }
    };

    private final NotificationListener mNotifyNotificationListener = new NotificationListener() {
        private final Buffer mBuffer = new Buffer();

        @Override
        @SuppressWarnings("ConstantConditions")
        public void onEvent(NotificationEvent event) {
            BlePacket pkt = null;
            switch (event.type()) {
                case NOTIFICATION:
                case INDICATION:
                    // first two bytes of a packet carry its total length
                    if (mBuffer.size() == 0) {
                        // Masking with 0xff stops bytes above 0x7F from sign-extending. For
                        // example, data 0x01, 0x2C gives 256 + 44 = 300, so fragments are buffered
                        // until 300 bytes are present.
                        mExpectedLength = (event.data()[0] & 0xff) << 8 | event.data()[1] & 0xff;
                        mBuffer.write(event.data());
                    } else {
                        mBuffer.write(event.data());
                    }
                    // A packet is parsed once the buffer holds at least the expected length; bytes
                    // beyond it are dropped with the buffer.
                    if (mBuffer.size() >= mExpectedLength) {
                        try {
                            pkt = BlePacket.parse(mBuffer.readByteArray(mExpectedLength), mState, sodiumAndroid);
                        } catch (Exception e) {
                            // A parse error drops only this packet; later packets are still
                            // delivered to subscribers.
                            Timber.e(e, "Failed to parse packet");
                            return;
                        } finally {
                            // Runs on success and on parse failure alike, so a bad packet leaves
                            // no stale bytes or length behind for the next fragment.
                            mBuffer.clear();
                            mExpectedLength = 0;
                        }
                        // Peer packets update State, and may emit or end the stream, before the
                        // event itself is published below.
                        if (pkt instanceof PeersFoundPacket) {
                            handlePeersFound((PeersFoundPacket) pkt);
                        } else if (pkt instanceof PeersLostPacket) {
                            handlePeersLost((PeersLostPacket) pkt);
                        }
                    } else {
                        // An incomplete packet publishes nothing, so subscribers see an event only
                        // once its packet is complete.
                        return;
                    }
                    break;
            }
            // Events of other types skip the switch and are published with a null packet.
            mNotifyPublishSubject.onNext(new Pair<>(event, pkt));
        }
    };

    private final ReadWriteListener mNotifyReadWriteListener = new ReadWriteListener() {
        private final Buffer mBuffer = new Buffer();

        @Override
        @SuppressWarnings("ConstantConditions")
        public void onEvent(ReadWriteEvent event) {
            BlePacket pkt = null;
            switch (event.type()) {
                case PSUEDO_NOTIFICATION:
                    if (mBuffer.size() == 0) {
                        // Same reassembly as the notification listener, for events delivered
                        // through the read/write path as pseudo-notifications. It writes the same
                        // mExpectedLength field but uses its own buffer.
                        mExpectedLength = (event.data()[0] & 0xff) << 8 | event.data()[1] & 0xff;
                        mBuffer.write(event.data());
                    } else {
                        mBuffer.write(event.data());
                    }
                    if (mBuffer.size() >= mExpectedLength) {
                        try {
                            pkt = BlePacket.parse(mBuffer.readByteArray(mExpectedLength), mState, sodiumAndroid);
                        } catch (Exception e) {
                            Timber.e(e, "Failed to parse packet");
                            return;
                        } finally {
                            mBuffer.clear();
                            mExpectedLength = 0;
                        }
                        if (pkt instanceof PeersFoundPacket) {
                            handlePeersFound((PeersFoundPacket) pkt);
                        } else if (pkt instanceof PeersLostPacket) {
                            handlePeersLost((PeersLostPacket) pkt);
                        }
                    } else {
                        return;
                    }
                    break;
            }
            // Read/write events other than pseudo-notifications are published with a null packet.
            mNotifyPublishSubject.onNext(new Pair<>(event, pkt));
        }
    };

    private final DeviceConnectListener mStateListener = new DeviceConnectListener() {
        @Override
        public void onEvent(ConnectEvent event) {
            Timber.d("StateListener onEvent, event: %s", event.toString());
            // A failed attempt that is still being retried is only logged. The stream errors only
            // after retrying has stopped.
            if (!event.wasSuccess() && !event.isRetrying()) {
                mSubscriber.onError(new Exception("Failed connection"));
                disconnect();
            }
        }
    };

    private void connect() {
        // AuthTransaction is passed as the connection's authentication step and mInitListener as
        // its init step. A returned event that is neither null nor reports isNull means the
        // connect failed at once, so the error is raised here rather than through mStateListener.
        DeviceReconnectFilter.ConnectFailEvent event = mBleDevice.connect(new AuthTransaction(this, sodiumAndroid), mInitListener, mStateListener);
        if (event != null && !event.isNull()) {
            Timber.e("connect connection failed, event: %s", event.toString());
            mSubscriber.onError(new Exception("Failed to connect."));
            disconnect();
        }
    }

    /**
     * Can run before discovery, in which case only the scan is stopped. Because readBleNotify is
     * cleared, a second call skips the notify teardown and only disconnects the device again.
     */
    private void disconnect() {
        mBleManager.stopScan(mScanFilter);
        if (mBleDevice != null) {
            BleNotify bleNotify = readBleNotify;
            if (bleNotify != null) {
                mBleDevice.popListener_Notification(bleNotify.getNotificationListener());
                mBleDevice.disableNotify(bleNotify);
                readBleNotify = null;
            }
            mBleDevice.disconnect();
        }
    }
}
