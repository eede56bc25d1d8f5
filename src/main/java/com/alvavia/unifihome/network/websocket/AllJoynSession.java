/*
 * Client side of a request/response and signal protocol carried over a connection that subclasses
 * supply through connect, sendMessage and closeConnection. The interface wrappers call the get,
 * set and method helpers here. Each helper builds a request, wraps the subscriber in a
 * RequestDescriptor and passes both to postMessage, which stamps a sequence id, records the
 * descriptor in mRequests and sends it on one background thread. Incoming text goes to
 * onResponseMessage, which either routes a signal to an existing wrapper or takes the matching
 * descriptor by sequence id, parses the payload for its interface and completes the subscriber.
 * Method calls also start a timer that fails the subscriber and drops the pending entry if no
 * reply arrives in time.
 */
package com.alvavia.unifihome.network.websocket;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.alvavia.unifihome.network.json.JsonHelper;
import com.alvavia.unifihome.network.msgpack.ProtocolVersion;
import com.alvavia.unifihome.network.websocket.data.AllJoynRequest;
import com.alvavia.unifihome.network.websocket.data.GetPropertyRequest;
import com.alvavia.unifihome.network.websocket.data.MethodRequest;
import com.alvavia.unifihome.network.websocket.data.SetPropertyRequest;
import com.alvavia.unifihome.network.websocket.data.WSMessage;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.AuthInterface;
import com.alvavia.unifihome.network.websocket.interf.ClusterNodeInterface;
import com.alvavia.unifihome.network.websocket.interf.DeviceInterface;
import com.alvavia.unifihome.network.websocket.interf.FwUpdateInterface;
import com.alvavia.unifihome.network.websocket.interf.MagicLinkInterface;
import com.alvavia.unifihome.network.websocket.interf.MessageType;
import com.alvavia.unifihome.network.websocket.interf.UnsecureInterface;
import com.alvavia.unifihome.util.logger.Logger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Scheduler;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

import timber.log.Timber;

/**
 * T is the concrete session type. Subscribers of subscribe receive it through mSubscriber, which
 * the subclass's connect logic emits to.
 */
public abstract class AllJoynSession<T extends AllJoynSession> {

    /**
     * Applied to method calls that give no timeout of their own. For example, callMethodWithJson
     * without a timeout argument fails with a TimeoutException 15 seconds after the call if no
     * response has arrived by then.
     */
    private static final int DEFAULT_REQUEST_TIMEOUT = 15; // seconds
    private ReactiveUnsecureInterface mReactiveUnsecureInterface;
    private ReactiveMagicLinkInterface mReactiveMagicLinkInterface;

    /**
     * Set once by the constructor and read through id().
     */
    private String mId;

    /**
     * Stays null until a ClusterNode signal named ClientMacDiscovered arrives with a client_mac
     * entry; see storeSessionClientMac.
     */
    private String clientMac;

    public String getClientMac() {
        return clientMac;
    }

    public String id() {
        return mId;
    }

    public AllJoynSession(String id) {
        mId = id;
    }

    /**
     * Assigned inside the create lambda in subscribe, so it is null until the first subscribe call
     * has run.
     */
    protected Subscriber<? super T> mSubscriber;

    /**
     * Source of request sequence ids. It starts at 0, so the first postMessage call stamps 0, the
     * next 1, and so on; responses are matched back to requests by this number.
     */
    private AtomicInteger mSequenceId = new AtomicInteger();

    /**
     * Pending requests keyed by sequence id. A concurrent map is used because entries are added by
     * the caller, removed by the send thread on failure, by the timeout timer, and by the response
     * handler.
     */
    private Map<Integer, RequestDescriptor> mRequests = new ConcurrentHashMap<>();

    private ReactiveClusterNodeInterface mReactiveClusterNodeInterface;
    private ReactiveDeviceInterface mReactiveDeviceInterface;
    private ReactiveAuthInterface mReactiveAuthInterface;
    private ReactiveFwUpdateInterface mReactiveFwUpdateInterface;

