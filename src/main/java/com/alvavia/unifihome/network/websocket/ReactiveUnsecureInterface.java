/*
 * Wraps the Unsecure interface of an AllJoynSession as cold Observables: two script calls, five
 * property reads, and the adoption-key call needed by SetAdoptionKeyInterface. Property reads go
 * through getProperty and calls through callMethod or callMethodWithJson. Each subscription sends
 * one request with the subscriber as the reply callback. An IOException thrown inside the
 * subscription becomes onError.
 */
package com.alvavia.unifihome.network.websocket;

import android.util.Base64;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alvavia.unifihome.network.msgpack.AuthScriptMsgpackResult;
import com.alvavia.unifihome.network.msgpack.MsgPackHelper;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.UnsecureInterface;

import java.io.IOException;

import rx.Observable;

import timber.log.Timber;

public class ReactiveUnsecureInterface implements SetAdoptionKeyInterface {
    private AllJoynSession mConnectionSession;

    public ReactiveUnsecureInterface(AllJoynSession connectionSession) {
        mConnectionSession = connectionSession;
    }

    /**
     * Only logs. No signal reaches a subscriber.
     */
    public void onSignal(String signalName, int number, Object json) {
        Timber.d("onSignal");
    }

    /**
     * Calls AuthScript with no arguments and expects only termination.
     */
    public Observable<Void> authScript() {
        Timber.d("authScript");
        return Observable.create(subscriber -> {
            Timber.d("authScript call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.Unsecure, UnsecureInterface.Method.AuthScript, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Sends the script packed as MessagePack and then Base64-encoded as a single string argument,
     * and expects the reply decoded as AuthScriptMsgpackResult.
     */
    public Observable<AuthScriptMsgpackResult> authScriptMsgpack(String script) {
        Timber.d("authScriptMsgpack");
        return Observable.create(subscriber -> {
            Timber.d("authScriptMsgpack call");
            try {
                // Packing runs inside the try, so an IOException while packing is reported through
                // onError just like a failure to send.
                byte[] scriptMessagePack = MsgPackHelper.packMsgPack(script);
                // With Base64.DEFAULT, Android breaks the output into lines of at most 76
                // characters ending in a newline.
                String encodedScript = Base64.encodeToString(scriptMessagePack, Base64.DEFAULT);
                mConnectionSession.callMethod(AllJoynInterface.Unsecure, UnsecureInterface.Method.AuthScriptMsgpack, subscriber, encodedScript);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<String> getFriendlyName() {
        Timber.d("getFriendlyName");
        return Observable.create(subscriber -> {
            Timber.d("getFriendlyName call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.Unsecure, UnsecureInterface.Property.FriendlyName, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Reads the InitialSetupDone property as a Boolean.
     */
    public Observable<Boolean> getInitialSetupDone() {
        Timber.d("getInitialSetupDone");
        return Observable.create(subscriber -> {
            Timber.d("getInitialSetupDone call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.Unsecure, UnsecureInterface.Property.InitialSetupDone, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<Integer> getProtocolVersion() {
        Timber.d("getProtocolVersion");
        return Observable.create(subscriber -> {
            Timber.d("getProtocolVersion call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.Unsecure, UnsecureInterface.Property.ProtocolVersion, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Reads the Country property as a String.
     */
    public Observable<String> getCountry() {
        Timber.d("getCoutntry");
        return Observable.create(subscriber -> {
            Timber.d("getProtocolVersion call");
            try {
                mConnectionSession.getProperty(AllJoynInterface.Unsecure, UnsecureInterface.Property.Country, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Reads the Uptime property as an Integer. This method logs nothing.
     */
    public Observable<Integer> getUptime() {
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.getProperty(AllJoynInterface.Unsecure, UnsecureInterface.Property.Uptime, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }


    /**
     * Sends {"adoptionKey": adoptionKey} as JSON to SetAdoptionKeyJs. The node is built per
     * subscription, so each subscribe sends the key again.
     */
    @Deprecated
    @Override
    public Observable<Void> setAdoptionKey(String adoptionKey) {
        Timber.d("GenerateSupportInfo");
        return Observable.create(subscriber -> {
            Timber.d("getUiConfig call");
            try {
                ObjectNode properties = JsonNodeFactory.instance.objectNode();
                properties.put("adoptionKey", adoptionKey);
                mConnectionSession.callMethodWithJson(AllJoynInterface.Unsecure, UnsecureInterface.Method.SetAdoptionKeyJs, subscriber, properties);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

}
