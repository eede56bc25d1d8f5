/*
 * Contract that accepts a raw Map through with and returns MsgPackMap.
 */
package com.alvavia.unifihome.network.msgpack.interf;

import java.util.Map;

public interface MsgPackMap {
    MsgPackMap with(Map content);
}
