/*
 * Carries a public key for the Diffie-Hellman exchange as the msgpack array ["DHPK", isServer, key
 * bytes]. pack sends this device's client public key, taken from the shared State, with the flag
 * set to false. parse accepts only a peer message whose flag is true and whose key is exactly
 * BleProtocol.PUBLICKEY_BYTES long. The parsed key is kept in mPublicKey and read back through
 * publicKey().
 */
package com.alvavia.unifihome.ble.packet;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.ble.State;
import com.alvavia.unifihome.ble.protocol.BleProtocol;
import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import timber.log.Timber;

/*
 * Diffie-Hellman key exchange packet.
 * Sends public key to the other device.
 */

public class DiffieHellmanPacket extends AuthPacket {
    public static final String PACKET_NAME = "DHPK";
    private static final int MSGPACK_ARRAY_SIZE = 3;
    /**
     * In what it sends, this side always identifies as the client.
     */
    private static final boolean DH_PACKET_IS_SERVER = false;

    private boolean mIsServer;
    private byte[] mPublicKey;

    public DiffieHellmanPacket(State state) {
        super(state);
    }

    public byte[] getByteArray(LazySodiumAndroid lazySodium) throws Exception {
        return createPacket(pack(), lazySodium);
    }

    private byte[] pack() throws IOException {
        mIsServer = DH_PACKET_IS_SERVER;
        // The key is read from the shared auth state on every pack, so the bytes sent are whatever
        // client key that state holds at that moment.
        mPublicKey = getState().authState().clientKey().publicKey();

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker msgPacker = MessagePack.newDefaultPacker(out);
        msgPacker.packArrayHeader(MSGPACK_ARRAY_SIZE);
        msgPacker
            .packString(PACKET_NAME)
            .packBoolean(mIsServer)
            .packBinaryHeader(mPublicKey.length)
            .writePayload(mPublicKey)
            .close();

        return out.toByteArray();
    }

    public static DiffieHellmanPacket parse(List modelList, State state) throws Exception {
        if (modelList == null) {
            Util.logErrorAndThrow("List is null");
        }
        // Element 0 is the "DHPK" name already checked by AuthPacket.parse, and exactly three
        // elements are required.
        if (modelList.size() != MSGPACK_ARRAY_SIZE) {
            Util.logErrorAndThrow("Unexpected list size");
        }

        // Boolean element, the peer must report itself as server
        Boolean isServer = null;
        Object isServerObject = modelList.get(1);
        if (isServerObject instanceof Boolean) {

            isServer = (Boolean)isServerObject;
            if (!isServer) {
                Util.logErrorAndThrow("Unexpected boolean value");
            }
        }
        else {
            Util.logErrorAndThrow("Boolean wanted");
        }

        // Public key element
        Object publicKeyObject = modelList.get(2);
        if (publicKeyObject instanceof byte[]) {
            byte[] publicKey = (byte[])publicKeyObject;
            // Length is the only check made on the key itself; a key of any other size is rejected
            // before a packet is built.
            if (publicKey.length == BleProtocol.PUBLICKEY_BYTES) {
                Timber.d("parseDHPK DH public key received");
                return new DiffieHellmanPacket(state)
                    .isServer(isServer)
                    .publicKey(publicKey);
            }
            else {
                Util.logErrorAndThrow("Unexpected public key length");
            }
        }
        else {
            Util.logErrorAndThrow("byte[] wanted");
        }

        return null; // Will never reach here
    }

    public boolean isServer() {
        return mIsServer;
    }

    public byte[] publicKey() {
        return mPublicKey;
    }

    public DiffieHellmanPacket isServer(boolean isServer) {
        mIsServer = isServer;
        return this;
    }

    public DiffieHellmanPacket publicKey(byte[] publicKey) {
        mPublicKey = publicKey;
        return this;
    }
}
