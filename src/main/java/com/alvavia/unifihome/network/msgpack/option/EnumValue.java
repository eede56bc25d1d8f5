/*
 * Contract for enum constants that expose an integer code and its decimal string.
 */
package com.alvavia.unifihome.network.msgpack.option;

public interface EnumValue {
    int getValue();
    String getValueAsString();
}
