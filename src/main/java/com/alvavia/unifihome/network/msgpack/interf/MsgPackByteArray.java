/*
 * Contract that accepts a byte array through with and returns MsgPackByteArray.
 */
package com.alvavia.unifihome.network.msgpack.interf;

import java.io.IOException;

public interface MsgPackByteArray {
    MsgPackByteArray with(byte[] bytes) throws IOException;
}