    /**
     * Invoked once, from the Observable built in subscribe, when the first subscriber attaches.
     */
    protected abstract void connect();

    protected abstract void closeConnection();

    /**
     * Every outgoing send is scheduled on this one thread, so sends run one at a time in the order
     * postMessage was called.
     */
    private final ExecutorService mSingleThreadExecutorService = Executors.newSingleThreadExecutor();

    /**
     * Created on first request and reused after that. handleSignal forwards ClusterNode signals
     * only when this wrapper already exists, so signals arriving before the first call are
     * dropped.
     */
    public ReactiveClusterNodeInterface getClusterNodeInterface() {
        if (mReactiveClusterNodeInterface==null) {
            mReactiveClusterNodeInterface = new ReactiveClusterNodeInterface(this);
        }
        return mReactiveClusterNodeInterface;
    }

    /**
     * Lazily created like the other wrappers; Device signals are ignored until it exists.
     */
    public ReactiveDeviceInterface getDeviceInterface() {
        if (mReactiveDeviceInterface==null) {
            mReactiveDeviceInterface = new ReactiveDeviceInterface(this);
        }
        return mReactiveDeviceInterface;
    }

    /**
     * Lazily created; until then, Unsecure signals are dropped by handleSignal.
     */
    public ReactiveUnsecureInterface getUnsecureInterface() {
        if (mReactiveUnsecureInterface==null) {
            mReactiveUnsecureInterface = new ReactiveUnsecureInterface(this);
        }
        return mReactiveUnsecureInterface;
    }

    /**
     * Lazily created and reused. Auth signals have no case in handleSignal, so this wrapper
     * receives no signals from it.
     */
    public ReactiveAuthInterface getAuthInterface() {
        if (mReactiveAuthInterface==null) {
            mReactiveAuthInterface = new ReactiveAuthInterface(this);
        }
        return mReactiveAuthInterface;
    }

    /**
     * Lazily created; FwUpdate signals reach it only after this first call.
     */
    public ReactiveFwUpdateInterface getFwUpdateInterface() {
        if (mReactiveFwUpdateInterface==null) {
            mReactiveFwUpdateInterface = new ReactiveFwUpdateInterface(this);
        }
        return mReactiveFwUpdateInterface;
    }

    /**
     * Lazily created; MagicLink signals reach it only after this first call.
     */
    public ReactiveMagicLinkInterface getMagicLinkInterface() {
        if (mReactiveMagicLinkInterface==null) {
            mReactiveMagicLinkInterface = new ReactiveMagicLinkInterface(this);
        }
        return mReactiveMagicLinkInterface;
    }


    /**
     * Picks the implementation by firmware. When ProtocolVersion.supports accepts the given
     * version against 97, the cluster node wrapper is returned; otherwise the unsecure wrapper is
     * returned. Either way it is the cached instance from the matching getter.
     */
    public SetAdoptionKeyInterface getSetAdoptionKeyInterface(int firmwareVersion) {
        if (ProtocolVersion.supports(firmwareVersion, 97)) {
            return getClusterNodeInterface();
        } else {
            return getUnsecureInterface();
        }
    }

    /// --------------------
    /// ------ COMMANDS ----
    /// --------------------

    final void getProperty(final AllJoynInterface jInterface, final Enum property, final Subscriber subscriber) throws IOException {

        // The request names the interface and the enum constant's name; the enum itself is kept in
        // the descriptor so the reply can be parsed with the right type.
        GetPropertyRequest propertyRequest = new GetPropertyRequest()
                .iface(jInterface.getName())
                .property(property.name());

        callGetPropertyRequest(jInterface, property, RequestDescriptor.ASubscriber.from(subscriber), propertyRequest);
    }

