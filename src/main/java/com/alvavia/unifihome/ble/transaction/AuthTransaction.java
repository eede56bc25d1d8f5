/*
 * Runs the BLE authentication handshake with the device. The constructor puts a fresh
 * Diffie-Hellman key pair into the device's auth state, and start subscribes to notifications and
 * then enables them. When enabling succeeds, the client public key is written. A Diffie-Hellman
 * packet from the device yields a shared secret, which is stored in auth state. An auth packet
 * then turns on receive decryption and triggers a write of the auth result. If that last write
 * succeeds, send encryption is applied and the transaction succeeds; otherwise it fails, and both
 * outcomes drop the notify subscription first.
 */
package com.alvavia.unifihome.ble.transaction;

import android.util.Pair;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.cyritro.sweetblue.BleTransaction;
import com.cyritro.sweetblue.BleWrite;
import com.cyritro.sweetblue.NotificationListener;
import com.cyritro.sweetblue.ReadWriteListener;
import com.alvavia.unifihome.ble.AmpliFi;
import com.alvavia.unifihome.ble.auth.DiffieHellmanAuth;
import com.alvavia.unifihome.ble.packet.AuthPacket;
import com.alvavia.unifihome.ble.packet.AuthResultPacket;
import com.alvavia.unifihome.ble.packet.BlePacket;
import com.alvavia.unifihome.ble.packet.DiffieHellmanPacket;
import com.alvavia.unifihome.ble.protocol.BleProtocol;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class AuthTransaction extends BleTransaction.Auth {

    /**
     * The device wrapper whose state().authState() carries the client key, the derived key and the
     * send and receive crypt keys between steps. It is assigned only when the constructor gets a
     * non-null device.
     */
    private AmpliFi mAmpliFi;

    private LazySodiumAndroid sodiumAndroid;
    /**
     * Kept so that finishSucceed and finishFail can stop notifications reaching this transaction;
     * it stays null until start runs.
     */
    private Subscription mNotifySubscription;

    public AuthTransaction(AmpliFi ampliFi, LazySodiumAndroid sodiumAndroid) {
        this.sodiumAndroid = sodiumAndroid;
        if (ampliFi != null) {
            mAmpliFi = ampliFi;
            // Each new transaction installs its own key pair and generates its keys before any
            // packet is built. The public key sent later therefore belongs to this run.
            mAmpliFi.state().authState().clientKey(new DiffieHellmanAuth(sodiumAndroid));
            mAmpliFi.state().authState().clientKey().generateKeys();
        }
    }

    @Override
    protected void start() {
        // Subscribing before enabling notify lets the observer see the enable result itself. In
        // the other order that confirmation could arrive unobserved, and the public key would
        // never be sent.
        mNotifySubscription = mAmpliFi.subscribeToNotify(mNotifyObserver);
        mAmpliFi.enableNotify();
    }

    /**
     * onCompleted and onError only log; only onNext moves the handshake forward.
     */
    private final Observer<Pair<Object, BlePacket>> mNotifyObserver = new Observer<Pair<Object, BlePacket>>() {
        @Override
        public void onCompleted() {
            Timber.d("onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Timber.d("onError " + e.toString());
        }

        @Override
        public void onNext(Pair<Object, BlePacket> pair) {
            Timber.d("onNext " + pair.toString());
            onNotify(pair);
        }
    };

    private void onNotify(Pair<Object, BlePacket> pair) {
        Object event = pair.first;
        final BlePacket packet = pair.second;
        Timber.d("notifyListener onEvent event: %s", event.toString());

        // The enable-notify outcome is handled from both event kinds. A success sends the public
        // key and a failure fails the transaction.
        if (event instanceof ReadWriteListener.ReadWriteEvent) {
            ReadWriteListener.ReadWriteEvent readWriteEvent = (ReadWriteListener.ReadWriteEvent) event;
            switch (readWriteEvent.type()) {
                case ENABLING_NOTIFICATION:
                    if (readWriteEvent.status() == ReadWriteListener.Status.SUCCESS) {
                        sendDHPublicKey();
                    } else {
                        fail();
                    }
                    break;
            }
        } else if (event instanceof NotificationListener.NotificationEvent) {
            NotificationListener.NotificationEvent notificationEvent = (NotificationListener.NotificationEvent) event;
            switch (notificationEvent.type()) {

                case ENABLING_NOTIFICATION:
                    if (notificationEvent.status() == NotificationListener.Status.SUCCESS) {
                        sendDHPublicKey();
                    } else {
                        fail();
                    }
                    break;

                case NOTIFICATION:
                    // Notifications with a non-success status are dropped without failing, so the
                    // transaction keeps waiting for the next packet.
                    if (notificationEvent.status() == NotificationListener.Status.SUCCESS) {
                        handleNotification(packet);
                    }
                    break;

            }
        }
    }

    private void handleNotification(BlePacket packet) {
        // Errors while handling a packet are only logged: the transaction neither fails nor
        // advances.
        try {

            if (packet instanceof DiffieHellmanPacket) {
                parseServerPublicKey((DiffieHellmanPacket) packet);
            } else if (packet instanceof AuthPacket) {
                // The receive crypt key is applied before the auth result packet is built and
                // written.
                mAmpliFi.state().authState().applyReceiveCryptKey();
                sendAuthOk();
            }

        } catch (Exception e) {
            Timber.e("Failed to parse packet: " + e);
        }
    }

    /**
     * Serialises a DiffieHellmanPacket from the shared device state. If building it throws, the
     * transaction fails at once and nothing is written.
     */
    private void sendDHPublicKey() {
        byte[] byteArray = null;
        try {
            DiffieHellmanPacket packet = new DiffieHellmanPacket(mAmpliFi.state());
            byteArray = packet.getByteArray(sodiumAndroid);
        } catch (Exception e) {
            Timber.e("getByteArray failed " + e);
            fail();
            return;
        }

        BleWrite bleWrite = new BleWrite(BleProtocol.WRITE_UUID).setBytes(byteArray);
        // Only SUCCESS is logged and the flow waits for the device's reply. Any other status fails
        // the transaction while the subscription stays in place.
        getDevice().write(bleWrite, event -> {
            switch (event.status()) {
                case SUCCESS:
                    Timber.d("sent DH success");
                    break;

                default:
                    fail();
                    break;
            }
        });
    }

    private void parseServerPublicKey(DiffieHellmanPacket resp) throws Exception {
        // Combines the device's public key from the packet with the stored client key pair, then
        // saves the resulting shared secret through calculatedKey.
        byte[] sharedSecret = mAmpliFi.state().authState().clientKey().generateDiffieHellmanSharedSecret(resp.publicKey());
        mAmpliFi.state().authState().calculatedKey(sharedSecret);
    }

    private void sendAuthOk() {
        byte[] byteArray = null;
        try {
            AuthResultPacket packet = new AuthResultPacket(mAmpliFi.state());
            byteArray = packet.getByteArray(sodiumAndroid);
        } catch (Exception e) {
            Timber.e("getByteArray failed " + e);
            fail();
            return;
        }

        BleWrite bleWrite = new BleWrite(BleProtocol.WRITE_UUID).setBytes(byteArray);
        // Unlike the public-key write, a failed write here goes through finishFail, so the notify
        // subscription is released.
        getDevice().write(bleWrite, event -> {
            switch (event.status()) {
                case SUCCESS:
                    Timber.d("sent auth success");
                    // encrypt all upcoming messages
                    mAmpliFi.state().authState().applySendCryptKey();
                    finishSucceed();
                    break;

                default:
                    finishFail();
                    break;
            }
        });
    }

    private void finishSucceed() {
        unsubscribeNotify();
        succeed();
    }

    private void finishFail() {
        unsubscribeNotify();
        fail();
    }

    private void unsubscribeNotify() {
        // The null check covers a finish that happens before start has subscribed.
        if (mNotifySubscription != null) {
            mNotifySubscription.unsubscribe();
        }
    }
}
