/*
 * Contract for objects that can turn themselves into MessagePack-encoded bytes.
 */
package com.alvavia.unifihome.network.msgpack.interf;

public interface MsgPackSerializer {
    byte[] serializeToMsgPack();
}