    /**
     * Same as the Subscriber overload, but the reply is delivered to a SingleSubscriber through
     * the ASubscriber adapter.
     */
    final void getProperty(final AllJoynInterface jInterface, final Enum property, final SingleSubscriber subscriber) throws IOException {

        GetPropertyRequest propertyRequest = new GetPropertyRequest()
                .iface(jInterface.getName())
                .property(property.name());

        callGetPropertyRequest(jInterface, property, RequestDescriptor.ASubscriber.from(subscriber), propertyRequest);
    }

    /**
     * Property reads get no timeout timer here; the descriptor stays in mRequests until a response
     * with its sequence id arrives.
     */
    protected void callGetPropertyRequest(final AllJoynInterface jInterface, final Enum property, final RequestDescriptor.ASubscriber subscriber, GetPropertyRequest propertyRequest) {
        RequestDescriptor requestDescriptor = new RequestDescriptor()
                .wsInterface(jInterface)
                .property(property)
                .subscriber(subscriber)
                .messageType(MessageType.PropertyGetRequest);

        postMessage(requestDescriptor, propertyRequest);
    }

    /**
     * The value is carried in the request. The reply only signals completion, as onResponseMessage
     * emits null for set requests.
     */
    final void setProperty(final AllJoynInterface jInterface, final Enum property, final Subscriber subscriber, final Object value) throws IOException {
        SetPropertyRequest propertyRequest = new SetPropertyRequest()
                .iface(jInterface.getName())
                .property(property.name())
                .withValue(value);

        callSetPropertyRequest(jInterface, property, RequestDescriptor.ASubscriber.from(subscriber), propertyRequest);
    }

    /**
     * Like callGetPropertyRequest, no timer is started, so completion depends on a response
     * arriving.
     */
    protected void callSetPropertyRequest(final AllJoynInterface jInterface, final Enum property, final RequestDescriptor.ASubscriber subscriber, SetPropertyRequest propertyRequest) {
        RequestDescriptor requestDescriptor = new RequestDescriptor()
                .wsInterface(jInterface)
                .property(property)
                .subscriber(subscriber)
                .messageType(MessageType.PropertySetRequest);

        postMessage(requestDescriptor, propertyRequest);
    }

    /**
     * Forwards with an empty params string to the overload that wraps the subscriber.
     */
    final void callMethod(final AllJoynInterface jInterface, final Enum method, final Subscriber subscriber) throws IOException {
        callMethod(jInterface, method, subscriber, "");
    }

    final void callMethod(final AllJoynInterface jInterface, final Enum method, final SingleSubscriber subscriber) throws IOException {
        callMethod(jInterface, method, RequestDescriptor.ASubscriber.from(subscriber), "");
    }

    /**
     * The emit enum, not the called method, is what the response is later parsed against; see the
     * private emit overload.
     */
    void callMethod(final AllJoynInterface jInterface, final Enum method, final Enum emit, final SingleSubscriber subscriber) throws IOException {
        callMethod(jInterface, method, emit, RequestDescriptor.ASubscriber.from(subscriber), "");
    }

    void callMethod(final AllJoynInterface jInterface, final Enum method, final Enum emit, final Subscriber subscriber) throws IOException {
        callMethod(jInterface, method, emit, RequestDescriptor.ASubscriber.from(subscriber), "");
    }

    /**
     * Wraps a plain Subscriber and delegates; params is passed to withMsgPack as given.
     */
    final void callMethod(final AllJoynInterface jInterface, final Enum method, final Subscriber subscriber, String params) throws IOException {
        callMethod(jInterface, method, RequestDescriptor.ASubscriber.from(subscriber), params);
    }

    /**
     * Sends under method's name and registers the same enum for parsing the reply, using the
     * default timeout.
     */
    private void callMethod(final AllJoynInterface jInterface, final Enum method, final RequestDescriptor.ASubscriber subscriber, String params) throws IOException {

        MethodRequest methodRequest = new MethodRequest()
                .iface(jInterface.getName())
                .method(method.name())
                .withMsgPack(params);

        callMethodRequest(jInterface, method, subscriber, methodRequest);
    }

