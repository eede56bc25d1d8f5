/*
 * Lets an object hand over its content as a byte array.
 */
package com.alvavia.unifihome.network.pojo;

public interface BloodyMessagePack {
    byte[] getBloodyMessagePack();
}
