/*
 * Contract that accepts one byte through with and returns MsgPackByte.
 */
package com.alvavia.unifihome.network.msgpack.interf;

import java.io.IOException;

public interface MsgPackByte {
    MsgPackByte with(byte type) throws IOException;
}
