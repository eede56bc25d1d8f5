/*
 * Coordinates sign-in for an activity through Google, Facebook and Ubnt email/password login, and
 * tries to restore an earlier session automatically. Each path produces an SsoResult holding a
 * provider code and a token. Successful results go through setSsoResult into a BehaviorSubject
 * that replays the latest value, and autoSignIn exchanges the token for an SSOUser via the
 * injected UbntSsoManager. The Google and Facebook flows depend on the host activity forwarding
 * its activity results here, because those results arrive through a PublishSubject and the
 * Facebook CallbackManager. The injected fields are set only after construction, so they must be
 * filled before any public method runs.
 */
package com.alvavia.unifihome.activity;

import android.accounts.Account;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;

import androidx.annotation.IntDef;
import androidx.core.util.Pair;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.Identity;
import com.google.android.gms.auth.api.identity.SignInClient;
import com.google.android.gms.auth.api.identity.SignInCredential;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.rtc.SSORequester;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.login.InvalidCredentialsException;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.util.ObservablesUtil;
import com.alvavia.unifihome.util.Preferences;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;
import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;
import rx.subscriptions.Subscriptions;

import timber.log.Timber;

public class UbntSsoActivityDelegate {

    /**
     * Restricts provider ints to the three constants below for lint checks; the annotation is kept
     * in source only.
     */
    @IntDef({SSO_PROVIDER_GOOGLE, SSO_PROVIDER_FACEBOOK, SSO_PROVIDER_UBNT})
    @Retention(RetentionPolicy.SOURCE)
    private @interface SsoProvider {
    }
    /**
     * Request codes passed to startIntentSenderForResult and startActivityForResult, so
     * observeGoogleSignIn can pick its own results out of the activity-result stream: 220 marks
     * the One Tap UI, 221 the classic sign-in intent.
     */
    private static final int REQ_ONE_TAP = 220;
    private static final int RC_SIGN_IN = 221;
    public static final int SSO_PROVIDER_GOOGLE = 1;
    public static final int SSO_PROVIDER_FACEBOOK = 2;
    public static final int SSO_PROVIDER_UBNT = 3;

    /**
     * Created lazily by getOneTapClient and reused, so the client that started One Tap is also the
     * one that decodes its result in observeGoogleSignIn.
     */
    private SignInClient oneTapClient;
    /**
     * Built once by getBeginSignInRequest on first use and then cached.
     */
    private BeginSignInRequest signInRequest;

    /**
     * Mutable outcome of one sign-in attempt. The fluent setters return the object, so each result
     * is built in a single chain. A cancelled result normally carries no token, and getSsoProvider
     * treats it as no provider.
     */
    @EqualsAndHashCode
    @ToString
    public static class SsoResult {
        @Getter
        @Setter
        @Accessors(fluent = true, prefix = "m")
        private int mSsoProvider;

        @Getter
        @Setter
        @Accessors(fluent = true, prefix = "m")
        private String mToken;

        @Getter
        @Setter
        @Accessors(fluent = true, prefix = "m")
        private boolean mCancelled = false;
    }

    /**
     * Snapshot of one onActivityResult call, carried through mActivityResultSubject to
     * observeGoogleSignIn.
     */
    @Data
    @Accessors(fluent = true, prefix = "m")
    private static class ActivityResult {
        private int mRequestCode;
        private int mResultCode;
        private Intent mData;

