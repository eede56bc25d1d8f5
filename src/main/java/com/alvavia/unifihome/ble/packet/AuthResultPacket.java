/*
 * Builds and parses the two-element msgpack array that names the authentication method, whose
 * second element is "DH" or "SRP". Outgoing packets always announce DH, while incoming ones are
 * turned into an integer code held in mAuthType.
 */
package com.alvavia.unifihome.ble.packet;

import com.goterl.lazysodium.LazySodiumAndroid;
import com.alvavia.unifihome.ble.State;
import com.alvavia.unifihome.util.Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.msgpack.core.MessagePack;
import org.msgpack.core.MessagePacker;

import timber.log.Timber;

public class AuthResultPacket extends AuthPacket {
    public static final String PACKET_NAME = "AUTH";
    private static final String AUTH_TYPE_DH = "DH";
    private static final String AUTH_TYPE_SRP = "SRP";
    private static final int MSGPACK_ARRAY_SIZE = 2;
    private static final int AUTH_TYPE_DH_INT = 0;
    private static final int AUTH_TYPE_SRP_INT = 1;

    /**
     * Holds 0 for DH and 1 for SRP; parse sets it through authType, and pack overwrites it with 0
     * whenever it runs.
     */
    private int mAuthType;

    public AuthResultPacket(State state) {
        super(state);
    }

    /**
     * Serialises with pack and hands the bytes, together with the LazySodium instance, to the
     * inherited createPacket.
     */
    public byte[] getByteArray(LazySodiumAndroid lazySodium) throws Exception {
        return createPacket(pack(), lazySodium);
    }

    private byte[] pack() throws IOException {
        // The outgoing message is fixed, so any authType set earlier is replaced by the DH code.
        mAuthType = AUTH_TYPE_DH_INT;

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessagePacker msgPacker = MessagePack.newDefaultPacker(out);
        msgPacker.packArrayHeader(MSGPACK_ARRAY_SIZE);
        // close flushes the packer into out, so it must come before toByteArray; the result is
        // always ["AUTH", "DH"].
        msgPacker
            .packString(PACKET_NAME)
            .packString(AUTH_TYPE_DH)
            .close();

        return out.toByteArray();
    }

    public static AuthResultPacket parse(List modelList, State state) throws Exception {
        if (modelList == null) {
            Util.logErrorAndThrow("List is null");
        }
        // Element 0 was already matched against PACKET_NAME by AuthPacket.parse, so only element 1
        // is examined: ["AUTH", "SRP"] gives authType 1, and a three-element list is rejected.
        if (modelList.size() != MSGPACK_ARRAY_SIZE) {
            Util.logErrorAndThrow("Unexpected list size");
        }

        Object messageTypeObject = modelList.get(1);
        if (messageTypeObject instanceof String) {
            String messageType = (String) messageTypeObject;
            if (AUTH_TYPE_DH.equals(messageType)) { // DH option
                Timber.d("parseAuthType DH success");
                return new AuthResultPacket(state)
                    .authType(AUTH_TYPE_DH_INT);
            }
            else if (AUTH_TYPE_SRP.equals(messageType)) { // SRP option
                Timber.d("parseAuthType SRP success");
                return new AuthResultPacket(state)
                    .authType(AUTH_TYPE_SRP_INT);
            }
            else {
                Util.logErrorAndThrow("Unexpected auth type: " + messageType);
            }
        }
        else {
            Util.logErrorAndThrow("Unexpected object: String wanted");
        }

        return null; // Will never reach here
    }

    public AuthResultPacket authType(int authType) {
        mAuthType = authType;
        return this;
    }
}
