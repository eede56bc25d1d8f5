/*
 * Carries JSON requests to an SSO device over a WebRTC data channel instead of a socket. connect
 * fetches ICE servers and creates an offer; when ICE completes, the token is sent through the SSO
 * manager and its answer becomes the remote description; when the data channel opens, authenticate
 * runs and emits the session to mSubscriber. Outgoing requests are serialized to JSON and sent as
 * bytes, and incoming bytes are decoded as UTF-8 and handed to onResponseMessage. Sessions are
 * shared per device MAC address through one static SessionManager, and callback failures reach the
 * subscriber as errors unless it has unsubscribed.
 */
package com.alvavia.unifihome.network.sso;

import android.content.Context;

import com.alvavia.ssoandroidconsumer.rtc.SSOListener;
import com.alvavia.unifihome.UbntApplication;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.websocket.AllJoynSession;
import com.alvavia.unifihome.network.websocket.RequestDescriptor;
import com.alvavia.unifihome.network.websocket.SessionManager;
import com.alvavia.unifihome.network.websocket.data.GetPropertyRequest;
import com.alvavia.unifihome.network.websocket.data.MethodRequest;
import com.alvavia.unifihome.network.websocket.data.SetPropertyRequest;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.util.Address;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import okio.Buffer;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import timber.log.Timber;

public class WebRtcSession extends AllJoynSession<WebRtcSession> {

    /**
     * Shared by every WebRtcSession; observeSession and closeConnection both key it by the SSO
     * device's MAC address.
     */
    private static final SessionManager<WebRtcSession> sSessionManager = new SessionManager<>(2);

    private final UbntSsoManager mSsoManager;
    private final UbntSsoDevice mDevice;
    private final SSOListener mSsoListener;

    /**
     * When set and the session is authenticated, sendMessage appends this device's stripped MAC to
     * each request's interface name.
     */
    private UbntDevice mInterfaceDevice;

    /**
     * Becomes true only after the authentication chain emits, and from then on enables the
     * interface-name rewrite in sendMessage.
     */
    private boolean mAuthenticated = false;

    /**
     * mEventCallback is already assigned here even though it is declared later, because instance
     * field initializers run before the constructor body.
     */
    private WebRtcSession(UbntSsoManager ssoManager, UbntSsoDevice device) {
        super(device.macAddress());
        mDevice = device;
        mSsoManager = ssoManager;

        Context context = UbntApplication.getInstance();
        mSsoListener = new SSOListener(context.getPackageName()).withCallback(mEventCallback);
    }

    private WebRtcSession interfaceDevice(UbntDevice device) {
        mInterfaceDevice = device;

        return this;
    }

    /**
     * The factory is handed to the manager so it can build a session for this MAC when it needs
     * one.
     */
    public static Observable<WebRtcSession> observeSession(UbntSsoManager ssoManager, UbntSsoDevice device) {
        return sSessionManager.observeSession(device.macAddress(), new WebRtcSessionFactory(ssoManager, device));
    }

    /**
     * The underlying session stays keyed by the SSO device's MAC, so different interface devices
     * behind the same SSO device reuse it; each emission is wrapped in a WebRtcProxySession bound
     * to the interface device.
     */
    public static Observable<AllJoynSession<WebRtcSession>> observeSession(UbntSsoManager ssoManager, UbntSsoDevice ssoDevice, UbntDevice interfaceDevice) {
        return sSessionManager.observeSession(ssoDevice.macAddress(), new WebRtcSessionFactory(ssoManager, ssoDevice))
                .map(session -> new WebRtcProxySession(session, interfaceDevice));
    }

    /**
     * A null device is ignored rather than closing anything.
     */
    public static void closeConnection(UbntDevice device) {
        if (device != null) {
            sSessionManager.closeSession(device.macAddress());
        }
    }


