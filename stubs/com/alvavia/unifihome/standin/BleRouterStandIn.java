// Stands in for the home router in factory state as the app meets it over Bluetooth LE: its GATT
// service (a write characteristic the app writes to, a notify characteristic it answers on), the frame
// format (2-byte length, libsodium secretbox of a 2-byte sequence, a protocol byte and the message), the
// key exchange (X25519 public keys in "DHPK" messages, the session key a BLAKE2b hash of the shared point
// and both public keys, confirmed by "AUTH" messages) and, once the session key is in force, the AllJoyn
// announcement of the router as the local peer. After it, the router answers the AllJoyn method calls
// (type 2, with results of type 3 or errors of type 4) and property reads (type 5, with JSON values of
// type 6 or errors of type 7) from its state, and keeps the initial config it is sent.
// The radio link itself is the test's part (Robolectric's shadow GATT): it hands the stand-in what the
// app writes (a write to the characteristic is a setValue on it) and delivers what the stand-in notifies.
package com.alvavia.unifihome.standin;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.goterl.lazysodium.SodiumAndroid;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;
import org.msgpack.core.MessageUnpacker;
import org.msgpack.jackson.dataformat.MessagePackFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.Consumer;

public class BleRouterStandIn {
    /** The service a router in factory state advertises. */
    public static final UUID FACTORY_ROUTER_SERVICE = UUID.fromString("44ac45ab-9bb7-4f18-81fd-315753713b0d");
    public static final UUID NOTIFY_UUID = UUID.fromString("d587c47f-ac6e-4388-a31c-e6cd380ba043");
    public static final UUID WRITE_UUID = UUID.fromString("9280f26c-a56f-43ea-b769-d5d732e1ac67");
    private static final UUID CCCD_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int STRIPE_SIZE = 20;
    private static final int PROTOCOL_AUTH = 0;
    private static final int PROTOCOL_ALLJOYN = 2;

    private final SodiumAndroid sodium = new SodiumAndroid();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String peerName;
    private Consumer<byte[]> notifier = bytes -> { };

    /** Before the exchange both directions use the factory key (all zero). */
    private byte[] sendKey = new byte[32];
    private byte[] receiveKey = new byte[32];
    private byte[] sessionKey;
    private int sendSequence;
    private int receiveSequence;
    private final ByteArrayOutputStream incoming = new ByteArrayOutputStream();

    private boolean authenticated;

    // The router's state: its properties on the Device interface (12 initial setup done, 13 protocol
    // version, 27 analytics id), its Wi-Fi countries (two letters each), its MACs by role (8 primary),
    // its firmware (2 version, 3 revision), and the initial config the app sent.
    private final Map<Integer, Object> properties = new TreeMap<>(Map.of(12, false, 13, 139,
            27, UUID.randomUUID().toString()));
    private final String wifiCountries = "USCADEGBFRITESNL";
    private final Map<Integer, byte[]> macAddresses = new TreeMap<>();
    private final Map<Integer, String> firmwareInfo = new TreeMap<>(Map.of(2, "3.7.0", 3, "6a1c0f2"));
    private List<?> initialConfig;
    private final ObjectMapper msgpack = new ObjectMapper(new MessagePackFactory());
    private final ObjectMapper json = new ObjectMapper();

