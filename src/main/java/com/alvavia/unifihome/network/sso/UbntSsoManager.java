/*
 * Wraps callback-based SSORequester calls in RxJava 1 Observables and holds the signed-in SSO user
 * for the app in a lazily created singleton. Sign-in methods store the user in mSsoUser and also
 * push it into ssoUserSubject, so getCurrentUser subscribers see each change. Several device and
 * group calls first check that a user is stored and fail with IllegalStateException if not. Each
 * request starts inside Observable.create, so nothing is sent until subscription, and the
 * callback's success or failure becomes onNext/onCompleted or onError. Group helpers combine
 * observeDevices and observeGetGroupByExactName to add or remove devices in groups named after a
 * MAC, and mConnectionChangeObservable makes the device list refresh after sign-in and sign-out.
 */
package com.alvavia.unifihome.network.sso;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.OkHttpClient;
import com.alvavia.ssoandroidconsumer.entity.broadcast.sso.SSODeviceList;
import com.alvavia.ssoandroidconsumer.entity.sso.response.AdoptionKeyResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.GroupCreationResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.IceConfig;
import com.alvavia.ssoandroidconsumer.entity.sso.response.MlDeviceInfo;
import com.alvavia.ssoandroidconsumer.entity.sso.response.MlRequestClientAccessResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOAnswerResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSODevice;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOGroup;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOGroupsResponse;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOSuccessEvent;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.rtc.SSORequester;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.unifihome.login.InvalidCredentialsException;
import com.alvavia.unifihome.network.Platform;
import com.alvavia.unifihome.network.websocket.WebSocketUtil;
import com.alvavia.unifihome.util.Address;
import com.alvavia.unifihome.util.ObservablesUtil;
import com.alvavia.unifihome.util.PlatformHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

import timber.log.Timber;

public class UbntSsoManager {

    /**
     * Created on the first getInstance call and kept for the life of the process, so the user,
     * authorization and ICE server cache below are shared by every caller.
     */
    private static UbntSsoManager sInstance;

    private final OkHttpClient httpClient = WebSocketUtil.getClient();
    /**
     * Plain copy of the latest user, read synchronously by isAuthenticated, getSSOUser and
     * observeCurrentUser. setSsoUser keeps it in step with ssoUserSubject.
     */
    private SSOUser mSsoUser;

    /**
     * Seeded with null, so a new subscriber gets the current user (or null when signed out) as
     * soon as it subscribes.
     */
    private final BehaviorSubject<SSOUser> ssoUserSubject = BehaviorSubject.create((SSOUser) null);
    /**
     * Only read by getTokens; no method here assigns it, so it stays null unless set elsewhere.
     */
    private UbntLoginResult.Tokens tokens;
    /**
     * Set only by the username/password sign-in flows, and only to a result of type Authorized;
     * any other result stores null.
     */
    private UbntLoginResult.Authorized authorized;
    /**
     * ICE server list cached by observeIceServers; a null or empty list makes the next call fetch
     * again.
     */
    private List<PeerConnection.IceServer> mIceServers;

    private UbntSsoManager() {
    }

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized UbntSsoManager getInstance() {
        if (sInstance == null) {
            sInstance = new UbntSsoManager();
        }
        return sInstance;
    }


    /**
     * mSsoUser is read when this method is called, not at subscription, so an authorize observable
     * built before a sign-in still sees the earlier value.
     */
    private Observable<SSOUser> observeCurrentUser() {
        return Observable.just(mSsoUser);
    }

    /**
     * distinctUntilChanged drops an emission equal to the previous one, so calling setSsoUser
     * twice with the same user notifies subscribers once. onBackpressureLatest keeps only the
     * newest user when a subscriber falls behind.
     */
    public Observable<SSOUser> getCurrentUser() {
        return ssoUserSubject.onBackpressureLatest().distinctUntilChanged();
    }

    /**
     * Turns the null that means signed out into Optional.empty, so downstream code never receives
     * a null element.
     */
    public Observable<Optional<SSOUser>> getCurrentUserOptional() {
        return getCurrentUser().map(ssoUser -> Optional.ofNullable(ssoUser));
    }

    /**
     * Skips the network when a user is already stored and returns that user. Otherwise it signs in
     * with the token, loads the profile and then runs onAuthenticated, which also refreshes the
     * device list.
     */
    public Observable<SSOUser> authorizeWithGoogle(final String idToken) {
        return observeCurrentUser()
                .concatMap(ssoUser -> {
                    if (ssoUser == null) {
                        return internalAuthorizeWithGoogle(idToken).doOnNext(UbntSsoManager.this::onAuthenticated);
                    } else {
                        return Observable.just(ssoUser);
                    }
                });

    }

