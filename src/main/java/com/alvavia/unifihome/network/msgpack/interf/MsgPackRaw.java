/*
 * Contract for objects that expose their contents as a raw byte array.
 */
package com.alvavia.unifihome.network.msgpack.interf;

public interface MsgPackRaw {
    byte[] getRawData();
}