    /**
     * The request is sent under method's name, but the descriptor records emit, so
     * parseMethodValue chooses the parser by emit. The counter also advances here before
     * postMessage takes its id: if it stands at 2, this line moves it to 3, postMessage stamps 3
     * and leaves it at 4.
     */
    private void callMethod(final AllJoynInterface jInterface, final Enum method, final Enum emit, final RequestDescriptor.ASubscriber subscriber, String params) throws IOException {

        mSequenceId.getAndIncrement();
        MethodRequest methodRequest = new MethodRequest()
                .iface(jInterface.getName())
                .method(method.name())
                .withMsgPack(params);

        callMethodRequest(jInterface, emit, subscriber, methodRequest);
    }

    /**
     * Uses the 15 second default timeout.
     */
    final void callMethodWithJson(final AllJoynInterface jInterface, final Enum method, final Subscriber subscriber, final Object jsonObject) throws IOException {
        callMethodWithJson(jInterface, method, subscriber, jsonObject, DEFAULT_REQUEST_TIMEOUT);
    }

    /**
     * SingleSubscriber variant using the 15 second default.
     */
    final void callMethodWithJson(final AllJoynInterface jInterface, final Enum method, final SingleSubscriber subscriber, final Object jsonObject) throws IOException {
        callMethodWithJson(jInterface, method, subscriber, jsonObject, DEFAULT_REQUEST_TIMEOUT);
    }

    /**
     * The payload is attached as JSON through withJson, and timeoutInSeconds controls how long the
     * request may stay pending.
     */
    final void callMethodWithJson(final AllJoynInterface jInterface, final Enum method, final Subscriber subscriber, final Object jsonObject, int timeoutInSeconds) throws IOException {

        MethodRequest methodRequest = new MethodRequest()
                .iface(jInterface.getName())
                .method(method.name())
                .withJson(jsonObject);

        callMethodRequest(jInterface, method, RequestDescriptor.ASubscriber.from(subscriber), methodRequest, timeoutInSeconds);
    }

    /**
     * Sends method but parses the reply with emit, as in the msgpack emit overload, with the
     * default timeout.
     */
    final void callMethodWithJson(final AllJoynInterface jInterface, final Enum method, final Enum emit, final SingleSubscriber subscriber, final Object jsonObject) throws IOException {

        MethodRequest methodRequest = new MethodRequest()
                .iface(jInterface.getName())
                .method(method.name())
                .withJson(jsonObject);

        callMethodRequest(jInterface, emit, RequestDescriptor.ASubscriber.from(subscriber), methodRequest, DEFAULT_REQUEST_TIMEOUT);
    }

    /**
     * SingleSubscriber variant with a caller-chosen timeout.
     */
    final void callMethodWithJson(final AllJoynInterface jInterface, final Enum method, final SingleSubscriber subscriber, final Object jsonObject, int timeoutInSeconds) throws IOException {

        MethodRequest methodRequest = new MethodRequest()
                .iface(jInterface.getName())
                .method(method.name())
                .withJson(jsonObject);

        callMethodRequest(jInterface, method, RequestDescriptor.ASubscriber.from(subscriber), methodRequest, timeoutInSeconds);
    }

    /**
     * Fills in the default timeout of 15 seconds.
     */
    private void callMethodRequest(final AllJoynInterface jInterface, final Enum method, final RequestDescriptor.ASubscriber subscriber, MethodRequest methodRequest) throws IOException {
        callMethodRequest(jInterface, method, subscriber, methodRequest, DEFAULT_REQUEST_TIMEOUT);
    }

