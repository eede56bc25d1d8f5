/*
 * Parses the values carried by messages that need no login. Properties and most method replies
 * pass through as given, SetAdoptionKeyJs gives null, and only AuthScriptMsgpack is decoded from
 * bytes.
 */
package com.alvavia.unifihome.network.websocket.interf;

import com.alvavia.unifihome.network.msgpack.AuthScriptMsgpackResult;

import java.io.IOException;

public class UnsecureInterface {
    public enum Property {
        Unknown,
        FriendlyName,
        InitialSetupDone,
        ProtocolVersion,
        Country,
        Uptime,
    }

    public enum Method {
        Unknown,
        SetAdoptionKeyJs,
        AuthScript,
        AuthScriptMsgpack,
    }

    public enum Signal {
        Unknown,
    }
    /**
     * Every property, Uptime included, is returned unchanged, with no type check.
     */
    public static Object parsePropertyValue(final Property property, final Object value) throws IOException {
        return value;

    }

    /**
     * SetAdoptionKeyJs always gives null, while AuthScript and every other method return the value
     * as given.
     */
    public static Object parseMethodValue(final Method method, final Object value) throws IOException {
        switch (method) {
            case SetAdoptionKeyJs:
                return null;
            default:
                return value;
        }
    }

    /**
     * Only AuthScriptMsgpack bytes are decoded, by AuthScriptMsgpackResult.valueOf; every other
     * method gives null.
     */
    public static Object parseMethodValue(final Method method, final byte[] value) throws IOException {
        switch (method) {
            case AuthScriptMsgpack:
                return AuthScriptMsgpackResult.valueOf(value);
            default:
                return null;
        }
    }
}
