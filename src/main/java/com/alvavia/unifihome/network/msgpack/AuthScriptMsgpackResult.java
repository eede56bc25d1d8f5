/*
 * Decodes the result of a script run on the device from a MessagePack array of output text, error
 * text and an integer return code, and keeps the three values behind fluent getters and setters.
 * Instances come only from valueOf, because the constructor is private.
 */
package com.alvavia.unifihome.network.msgpack;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import lombok.Data;
import lombok.experimental.Accessors;
import org.msgpack.core.MessagePack;
import org.msgpack.core.MessageUnpacker;

@Data
@Accessors(fluent = true)
public class AuthScriptMsgpackResult {

    String mOutput;

    String mError;

    int mReturnCode;

    private AuthScriptMsgpackResult() {
    }

    public static AuthScriptMsgpackResult valueOf(final byte[] data) throws IOException {
        return new AuthScriptMsgpackResult().with(data);
    }

    /**
     * Reads the array header and then the elements strictly in the order string, string, int; the
     * count in the header is not compared with three, and a type or order mismatch raises an
     * IOException that is printed and rethrown. A null array fails in ByteArrayInputStream with a
     * NullPointerException.
     */
    private AuthScriptMsgpackResult with(final byte[] data) throws IOException {
        final MessageUnpacker unpacker = MessagePack.newDefaultUnpacker(new ByteArrayInputStream(data));
        try {
            unpacker.unpackArrayHeader();

            mOutput = unpacker.unpackString();
            mError = unpacker.unpackString();
            mReturnCode = unpacker.unpackInt();

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
        return this;
    }


    public String output() {
        return mOutput;
    }

    public String error() {
        return mError;
    }

    public int returnCode() {
        return mReturnCode;
    }

    public AuthScriptMsgpackResult output(final String output) {
        mOutput = output;
        return this;
    }

    public AuthScriptMsgpackResult error(final String error) {
        mError = error;
        return this;
    }

    public AuthScriptMsgpackResult returnCode(final int returnCode) {
        mReturnCode = returnCode;
        return this;
    }


}
