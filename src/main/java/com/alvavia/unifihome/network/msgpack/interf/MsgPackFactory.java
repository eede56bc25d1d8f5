/*
 * Generic contract whose factory method produces a value of type T.
 */
package com.alvavia.unifihome.network.msgpack.interf;

public interface MsgPackFactory<T> {
    T factory();
}
