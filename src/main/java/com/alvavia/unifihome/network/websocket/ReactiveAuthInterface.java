/*
 * Runs a client-side SRP-6a login as user "admin" against a device over an AllJoynSession and
 * exposes it as an Observable that emits one String and completes. authenticate records the
 * caller's subscriber and sends the first SrpServerAuth request. Every reply goes to the shared
 * internal subscriber, which uses mState to pick srpStep1 or srpStep2. srpStep1 takes salt s and
 * server value B and sends A and M1; srpStep2 checks HAMK. On success the Observable emits the
 * Base64 x value derived from a plaintext password, or null when a stored hash supplied x, and may
 * give the session key to a WebSocketSession. Any failure reaches the caller as UbntError(1)
 * through error(). All progress is kept in instance fields, so calling authenticate again before
 * the first run ends replaces the caller subscriber and the state.
 */
package com.alvavia.unifihome.network.websocket;

import android.util.Base64;

import com.goterl.lazysodium.interfaces.SecretStream;
import com.nimbusds.srp6.SRP6ClientCredentials;
import com.nimbusds.srp6.SRP6ClientSession;
import com.nimbusds.srp6.SRP6CryptoParams;
import com.nimbusds.srp6.SRP6Exception;
import com.nimbusds.srp6.XRoutine;
import com.nimbusds.srp6.csrpcompat.CsrpClientEvidenceRoutine;
import com.nimbusds.srp6.csrpcompat.CsrpServerEvidenceRoutine;
import com.nimbusds.srp6.csrpcompat.CsrpXRoutine;
import com.alvavia.unifihome.network.UbntDevice;
import com.alvavia.unifihome.network.error.UbntError;
import com.alvavia.unifihome.network.json.SrpPacket1;
import com.alvavia.unifihome.network.json.SrpUser;
import com.alvavia.unifihome.network.pojo.PojoCredentials;
import com.alvavia.unifihome.network.websocket.interf.AllJoynInterface;
import com.alvavia.unifihome.network.websocket.interf.AuthInterface;

import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

import timber.log.Timber;

public class ReactiveAuthInterface {
    private static final String ADMIN = "admin";

    /**
     * Values of mState. STATE_INIT is the field's default of 0 and means no reply is expected.
     */
    private static final int STATE_INIT = 0;
    private static final int STATE_STEP_1 = 1;
    private static final int STATE_STEP_2 = 2;
    private static final int STATE_STEP_3 = 2;

    /**
     * Keys in the first reply: B is the server public value, s is the salt, and caps holds
     * optional capability flags.
     */
    private static final String KEY_B = "B";
    private static final String KEY_S = "s";
    private static final String KEY_CAPS = "caps";

    private static final String SHA_256 = "SHA-256";
    /**
     * Key of the server evidence (M2) in the second reply.
     */
    private static final String HAMK = "HAMK";

    private final AllJoynSession mConnectionSession;
    /**
     * Tells onNext which reply it is waiting for. It is set just before each request is sent.
     */
    private int mState;
    private SRP6ClientSession mSrp6ClientSession;
    private UbntDevice mUbntDevice;
    /**
     * Base64 of x, recorded only when x is computed from a plaintext password. It stays null when
     * a stored hash supplies x.
     */
    private String mPasswordHash2Save;
    /**
     * Taken from caps in the first reply and set to 0 when caps is absent. Only a nonzero value
     * lets srpStep2 hand the session key to a WebSocketSession.
     */
    private int capabilities;

    public ReactiveAuthInterface(AllJoynSession connectionSession) {
        mConnectionSession = connectionSession;
    }

    /**
     * Only logs the signal. Signals play no part in the handshake.
     */
    public void onSignal(String signalName, int toId, Object signal) {
        Timber.d("onSignal");
    }