    /**
     * Only method requests reach this point, so only they get a timeout.
     */
    protected void callMethodRequest(final AllJoynInterface jInterface, final Enum method, final RequestDescriptor.ASubscriber subscriber, MethodRequest methodRequest, int timeoutInSeconds) throws IOException {
        RequestDescriptor requestDescriptor = new RequestDescriptor()
                .wsInterface(jInterface)
                .messageType(MessageType.MethodRequest)
                .method(method)
                .subscriber(subscriber);

        // The timer starts before postMessage assigns the sequence id. The lambda reads
        // methodRequest.seqId() only when it fires, by which time postMessage has set it. On
        // firing it fails the subscriber and removes the entry, so a later reply finds no match
        // and is ignored.
        Subscription timeoutSubscription = Observable.timer(timeoutInSeconds, TimeUnit.SECONDS).subscribe(tick -> {
            subscriber.onError(new TimeoutException("Request timeout method: " + method));
            mRequests.remove(methodRequest.seqId());
        });
        // Stored so a successful reply or a send failure can cancel the timer through
        // cancelTimeout.
        requestDescriptor.timeout(timeoutSubscription);

        // Registration and the send happen in postMessage, after the timer is already running.
        postMessage(requestDescriptor, methodRequest);
    }


    /// --------------------
    /// ------ SIGNALS -----
    /// --------------------

    private void handleSignal(WSMessage wsMessage) {
        // Null messages and messages with no signal name are ignored.
        if (wsMessage == null) {
            return;
        }
        String signal = wsMessage.signal();
        if (signal == null || signal.isEmpty()) {
            return;
        }

        // Routes by interface. Cases without a wrapper, and interfaces such as Auth that have no
        // case, fall through and the signal is dropped.
        switch (wsMessage.iface()) {
            case ClusterNode:
            case ClusterNodeFingerprint:
                // ClusterNodeFingerprint signals take the same path as ClusterNode and reach the
                // same wrapper.
                ClusterNodeInterface.Signal clusterNodeSignal = null;
                // Signal names that are not in the enum leave clusterNodeSignal as null. The signal
                // is still forwarded to the wrapper below.
                try {
                    clusterNodeSignal = ClusterNodeInterface.Signal.valueOf(wsMessage.signal());
                } catch (Exception ignored) {
                }
                // Only a recognised ClientMacDiscovered name updates the stored client MAC; other
                // names are only forwarded.
                if (clusterNodeSignal == ClusterNodeInterface.Signal.ClientMacDiscovered) {
                    storeSessionClientMac(wsMessage);
                }

                if (mReactiveClusterNodeInterface!=null) {
                    // The payload is the msgpack bytes when the message is flagged msgpack,
                    // otherwise the decoded value.
                    mReactiveClusterNodeInterface.onSignal(wsMessage.signal(),
                            wsMessage.seqId(),
                            wsMessage.isMsgPack() ? wsMessage.getMsgPack() : wsMessage.getValue());
                }
                break;
            case Device:
                if (mReactiveDeviceInterface!=null) {
                    mReactiveDeviceInterface.onSignal(wsMessage.signal(),
                            wsMessage.seqId(),
                            wsMessage.isMsgPack() ? wsMessage.getMsgPack() : wsMessage.getValue());
                }
                break;
            case Unsecure:
                if (mReactiveUnsecureInterface != null) {
                    // For Unsecure, FwUpdate and MagicLink the msgpack payload is always passed,
                    // without checking isMsgPack.
                    mReactiveUnsecureInterface.onSignal(wsMessage.signal(), wsMessage.seqId(), wsMessage.getMsgPack());
                }
                break;
            case FwUpdate:
                if (mReactiveFwUpdateInterface != null) {
                    mReactiveFwUpdateInterface.onSignal(wsMessage.signal(), wsMessage.seqId(), wsMessage.getMsgPack());
                }
                break;
            case MagicLink:
                if (mReactiveMagicLinkInterface != null) {
                    mReactiveMagicLinkInterface.onSignal(wsMessage.signal(), wsMessage.seqId(), wsMessage.getMsgPack());
                }
                break;
            default:
                break;
        }
    }