    /**
     * Every callback that reports a failure first checks whether mSubscriber has unsubscribed, so
     * no error is delivered after unsubscription.
     */
    private final SSOListener.EventCallback mEventCallback = new SSOListener.EventCallback() {
        @Override
        public void onDataChannelOpened() {
            timber.log.Timber.d("onDataChannelOpened");
            if (mSubscriber.isUnsubscribed()) {
                return;
            }
            authenticate();
        }

        @Override
        public void onDataChannelClosed() {
            if (mSubscriber.isUnsubscribed()) {
                return;
            }
            mSubscriber.onError(new Exception("WebRTC session disconnected"));
            timber.log.Timber.d("onDataChannelClosed");
        }

        @Override
        public void onIceCompleted(String token) {
            if (mSubscriber.isUnsubscribed()) {
                return;
            }

            // The ICE token is exchanged for an SDP answer on the io scheduler; if no response
            // arrives within 60 seconds the timeout error goes to mSubscriber, and a successful
            // answer is applied as the remote description.
            mSsoManager.observeConnectToDevice(mDevice.id(), token)
                    .timeout(60L, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            response -> mSsoListener.setRemoteDescriptionAnswer(response.answer),
                            e -> {
                                if (mSubscriber.isUnsubscribed()) {
                                    return;
                                }
                                mSubscriber.onError(e);
                            },
                            () -> {
                            }
                    );
        }

        @Override
        public void onSdpWrong(String sdpType) {
            timber.log.Timber.w("onSdpWrong: " + sdpType);
            if (mSubscriber.isUnsubscribed()) {
                return;
            }
            mSubscriber.onError(new Exception("SDP gathering failed"));
        }

        @Override
        public void onDataChannelDataArrived(byte[] bytes) {
            // The time is taken before decoding, and the raw byte count rather than the string
            // length is reported.
            final long timeReceived = System.currentTimeMillis();
            String data = new String(bytes, StandardCharsets.UTF_8);
            onResponseMessage(data, timeReceived, bytes.length);
        }

        @Override
        public void onDescriptionSetFailed() {
            timber.log.Timber.d("onDescriptionSetFailed");
            if (mSubscriber.isUnsubscribed()) {
                return;
            }
            mSubscriber.onError(new Exception("SDP gathering failed"));
        }

        @Override
        public void onIceNegotiationNeeded() {
        }

        @Override
        public void onIceDisconnected() {
            Timber.w("onIceDisconnected");
        }

        @Override
        public void onIceFailed() {
            timber.log.Timber.d("onIceFailed");
            if (mSubscriber.isUnsubscribed()) {
                return;
            }
            mSubscriber.onError(new Exception("ICE failed"));
        }

        @Override
        public void onDataChannelArrived() {
            timber.log.Timber.d("onDataChannelArrived");
        }
    };

