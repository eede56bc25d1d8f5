/*
 * Holds the property, method and signal names of the Auth interface together with pass-through
 * parsers; neither parser turns a value into another type.
 */
package com.alvavia.unifihome.network.websocket.interf;

import java.io.IOException;

public class AuthInterface {

    public enum Property {
        Unknown,
    }

    public static Object parsePropertyValue(Property property, Object value) throws IOException {
        return value;
    }


    public enum Method {
        SrpServerAuth,
        Unknown,
    }

    public static Object parseMethodValue(Method method, Object value) throws IOException {

        // Both constants fall through to default, so any value is returned unchanged.
        switch (method) {
            case Unknown:

            case SrpServerAuth:

            default:
                return value;
        }
    }

    public static Object parseMethodValue(Method method, byte[] value) throws IOException {

        // Every method falls through to default, so a binary reply always parses to null.
        switch (method) {
            case Unknown:

            case SrpServerAuth:

            default:
                return null;
        }
    }

    public enum Signal {
        Unknown,
    }
}