    private void storeSessionClientMac(WSMessage wsMessage) {
        // The signal value is cast to a HashMap. If client_mac is absent, the previously stored
        // value is kept.
        HashMap payload = (HashMap) wsMessage.getValue();
        if (payload.containsKey("client_mac")) {
            String clientMac = (String) payload.get("client_mac");
            Timber.d("Client MAC: " + clientMac);
            this.clientMac = clientMac;
        }
    }

    /// --------------------
    /// ------ RESPONSE ----
    /// --------------------

    private Object parsePropertyValue(RequestDescriptor requestDescriptor, Object value) throws IOException {
        // Picks the property parser for the interface. If the interface has no case (Auth,
        // ClusterNodeFingerprint) or the stored enum is of another interface's Property type, it
        // returns null, and that null is what the subscriber receives.
        switch (requestDescriptor.wsInterface()) {
            case Device:
                if (requestDescriptor.property() instanceof DeviceInterface.Property) {
                    return DeviceInterface.parsePropertyValue((DeviceInterface.Property) requestDescriptor.property(), value);
                }
                break;
            case ClusterNode:
                if (requestDescriptor.property() instanceof ClusterNodeInterface.Property) {
                    return ClusterNodeInterface.parsePropertyValue((ClusterNodeInterface.Property) requestDescriptor.property(), value);
                }
                break;
            case Unsecure:
                if (requestDescriptor.property() instanceof UnsecureInterface.Property) {
                    return UnsecureInterface.parsePropertyValue((UnsecureInterface.Property) requestDescriptor.property(), value);
                }
                break;
            case FwUpdate:
                if (requestDescriptor.property() instanceof FwUpdateInterface.Property) {
                    return FwUpdateInterface.parsePropertyValue((FwUpdateInterface.Property) requestDescriptor.property(), value);
                }
                break;
            case MagicLink:
                if (requestDescriptor.property() instanceof MagicLinkInterface.Property) {
                    return MagicLinkInterface.parsePropertyValue((MagicLinkInterface.Property) requestDescriptor.property(), value);
                }
                break;
            default:
                break;
        }
        return null;
    }