        private ActivityResult(int requestCode, int resultCode, Intent data) {
            this.mRequestCode = requestCode;
            this.mResultCode = resultCode;
            this.mData = data;
        }
    }
    /**
     * Replays the latest SsoResult to each new subscriber of getSsoResult, including null after
     * signOut or after a Ubnt login that did not authorize.
     */
    private final BehaviorSubject<SsoResult> ssoResultSubject = BehaviorSubject.create();
    /**
     * Mirrors the last value sent to ssoResultSubject; only signOut reads it, for logging.
     */
    private SsoResult mCurrentSsoResult;
    /**
     * A PublishSubject delivers only to subscribers present at the time, so observeGoogleSignIn
     * must be subscribed before the sign-in UI returns its result.
     */
    private final Subject<ActivityResult, ActivityResult> mActivityResultSubject = PublishSubject.create();
    /**
     * Facebook login callbacks fire only if every activity result is forwarded to this manager in
     * onActivityResult.
     */
    private final CallbackManager mFbCallbackManager = CallbackManager.Factory.create();
    @Inject
    UbntSsoManager mSsoManager;
    @Inject
    Preferences preferences;

    /**
     * Subscribes a logging subscriber to the activity-result subject; it only logs. The injected
     * fields are still null at this point.
     */
    @Inject
    public UbntSsoActivityDelegate() {
        mActivityResultSubject.subscribe(new Subscriber<ActivityResult>() {
            @Override
            public void onCompleted() {
                Timber.d("subject onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Timber.w(e, "subject onError");
            }

            @Override
            public void onNext(ActivityResult result) {
                Timber.d("subject onNext: " + result.requestCode());
            }
        });
    }

    /**
     * Signs out of all three providers regardless of which one is current, then clears the
     * manager's authentication. It publishes null so getUserAndSsoProvider subscribers see no
     * provider.
     */
    public void signOut(Activity activity) {
        Timber.d("signOut: " + (mCurrentSsoResult == null ? null : mCurrentSsoResult.ssoProvider()));
        googleSignOut(activity);
        facebookSignOut();
        ubntSignOut();

        mSsoManager.clearAuthentication();
        setSsoResult(null);
    }

    /**
     * Restores a stored session by taking the first token that observeSocialAuthentication yields
     * and exchanging it for an SSOUser paired with the provider code. For example, a stored valid
     * Ubnt token gives the pair (user, 3).
     */
    public Observable<Pair<SSOUser, Integer>> autoSignIn(final Activity activity) {
        return observeSocialAuthentication(activity)
                .compose(ObservablesUtil.defaultSchedulers())
                .flatMap(result -> observeSsoAuthentication(result)
                        .compose(ObservablesUtil.defaultSchedulers())
                        .map(user -> new Pair<>(user, result.ssoProvider())));
    }

    /**
     * Registers the callback and starts the Facebook login on each subscription. The callback
     * fires only after onActivityResult forwards the result to mFbCallbackManager. A cancel emits
     * a cancelled result without publishing it, and an error is wrapped with a message.
     */
    public Observable<SsoResult> observeFacebookSignIn(Activity activity) {
        return Observable.create(subscriber -> {
            final LoginManager loginManager = LoginManager.getInstance();
            loginManager.registerCallback(mFbCallbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    Timber.d("facebookSignIn onSuccess: " + loginResult.getAccessToken());
                    final SsoResult ssoResult = new SsoResult()
                            .ssoProvider(SSO_PROVIDER_FACEBOOK)
                            .token(loginResult.getAccessToken().getToken());
                    // Only a successful login is published to getSsoResult subscribers; the cancel
                    // path below is not.
                    setSsoResult(ssoResult);
                    subscriber.onNext(ssoResult);
                    subscriber.onCompleted();
                }

                @Override
                public void onCancel() {
                    Timber.d("facebookSignIn onCancel");
                    final SsoResult ssoResult = new SsoResult()
                            .ssoProvider(SSO_PROVIDER_FACEBOOK)
                            .cancelled(true);
                    subscriber.onNext(ssoResult);
                    subscriber.onCompleted();
                }

                @Override
                public void onError(FacebookException error) {
                    subscriber.onError(new Exception("Facebook sign-in unsuccessful", error));
                }
            });
            // Requests the email and public_profile read permissions; the outcome comes back
            // through onActivityResult.
            loginManager.logInWithReadPermissions(activity, Arrays.asList("email", "public_profile"));
        });
    }

    /**
     * The server client ID comes from the google_sign_in string resource.
     * setFilterByAuthorizedAccounts(false) also offers accounts not yet used with the app, and
     * with auto-select off no account is chosen without the user.
     */
    private BeginSignInRequest getBeginSignInRequest(final Context context) {
        if (signInRequest == null) {
            signInRequest =
                    BeginSignInRequest.builder()
                        .setPasswordRequestOptions(BeginSignInRequest.PasswordRequestOptions.builder()
                                        .setSupported(true)
                                        .build())
                        .setGoogleIdTokenRequestOptions(BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                        .setSupported(true)
                                        // Your server's client ID, not your Android client ID.
                                        .setServerClientId(context.getString(R.string.google_sign_in))
                                        .setFilterByAuthorizedAccounts(false)
                                        .build())
                        .setAutoSelectEnabled(false)
                        .build();
        }
        return signInRequest;
    }


    /**
     * Starts One Tap at once, then waits for the first activity result carrying either Google
     * request code. Both branches turn the chosen account into an OAuth access token with
     * GoogleAuthUtil.getToken on the io scheduler, because getToken blocks. API, IO and auth
     * failures become a cancelled result rather than an error.
     */
    public Observable<SsoResult> observeGoogleSignIn(Activity activity) {
        startOneTap(activity);
        return mActivityResultSubject.observeOn(Schedulers.io())
                .filter(r -> r.mRequestCode == REQ_ONE_TAP || r.mRequestCode == RC_SIGN_IN)
                .first()
                .map(r -> {
                    // Classic sign-in path, reached when One Tap could not begin.
                    if (r.mRequestCode == RC_SIGN_IN) {
                        try {
                            final Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(r.mData);
                            final GoogleSignInAccount googleSignInAccount = task.getResult(ApiException.class);
                            // A signed-in result without an Account is treated like a user cancel.
                            if (googleSignInAccount.getAccount() != null) {
                                final String token = GoogleAuthUtil.getToken(
                                        activity,
                                        googleSignInAccount.getAccount(),
                                "oauth2:profile email");
                                final SsoResult ssoResult = new SsoResult()
                                        .ssoProvider(SSO_PROVIDER_GOOGLE)
                                        .token(token);
                                setSsoResult(ssoResult);
                                return ssoResult;
                            } else {
                                return new SsoResult()
                                        .ssoProvider(SSO_PROVIDER_GOOGLE)
                                        .cancelled(true);
                            }
                        } catch (ApiException | IOException | GoogleAuthException e) {
                            return new SsoResult()
                                    .ssoProvider(SSO_PROVIDER_GOOGLE)
                                    .cancelled(true);
                        }
                    } else {
                        // One Tap path: the credential id is used as the name of a "com.google"
                        // Account when requesting the token.
                        try {
                            final SignInCredential signInCredentialFromIntent = oneTapClient.getSignInCredentialFromIntent(r.mData);
                            if (signInCredentialFromIntent.getGoogleIdToken() != null) {
                                final String token = GoogleAuthUtil.getToken(
                                        activity,
                                        new Account(signInCredentialFromIntent.getId(), "com.google"),
                                        "oauth2:profile email");
                                Timber.d("Got ID token.");
                                final SsoResult ssoResult = new SsoResult()
                                        .ssoProvider(SSO_PROVIDER_GOOGLE)
                                        .token(token);
                                setSsoResult(ssoResult);
                                return ssoResult;
                            } else {
                                // RuntimeException is not among the caught types, so a credential
                                // without an ID token ends the stream with an error, not a
                                // cancelled result.
                                throw new RuntimeException("Can't get Google token");
                            }
                        } catch (ApiException | IOException | GoogleAuthException e) {
                            return new SsoResult()
                                    .ssoProvider(SSO_PROVIDER_GOOGLE)
                                    .cancelled(true);
                        }
                    }
                });
    }

    /**
     * On success, launches the One Tap UI. Any failure to begin falls back to the classic Google
     * sign-in intent. Both listeners are bound to the activity.
     */
    private void startOneTap(Activity activity) {
        getOneTapClient(activity)
                .beginSignIn(getBeginSignInRequest(activity))
                .addOnSuccessListener(activity, result -> {
                    Timber.d("BeginSignInResult One Tap UI: %s", result.toString());
                    try {
                        activity.startIntentSenderForResult(result.getPendingIntent().getIntentSender(), REQ_ONE_TAP,
                                null, 0, 0, 0);
                    } catch (IntentSender.SendIntentException e) {
                        // The error is only logged, so this attempt produces no result for either
                        // Google request code and observeGoogleSignIn keeps waiting.
                        Timber.e(e, "Couldn't start One Tap UI:");
                    }
                })
                .addOnFailureListener(activity, e -> {
                    activity.startActivityForResult(
                            getGoogleSignInClient(activity)
                                    .getSignInIntent(),
                            RC_SIGN_IN);
                });
    }

    /**
     * Builds a new client on each call, asking for email and an ID token with the same server
     * client ID that One Tap uses.
     */
    private GoogleSignInClient getGoogleSignInClient(Activity activity) {
        return GoogleSignIn.getClient(activity, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken(activity.getString(R.string.google_sign_in))
                .build());
    }

    private SignInClient getOneTapClient(Activity activity) {
        if (oneTapClient == null) {
            oneTapClient = Identity.getSignInClient(activity);
        }
        return oneTapClient;
    }

    /**
     * Signs out of both Google clients, since either path may have been used.
     */
    private void googleSignOut(Activity activity) {
        getGoogleSignInClient(activity).signOut();
        getOneTapClient(activity).signOut();
    }

    /**
     * Emits null while no user is signed in. Otherwise it follows the latest SsoResult, emitting
     * null when that result is null or cancelled and (user, provider) otherwise. switchMap drops
     * the previous user's provider stream when the user changes.
     */
    public final Observable<Pair<SSOUser, Integer>> getUserAndSsoProvider() {
        return mSsoManager.getCurrentUser()
                .compose(ObservablesUtil.defaultSchedulers())
                .switchMap(user -> {
                    if (user == null) {
                        return Observable.just(null);
                    } else {
                        return getSsoProvider().map(ssoProvider ->
                                ssoProvider == null ?
                                        null :
                                        new Pair<>(user, ssoProvider)
                        );
                    }
                });
    }

    private void facebookSignOut() {
        LoginManager.getInstance().logOut();
    }

    /**
     * Clearing the stored tokens makes observeUbntToken fail on the next automatic sign-in.
     */
    private void ubntSignOut() {
        preferences.setUbntTokens(null);
    }

    /**
     * Only an Authorized result stores the token pair and publishes a Ubnt result. Any other
     * result, such as a prompt for MFA, publishes null. An error publishes null and clears the
     * stored tokens.
     */
    public Observable<UbntLoginResult> ubntSignIn(String email, String password, String mfa) {
        return mSsoManager.authorizeWithUbnt(email, password, mfa).doOnNext(
                ubntResult -> {
                    SsoResult ssoResult = null;
                    if (ubntResult instanceof UbntLoginResult.Authorized) {
                        UbntLoginResult.Tokens tokens = ((UbntLoginResult.Authorized) ubntResult).tokens;
                        final String token = tokens.accessToken;
                        ssoResult = new SsoResult()
                                .ssoProvider(SSO_PROVIDER_UBNT)
                                .token(token);
                        preferences.setUbntTokens(tokens);
                    }
                    setSsoResult(ssoResult);
                }
        ).doOnError(
                e -> {
                    setSsoResult(null);
                    preferences.setUbntTokens(null);
                }
        );
    }

    /**
     * Same bookkeeping as ubntSignIn, but starts the push-approval login through the manager.
     */
    public Observable<UbntLoginResult> ubntSignInWithPush(String email, String password, String mfa) {
        return mSsoManager.authorizeWithUbntWithPush(email, password, mfa).doOnNext(
                ubntResult -> {
                    SsoResult ssoResult = null;
                    if (ubntResult instanceof UbntLoginResult.Authorized) {
                        UbntLoginResult.Tokens tokens = ((UbntLoginResult.Authorized) ubntResult).tokens;
                        final String token = tokens.accessToken;
                        ssoResult = new SsoResult()
                                .ssoProvider(SSO_PROVIDER_UBNT)
                                .token(token);
                        preferences.setUbntTokens(tokens);
                    }
                    setSsoResult(ssoResult);
                }
        ).doOnError(
                e -> {
                    setSsoResult(null);
                    preferences.setUbntTokens(null);
                }
        );
    }

    /**
     * Reads the authorized result the manager currently holds. If there is one, it stores and
     * publishes it. If there is none, it returns DeniedPushLogin without touching stored state.
     */
    public Observable<UbntLoginResult> ubntSignInAfterPush() {
        return Observable.fromCallable(() -> {
            UbntLoginResult.Authorized authorized = mSsoManager.getAuthorized();
            if (authorized != null) {
                final String token = authorized.tokens.accessToken;
                final SsoResult result = new SsoResult()
                        .ssoProvider(SSO_PROVIDER_UBNT)
                        .token(token);
                preferences.setUbntTokens(authorized.tokens);
                setSsoResult(result);
                return authorized;
            } else {
                return new UbntLoginResult.DeniedPushLogin();
            }
        });
    }

    /**
     * Asks the manager to resend the login as a push. On PushTokenReceived, the returned cookie is
     * passed as the mfa argument of ubntSignInWithPush; any other result maps to DeniedPushLogin.
     */
    public Observable<UbntLoginResult> switchToPushPollingType(String email, String password, String mfaToken) {
        return mSsoManager.resendAuthWithPush(email, password, mfaToken)
                .flatMap(res -> {
                    if (res instanceof UbntLoginResult.PushTokenReceived) {
                        Timber.e("STG PushTokenReceived");
                        return ubntSignInWithPush(
                                email,
                                password,
                                ((UbntLoginResult.PushTokenReceived) res).cookie
                        );
                    } else {
                        Timber.e("STG DeniedPushLogin");
                        return Observable.just(new UbntLoginResult.DeniedPushLogin());
                    }
                })
                .doOnError(e -> Timber.e("Error sending new mfa code"));
    }

    /**
     * Passes the manager's result through unchanged and only logs.
     */
    public Observable<UbntLoginResult> resendMfaCode(String email, String password, String mfa) {
        return mSsoManager.resendMfaCode(email, password, mfa)
                .doOnNext(res -> {
                    if (res instanceof UbntLoginResult.CodeResent) {
                        Timber.e("Success sending new mfa code");
                    }
                })
                .doOnError(e -> Timber.e("Error sending new mfa code"));
    }

    /**
     * Must be called from the host activity's onActivityResult. It feeds both the Google flow,
     * through the subject, and the Facebook callback manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Timber.d("ON ACTIVITY RESULT - " + requestCode + " " + resultCode);
        mActivityResultSubject.onNext(new ActivityResult(requestCode, resultCode, data));

        mFbCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Subscribes to all three token sources at once, and mergeDelayError holds errors back so one
     * failing provider does not hide another's token. first() takes whichever token arrives first
     * and publishes it. If none arrives within 4 seconds, or all sources fail, the stream errors.
     * Emission order, not list order, decides the winner.
     */
    public Observable<SsoResult> observeSocialAuthentication(Activity activity) {
        return Observable.mergeDelayError(
                observeUbntToken(),
                observeGoogleToken(activity),
                observeFacebookToken())
                .timeout(4, TimeUnit.SECONDS)
                .first()
                .doOnNext(ssoResult -> {
                    setSsoResult(ssoResult);
                })
        ;
    }

    /**
     * Dispatches on the provider code. The Ubnt branch clears stored tokens when the server
     * rejects them with InvalidCredentialsException. Any other code returns null.
     */
    public Observable<SSOUser> observeSsoAuthentication(SsoResult result) {
        switch (result.ssoProvider()) {
            case SSO_PROVIDER_GOOGLE:
                return mSsoManager.authorizeWithGoogle(result.token());
            case SSO_PROVIDER_FACEBOOK:
                return mSsoManager.authorizeWithFacebook(result.token());
            case SSO_PROVIDER_UBNT:
                return mSsoManager.authorizeWithUbntToken(result.token())
                        .compose(ObservablesUtil.defaultSchedulers())
                        .doOnError(e -> {
                            if (e instanceof InvalidCredentialsException) {
                                preferences.setUbntTokens(null);
                            }
                        });
        }
        return null;
    }

    public Observable<SsoResult> getSsoResult() {
        // onBackpressureLatest keeps only the newest result when a consumer falls behind.
        return ssoResultSubject.onBackpressureLatest();
    }

    private Observable<Integer> getSsoProvider() {
        return getSsoResult()
                .compose(ObservablesUtil.defaultSchedulers())
                .map(ssoResult -> ssoResult == null || ssoResult.cancelled() ?
                        null :
                        ssoResult.ssoProvider());
    }

    /**
     * Emits the current Facebook token if it has not expired. If it has expired, it waits for an
     * AccessTokenTracker to report a non-null token. With no token at all, it errors.
     * Unsubscribing, for example through the 4-second timeout in observeSocialAuthentication,
     * stops the tracker.
     */
    private Observable<SsoResult> observeFacebookToken() {
        return Observable.create(new Observable.OnSubscribe<SsoResult>() {
            // Kept so the unsubscribe action can stop it; it stays null unless the token had
            // expired.
            private AccessTokenTracker mTokenTracker;

            @Override
            public void call(final Subscriber<? super SsoResult> subscriber) {
                final AccessToken currentToken = AccessToken.getCurrentAccessToken();
                if (currentToken != null) {
                    if (!currentToken.isExpired()) {
                        handleFacebookSignInResult(currentToken, subscriber);
                        Timber.d("currentToken received");
                    } else {
                        mTokenTracker = new AccessTokenTracker() {
                            @Override
                            protected void onCurrentAccessTokenChanged(AccessToken oldToken, AccessToken currentToken) {
                                Timber.d("oldToken: " + oldToken + " currentToken: " + currentToken);
                                if (currentToken != null) {
                                    handleFacebookSignInResult(currentToken, subscriber);
                                }
                            }
                        };
                    }
                } else {
                    subscriber.onError(new Exception("Not authenticated"));
                }

                subscriber.add(Subscriptions.create(() -> {
                    if (mTokenTracker != null) {
                        mTokenTracker.stopTracking();
                    }
                }));
            }

            private void handleFacebookSignInResult(AccessToken accessToken, Subscriber<? super SsoResult> subscriber) {
                // Skips emitting once the subscriber has left, for example when a tracker callback
                // arrives after the timeout.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(new SsoResult().ssoProvider(SSO_PROVIDER_FACEBOOK).token(accessToken.getToken()));
                    subscriber.onCompleted();
                }
            }
        });
    }


    /**
     * Handles three cases. A valid stored access token is emitted directly. An invalid one with a
     * refresh token triggers a refresh that stores and emits the new pair. Otherwise the stream
     * errors. Any error, including a failed refresh, clears the stored tokens.
     */
    private Observable<SsoResult> observeUbntToken() {
        return Observable.<SsoResult>create(subscriber -> {
            boolean isTokenValid = preferences.isUbntTokenValid();
            String accessToken = preferences.getUbntAccessToken();
            String refreshToken = preferences.getUbntRefreshToken();
            if (isTokenValid && accessToken != null) {
                SsoResult ssoResult = new SsoResult().ssoProvider(SSO_PROVIDER_UBNT).token(accessToken);
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(ssoResult);
                    subscriber.onCompleted();
                }
            } else if (!isTokenValid && refreshToken != null) {
                SSORequester.refreshUbntTokens(refreshToken, new UbntRequest.Callback<UbntLoginResult>() {
                    @Override
                    public void onSuccess(UbntLoginResult result) {
                        // Only a Tokens result counts as a successful refresh; any other result
                        // type is reported as not authenticated.
                        if (result instanceof UbntLoginResult.Tokens) {
                            UbntLoginResult.Tokens tokens = (UbntLoginResult.Tokens) result;
                            preferences.setUbntTokens(tokens);
                            SsoResult ssoResult = new SsoResult().ssoProvider(SSO_PROVIDER_UBNT).token(tokens.accessToken);
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(ssoResult);
                                subscriber.onCompleted();
                            }
                        } else {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onError(new Exception("Not authenticated"));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onError(error);
                        }
                    }
                });
            } else {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onError(new Exception("Not authenticated"));
                }
            }
        }).compose(ObservablesUtil.defaultSchedulers()).doOnError(e -> preferences.setUbntTokens(null));
    }

    /**
     * silentSignIn may already be complete when returned or finish later, and both cases emit a
     * SignInResult. The blocking token fetch then runs on io. An unsuccessful silent sign-in
     * becomes an error, so the merge in observeSocialAuthentication can wait for another provider.
     */
    private Observable<SsoResult> observeGoogleToken(Activity activity) {
        return Observable
                .create((Observable.OnSubscribe<SignInResult>) subscriber -> {
                    final Task<GoogleSignInAccount> task = getGoogleSignInClient(activity).silentSignIn();
                    if (task.isComplete()) {
                        subscriber.onNext(new SignInResult(task.isSuccessful(), task.getResult()));
                        subscriber.onCompleted();
                    } else {
                        task.addOnCompleteListener(completedTask -> {
                            if (completedTask.isSuccessful()) {
                                subscriber.onNext(new SignInResult(true, completedTask.getResult()));
                                subscriber.onCompleted();
                            } else {
                                subscriber.onNext(new SignInResult(false, null));
                                subscriber.onCompleted();
                            }
                        });
                    }
                })
                .observeOn(Schedulers.io())
                .map(result -> {
                    if (result.isSuccess()) {
                        try {
                            final String token = GoogleAuthUtil.getToken(
                                    activity.getApplication(),
                                    Objects.requireNonNull(result.getAccount().getAccount()),
                                    "oauth2:profile email");
                            return new SsoResult().ssoProvider(SSO_PROVIDER_GOOGLE).token(token);
                        } catch (Exception e) {
                            // Exceptions.propagate wraps checked exceptions such as IOException
                            // and GoogleAuthException so they can leave map as stream errors.
                            throw Exceptions.propagate(e);
                        }
                    } else {
                        throw new RuntimeException("Google sign-in unsuccessful");
                    }
                });
    }


    /**
     * Updates the field and the subject together. Each successful sign-in path goes through here,
     * so getSsoResult subscribers see it.
     */
    private void setSsoResult(SsoResult ssoResult) {
        mCurrentSsoResult = ssoResult;
        ssoResultSubject.onNext(mCurrentSsoResult);
    }

    /**
     * Outcome of a silent Google sign-in: whether it worked and, if so, the account.
     */
    static class SignInResult {
        private final boolean mSuccess;
        private final GoogleSignInAccount mAccount;

        SignInResult(boolean success, GoogleSignInAccount account) {
            mSuccess = success;
            mAccount = account;
        }

        boolean isSuccess() {
            return mSuccess;
        }

        GoogleSignInAccount getAccount() {
            return mAccount;
        }
    }
}
