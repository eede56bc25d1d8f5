/*
 * Wraps the firmware-update calls of an AllJoynSession as cold Observables. Each subscription
 * sends exactly one request on the FwUpdate interface and passes the subscriber to the session as
 * the reply callback. Nothing is sent until subscribe, and subscribing twice sends the request
 * twice. An IOException thrown while sending becomes onError on that subscriber. The element type
 * of each Observable states the reply type the caller expects; the methods themselves do no
 * decoding.
 */
package com.alvavia.unifihome.network.websocket;

import com.alvavia.unifihome.network.json.AvailableUpdates;
import com.alvavia.unifihome.network.json.FwUpdateStatus;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.FwUpdateInterface;

import java.io.IOException;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class ReactiveFwUpdateInterface {

    /**
     * The same session is shared by every Observable this class creates.
     */
    private final AllJoynSession mConnectionSession;

    public ReactiveFwUpdateInterface(AllJoynSession connectionSession) {
        mConnectionSession = connectionSession;
    }

    /**
     * Only logs. Signals are not turned into Observable events here.
     */
    public void onSignal(String signalName, int toId, Object signal) {
        Timber.d("onSignal");
    }

    /**
     * The log line runs when the Observable is built. The request itself goes out only when it is
     * subscribed.
     */
    public Observable<AvailableUpdates> getAvailableUpdates() {
        Timber.d("getAvailableUpdates");
        return Observable.create(new Observable.OnSubscribe<AvailableUpdates>() {
            @Override
            public void call(final Subscriber<? super AvailableUpdates> subscriber) {
                Timber.d("getAvailableUpdates call");
                try {
                    mConnectionSession.callMethod(AllJoynInterface.FwUpdate, FwUpdateInterface.Method.GetAvailableUpdates, subscriber);
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    public Observable<FwUpdateStatus> getFwUpdateStatus() {
        Timber.d("getFwUpdateStatus");
        return Observable.create(new Observable.OnSubscribe<FwUpdateStatus>() {
            @Override
            public void call(final Subscriber<? super FwUpdateStatus> subscriber) {
                Timber.d("getFwUpdateStatus call");
                try {
                    mConnectionSession.callMethod(AllJoynInterface.FwUpdate, FwUpdateInterface.Method.GetFwUpdateStatus, subscriber);
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Starts an upgrade on the device. Because the Observable is cold, each subscription sends a
     * new StartClusterUpgrade request, so subscribing twice starts it twice.
     */
    public Observable<Object> startClusterUpgrade() {
        Timber.d("startClusterUpgrade");
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                Timber.d("startClusterUpgrade call");
                try {
                    mConnectionSession.callMethod(AllJoynInterface.FwUpdate, FwUpdateInterface.Method.StartClusterUpgrade, subscriber);
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Typed Object, so callers get the reply in whatever form the session hands it over.
     */
    public Observable<Object> getFwUpdateConfig() {
        Timber.d("getFwUpdateConfig");
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(final Subscriber<? super Object> subscriber) {
                Timber.d("getFwUpdateConfig call");
                try {
                    mConnectionSession.callMethod(AllJoynInterface.FwUpdate, FwUpdateInterface.Method.GetFwUpdateConfig, subscriber);
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * Typed Void, so subscribers can only receive null values, completion or an error. It serves
     * to trigger the check and learn that it ended.
     */
    public Observable<Void> checkForFwUpdate() {
        Timber.d("checkForFwUpdate");
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                Timber.d("checkForFwUpdate call");
                try {
                    mConnectionSession.callMethod(AllJoynInterface.FwUpdate, FwUpdateInterface.Method.CheckForFwUpdate, subscriber);
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

}