    /**
     * Runs after the data channel opens: first observeAuthenticate, then setPeerCaps on the
     * cluster node interface, with the result delivered on the main thread.
     */
    private void authenticate() {
        observeAuthenticate()
                .concatMap(session -> getClusterNodeInterface()
                        .setPeerCaps()
                        .onErrorReturn((throwable) -> {
                            Timber.w(throwable, "SetPeerCaps failed");
                            return null;
                        })
                        .map((x) -> session))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (session) -> {
                            if (mSubscriber == null || (mSubscriber.isUnsubscribed())) {
                                return;
                            }
                            // Set before onNext so any request sent from the subscriber's onNext
                            // already gets the interface-name rewrite.
                            mAuthenticated = true;
                            mSubscriber.onNext(session);
                        },
                        e -> {
                            if (mSubscriber == null || (mSubscriber.isUnsubscribed())) {
                                return;
                            }
                            mSubscriber.onError(e);
                        },
                        () -> {
                        }
                );
    }

    /**
     * Serializes with the shared ObjectMapper into an in-memory buffer whose size later gives
     * bytesSent.
     */
    private Buffer writeJson(Object request) throws IOException {
        Buffer buffer = new Buffer();
        JsonHelper.getObjectMapper().writeValue(buffer.outputStream(), request);
        return buffer;
    }

    /* *************************************************
     * Protected operations
     * ************************************************
     */

    @Override
    protected void closeConnection() {
        // Disconnect errors are only logged so closing never throws.
        try {
            mSsoListener.closeDataChannel();
        } catch (Exception e) {
            Timber.w(e, "Error during WebRTC disconnect");
        }
    }

    @Override
    protected void connect() {
        timber.log.Timber.d("connect");
        // The ICE server list feeds createOffer; the rest of the handshake then continues in the
        // SSOListener callbacks.
        mSsoManager.observeIceServers()
                .subscribe(mSsoListener::createOffer, (e) -> mSubscriber.onError(e));
    }

    @Override
    protected void callGetPropertyRequest(AllJoynInterface iface, Enum member, RequestDescriptor.ASubscriber subscriber, GetPropertyRequest request) {
        super.callGetPropertyRequest(iface, member, subscriber, request);
    }

    @Override
    protected void callSetPropertyRequest(AllJoynInterface iface, Enum member, RequestDescriptor.ASubscriber subscriber, SetPropertyRequest request) {
        super.callSetPropertyRequest(iface, member, subscriber, request);
    }

    @Override
    protected void callMethodRequest(AllJoynInterface iface, Enum member, RequestDescriptor.ASubscriber subscriber, MethodRequest request, int timeout) throws IOException {
        super.callMethodRequest(iface, member, subscriber, request, timeout);
    }

    @Override
    protected void sendMessage(RequestDescriptor descriptor) throws IOException {
        try {
            if (mAuthenticated && mInterfaceDevice != null) {
                // For example, if the interface is "a.B" and stripMacAddress returns "s", the
                // request is rewritten to "a.B.s" before serialization.
                String iface = descriptor.allJoynRequest().iface() + "." + Address.stripMacAddress(mInterfaceDevice.macAddress());
                descriptor.allJoynRequest().iface(iface);
            }
            Buffer jsonBuffer = writeJson(descriptor.allJoynRequest());
            // The start time is stamped after serialization, just before the bytes go out, so
            // serialization cost is not counted.
            descriptor.startTime(System.currentTimeMillis());
            descriptor.transport(RequestDescriptor.Transport.WebRTC);
            // The size must be read before readByteArray, which drains the buffer and would leave
            // its size at zero.
            descriptor.bytesSent(jsonBuffer.size());
            mSsoListener.sendBytes(jsonBuffer.readByteArray());
        } catch (Exception e) {
            // Any failure, including serialization, is reported as a closed socket so callers
            // handle one exception type.
            throw new IOException("The socket is closed", e);
        }
    }


    /* *************************************************
     * Private operations
     * ************************************************
     */

    private Observable<WebRtcSession> observeAuthenticate() {
        timber.log.Timber.d("observeAuthenticate");
        // Emits this session for every value from getInitialSetupDone, whether true or false, and
        // forwards completion and errors to the inner subscriber.
        return Observable.create(subscriber -> {
                    getUnsecureInterface()
                            .getInitialSetupDone()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Boolean>() {
                                boolean done;

                                @Override
                                public void onCompleted() {
                                    timber.log.Timber.d("onCompleted");
                                    if (!done) {
                                        subscriber.onCompleted();
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    timber.log.Timber.d("onError " + e);
                                    if (!done) {
                                        subscriber.onError(e);
                                    }
                                }

                                @Override
                                public void onNext(Boolean result) {
                                    timber.log.Timber.d("onNext " + result);
                                    subscriber.onNext(WebRtcSession.this);
                                }
                            });

                }
        );
    }

    /**
     * Holds the manager and device so SessionManager can create a session for a MAC only when it
     * has none to reuse.
     */
    private static class WebRtcSessionFactory implements SessionManager.AllJoynSessionFactory<WebRtcSession> {

        private final UbntSsoDevice mDevice;
        private final UbntSsoManager mSsoManager;

        private WebRtcSessionFactory(UbntSsoManager ssoManager, UbntSsoDevice device) {
            mDevice = device;
            mSsoManager = ssoManager;
        }

        @Override
        public WebRtcSession newInstance() {
            return new WebRtcSession(mSsoManager, mDevice);
        }
    }
}
