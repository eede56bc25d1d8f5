/*
 * Contract that accepts a raw List through with and returns MsgPackList.
 */
package com.alvavia.unifihome.network.msgpack.interf;

import java.util.List;

public interface MsgPackList {
    MsgPackList with(List content);
}
