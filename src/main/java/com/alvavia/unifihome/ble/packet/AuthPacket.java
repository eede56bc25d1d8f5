/*
 * Decodes an incoming auth-protocol message from msgpack and hands it to the matching packet
 * class. parse drains the buffer and requires a non-empty list whose first element is a String. It
 * uses that string to pick DiffieHellmanPacket.parse or AuthResultPacket.parse, and each of them
 * receives the whole list, type string included. Both those classes extend this one and do not
 * override getProtocol, so their outgoing packets carry the auth protocol id. Every other shape or
 * type name goes to Util.logErrorAndThrow.
 */
package com.alvavia.unifihome.ble.packet;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.ble.State;
import com.alvavia.unifihome.ble.protocol.BleProtocol;
import com.alvavia.unifihome.util.Util;

import java.io.IOException;
import java.util.List;

import okio.Buffer;

import org.msgpack.jackson.dataformat.MessagePackFactory;

import timber.log.Timber;

/*
 * Parses a msgpack encoded auth message and dispatches on its first
 * element: DHPK packets and AUTH packets are supported, SRP messages
 * are rejected.
 */
public class AuthPacket extends BlePacket {
    /**
     * These type names are recognised only so each can be rejected with its own message; any other
     * unknown name gets the generic message.
     */
    private static final String AUTH_TYPE_SRPS1 = "SRPS1";
    private static final String AUTH_TYPE_SRPS2 = "SRPS2";
    private static final String AUTH_TYPE_SRPS3 = "SRPS3";
    private static final String AUTH_TYPE_SRPS4 = "SRPS4";
    private static final String AUTH_TYPE_SRPS5 = "SRPS5";

    public AuthPacket(State state) {
        super(state);
    }

    @Override
    protected int getProtocol() {
        return BleProtocol.PROTOCOL_AUTH;
    }

    public static AuthPacket parse(Buffer buffer, State state) throws Exception {
        ObjectMapper objectMapper = new ObjectMapper(new MessagePackFactory());
        try {
            // readByteArray consumes every remaining byte, so the message must fill the buffer.
            // Decoding into Object yields Java collections: the array ["AUTH", "DH"] becomes a
            // two-element List of Strings, which is dispatched to AuthResultPacket.
            Object object = objectMapper.readValue(buffer.readByteArray(), Object.class);
            Timber.d("parseAuthPacket " + object);
            if (object instanceof List) {
                List modelList = (List) object;
                if (modelList.size() > 0) {
                    Object messageTypeObject = modelList.get(0);
                    if (messageTypeObject instanceof String) {
                        String messageType = (String) messageTypeObject;
                        if (DiffieHellmanPacket.PACKET_NAME.equals(messageType)) {
                            return DiffieHellmanPacket.parse(modelList, state);
                        }
                        else if (AuthResultPacket.PACKET_NAME.equals(messageType)) {
                            return AuthResultPacket.parse(modelList, state);
                        }
                        else if (AUTH_TYPE_SRPS1.equals(messageType)) {
                            Util.logErrorAndThrow("Unexpected object - SRP1");
                        }
                        else if (AUTH_TYPE_SRPS2.equals(messageType)) {
                            Util.logErrorAndThrow("Unexpected object - SRP2");
                        }
                        else if (AUTH_TYPE_SRPS3.equals(messageType)) {
                            Util.logErrorAndThrow("Unexpected object - SRP3");
                        }
                        else if (AUTH_TYPE_SRPS4.equals(messageType)) {
                            Util.logErrorAndThrow("Unexpected object - SRP4");
                        }
                        else if (AUTH_TYPE_SRPS5.equals(messageType)) {
                            Util.logErrorAndThrow("Unexpected object - SRP5");
                        }
                        else {
                            Util.logErrorAndThrow("Unexpected object - unexpected auth type");
                        }
                    }
                    else {
                        Util.logErrorAndThrow("Unexpected object - string wanted");
                    }
                }
                else {
                    Util.logErrorAndThrow("Unexpected object - list empty");
                }
            }
            else {
                Util.logErrorAndThrow("Unexpected object - list wanted");
            }
        }
        catch (IOException e) {
            Util.logErrorAndThrow(e.toString());
        }
        // Reached only when a rejection branch's logErrorAndThrow call returns normally.
        return null;
    }
}
