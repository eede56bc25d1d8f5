/*
 * Per-connection protocol state handed to packet parsing: authentication state, the current peer
 * set, and the receive and send sequence counters.
 */
package com.alvavia.unifihome.ble;

import com.alvavia.unifihome.ble.pojo.Peers;

@SuppressWarnings("unused")
public class State {

    private final AuthState mAuthState = new AuthState();
    private final Peers mPeers = new Peers();
    private int mReceiveSequence;
    private int mSendSequence;

    /**
     * Pre-increment returns the new value, so on a fresh State the first call yields 1. The method
     * is synchronized, so concurrent callers each get a distinct number.
     */
    public synchronized int incrementReceiveSequence() {
        return ++mReceiveSequence;
    }

    public synchronized int incrementSendSequence() {
        return ++mSendSequence;
    }

    public AuthState authState() {
        return mAuthState;
    }

    public Peers peers() {
        return mPeers;
    }

    public int receiveSequence() {
        return mReceiveSequence;
    }

    public int sendSequence() {
        return mSendSequence;
    }

    /**
     * Setters return this for chaining and, unlike the increments, are not synchronized.
     */
    public State receiveSequence(final int seq) {
        this.mReceiveSequence = seq;
        return this;
    }

    public State sendSequence(final int seq) {
        this.mSendSequence = seq;
        return this;
    }
}
