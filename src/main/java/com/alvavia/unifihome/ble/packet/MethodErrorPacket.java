/*
 * Decodes an AllJoyn method error reply: a sequence number, a one-byte error code and a text
 * message. getError maps the raw code onto ErrorCode, and getSequence exposes the sequence through
 * PacketWithSequence.
 */
package com.alvavia.unifihome.ble.packet;

import com.alvavia.unifihome.ble.State;

import java.nio.charset.Charset;

import okio.Buffer;

public class MethodErrorPacket extends AllJoynPacket implements AllJoynPacket.PacketWithSequence {
    private int mSequence;
    private int mErrorCode;
    private String mErrorString;

    public MethodErrorPacket(State state) {
        super(state);
    }

    public static MethodErrorPacket parse(Buffer buffer, State state) throws Exception {
        MethodErrorPacket methodErrorPacket = new MethodErrorPacket(state);
        // readShort is big-endian and signed, so sequences above 32767 come out negative (0xFFFE
        // gives -2). readByte is signed as well, and the string takes every remaining byte in the
        // platform default charset.
        methodErrorPacket.mSequence = buffer.readShort();
        methodErrorPacket.mErrorCode = buffer.readByte();
        methodErrorPacket.mErrorString = buffer.readString(Charset.defaultCharset());
        return methodErrorPacket;
    }

    /**
     * A code of 2 gives AUTH_FAILED, while the byte 0x85, read as -123, gives UNSUPPORTED.
     */
    public ErrorCode getError() {
        return ErrorCode.valueOf(mErrorCode);
    }

    @Override
    public int getSequence() {
        return mSequence;
    }

    @Override
    public String toString() {
        return "MethodErrorPacket sequence: " + mSequence + " errorCode: " + mErrorCode + " errorString: " + errorString();
    }

    public int sequence() {
        return mSequence;
    }

    public int errorCode() {
        return mErrorCode;
    }

    public String errorString() {
        return mErrorString;
    }

    public MethodErrorPacket sequence(int sequence) {
        mSequence = sequence;
        return this;
    }

    public MethodErrorPacket errorCode(int errorCode) {
        mErrorCode = errorCode;
        return this;
    }

    public MethodErrorPacket errorString(String errorString) {
        mErrorString = errorString;
        return this;
    }

    public enum ErrorCode {
        UNSUPPORTED(-1),
        OK(0),
        GENERIC_ERROR(1),
        AUTH_FAILED(2),
        PROPERTY_SET_FAILED(3),
        PROPERTY_GET_FAILED(4),
        METHOD_CALL_FAILED(5),
        UNEXPECTED_CONDITION(6);

        private final int mValue;

        ErrorCode(int value) {
            mValue = value;
        }

        // Unknown codes map to UNSUPPORTED
        public static ErrorCode valueOf(int value) {
            for (ErrorCode code : values()) {
                if (code.mValue == value) {
                    return code;
                }
            }
            return UNSUPPORTED;
        }
    }
}
