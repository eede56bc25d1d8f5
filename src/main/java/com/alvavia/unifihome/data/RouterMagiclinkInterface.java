/*
 * Forwards magic-link requests to the router session's ReactiveMagicLinkInterface, wrapping each
 * one in an Observable that checks for a session when someone subscribes. Without a session the
 * subscriber gets an IllegalStateException and no request is made. The three status reads replace
 * errors with fallback values. Pairing, invite and client calls pass results and errors through
 * unchanged. The Router is the only state, and it is read anew on every subscription.
 */
package com.alvavia.unifihome.data;

import com.alvavia.unifihome.network.json.FactoryPairing;
import com.alvavia.unifihome.network.json.FactoryPairingStateMapWrapper;
import com.alvavia.unifihome.network.json.MagicLinkConnectivityStatus;
import com.alvavia.unifihome.network.json.MagicLinkInvite;
import com.alvavia.unifihome.network.json.RouterConnectivityStatus;
import com.alvavia.unifihome.network.json.RtClient;
import com.alvavia.unifihome.network.json.RtModifyClient;
import com.alvavia.unifihome.network.json.RtModifyClientResponse;
import com.alvavia.unifihome.network.websocket.ReactiveMagicLinkInterface;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class RouterMagiclinkInterface {
    // Members
    // ------------------------------------------------------------------------
    private final Router mRouter;

    // C'tor
    // ------------------------------------------------------------------------
    public RouterMagiclinkInterface(Router router) {
        mRouter = router;
    }

    // Helper
    // ------------------------------------------------------------------------
    private boolean hasSession(Subscriber subscriber) {
        // Fails the subscriber with an IllegalStateException and returns false when the router has
        // no session, so callers skip getMagicLinkInterface, which would dereference a null
        // session.
        if (mRouter.getSession() == null) {
            subscriber.onError(new IllegalStateException("No session, no party."));
            return false;
        }
        return true;
    }

    private ReactiveMagicLinkInterface getMagicLinkInterface() {
        // Call only after hasSession succeeded in the same subscription.
        return mRouter.getSession().getMagicLinkInterface();
    }


    // Factory Pairing
    // ------------------------------------------------------------------------
    public Observable<FactoryPairingStateMapWrapper> getFactoryPairingState() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // A failure becomes a wrapper around an empty HashMap, so subscribers see no
                // pairing entries instead of an error.
                getMagicLinkInterface().getFactoryPairingState()
                        .onErrorReturn(throwable -> new FactoryPairingStateMapWrapper(new HashMap<>()))
                        .subscribe(subscriber);
            }
        });
    }

    // Magic Link Internet
    // ------------------------------------------------------------------------
    public Observable<MagicLinkConnectivityStatus> getConnectivity() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Errors become a single null item followed by completion, so subscribers must
                // handle a null status.
                getMagicLinkInterface().getMagiclinkConnectivity()
                        .onErrorReturn(throwable -> null)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<RouterConnectivityStatus> observeRouterConnectivity() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Follows the same null-on-error rule as getConnectivity.
                getMagicLinkInterface().getRouterConnectivity()
                        .onErrorReturn(throwable -> null)
                        .subscribe(subscriber);
            }
        });
    }

    // Magic Link Pairing
    // ------------------------------------------------------------------------
    public Observable<Void> acceptFactoryPairing(String id) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Wraps the id in a FactoryPairing request; rejectFactoryPairing below does the
                // same for the reject call.
                getMagicLinkInterface().acceptFactoryPairing(new FactoryPairing(id))
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<Void> rejectFactoryPairing(String id) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getMagicLinkInterface().rejectFactoryPairing(new FactoryPairing(id))
                        .subscribe(subscriber);
            }
        });
    }

    // Magic Link Local
    // ------------------------------------------------------------------------
    public Observable<MagicLinkInvite> generateInviteCode(MagicLinkInvite magicLinkInvite) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Like the pairing calls, the invite and client calls below pass errors through
                // to the subscriber.
                getMagicLinkInterface().generateInviteCode(magicLinkInvite)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<MagicLinkInvite> revokeInviteCode() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // Unlike generateInviteCode and updateInviteCode, revoke and read pass no invite
                // object to the interface.
                getMagicLinkInterface().revokeInviteCode()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<MagicLinkInvite> readInviteCode() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getMagicLinkInterface().readInviteCode()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<MagicLinkInvite> updateInviteCode (MagicLinkInvite magicLinkInvite) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getMagicLinkInterface().updateInviteCode(magicLinkInvite)
                        .subscribe(subscriber);
            }
        });
    }


    // Magic Link Clients
    // ------------------------------------------------------------------------
    public Observable<List<RtClient>> getRtClients() {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getMagicLinkInterface().getRtClients()
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<RtModifyClientResponse> removeRtClient(String mac) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                // The MAC string is forwarded exactly as given.
                getMagicLinkInterface().removeRtClient(mac)
                        .subscribe(subscriber);
            }
        });
    }

    public Observable<RtModifyClientResponse> modifyRtClient(RtModifyClient rtModifyClient) {
        return Observable.create(subscriber -> {
            if (hasSession(subscriber)) {
                getMagicLinkInterface().modifyRtClient(rtModifyClient)
                        .subscribe(subscriber);
            }
        });
    }

}