    private final BluetoothGattCharacteristic notifyCharacteristic = new BluetoothGattCharacteristic(NOTIFY_UUID,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattCharacteristic writeCharacteristic = new BluetoothGattCharacteristic(WRITE_UUID,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
        @Override
        public boolean setValue(byte[] value) {
            // What the app writes; it is taken in after the write has completed.
            byte[] copy = value.clone();
            handler.post(() -> onWrite(copy));
            return super.setValue(value);
        }
    };
    private final BluetoothGattService service = new BluetoothGattService(FACTORY_ROUTER_SERVICE,
            BluetoothGattService.SERVICE_TYPE_PRIMARY);

    /**
     * peerName: the name the router announces itself under once the app is authenticated;
     * primaryMac: the router's own MAC ("aa:bb:cc:dd:ee:ff") that it reports; its network side answers discovery under it.
     */
    public BleRouterStandIn(String peerName, String primaryMac) {
        this.peerName = peerName;
        byte[] mac = new byte[6];
        String[] parts = primaryMac.split(":");
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        macAddresses.put(8, mac);
        notifyCharacteristic.addDescriptor(new BluetoothGattDescriptor(CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notifyCharacteristic);
        service.addCharacteristic(writeCharacteristic);
    }

    public BluetoothGattService service() {
        return service;
    }

    public BluetoothGattCharacteristic notifyCharacteristic() {
        return notifyCharacteristic;
    }

    /** Where notifications go: each call is one notification of at most 20 bytes. */
    public void setNotifier(Consumer<byte[]> notifier) {
        this.notifier = notifier;
    }

    public boolean authenticated() {
        return authenticated;
    }

    /**
     * A value of the initial config the app sent, by its path (configuration set, then option number or
     * name), as msgpack gave it; null before the config came or where the path leads nowhere.
     */
    public Object received(Object... path) {
        Object node = initialConfig == null ? null : initialConfig.get(1);
        for (Object key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(String.valueOf(key)) : null;
        }
        return node;
    }

    private void onWrite(byte[] stripe) {
        incoming.write(stripe, 0, stripe.length);
        byte[] buffered = incoming.toByteArray();
        if (buffered.length < 2) {
            return;
        }
        int length = (buffered[0] & 0xff) << 8 | buffered[1] & 0xff;
        if (buffered.length < length) {
            return;
        }
        incoming.reset();
        try {
            onFrame(Arrays.copyOf(buffered, length));
        } catch (IOException e) {
            throw new IllegalStateException("the router cannot read the app's frame", e);
        }
    }

    private void onFrame(byte[] frame) throws IOException {
        byte[] plain = new byte[frame.length - 2 - 16];
        if (sodium.crypto_secretbox_open_easy(plain, Arrays.copyOfRange(frame, 2, frame.length), frame.length - 2,
                nonce(receiveSequence), receiveKey) != 0) {
            throw new IOException("frame does not open under the receive key");
        }
        ByteBuffer in = ByteBuffer.wrap(plain);
        int sequence = in.getShort() & 0xffff;
        if (sequence != receiveSequence) {
            throw new IOException("unexpected sequence " + sequence);
        }
        receiveSequence++;
        int protocol = in.get();
        byte[] message = new byte[in.remaining()];
        in.get(message);
        if (protocol == PROTOCOL_AUTH) {
            onAuthMessage(message);
        } else if (protocol == PROTOCOL_ALLJOYN && authenticated) {
            onAllJoynMessage(message);
        }
    }

    /** A method call or property read: type, sequence (2), peer, interface, member, payload. */
    private void onAllJoynMessage(byte[] message) throws IOException {
        int type = message[0];
        short sequence = (short) ((message[1] & 0xff) << 8 | message[2] & 0xff);
        int iface = message[4];
        int member = message[5];
        if (type == 5) {
            Object value = iface == 0 ? properties.get(member) : null;
            if (value == null) {
                reply(7, sequence, error("no property " + iface + "/" + member));
            } else {
                reply(6, sequence, json.writeValueAsBytes(Map.of("val", value)));
            }
        } else if (type == 2) {
            byte[] result = call(iface, member, Arrays.copyOfRange(message, 6, message.length));
            reply(result == null ? 4 : 3, sequence, result == null ? error("no method " + iface + "/" + member) : result);
        }
    }

    /** The method's msgpack result, or null for a method the router does not have. */
    private byte[] call(int iface, int method, byte[] payload) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker packer = MessagePack.newDefaultPacker(out);
        switch (iface << 8 | method) {
            case 1: // Device.GetMacAddresses: binary MACs by role
                packer.packMapHeader(macAddresses.size());
                for (Map.Entry<Integer, byte[]> mac : macAddresses.entrySet()) {
                    packer.packInt(mac.getKey()).packBinaryHeader(6).writePayload(mac.getValue());
                }
                break;
            case 7: // Device.GetFirmwareInfo
                packer.packMapHeader(firmwareInfo.size());
                for (Map.Entry<Integer, String> field : firmwareInfo.entrySet()) {
                    packer.packInt(field.getKey()).packString(field.getValue());
                }
                break;
            case 24: // Device.GetWifiCountries
                packer.packString(wifiCountries);
                break;
            case 3 << 8 | 14: // ClusterNode.SetInitialConfig: [{timestamp}, {set: {option: value}}]; now set up
                initialConfig = msgpack.readValue(payload, List.class);
                properties.put(12, true);
                packer.packBoolean(true);
                break;
            case 3 << 8 | 59: // ClusterNode.SetPeerCaps: the phone's capabilities as JSON text
                packer.packNil();
                break;
            default:
                return null;
        }
        packer.close();
        return out.toByteArray();
    }

    /** An error's code (5: the call failed) and text. */
    private static byte[] error(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(1 + bytes.length).put((byte) 5).put(bytes).array();
    }

    private void reply(int type, short sequence, byte[] body) {
        send(PROTOCOL_ALLJOYN, ByteBuffer.allocate(3 + body.length).put((byte) type).putShort(sequence).put(body).array());
    }

    private void onAuthMessage(byte[] message) throws IOException {
        MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(message);
        int size = unpacker.unpackArrayHeader();
        String type = unpacker.unpackString();
        if ("DHPK".equals(type) && size == 3 && !unpacker.unpackBoolean()) {
            byte[] clientKey = unpacker.readPayload(unpacker.unpackBinaryHeader());
            byte[] privateKey = new byte[32];
            sodium.randombytes_buf(privateKey, 32);
            byte[] publicKey = new byte[32];
            sodium.crypto_scalarmult_base(publicKey, privateKey);
            byte[] point = new byte[32];
            if (sodium.crypto_scalarmult(point, privateKey, clientKey) != 0) {
                throw new IOException("bad client key");
            }
            byte[] state = new byte[sodium.crypto_generichash_statebytes()];
            sessionKey = new byte[32];
            sodium.crypto_generichash_init(state, new byte[0], 0, 32);
            sodium.crypto_generichash_update(state, point, 32);
            sodium.crypto_generichash_update(state, clientKey, 32);
            sodium.crypto_generichash_update(state, publicKey, 32);
            sodium.crypto_generichash_final(state, sessionKey, 32);

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            MessagePacker packer = MessagePack.newDefaultPacker(out);
            packer.packArrayHeader(3).packString("DHPK").packBoolean(true).packBinaryHeader(32).writePayload(publicKey);
            packer.close();
            send(PROTOCOL_AUTH, out.toByteArray());
            out.reset();
            packer = MessagePack.newDefaultPacker(out);
            packer.packArrayHeader(2).packString("AUTH").packString("DH");
            packer.close();
            send(PROTOCOL_AUTH, out.toByteArray());
        } else if ("AUTH".equals(type) && size == 2 && sessionKey != null && "DH".equals(unpacker.unpackString())) {
            sendKey = sessionKey;
            receiveKey = sessionKey;
            authenticated = true;
            // PeersFound: id, well-known name, flags (1 = local), name length, name
            byte[] name = peerName.getBytes(StandardCharsets.UTF_8);
            ByteBuffer peers = ByteBuffer.allocate(5 + name.length);
            peers.put((byte) 0).put((byte) 1).put((byte) 0).put((byte) 1).put((byte) name.length).put(name);
            send(PROTOCOL_ALLJOYN, peers.array());
        } else {
            throw new IOException("unexpected auth message " + type);
        }
    }

    private void send(int protocol, byte[] message) {
        ByteBuffer plain = ByteBuffer.allocate(3 + message.length);
        plain.putShort((short) sendSequence).put((byte) protocol).put(message);
        byte[] cipher = new byte[plain.capacity() + 16];
        sodium.crypto_secretbox_easy(cipher, plain.array(), plain.capacity(), nonce(sendSequence), sendKey);
        sendSequence++;
        ByteBuffer frame = ByteBuffer.allocate(cipher.length + 2);
        frame.putShort((short) (cipher.length + 2)).put(cipher);
        byte[] bytes = frame.array();
        for (int i = 0; i < bytes.length; i += STRIPE_SIZE) {
            byte[] stripe = Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + STRIPE_SIZE));
            // Notifications go out whether or not the app has written the CCCD descriptor added in
            // the constructor, whereas under the Bluetooth GATT rules a server notifies only after
            // the client has turned notifications on through that descriptor.
            handler.post(() -> notifier.accept(stripe));
        }
    }

    private static byte[] nonce(int sequence) {
        byte[] nonce = new byte[24];
        nonce[0] = (byte) (sequence >> 8);
        nonce[1] = (byte) sequence;
        return nonce;
    }
}
