/*
 * Wraps the MagicLink interface of an AllJoynSession as cold Observables. The calls cover factory
 * pairing, router and MagicLink connectivity status, invite codes, and the list of remote clients.
 * Requests that carry parameters serialise them through callMethodWithJson; the rest use
 * callMethod with no arguments. Every subscription sends one request and passes the subscriber to
 * the session as the reply callback. A failure to send becomes onError on that subscriber.
 */
package com.alvavia.unifihome.network.websocket;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.alvavia.unifihome.network.json.FactoryPairing;
import com.alvavia.unifihome.network.json.FactoryPairingStateMapWrapper;
import com.alvavia.unifihome.network.json.MagicLinkConnectivityStatus;
import com.alvavia.unifihome.network.json.MagicLinkInvite;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.json.RtModifyClient;
import com.alvavia.unifihome.network.json.RtModifyClientResponse;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.MagicLinkInterface;

import java.io.IOException;
import java.util.List;

import rx.Observable;

import timber.log.Timber;

public class ReactiveMagicLinkInterface {
    /**
     * Assigned only in the constructor and shared by every request.
     */
    private AllJoynSession mConnectionSession;

    public ReactiveMagicLinkInterface(AllJoynSession connectionSession) {
        mConnectionSession = connectionSession;
    }

    /**
     * Only logs. No signal is forwarded to subscribers.
     */
    public void onSignal(String signalName, int number, Object json) {
        Timber.d("onSignal");
    }

    /**
     * Reads the pending factory pairing state, wrapped in a map holder type.
     */
    public Observable<FactoryPairingStateMapWrapper> getFactoryPairingState() {
        Timber.d("getFactoryPairingState");
        return Observable.create(subscriber -> {
            Timber.d("getFactoryPairingState call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtGetFactoryPairingState, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * The given pairing object is sent as the JSON parameters. The reply is typed Void, so only
     * termination matters.
     */
    public Observable<Void> acceptFactoryPairing(FactoryPairing pairing) {
        Timber.d("acceptFactoryPairing");
        return Observable.create(subscriber -> {
            Timber.d("acceptFactoryPairing call");
            try {
                mConnectionSession.callMethodWithJson(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtAcceptFactoryPairing, subscriber, pairing);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Takes the same FactoryPairing type as acceptFactoryPairing and differs only in the method it
     * calls.
     */
    public Observable<Void> rejectFactoryPairing(FactoryPairing pairing) {
        Timber.d("rejectFactoryPairing");
        return Observable.create(subscriber -> {
            Timber.d("rejectFactoryPairing call");
            try {
                mConnectionSession.callMethodWithJson(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtRejectFactoryPairing, subscriber, pairing);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Asks for the router's own connectivity status. getMagiclinkConnectivity uses a different
     * method and reply type for the MagicLink link.
     */
    public Observable<RouterConnectivityStatus> getRouterConnectivity() {
        Timber.d("getRouterConnectivity");
        return Observable.create(subscriber -> {
            Timber.d("getRouterConnectivity call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtGetConnectivityStatus, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<MagicLinkConnectivityStatus> getMagiclinkConnectivity() {
        Timber.d("getMagicLinkConnectivity");
        return Observable.create(subscriber -> {
            Timber.d("getMagicLinkConnectivity call");
            try {
                mConnectionSession.callMethod(AllJoynInterface.MagicLink, MagicLinkInterface.Method.MlGetConnectivityStatus, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * The invite sent as JSON is also the reply type, so the device's answer arrives as a
     * MagicLinkInvite.
     */
    public Observable<MagicLinkInvite> generateInviteCode(MagicLinkInvite magicLinkInvite) {
        Timber.d("generateInviteCode");
        return Observable.create(subscriber -> {
            Timber.d("generateInviteCode call");
            try {
                mConnectionSession.callMethodWithJson(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtGenerateInviteCode, subscriber, magicLinkInvite);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Sends no parameters. The invite to revoke is chosen on the device side.
     */
    public Observable<MagicLinkInvite> revokeInviteCode() {
        Timber.d("revokeInviteCode");
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.callMethod(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtRevokeInviteCode, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Reads the current invite without changing it, and sends no parameters.
     */
    public Observable<MagicLinkInvite> readInviteCode() {
        Timber.d("readInviteCode");
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.callMethod(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtReadInviteCode, subscriber);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * Sends the given invite as JSON and expects the updated invite back.
     */
    public Observable<MagicLinkInvite> updateInviteCode(MagicLinkInvite magicLinkInvite) {
        Timber.d("updateInviteCode");
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.callMethodWithJson(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtUpdateInviteCode, subscriber, magicLinkInvite);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<List<RtClient>> getRtClients() {
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.callMethod(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtGetClients, subscriber);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    public Observable<RtModifyClientResponse> removeRtClient(String clientId) {
        return Observable.create(subscriber -> {
            try {
                // Builds the parameters {"id": clientId} inside the subscription, so each
                // subscription builds its own node.
                ObjectNode params = JsonNodeFactory.instance.objectNode().put("id", clientId);
                mConnectionSession.callMethodWithJson(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtRemoveClient, subscriber, params);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * The RtModifyClient object is serialised as the parameters, and the reply has the same
     * response type as removeRtClient.
     */
    public Observable<RtModifyClientResponse> modifyRtClient(RtModifyClient rtModifyClient) {
        return Observable.create(subscriber -> {
            try {
                mConnectionSession.callMethodWithJson(AllJoynInterface.MagicLink, MagicLinkInterface.Method.RtModifyClient, subscriber, rtModifyClient);
            } catch (IOException e) {
                subscriber.onError(e);
            }
        });
    }

}