    /**
     * Parses a msgpack method reply by interface and by the enum recorded in the descriptor, which
     * is the emit enum for emit calls. With no matching interface or enum type it returns null.
     */
    private Object parseMethodValue(RequestDescriptor requestDescriptor, byte[] value) throws IOException {

        switch (requestDescriptor.wsInterface()) {
            case Auth:
                if (requestDescriptor.method() instanceof AuthInterface.Method) {
                    return AuthInterface.parseMethodValue((AuthInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case ClusterNodeFingerprint:
            case ClusterNode:
                if (requestDescriptor.method() instanceof ClusterNodeInterface.Method) {
                    return ClusterNodeInterface.parseMethodValue((ClusterNodeInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case Device:
                if (requestDescriptor.method() instanceof DeviceInterface.Method) {
                    return DeviceInterface.parseMethodValue((DeviceInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case Unsecure:
                if (requestDescriptor.method() instanceof UnsecureInterface.Method) {
                    return UnsecureInterface.parseMethodValue((UnsecureInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case FwUpdate:
                if (requestDescriptor.method() instanceof FwUpdateInterface.Method) {
                    return FwUpdateInterface.parseMethodValue((FwUpdateInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case MagicLink:
                if (requestDescriptor.method() instanceof MagicLinkInterface.Method) {
                    return MagicLinkInterface.parseMethodValue((MagicLinkInterface.Method) requestDescriptor.method(), value);
                }
                break;
            default:
                break;
        }
        return null;
    }


    /**
     * Same dispatch as parseMethodValue for an already decoded value. Unlike that method, with no
     * match it returns the raw value unchanged instead of null.
     */
    private Object parseMethodObjectValue(RequestDescriptor requestDescriptor, Object value) throws IOException {

        switch (requestDescriptor.wsInterface()) {
            case Auth:
                if (requestDescriptor.method() instanceof AuthInterface.Method) {
                    return AuthInterface.parseMethodValue((AuthInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case ClusterNodeFingerprint:
            case ClusterNode:
                if (requestDescriptor.method() instanceof ClusterNodeInterface.Method) {
                    return ClusterNodeInterface.parseMethodValue((ClusterNodeInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case Device:
                if (requestDescriptor.method() instanceof DeviceInterface.Method) {
                    return DeviceInterface.parseMethodValue((DeviceInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case Unsecure:
                if (requestDescriptor.method() instanceof UnsecureInterface.Method) {
                    return UnsecureInterface.parseMethodValue((UnsecureInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case FwUpdate:
                if (requestDescriptor.method() instanceof FwUpdateInterface.Method) {
                    return FwUpdateInterface.parseMethodValue((FwUpdateInterface.Method) requestDescriptor.method(), value);
                }
                break;
            case MagicLink:
                if (requestDescriptor.method() instanceof MagicLinkInterface.Method) {
                    return MagicLinkInterface.parseMethodValue((MagicLinkInterface.Method) requestDescriptor.method(), value);
                }
                break;
            default:
                break;
        }
        return value;
    }

    /**
     * Receives the descriptor with its request attached. An IOException or IllegalStateException
     * thrown here is reported to the subscriber by postMessage.
     */
    protected abstract void sendMessage(RequestDescriptor request) throws IOException;

    private void postMessage(final RequestDescriptor requestDescriptor, final AllJoynRequest allJoynRequest) {

        // The id is taken and the descriptor is registered before the send is scheduled, so a
        // reply that arrives quickly can still find its entry.
        int reqId = mSequenceId.getAndIncrement();

        allJoynRequest.seqId(reqId);
        mRequests.put(reqId, requestDescriptor);

        // A new worker on the shared single-thread executor. Because the executor has one thread,
        // sends still run one at a time in submission order.
        Scheduler.Worker worker = Schedulers.from(mSingleThreadExecutorService).createWorker();
        worker.schedule(() -> {
            try {
                // The request is attached on the send thread just before sendMessage reads it.
                requestDescriptor.allJoynRequest(allJoynRequest);
                sendMessage(requestDescriptor);
            } catch (IOException | IllegalStateException e) {
                Timber.e(e, "postMessage " + requestDescriptor.method() + " error");
                // On a failed send the subscriber gets the error, the timeout is cancelled so it
                // cannot fire a second error, and the pending entry is removed.
                requestDescriptor.subscriber().onError(e);
                requestDescriptor.cancelTimeout();
                mRequests.remove(allJoynRequest.seqId());
            }
            // Each worker handles one send and is released once that send is done.
            worker.unsubscribe();
        });
    }

    /**
     * Built on the first subscribe call and shared by every later one.
     */
    private Observable<T> mObservable;

    public void subscribe(Subscriber<? super T> subscriber) {
        if (mObservable == null) {
            // replay().autoConnect() runs the create lambda, and therefore connect, only when the
            // first subscriber arrives. Later subscribers get whatever has already been emitted
            // replayed to them, and connect is not called again.
            mObservable = Observable.<T>create(s -> {
                mSubscriber = s;
                connect();
            }).replay().autoConnect();
        }
        mObservable.subscribe(subscriber);
    }

    private void logRequest(RequestDescriptor requestDescriptor) {
        // The tag prefix depends on the transport recorded in the descriptor and is empty for any
        // other transport.
        String logTag = requestDescriptor.transport() == RequestDescriptor.Transport.WS ? "http://android.ws.router.example/"
                : requestDescriptor.transport() == RequestDescriptor.Transport.WebRTC ? "http://android.webrtc.router.example/"
                : "";
        logTag += requestDescriptor.wsInterface() + "/";
        logTag += requestDescriptor.messageType() + "/";

        // The property name takes precedence; the method name is used only when no property is
        // set, as for method requests.
        if (requestDescriptor.property() != null) {
            logTag += requestDescriptor.property().toString();
        } else if (requestDescriptor.method() != null) {
            logTag += requestDescriptor.method().toString();
        }
    }

    /**
     * endTime and bytesRcvd are copied into the matched descriptor before its subscriber is
     * notified.
     */
    protected void onResponseMessage(String message, long endTime, long bytesRcvd) {

        ObjectMapper objectMapper = JsonHelper.getObjectMapper();

        WSMessage wsMessage = null;
        try {
            // If the text cannot be parsed as a WSMessage, the failure is logged with the raw
            // message and the message is dropped.
            wsMessage = objectMapper.readValue(message, WSMessage.class);
        } catch (IOException e) {
            Timber.w(e, "Response message parsing failed");
            Logger.logCrashlytics("Response message parsing failed. Message: \"" + message + "\"");
        }

        if (wsMessage == null) {
            return;
        }

        // Signals are never matched against pending requests.
        if (wsMessage.isSignal()) {
            handleSignal(wsMessage);
            return;
        }

        // Replies whose id is not pending are dropped. This covers requests that already timed out
        // or failed to send, and ids this session never issued.
        if (!wsMessage.isResponse() || !mRequests.containsKey(wsMessage.seqId()))
            return;

        // Removing the entry before dispatch means a second reply with the same id is ignored.
        RequestDescriptor requestDescriptor = mRequests.remove(wsMessage.seqId());

        requestDescriptor.endTime(endTime);
        requestDescriptor.bytesReceived(bytesRcvd);

        if (wsMessage.isError()) {
            // A protocol error becomes an AJException and the timer is cancelled, so the
            // subscriber sees a single error.
            requestDescriptor.subscriber().onError(new AJException(wsMessage.getError()));
            requestDescriptor.cancelTimeout();
            return;
        }

        logRequest(requestDescriptor);

        switch (requestDescriptor.messageType()) {
            case MethodRequest:
                // A msgpack payload is preferred over a decoded value. If the reply carries
                // neither, nothing is emitted here and only the timer can end the request.
                if (wsMessage.isMsgPack()) {
                    try {
                        Object jValue = parseMethodValue(requestDescriptor, wsMessage.getMsgPack());
                        // For example, a ClusterNode method reply is parsed by
                        // ClusterNodeInterface.parseMethodValue, and the result is emitted once
                        // before completion.
                        requestDescriptor.subscriber().onNext(jValue);
                        requestDescriptor.subscriber().onCompleted();
                        requestDescriptor.cancelTimeout();
                    } catch (IOException e) {
                        // A parse failure is reported as an error in place of a value.
                        requestDescriptor.subscriber().onError(e);
                    }
                } else if (wsMessage.isValue()) {
                    try {
                        // Decoded values that no parser claims are passed through as they are; see
                        // parseMethodObjectValue.
                        Object jValue = parseMethodObjectValue(requestDescriptor, wsMessage.getValue());
                        requestDescriptor.subscriber().onNext(jValue);
                        requestDescriptor.subscriber().onCompleted();
                        requestDescriptor.cancelTimeout();
                    } catch (IOException e) {
                        requestDescriptor.subscriber().onError(e);
                    }
                }
                break;
            case PropertyGetRequest:
                // Only replies that carry a value emit anything; other get replies leave the
                // subscriber without an event.
                if (wsMessage.isValue()) {
                    try {
                        Object jValue = parsePropertyValue(requestDescriptor, wsMessage.getValue());
                        requestDescriptor.subscriber().onNext(jValue);
                        requestDescriptor.subscriber().onCompleted();
                        requestDescriptor.cancelTimeout();
                    } catch (IOException e) {
                        requestDescriptor.subscriber().onError(e);
                    }
                }
                break;
            case PropertySetRequest:
                // A set request emits null and completes whatever the reply contains, since only
                // its arrival matters.
                requestDescriptor.subscriber().onNext(null);
                requestDescriptor.subscriber().onCompleted();
                requestDescriptor.cancelTimeout();
                break;
            default:
                break;
        }
    }
}
