/*
 * Lists the message kinds: property get, set and read response, method request and response, and
 * Unknown.
 */
package com.alvavia.unifihome.network.websocket.interf;

public enum MessageType {
    Unknown,
    PropertyGetRequest,
    PropertySetRequest,
    PropertyReadResponse,
    MethodRequest,
    MethodResponse,
}