    public Observable<String> authenticate(UbntDevice ubntDevice) {
        Timber.d("authenticate");
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(final Subscriber<? super String> subscriber) {
                Timber.d("authenticate call");
                // Checked when subscribed, not when authenticate is called. A missing session or
                // device fails the Observable without sending anything.
                if (mConnectionSession == null || ubntDevice == null) {
                    subscriber.onError(new IllegalStateException());
                    return;
                }

                try {
                    // Replies arrive on mSubscriber, not on the caller's subscriber, so the state
                    // machine can pick the next step; it is set before the request goes out, as the
                    // reply may come before this thread goes on.
                    mState = STATE_STEP_1;
                    mObserverSubscriber = subscriber;
                    mUbntDevice = ubntDevice;
                    mConnectionSession.callMethodWithJson(AllJoynInterface.Auth, AuthInterface.Method.SrpServerAuth, mSubscriber, new SrpUser(ADMIN, 1));
                } catch (IOException e) {
                    subscriber.onError(e);
                }
            }
        });
    }

    /**
     * The subscriber of the current authenticate call. It receives the result, or UbntError
     * through error().
     */
    private Subscriber<? super String> mObserverSubscriber;

    /**
     * Passed as the reply callback for both handshake requests. An error from the session is
     * turned into error(), so the caller always sees UbntError instead of the transport exception.
     */
    private final Subscriber mSubscriber = new Subscriber() {
        @Override
        public void onCompleted() {
            Timber.d("onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Timber.d("onError " + e);
            error();
        }

        @Override
        public void onNext(Object object) {
            Timber.d("onNext " + object);
            switch (mState) {
                // A reply that arrives while no step is pending sends an error to the current
                // caller through onError and error(), then drops the caller.
                case STATE_INIT:
                    if (mObserverSubscriber != null) {
                        mSubscriber.onError(new IllegalStateException());
                    }
                    mObserverSubscriber = null;
                    mState = STATE_INIT;
                    break;

                case STATE_STEP_1:
                    srpStep1(object);
                    break;

                case STATE_STEP_2:
                    srpStep2(object);
                    break;
            }
        }
    };

    private void srpStep1(Object object) {
        Timber.d("srp1");
        if (object == null) {
            error();
            return;
        }

        if (object instanceof Map) {
            final Map map = (Map) object;
            // B and s are both required. A reply without either falls through to error() at the
            // end of the method.
            if (map.containsKey(KEY_B) && map.containsKey(KEY_S)) {
                if (map.containsKey(KEY_CAPS)) {
                    // The cast expects caps to have been decoded as an Integer.
                    capabilities = (Integer) map.get(KEY_CAPS);
                } else {
                    capabilities = 0;
                }

                // Each attempt starts a fresh SRP session, so an earlier run leaves no state in
                // it.
                mSrp6ClientSession = new SRP6ClientSession();
                final PojoCredentials credentials = mUbntDevice.credentials();

                if (credentials != null) {
                    if (credentials.getHash() != null && !credentials.getHash().isEmpty()) {
                        // With a stored hash, the x routine ignores digest, salt, identity and
                        // password and returns the decoded hash as x. The signed
                        // BigInteger(byte[]) constructor matches the toByteArray used when the
                        // hash was saved, so a saved value decodes to the same x.
                        mSrp6ClientSession.setXRoutine(new XRoutine() {

                            @Override
                            public BigInteger computeX(MessageDigest messageDigest, byte[] salt, byte[] identity, byte[] password) {
                                return new BigInteger(Base64.decode(credentials.getHash(), Base64.DEFAULT));
                            }
                        });
                    } else {
                        if (credentials.getPassword() != null && !credentials.getPassword().isEmpty()) {
                            // With a plaintext password, x is computed the csrp-compatible way. As
                            // a side effect its Base64 form is recorded so the caller can store it
                            // in place of the password.
                            final CsrpXRoutine csrpXRoutine = new CsrpXRoutine();
                            mSrp6ClientSession.setXRoutine(new XRoutine() {

                                @Override
                                public BigInteger computeX(MessageDigest messageDigest, byte[] salt, byte[] identity, byte[] password) {
                                    BigInteger x = csrpXRoutine.computeX(messageDigest, salt, identity, password);
                                    mPasswordHash2Save = Base64.encodeToString(x.toByteArray(), Base64.DEFAULT);
                                    return x;
                                }
                            });
                        }
                    }
                }

                mSrp6ClientSession.setClientEvidenceRoutine(new CsrpClientEvidenceRoutine());
                mSrp6ClientSession.setServerEvidenceRoutine(new CsrpServerEvidenceRoutine());

                final String username = ADMIN;
                // The password falls back to "" when credentials or the password are missing. When
                // a stored hash is used, the x routine ignores this value.
                final String password = (mUbntDevice.credentials() != null && mUbntDevice.credentials().getPassword() != null) ? mUbntDevice.credentials().getPassword() : "";

                // step1 only stores the identity and password. The x routine runs later, inside
                // step2.
                mSrp6ClientSession.step1(username, password);

                // The 2048-bit group with SHA-256 must match the parameters the device uses, or
                // the evidence values will not agree.
                SRP6CryptoParams cryptoParams = SRP6CryptoParams.getInstance(2048, SHA_256);

                try {
                    byte[] salt = Base64.decode((String) map.get(KEY_S), Base64.DEFAULT);
                    byte[] serverPublic = Base64.decode((String) map.get(KEY_B), Base64.DEFAULT);

                    // BigInteger(1, bytes) reads the bytes as unsigned. For example {0xFF} gives
                    // 255, where BigInteger({0xFF}) would give -1, so a salt or B whose top bit is
                    // set stays positive.
                    SRP6ClientCredentials clientCredentials = mSrp6ClientSession.step2(cryptoParams, new BigInteger(1, salt), new BigInteger(1, serverPublic));
                    String payloadA = Base64.encodeToString(clientCredentials.A.toByteArray(), Base64.DEFAULT);
                    String payloadM = Base64.encodeToString(clientCredentials.M1.toByteArray(), Base64.DEFAULT);
                    // Set before the second request goes out, as the reply may come before this
                    // thread goes on; on any exception the method falls through to error().
                    mState = STATE_STEP_2;
                    mConnectionSession.callMethodWithJson(AllJoynInterface.Auth, AuthInterface.Method.SrpServerAuth, mSubscriber, new SrpPacket1(payloadA, payloadM));
                    return;
                } catch (SRP6Exception e) {
                    // Both exception types are only logged here. Control then reaches error() at
                    // the end of the method.
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached when the reply is not a Map, lacks B or s, or a step threw.
        error();
    }

    private void srpStep2(Object object) {
        Timber.d("srp2");
        if (object == null) {
            error();
            return;
        }

        if (object instanceof Map) {
            Map map = (Map) object;

            if (map.containsKey(HAMK)) {
                byte[] serverEvidence = Base64.decode((String) map.get(HAMK), Base64.DEFAULT);

                try {
                    // step3 throws SRP6Exception when the server evidence does not match, and that
                    // leads to error().
                    mSrp6ClientSession.step3(new BigInteger(1, serverEvidence));
                    if (mSrp6ClientSession.getState() == SRP6ClientSession.State.STEP_3) {
                        // The session key is handed over only on a WebSocketSession whose device
                        // reported nonzero caps. Other sessions complete without it.
                        if (mConnectionSession instanceof WebSocketSession && capabilities != 0) {
                            BigInteger sessionKey = mSrp6ClientSession.getSessionKey(true);
                            // libsodium reads KEYBYTES of the key: a shorter array (a key whose top
                            // byte is zero) is padded with zeros instead of being read past its end.
                            ((WebSocketSession) mConnectionSession).setSessionKey(Arrays.copyOf(sessionKey.toByteArray(), SecretStream.KEYBYTES));
                        }
                        mState = STATE_STEP_3;
                        if (mPasswordHash2Save != null) {
                            // Emits the recorded x hash, or null when a stored hash was used, and
                            // then completes.
                            mObserverSubscriber.onNext(mPasswordHash2Save);
                        } else {
                            mObserverSubscriber.onNext(null);
                        }
                        mObserverSubscriber.onCompleted();
                        return;
                    }
                } catch (SRP6Exception e) {
                    e.printStackTrace();
                }
            }
        }

        error();
    }

    /**
     * Reports UbntError(1) to the current caller and does nothing when no caller is recorded. It
     * does not clear mObserverSubscriber or reset mState.
     */
    private void error() {
        if (mObserverSubscriber != null) {
            mObserverSubscriber.onError(new UbntError(1));
        }
    }
}