    /**
     * Runs two requests in sequence: the token login, then getProfile through observeUserProfile.
     * The login's SSOUser is discarded, and the profile result is what gets emitted.
     */
    private Observable<SSOUser> internalAuthorizeWithGoogle(final String idToken) {
        return Observable.create(new Observable.OnSubscribe<SSOUser>() {
            @Override
            public void call(final Subscriber<? super SSOUser> subscriber) {
                SSORequester.loginWithGoogleToken(idToken, new SSORequester.SSOAnswerCallback<SSOUser>() {
                    @Override
                    public void onSuccess(SSOUser result) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        // The failure text becomes the message of a plain Exception; no error type
                        // is distinguished here.
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        }).flatMap(new Func1<SSOUser, Observable<SSOUser>>() {
            @Override
            public Observable<SSOUser> call(SSOUser ssoUser) {
                return observeUserProfile();
            }
        });
    }

    /**
     * Same flow as authorizeWithGoogle, but it calls the Facebook token login.
     */
    public Observable<SSOUser> authorizeWithFacebook(final String idToken) {
        return observeCurrentUser()
                .concatMap(ssoUser -> {
                    if (ssoUser == null) {
                        return internalAuthorizeWithFacebook(idToken).doOnNext(UbntSsoManager.this::onAuthenticated);
                    } else {
                        return Observable.just(ssoUser);
                    }
                });

    }

    /**
     * The login result is replaced by the profile loaded in observeUserProfile, as in the Google
     * path.
     */
    private Observable<SSOUser> internalAuthorizeWithFacebook(final String idToken) {
        return Observable.create(new Observable.OnSubscribe<SSOUser>() {
            @Override
            public void call(final Subscriber<? super SSOUser> subscriber) {
                SSORequester.loginWithFacebookToken(idToken, new SSORequester.SSOAnswerCallback<SSOUser>() {
                    @Override
                    public void onSuccess(SSOUser result) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        }).flatMap(new Func1<SSOUser, Observable<SSOUser>>() {
            @Override
            public Observable<SSOUser> call(SSOUser ssoUser) {
                return observeUserProfile();
            }
        });
    }

    /**
     * Same cached-user shortcut as the other authorize methods; a failed login can surface as
     * InvalidCredentialsException, see below.
     */
    public Observable<SSOUser> authorizeWithUbntToken(final String token) {
        return observeCurrentUser()
                .concatMap(ssoUser -> {
                    if (ssoUser == null) {
                        return internalAuthorizeWithUbntToken(token).doOnNext(UbntSsoManager.this::onAuthenticated);
                    } else {
                        return Observable.just(ssoUser);
                    }
                });
    }

    private Observable<SSOUser> internalAuthorizeWithUbntToken(final String token) {
        return Observable.<SSOUser>create(subscriber -> {
            SSORequester.loginWithUbntToken(token, new SSORequester.SSOAnswerCallback<SSOUser>() {
                @Override
                public void onSuccess(SSOUser result) {
                    subscriber.onNext(result);
                    subscriber.onCompleted();
                }

                @Override
                public void onFailure(String error) {
                    // isTokenInvalidError reads the failure text as JSON. For example
                    // {"statusCode":401} gives InvalidCredentialsException, so callers can tell a
                    // rejected token apart from other errors; any other text gives a plain
                    // Exception.
                    Exception e = isTokenInvalidError(error) ? new InvalidCredentialsException() : new Exception(error);
                    subscriber.onError(e);
                }
            });
        }).flatMap(ssoUser -> observeUserProfile());
    }

    /**
     * Login to the API.
     */
    public Observable<UbntLoginResult> authorizeWithUbnt(final String username,
                                                         final String password,
                                                         final String code) {
        // Unlike the token flows, this does not check for a stored user and always sends the
        // credentials. code is passed through with them to SSORequester.loginWithUbnt.
        return Observable.<UbntLoginResult>create(subscriber ->
                SSORequester.loginWithUbnt(username, password, code, new UbntRequest.Callback<UbntLoginResult>() {
                    @Override
                    public void onError(Throwable t) {
                        // A failed login clears the stored user, so isAuthenticated returns false
                        // and getCurrentUser emits null afterwards.
                        setSsoUser(null);

                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(t);
                        }
                    }

                    @Override
                    public void onSuccess(UbntLoginResult loginResult) {
                        // Only an Authorized result carries a user. Any other result type stores
                        // null for both the user and the authorization, so the caller must check
                        // the emitted result's type to decide what to do next.
                        UbntLoginResult.Authorized authorized = loginResult instanceof UbntLoginResult.Authorized
                                ? (UbntLoginResult.Authorized) loginResult
                                : null;

                        SSOUser ssoUser = loginResult instanceof UbntLoginResult.Authorized
                                ? ((UbntLoginResult.Authorized) loginResult).user
                                : null;

                        setSsoUser(ssoUser);
                        setAuthorized(authorized);

                        // Checks for unsubscription first, so a caller that has already gone away
                        // gets no item.
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(loginResult);
                        }
                    }
                })).compose(ObservablesUtil.defaultSchedulers());
    }

    /**
     * Same storage rules as authorizeWithUbnt, but it signs in through loginWithUbntWithPush,
     * passing token in place of a code.
     */
    public Observable<UbntLoginResult> authorizeWithUbntWithPush(final String username,
                                                                 final String password,
                                                                 final String token) {
        return Observable.<UbntLoginResult>create(subscriber ->
                SSORequester.loginWithUbntWithPush(username, password, token, new UbntRequest.Callback<UbntLoginResult>() {
                    @Override
                    public void onError(Throwable t) {
                        // A failed push login also clears the stored user.
                        setSsoUser(null);

                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(t);
                        }
                    }

                    @Override
                    public void onSuccess(UbntLoginResult loginResult) {
                        UbntLoginResult.Authorized authorized = loginResult instanceof UbntLoginResult.Authorized
                                ? (UbntLoginResult.Authorized) loginResult
                                : null;

                        SSOUser ssoUser = loginResult instanceof UbntLoginResult.Authorized
                                ? ((UbntLoginResult.Authorized) loginResult).user
                                : null;

                        setSsoUser(ssoUser);
                        setAuthorized(authorized);

                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(loginResult);
                        }
                    }
                })).compose(ObservablesUtil.defaultSchedulers());
    }

    public Observable<UbntLoginResult> resendMfaCode(String sessionId, String refreshToken, String trustToken) {
        // The request is sent when this is subscribed, but the subscriber is never passed to
        // SSORequester, so nothing is emitted through it.
        return Observable.create(subscriber -> SSORequester.resendMfaCodes(sessionId, refreshToken, trustToken));
    }

    public Observable<UbntLoginResult> resendAuthWithPush(String token, String type, String clientId) {
        // Only clientId is sent to SSORequester; the result or error is forwarded to the
        // subscriber.
        return Observable.create(subscriber -> SSORequester.resendAuthWithPush(clientId,
                new UbntRequest.Callback<UbntLoginResult>() {
                    @Override
                    public void onError(Throwable t) {
                        subscriber.onError(t);
                    }

                    @Override
                    public void onSuccess(UbntLoginResult loginResult) {
                        subscriber.onNext(loginResult);
                    }
                }));
    }



    /**
     * Looks up one device by UUID. It does not check authentication first and returns whatever the
     * requester returns.
     */
    public Observable<SSODevice> observeGetDeviceByUUID(String uuid) {
        return Observable.create(subscriber ->
                SSORequester.getDeviceByUUID(uuid, new SSORequester.SSOAnswerCallback<SSODevice>() {
                    @Override
                    public void onSuccess(SSODevice ssoDevice) {
                        subscriber.onNext(ssoDevice);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                }));
    }

    /**
     * Fetches the profile and stores it through setSsoUser before emitting it. The authorize flows
     * call this right after login, so ssoUserSubject gets the profile user.
     */
    private Observable<SSOUser> observeUserProfile() {
        return Observable.create(new Observable.OnSubscribe<SSOUser>() {
            @Override
            public void call(final Subscriber<? super SSOUser> subscriber) {
                SSORequester.getProfile(new SSORequester.SSOAnswerCallback<SSOUser>() {
                    @Override
                    public void onSuccess(SSOUser result) {
                        setSsoUser(result);
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        });
    }

    /**
     * Runs after a successful token sign-in. It stores the user again and pings
     * mConnectionChangeObservable, which makes observeAvailableDevices fetch the device list
     * again.
     */
    private void onAuthenticated(SSOUser ssoUser) {
        Timber.d("onAuthenticated: " + ssoUser);
        setSsoUser(ssoUser);
        mConnectionChangeObservable.onNext(null);
    }

    /**
     * Writes the field and the subject together; every user change in this class goes through here
     * so the two never differ.
     */
    private void setSsoUser(SSOUser ssoUser) {
        mSsoUser = ssoUser;
        ssoUserSubject.onNext(ssoUser);
    }

    private void setAuthorized(UbntLoginResult.Authorized authorized) {
        this.authorized = authorized;
    }


    /**
     * Order matters: the user is cleared before the ping, so the device fetch it triggers fails
     * its authentication check and observeAvailableDevices emits an empty list. The requester
     * session is cleared last.
     */
    public void clearAuthentication() {
        Timber.d("clearAuthentication");
        setSsoUser(null);
        mConnectionChangeObservable.onNext(null);
        SSORequester.clearSession();
    }

    /**
     * Not gated on authentication. The callback is untyped, so the result's runtime type is
     * checked before it is emitted.
     */
    public Observable<MlDeviceInfo> observeGetMlDeviceInfo(final String macAddress) {
        return Observable.create(subscriber ->
                SSORequester.mlGetDeviceInfo(macAddress, new SSORequester.SSOAnswerCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof MlDeviceInfo) {
                            MlDeviceInfo mlDeviceInfo = (MlDeviceInfo) result;

                            subscriber.onNext(mlDeviceInfo);
                            subscriber.onCompleted();
                        } else {
                            // Any other result object becomes the message of an Exception through
                            // String.valueOf.
                            subscriber.onError(new Exception(String.valueOf(result)));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        IOException ioException = null;
                        try {
                            // Tries to read the failure text as a JSON-serialized IOException.
                            // Gson throws on text that is not JSON, which is ignored, and the code
                            // falls back to a plain Exception with the raw text.
                            ioException = new Gson().fromJson(error, IOException.class);
                        } catch (Exception ignored) {
                        }
                        if (ioException != null) {
                            subscriber.onError(ioException);
                        } else {
                            subscriber.onError(new Exception(error));
                        }
                    }
                })
        );
    }

    /**
     * Same pattern as observeGetMlDeviceInfo. The result type is checked, but a failure is always
     * wrapped as a plain Exception.
     */
    public Observable<MlRequestClientAccessResponse> observeRequestMlDeviceAccess(final String macAddress,
                                                                                  final String message) {
        return Observable.create(subscriber ->
                SSORequester.mlRequestClientAccess(macAddress, message, new SSORequester.SSOAnswerCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof MlRequestClientAccessResponse) {
                            MlRequestClientAccessResponse mlRequestClientAccessResponse =
                                    (MlRequestClientAccessResponse) result;
                            subscriber.onNext(mlRequestClientAccessResponse);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Exception(String.valueOf(result)));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                }));
    }

    /**
     * Fetches the full filtered device list and emits the first device whose id equals the
     * argument. firstOrDefault(null) makes it emit null when none matches, and devices with a null
     * id never match.
     */
    public Observable<UbntSsoDevice> observeDeviceById(String id) {
        return observeDevices()
                .flatMap(Observable::from)
                .filter(ssoDevice -> ssoDevice.id() != null && ssoDevice.id().equals(id))
                .firstOrDefault(null);
    }

    /**
     * Fetches this account's devices. It fails at once with IllegalStateException when no user is
     * stored, and only device types accepted by PlatformHelper.isAmplifiDevice are wrapped in
     * UbntSsoDevice.
     */
    public Observable<List<UbntSsoDevice>> observeDevices() {
        return Observable.create(new Observable.OnSubscribe<List<UbntSsoDevice>>() {
            @Override
            public void call(final Subscriber<? super List<UbntSsoDevice>> subscriber) {
                if (!isAuthenticated(subscriber)) {
                    return;
                }

                SSORequester.getDevices(new SSORequester.SSOAnswerCallback<SSODeviceList>() {
                    @Override
                    public void onSuccess(SSODeviceList result) {
                        List<UbntSsoDevice> ubntDevices = new ArrayList<>();

                        // result.devices is iterated directly, so the requester must supply a
                        // non-null array.
                        for (SSODevice ssoDevice : result.devices) {
                            if (PlatformHelper.isAmplifiDevice(ssoDevice.type)) {
                                // we only want devices that are Amplifi enabled.
                                ubntDevices.add(new UbntSsoDevice(ssoDevice));
                            }
                        }

                        subscriber.onNext(ubntDevices);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        });
    }

    /**
     * Reads the cached field only; it makes no request and does not check whether the session is
     * still valid on the server.
     */
    public boolean isAuthenticated() {
        return mSsoUser != null;
    }

    /**
     * Creates a group with the given name and emits the group from the creation response. A
     * response of another type is turned into an error.
     */
    public Observable<SSOGroup> observeCreateGroup(final String groupName) {
        return Observable.create(subscriber -> {
            if (!isAuthenticated(subscriber)) {
                return;
            }

            SSORequester.registerGroup(groupName, new SSORequester.SSOAnswerCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof GroupCreationResponse) {
                        final GroupCreationResponse response = (GroupCreationResponse) result;
                        subscriber.onNext(response.group);
                        subscriber.onCompleted();
                    } else {
                        subscriber.onError(new Exception(String.valueOf(result)));
                    }
                }

                @Override
                public void onFailure(String error) {
                    subscriber.onError(new Exception(error));
                }
            });
        });
    }

    /**
     * The MAC is stripped by Address.stripMacAddress and upper-cased before sending, so a caller
     * may pass it in either case.
     */
    public Observable<AdoptionKeyResponse> observeGetAdoptionKey(final String macAddress) {
        return Observable.create(new Observable.OnSubscribe<AdoptionKeyResponse>() {
            @Override
            public void call(final Subscriber<? super AdoptionKeyResponse> subscriber) {
                if (!isAuthenticated(subscriber)) {
                    return;
                }

                SSORequester.getAdoptionKey(Address.stripMacAddress(macAddress).toUpperCase(), new SSORequester.SSOAnswerCallback<AdoptionKeyResponse>() {
                    @Override
                    public void onSuccess(AdoptionKeyResponse result) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        });
    }

    /**
     * Removes one device by its id. The call is made only when a user is stored.
     */
    public Observable<SSOSuccessEvent> observeUnregisterDevice(final UbntSsoDevice ubntSsoDevice) {
        return Observable.create(new Observable.OnSubscribe<SSOSuccessEvent>() {
            @Override
            public void call(final Subscriber<? super SSOSuccessEvent> subscriber) {
                if (!isAuthenticated(subscriber)) {
                    return;
                }

                SSORequester.removeDevice(ubntSsoDevice.id(), new SSORequester.SSOAnswerCallback<SSOSuccessEvent>() {
                    @Override
                    public void onSuccess(SSOSuccessEvent result) {
                        subscriber.onNext(result);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        });
    }

    /**
     * Returns false after already sending onError, so callers just return and must not emit again.
     */
    private boolean isAuthenticated(Subscriber<?> subscriber) {
        if (!isAuthenticated()) {
            subscriber.onError(new IllegalStateException("User is not authenticated"));
            return false;
        }
        return true;
    }

    /**
     * Fires a refresh signal; the value carries no data. As a BehaviorSubject it replays the last
     * signal to each new subscriber, so observeAvailableDevices fetches once as soon as it is
     * subscribed.
     */
    private final BehaviorSubject<Void> mConnectionChangeObservable = BehaviorSubject.create((Void) null);

    public Observable<List<UbntSsoDevice>> observeAvailableDevices() {
        // Polls the device list. When no signal arrives for 15 seconds, timeout raises an error
        // and retry resubscribes. The BehaviorSubject then replays its last signal, which starts
        // another fetch. For example, a subscriber left idle gets a fetch at 0 s, 15 s, 30 s and
        // so on, plus one for each sign-in or sign-out.
        return mConnectionChangeObservable
                .timeout(15L, TimeUnit.SECONDS)
                .retry()
                .flatMap(p -> observeDevices().onErrorReturn(e -> Collections.emptyList()))
                .map(ssoDevices -> {
                    List<UbntSsoDevice> ubntDevices = new ArrayList<>();
                    for (UbntSsoDevice ubntDevice : ssoDevices) {
                        // Devices whose platform resolves to UNKNOWN are left out of the emitted
                        // list.
                        if (ubntDevice.platform() != Platform.UNKNOWN) {
                            ubntDevices.add(ubntDevice);
                        }
                    }
                    return ubntDevices;
                })
                .doOnEach(r -> Timber.d("observeAvailableDevices: " + String.valueOf(r)));
    }

    /**
     * Sends a connection offer for the device with this uuid and emits the response. It fails when
     * no user is stored.
     */
    public Observable<SSOAnswerResponse> observeConnectToDevice(final String uuid, final String offer) {
        return Observable.create(new Observable.OnSubscribe<SSOAnswerResponse>() {
            @Override
            public void call(final Subscriber<? super SSOAnswerResponse> subscriber) {
                if (!isAuthenticated(subscriber)) {
                    return;
                }

                SSORequester.connectToDevice(uuid, offer, new SSORequester.SSOAnswerCallback<SSOAnswerResponse>() {
                    @Override
                    public void onSuccess(SSOAnswerResponse result) {
                        // A successful response with an empty answer is treated as a failed
                        // connection, so subscribers only ever receive a response with a non-empty
                        // answer.
                        if (TextUtils.isEmpty(result.answer)) {
                            subscriber.onError(new Exception("Could not connect"));
                        } else {
                            subscriber.onNext(result);
                            subscriber.onCompleted();
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        });
    }

    /**
     * The cache is checked when this method is called, not at subscription. Once a non-empty list
     * has been fetched, later calls return it without a request.
     */
    public Observable<List<PeerConnection.IceServer>> observeIceServers() {
        if (mIceServers != null && !mIceServers.isEmpty()) {
            return Observable.just(mIceServers);
        } else {
            return Observable.create(subscriber -> SSORequester.getIceConfig(new SSORequester.SSOAnswerCallback<IceConfig[]>() {
                @Override
                public void onSuccess(IceConfig[] result) {
                    List<PeerConnection.IceServer> iceServerList = new ArrayList<>();
                    // Only the first URL of each entry is used; entries with no URLs are skipped.
                    // Credentials are attached only when the username is not null.
                    for (IceConfig iceConfig : result) {
                        String[] urls = iceConfig.getUrls();
                        if (urls != null && urls.length > 0) {
                            String username = iceConfig.getUsername();
                            if (username == null) {
                                PeerConnection.IceServer server = new PeerConnection.IceServer(urls[0]);
                                iceServerList.add(server);
                            } else {
                                PeerConnection.IceServer server = new PeerConnection.IceServer(urls[0], username, iceConfig.getCredential());
                                iceServerList.add(server);
                            }
                        }
                    }
                    // Stored even when empty; the non-empty check above makes an empty result
                    // fetch again next time.
                    mIceServers = iceServerList;
                    subscriber.onNext(mIceServers);
                    subscriber.onCompleted();
                }

                @Override
                public void onFailure(String error) {
                    subscriber.onError(new Exception(error));
                }
            }));
        }
    }

    /**
     * Removes every device whose MAC equals mac exactly, so case and colons must match
     * macAddress(). Errors are swallowed: the first failure ends the chain and is replaced by
     * null, and toList plus map always end with a single null value.
     */
    public Observable<Void> unregisterRegisteredDevices(final String mac) {
        return observeDevices()
                .flatMap(Observable::from)
                .filter(ubntSsoDevice -> ubntSsoDevice.macAddress().equals(mac))
                .flatMap(this::observeUnregisterDevice)
                .onErrorReturn(throwable -> null)
                .toList()
                .map(o -> null);
    }

    public SSOUser getSSOUser() {
        return mSsoUser;
    }

    /**
     * Returns the tokens field, which nothing in this class assigns.
     */
    public UbntLoginResult.Tokens getTokens() {
        return tokens;
    }

    /**
     * Holds the last Authorized result from a username/password sign-in, or null after a failed or
     * non-Authorized one.
     */
    public UbntLoginResult.Authorized getAuthorized() {
        return authorized;
    }

    /**
     * Fetches all groups without an authentication check. The untyped result is cast directly, so
     * a result of another type ends in ClassCastException instead of a described error.
     */
    public Observable<SSOGroupsResponse> observeGetGroups() {
        return Observable.create(subscriber ->
                SSORequester.getGroups(new SSORequester.SSOAnswerCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        SSOGroupsResponse response = (SSOGroupsResponse) result;
                        subscriber.onNext(response);
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onFailure(String error) {
                        Timber.w("Failure asking for groups: " + error);
                        subscriber.onError(new Exception(error));
                    }
                })
        );
    }

    /**
     * Router groups are named teleport-group- plus the MAC with colons removed; the result is null
     * when no such group exists.
     */
    public Observable<SSOGroup> observeGetRouterGroup(String mac) {
        return observeGetGroupByExactName("teleport-group-" + Address.getMacWithoutColons(mac));
    }

    /**
     * Relies on observeGetGroupByExactName emitting null for "not found": it creates the group in
     * that case and otherwise emits the existing one.
     */
    public Observable<SSOGroup> ensureGroupExists(String name) {
        return observeGetGroupByExactName(name)
                .flatMap(ssoGroup -> {
                    if (ssoGroup == null) {
                        return observeCreateGroup(name);
                    } else {
                        return Observable.just(ssoGroup);
                    }
                });
    }

    /**
     * Gives three outcomes: the matching group, a null item when the request succeeded but no
     * group has that name, or an error when the request or response failed. Callers must handle
     * the null item.
     */
    public Observable<SSOGroup> observeGetGroupByExactName(String name) {
        return Observable.create(subscriber -> {
            SSORequester.getGroups(new SSORequester.SSOAnswerCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (result instanceof SSOGroupsResponse) {
                        SSOGroupsResponse groupsResponse = (SSOGroupsResponse) result;
                        final SSOGroup ssoGroup = groupsResponse.getGroupByName(name);
                        if (groupsResponse.wasSuccess() && ssoGroup != null) {
                            subscriber.onNext(ssoGroup);
                            subscriber.onCompleted();
                        } else if (groupsResponse.wasSuccess() && ssoGroup == null) {
                            subscriber.onNext(null);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Exception(String.valueOf(result)));
                        }
                    } else {
                        subscriber.onError(new Exception(String.valueOf(result)));
                    }
                }

                @Override
                public void onFailure(String error) {
                    subscriber.onError(new Exception(error));
                }
            });
        });
    }

    /**
     * Builds the new member list from the group's current entries without empty strings and
     * duplicates, then appends newMac if the group does not already contain it. For example,
     * ["a","","a","b"] with newMac "c" sends ["a","b","c"].
     */
    public Observable<GroupCreationResponse> observeModifyGroup(SSOGroup ssoGroup, String newMac) {
        final ArrayList<String> devices = new ArrayList<>();

        if (ssoGroup.devices != null) {
            for (String currentMac : ssoGroup.devices) {
                if (!TextUtils.isEmpty(currentMac)) {
                    if (!devices.contains(currentMac)) {
                        devices.add(currentMac);
                    }
                }
            }
        }

        if (!ssoGroup.containsDevice(newMac)) {
            devices.add(newMac);
        }

        return observeModifyGroup(ssoGroup.id, devices);
    }

    /**
     * The local device is found by MAC and the external one by UUID among the fetched devices;
     * either may be null when not found.
     */
    public Observable<GroupCreationResponse> unlinkR2RDeviceFromGroup(String deviceMac, String externalUUID) {
        return observeDevices()
                .flatMap(devices -> {
                    final UbntSsoDevice primary = findDeviceByMAC(devices, deviceMac);
                    final UbntSsoDevice external = findDeviceByUUID(devices, externalUUID);
                    return unlinkR2RDevice(primary, external);
                });
    }

    /**
     * Mirror of unlinkR2RDeviceFromGroup with the lookups reversed: the local device is found by
     * UUID and the external one by MAC.
     */
    public Observable<GroupCreationResponse> unlinkR2RDeviceFromGroupByLocalUUID(String deviceUUID, String externalMac) {
        return observeDevices()
                .flatMap(devices -> {
                    final UbntSsoDevice primary = findDeviceByUUID(devices, deviceUUID);
                    final UbntSsoDevice external = findDeviceByMAC(devices, externalMac);
                    return unlinkR2RDevice(primary, external);
                });
    }

    /**
     * The pairing group is named after the external device's MAC, matching the name that
     * ensureR2RGroupFilled builds. If other members remain, only the primary is removed from the
     * group; otherwise the whole group is deleted. Each "nothing to do" case emits a successful
     * response instead of an error.
     */
    private Observable<GroupCreationResponse> unlinkR2RDevice(final UbntSsoDevice primary, final UbntSsoDevice external) {
        if (external == null) {
            // no matching device, so no group to unlink from
            return Observable.just(new GroupCreationResponse().success(true));
        }
        final String groupName = "r2r-group-" + Address.getMacWithoutColons(external.macAddress());

        return observeGetGroupByExactName(groupName)
                .flatMap(group -> {
                    if (group != null && primary != null && external != null) {
                        // Example: members [P, E] gives false, so the group is removed; [P, E, X]
                        // gives true, so the group is rewritten without P.
                        if (groupContainsAnyOtherDevices(group, primary.id(), external.id())) {
                            return observeModifyGroup(group.id, group.devicesExcept(primary.id()));
                        } else {
                            return removeGroup(group);
                        }
                    } else {
                        // no matching group, we are good
                        return Observable.just(new GroupCreationResponse().success(true));
                    }
                });
    }

    /**
     * Compares group entries to both ids case-insensitively and returns true as soon as any entry
     * matches neither. A null member list counts as having no other devices.
     */
    private boolean groupContainsAnyOtherDevices(SSOGroup group, String primaryUUID, String externalUUID) {
        if (group.devices != null) {
            for (String deviceUuid : group.devices) {
                if (!deviceUuid.equalsIgnoreCase(primaryUUID) && !deviceUuid.equalsIgnoreCase(externalUUID)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Replaces the group's member list with devices. The untyped result is cast to
     * GroupCreationResponse without a type check.
     */
    public Observable<GroupCreationResponse> observeModifyGroup(final String groupId, final ArrayList<String> devices) {
        return Observable.create(subscriber -> {
            SSORequester.updateGroup(groupId, devices, new SSORequester.SSOAnswerCallback() {
                @Override
                public void onSuccess(Object result) {
                    Timber.d("ObserveModifyGroup onSuccess: " + result);
                    subscriber.onNext((GroupCreationResponse) result);
                    subscriber.onCompleted();
                }

                @Override
                public void onFailure(String error) {
                    Timber.w(error, "Failure modifying group (%s): ", groupId);
                    subscriber.onError(new Exception(error));
                }
            });
        });
    }

    /**
     * Looks up the router's group by MAC, then adds appMac to it through the member-list merge
     * above.
     */
    public Observable<GroupCreationResponse> observeInsertGroupDevice(final String routerMac, final String appMac) {
        return observeGetRouterGroup(routerMac)
                .flatMap(ssoGroup -> observeModifyGroup(ssoGroup, appMac));
    }

    /**
     * Deletes a group by id and emits the response. A response of another type is turned into an
     * error.
     */
    public Observable<GroupCreationResponse> removeGroup(SSOGroup ssoGroup) {
        return Observable.create(subscriber -> {
            if (!isAuthenticated(subscriber)) {
                subscriber.onError(new Exception("not authenticated"));
            } else {
                SSORequester.removeGroup(ssoGroup.id, new SSORequester.SSOAnswerCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof GroupCreationResponse) {
                            subscriber.onNext((GroupCreationResponse) result);
                            subscriber.onCompleted();
                        } else {
                            subscriber.onError(new Exception(String.valueOf(result)));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        subscriber.onError(new Exception(error));
                    }
                });
            }
        });
    }


    /**
     * Deletes every group of the account one by one. The first failure ends the chain and is
     * replaced by null, so it always ends with one null value and the caller cannot tell which
     * groups were removed.
     */
    public Observable<Void> removeAllGroups() {
        return observeGetGroups()
                .flatMap(groupsResponse -> Observable.from(Arrays.asList(groupsResponse.groups)))
                .flatMap(UbntSsoManager.this::removeGroup)
                .onErrorReturn(throwable -> null)
                .toList()
                .map(o -> null);
    }

    /**
     * Both devices must appear in the fetched list, matched by MAC. Exceptions.propagate throws,
     * wrapping the checked DeviceNotPairedException in a RuntimeException, so flatMap delivers it
     * as onError and the group step does not run.
     */
    public Observable<GroupCreationResponse> observePairR2R(String primaryDeviceMac, String externalDeviceMac) {
        return observeDevices()
                .flatMap(devices -> {
                    final UbntSsoDevice primaryDevice = findDeviceByMAC(devices, primaryDeviceMac);
                    final UbntSsoDevice externalDevice = findDeviceByMAC(devices, externalDeviceMac);

                    if (primaryDevice == null) {
                        Exceptions.propagate(new DeviceNotPairedException(primaryDeviceMac));
                    }
                    if (externalDevice == null) {
                        Exceptions.propagate(new DeviceNotPairedException(externalDeviceMac));
                    }
                    return ensureR2RGroupFilled(primaryDevice, externalDevice);
                });

    }

    /**
     * Extends Throwable directly, so it is checked. It can only leave a lambda by being wrapped
     * through Exceptions.propagate, and it carries the MAC as its message.
     */
    public class DeviceNotPairedException extends Throwable {
        public DeviceNotPairedException(String primaryDeviceMac) {
            super(primaryDeviceMac);
        }
    }

    /**
     * Makes sure the r2r group exists, then writes a member list that starts with the primary and
     * external ids, followed by any earlier members not already present. For example, existing [X,
     * P] gives [P, E, X].
     */
    private Observable<GroupCreationResponse> ensureR2RGroupFilled(final UbntSsoDevice primaryDevice,
                                                                   final UbntSsoDevice externalDevice) {
        // The MAC is lower-cased before colons are removed, so the group name comes out the same
        // whatever case the device reports.
        final String groupName = "r2r-group-" + Address.getMacWithoutColons(externalDevice.macAddress().toLowerCase());
        return ensureGroupExists(groupName)
                .flatMap((ssoGroup) -> {
                    if (ssoGroup != null) {
                        final List<String> addToGroup = Arrays.asList(primaryDevice.id(), externalDevice.id());
                        ArrayList<String> devices = new ArrayList<>(addToGroup);

                        for (String existingDevice : ssoGroup.devices) {
                            if (!devices.contains(existingDevice)) {
                                devices.add(existingDevice);
                            }
                        }
                        return getInstance().observeModifyGroup(ssoGroup.id, devices);

                    } else {
                        // Exceptions.propagate throws, so the following return is never reached;
                        // the error reaches the subscriber through flatMap.
                        Exceptions.propagate(new Exception("Failed to edit group"));
                        return Observable.just(null);
                    }
                });
    }

    /**
     * Matches case-insensitively against the stored MAC either with colons removed or as stored.
     * For example, a device with AA:BB:CC:DD:EE:FF matches both "aabbccddeeff" and
     * "aa:bb:cc:dd:ee:ff". It returns the first match, or null for a null list or no match.
     */
    private UbntSsoDevice findDeviceByMAC(List<UbntSsoDevice> devices, String mac) {
        if (devices != null) {
            for (UbntSsoDevice device : devices) {
                if ((device.macAddress() != null) &&
                        ((device.macAddress().replace(":", "").equalsIgnoreCase(mac)) ||
                                (device.macAddress().equalsIgnoreCase(mac))))
                    return device;
            }
        }
        return null;
    }

    /**
     * Case-insensitive id match that returns the first hit. Devices with a null id are skipped,
     * and a null list gives null.
     */
    private UbntSsoDevice findDeviceByUUID(List<UbntSsoDevice> devices, String uuid) {
        if (devices != null) {
            for (UbntSsoDevice device : devices) {
                if ((device.id() != null) &&
                        (device.id().equalsIgnoreCase(uuid))) {
                    return device;
                }
            }
        }
        return null;
    }

    /**
     * Returns true only for JSON whose statusCode is exactly 401. Text that is not JSON, or JSON
     * without a numeric statusCode, throws JSONException, which is ignored, so the result is
     * false.
     */
    private static boolean isTokenInvalidError(String json) {
        boolean invalid = false;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.getInt("statusCode") == 401) {
                invalid = true;
            }
        } catch (JSONException ignored) {
        }
        return invalid;
    }

    /**
     * Emits false without any request when no user is stored. Otherwise it emits true if at least
     * one device owned by the user is a router whose MAC differs from mac, compared
     * case-insensitively. A fetch error is passed on as onError.
     */
    public Observable<Boolean> otherRoutersAvailable(final String mac) {
        return Observable.create(subscriber -> {
            if (!isAuthenticated()) {
                subscriber.onNext(false);
                subscriber.onCompleted();
            } else {
                observeDevices()
                        .flatMap(Observable::from)
                        .filter(device -> device.isOwnedByUser() && device.platform().isRouter() && !device.macAddress().equalsIgnoreCase(mac))
                        .toList()
                        .subscribe(ubntSsoDevices -> {
                            subscriber.onNext(ubntSsoDevices.size()>0);
                            subscriber.onCompleted();
                        }, e -> subscriber.onError(e));
            }
        });

    }


}
