/*
 * Routes requests addressed to one device through an existing WebRtcSession. Each get-property,
 * set-property and method call first has the device's stripped MAC address appended to its
 * interface name, then goes to the shared session otherwise unchanged. Opening and closing do
 * nothing here. Raw message sending is refused, so every request must go through the three call
 * overrides.
 */
package com.alvavia.unifihome.network.sso;

import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.websocket.AllJoynSession;
import com.alvavia.unifihome.network.websocket.RequestDescriptor;
import com.alvavia.unifihome.network.websocket.data.AllJoynRequest;
import com.alvavia.unifihome.network.websocket.data.GetPropertyRequest;
import com.alvavia.unifihome.network.websocket.data.MethodRequest;
import com.alvavia.unifihome.network.websocket.data.SetPropertyRequest;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.util.Address;

import java.io.IOException;

class WebRtcProxySession extends AllJoynSession<WebRtcSession> {

    /**
     * Suffix appended to interface names; the superclass receives the unstripped address instead.
     */
    private String mProxyMacAddress;
    private WebRtcSession mSession;

    WebRtcProxySession(WebRtcSession session, final UbntDevice device) {
        super(device.macAddress());
        mSession = session;
        mProxyMacAddress = Address.stripMacAddress(device.macAddress());
    }

    /**
     * Nothing to open or close here, because requests are forwarded to mSession and these methods
     * leave it alone.
     */
    @Override
    protected void connect() {
    }

    @Override
    protected void closeConnection() {
    }

    @Override
    protected void callGetPropertyRequest(final AllJoynInterface iface,
                                          final Enum method,
                                          final RequestDescriptor.ASubscriber subscriber,
                                          final GetPropertyRequest request) {
        modifyRequest(request);
        mSession.callGetPropertyRequest(iface, method, subscriber, request);
    }

    @Override
    protected void callSetPropertyRequest(final AllJoynInterface iface,
                                          final Enum method,
                                          final RequestDescriptor.ASubscriber subscriber,
                                          final SetPropertyRequest request) {
        modifyRequest(request);
        mSession.callSetPropertyRequest(iface, method, subscriber, request);
    }

    @Override
    protected void callMethodRequest(final AllJoynInterface iface,
                                     final Enum method,
                                     final RequestDescriptor.ASubscriber subscriber,
                                     final MethodRequest request,
                                     final int operation) throws IOException {
        modifyRequest(request);
        mSession.callMethodRequest(iface, method, subscriber, request, operation);
    }

    /**
     * Mutates the request in place: interface "X" with suffix "Y" becomes "X.Y". Passing the same
     * request twice would add the suffix twice, so each request is modified once, just before
     * forwarding.
     */
    private void modifyRequest(final AllJoynRequest request) {
        // add proxy device mac address to the request interface name
        request.iface(request.iface() + "." + mProxyMacAddress);
    }

    @Override
    protected void sendMessage(final RequestDescriptor request) throws IOException {
        throw new UnsupportedOperationException("Shit happens, this method shouldn't have been called");
    }
}
