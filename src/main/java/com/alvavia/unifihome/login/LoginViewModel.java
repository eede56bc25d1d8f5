/*
 * Drives the login screen as a state machine. UI calls replace a single current LoginState, and
 * each change goes to a BehaviorSubject that the view reads through getState; one-off events go
 * out through a PublishSubject. Network work goes through the LoginViewModelContract, and most
 * contract results are mapped to a new LoginState. Every subscription is kept in a
 * CompositeSubscription that onCleared empties. The state field is what each action reads;
 * silentUpdateState changes it without emitting. Construction starts auto sign-in at once.
 */
package com.alvavia.unifihome.login;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.MfaInfo;
import com.alvavia.unifihome.activity.UbntSsoActivityDelegate;
import com.alvavia.unifihome.util.ObservablesUtil;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class LoginViewModel extends ViewModel {

    /**
     * Loading is both the field's first value and the subject's seed, so a view subscribing before
     * auto sign-in finishes sees Loading.
     */
    static LoginState initialState() {
        return new LoginState.Loading();
    }

    private final LoginViewModelContract contract;

    /**
     * Holds every in-flight subscription so onCleared can cancel them together.
     */
    private final CompositeSubscription subs = new CompositeSubscription();
    /**
     * Replays the latest emitted state to each new subscriber, so a view that subscribes again
     * resumes at the current screen.
     */
    private final BehaviorSubject<LoginState> stateSubject;
    /**
     * Events reach only subscribers present when they are emitted; nothing is replayed.
     */
    private final PublishSubject<LoginEvent> eventSubject = PublishSubject.create();

    /**
     * Current state read by every action; after silentUpdateState it can differ from the subject's
     * latest value.
     */
    private LoginState state;

    /**
     * Sign-in operations supplied by the host. All but performSingOut return Observables that this
     * class subscribes to and keeps in subs.
     */
    public interface LoginViewModelContract {

        Observable<Pair<SSOUser, Integer>> performAutoSignIn();

        void performSingOut();

        Observable<UbntSsoActivityDelegate.SsoResult> performObserveFacebookSignIn();

        Observable<UbntSsoActivityDelegate.SsoResult> performObserveGoogleSignIn();

        Observable<SSOUser> observeSsoAuthentication(UbntSsoActivityDelegate.SsoResult ssoResult);

        Observable<UbntLoginResult> performUbntSignIn(String username, String password, String token);

        Observable<UbntLoginResult> performUbntSignInAfterPush();

        Observable<UbntLoginResult> performResendMfaCode(String mfaType, String mfaId, String authToken);

        Observable<UbntLoginResult> performSwitchToPushPollingType(String username, String password, String authToken);
    }

    /**
     * Seeds state and subject with Loading before start(), because start subscribes and may push
     * updates immediately.
     */
    @AssistedInject
    public LoginViewModel(@Assisted LoginViewModelContract contract) {
        this.contract = contract;
        this.state = initialState();
        this.stateSubject = BehaviorSubject.create(state);
        start();
    }

    /**
     * Ignores modelClass and always builds a LoginViewModel bound to the given contract, through
     * the assisted factory.
     */
    public static ViewModelProvider.Factory provideFactory(final LoginViewModelContract contract, final Factory assistedFactory) {
        return new ViewModelProvider.Factory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                return (T) assistedFactory.create(contract);
            }
        };
    }

    @AssistedFactory
    public interface Factory {
        LoginViewModel create(LoginViewModelContract contract);
    }

    /**
     * Auto sign-in emits Loading first. It then emits LoggedIn when the pair carries a user, or
     * LoginOptions when the pair or its user is null or the call fails. Example: a pair (user, 2)
     * yields LoggedIn(user, 2).
     */
    private void start() {

        Observable<LoginState> initialState =
            contract.performAutoSignIn()
                    .compose(ObservablesUtil.defaultSchedulers())
                    .map(r -> {
                        if (r == null || r.first == null) {
                            return new LoginState.LoginOptions();
                        }
                        else {
                            return new LoginState.LoggedIn(r.first, r.second);
                        }
                    })
                    .onErrorReturn(e -> new LoginState.LoginOptions())
                    .startWith(new LoginState.Loading());

        subs.add(
                initialState.subscribe(
                        stateTransition -> updateState(stateTransition)
                )
        );
    }

    @Override
    protected void onCleared() {
        // Unsubscribes all pending sign-in work so no callback updates state after the ViewModel
        // is cleared.
        subs.clear();
        super.onCleared();
    }

    Observable<LoginState> getState() {
        // Under backpressure only the newest state is kept, since older screens are superseded.
        return stateSubject.onBackpressureLatest();
    }

    Observable<LoginEvent> getEvent() {
        return eventSubject.onBackpressureLatest();
    }

    void loginWithUbnt() {
        updateState(new LoginState.UbntLogin());
    }

    void loginWithGoogle() {

        // doOnError sends GoogleLoginFailed before authenticateUsingToken's onErrorReturn turns
        // the same error into LoginOptions, so the view gets both the event and the option screen.
        Observable<UbntSsoActivityDelegate.SsoResult> google =
            contract.performObserveGoogleSignIn().doOnError(e -> eventSubject.onNext(new LoginEvent.GoogleLoginFailed()));

        authenticateUsingToken(google);
    }

    void loginWithFacebook() {

        Observable<UbntSsoActivityDelegate.SsoResult> facebook =
            contract.performObserveFacebookSignIn();

        authenticateUsingToken(facebook);
    }

    /**
     * Each SSO result is exchanged for a user via observeSsoAuthentication and becomes LoggedIn
     * with that result's provider. Any error from either stage falls back to LoginOptions.
     */
    private void authenticateUsingToken(Observable<UbntSsoActivityDelegate.SsoResult> ssoAction) {

        Observable<LoginState> result =
                ssoAction.flatMap(ssoResult ->
                         contract.observeSsoAuthentication(ssoResult)
                                 .compose(ObservablesUtil.defaultSchedulers())
                                 .map(user -> (LoginState) new LoginState.LoggedIn(user, ssoResult.ssoProvider()))
                ).onErrorReturn(e -> {
                    return new LoginState.LoginOptions();
                })
                 .startWith(new LoginState.Loading())
                 .compose(ObservablesUtil.defaultSchedulers());

        // Loading is set right away so the view changes before the subscription runs; result's own
        // startWith then emits Loading again.
        updateState(new LoginState.Loading());

        subs.add(result.subscribe(newState -> updateState(newState)));
    }

    void setUsername(String username) {

        // Text input is ignored in any state other than the form it belongs to.
        if (state instanceof LoginState.UbntLogin) {
            LoginState.UbntLogin state = (LoginState.UbntLogin) this.state;
            updateState(state.username(username));
        }
    }

    void setPassword(String password) {

        if (state instanceof LoginState.UbntLogin) {
            LoginState.UbntLogin state = (LoginState.UbntLogin) this.state;
            updateState(state.password(password));
        }
        else if (state instanceof LoginState.UbntTwoFa) {
            LoginState.UbntTwoFa state = (LoginState.UbntTwoFa) this.state;
            updateState(state.token(password));
        }
    }

    void setMfaToken(String token) {

        if (state instanceof LoginState.UbntTwoFa) {
            LoginState.UbntTwoFa state = (LoginState.UbntTwoFa) this.state;
            updateState(state.token(token));
        }
    }

    void twoFaCancelled() {

        updateState(new LoginState.UbntLogin());
    }

    /**
     * Shows Loading while the request runs. The mapper gets both the live state at result time and
     * the snapshot taken here. Because the live state is then Loading, the snapshot decides the
     * next state.
     */
    void submitInitialLoginForm() {

        LoginState currentState = state;
        // Null outside the two form states; either null or a false canSubmit makes the call a
        // no-op.
        UbntCredentials credentials = UbntCredentials.fromLoginState(currentState);

        if (credentials == null || !credentials.canSubmit) {
            return;
        }

        Observable<LoginState> loginResult =
            contract.performUbntSignIn(credentials.username, credentials.password, credentials.twoFaToken)
                    .map(ubntLoginResult ->  mapToNewLoginState(state, currentState, ubntLoginResult))
                    .startWith(new LoginState.Loading())
                    .onErrorReturn(e -> mapToLoginWithError(currentState, e));

        subs.add(loginResult.subscribe(newState -> updateState(newState)));
    }

    /**
     * Same request without a Loading step, so the form stays visible. If the live state is a
     * UbntTwoFa when the result arrives, that live state becomes the base for the mapping.
     */
    void submitLoginForm() {

        LoginState currentState = state;
        UbntCredentials credentials = UbntCredentials.fromLoginState(currentState);

        if (credentials == null || !credentials.canSubmit) {
            return;
        }

        Observable<LoginState> loginResult =
                contract.performUbntSignIn(credentials.username, credentials.password, credentials.twoFaToken)
                        .map(ubntLoginResult ->  mapToNewLoginState(state, currentState, ubntLoginResult))
                        .onErrorReturn(e -> mapToLoginWithError(currentState, e));

        subs.add(loginResult.subscribe(newState -> updateState(newState)));
    }

    /**
     * Waits 1000 ms on the io scheduler after the push sign-in emits and maps against the state
     * snapshot. Delivery happens on the main thread.
     */
    void finishAuthenticationAfterPush() {

        LoginState currentState = state;

        Observable<LoginState> pushLogin =
                contract.performUbntSignInAfterPush()
                                       .delay(1000, TimeUnit.MILLISECONDS, Schedulers.io())
                                       .map(ubntLoginResult -> mapToNewLoginState(currentState, ubntLoginResult))
                                       .onErrorReturn(e -> mapToLoginWithError(currentState, e))
                                       .observeOn(AndroidSchedulers.mainThread());

        subs.add(
                pushLogin.subscribe(
                        newState -> updateState(newState)
                )
        );
    }

    /**
     * Requests a new code for the current MFA type, falling back to the MFA info's current type
     * when none is set. Results and errors are discarded and state is unchanged.
     */
    void resendCode() {

        if (state instanceof LoginState.UbntTwoFa) {

            final LoginState.UbntTwoFa twoFaState = (LoginState.UbntTwoFa) state;

            final MfaInfo mfaInfo = twoFaState.mfaInfo;
            final String authToken = twoFaState.authToken;

            String currentMfaType = twoFaState.currentMfaType;

            if (mfaInfo != null) {

                if (currentMfaType == null) {
                    currentMfaType = mfaInfo.getCurrentMfa();
                }

                Observable<UbntLoginResult> resend =
                        contract.performResendMfaCode(currentMfaType, mfaInfo.getCurrentMfaIdForType(currentMfaType), authToken);

                subs.add(
                        resend.subscribe(r -> { }, e -> { })
                );
            }
        }
    }

    /**
     * Emits the new type first. It then re-reads state, now that updated UbntTwoFa, to build
     * credentials for switching to push polling, and maps the result against it.
     */
    void sendPushWithType(String mfaType) {

        if (state instanceof LoginState.UbntTwoFa) {

            final LoginState.UbntTwoFa twoFaState = (LoginState.UbntTwoFa) state;

            final MfaInfo mfaInfo = twoFaState.mfaInfo;
            final String authToken = twoFaState.authToken;

            updateState(twoFaState.type(mfaType));

            if (mfaInfo != null) {

                final LoginState currentState = state;
                final UbntCredentials ubntCredentials = UbntCredentials.fromLoginState(currentState);

                if (ubntCredentials == null) {
                    return;
                }

                Observable<LoginState> sendPush =
                        contract.performSwitchToPushPollingType(ubntCredentials.username, ubntCredentials.password, authToken)
                                .map(r -> mapToNewLoginState(currentState, r))
                                .onErrorReturn(e -> mapToLoginWithError(currentState, e));

                subs.add(
                        sendPush.subscribe(newState -> updateState(newState))
                );
            }
        }
    }

    /**
     * Records the chosen type without emitting, then asks for a resend. Example: type "push" sends
     * mfaType "totp" but looks up the MFA id under "push".
     */
    void resendCodeWithType(String type) {

        if (state instanceof LoginState.UbntTwoFa) {

            final LoginState.UbntTwoFa twoFaState = (LoginState.UbntTwoFa) state;

            final MfaInfo mfaInfo = twoFaState.mfaInfo;
            final String authToken = twoFaState.authToken;

            silentUpdateState(twoFaState.type(type));

            final String switchToMfaType;

            // A push type is resent as "totp"
            if (type.equals("push")) {
                switchToMfaType = "totp";
            }
            else {
                switchToMfaType = type;
            }

            if (mfaInfo != null) {

                Observable<UbntLoginResult> resend =
                        contract.performResendMfaCode(switchToMfaType, mfaInfo.getCurrentMfaIdForType(type), authToken);

                subs.add(
                        resend.subscribe(r -> { }, e -> { })
                );
            }
        }
    }

    /**
     * Changes the type that resendCode will use without emitting to the view.
     */
    void updateTypeSilently(String type) {

        if (state instanceof LoginState.UbntTwoFa) {

            final LoginState.UbntTwoFa twoFaState = (LoginState.UbntTwoFa) state;

            silentUpdateState(twoFaState.type(type));
        }
    }

    /**
     * The base is the live state if it is a UbntTwoFa, otherwise the requested snapshot; a null
     * result returns the live state unchanged. Authorized becomes LoggedIn with provider 3.
     * RequiresMfa from a UbntLogin becomes UbntTwoFa, with the result's value as authToken and its
     * response as MFA info; from any other state it resets to an empty UbntLogin.
     * InvalidCredentials attaches an InvalidCredentialsException, and DeniedPushLogin marks a
     * UbntTwoFa as denied. Other results leave the base state.
     */
    private static LoginState mapToNewLoginState(LoginState currentLoginState, LoginState requestedLoginState, UbntLoginResult ubntLoginResult) {

        if (currentLoginState instanceof LoginState.UbntTwoFa) {
            requestedLoginState = currentLoginState;
        }

        if (ubntLoginResult == null) {
            return currentLoginState;
        }

        if (ubntLoginResult instanceof UbntLoginResult.Authorized) {
            requestedLoginState = new LoginState.LoggedIn(((UbntLoginResult.Authorized) ubntLoginResult).user, 3);
        }
        else if (ubntLoginResult instanceof UbntLoginResult.RequiresMfa) {
            if (requestedLoginState instanceof LoginState.UbntLogin) {

                final LoginState.UbntLogin loginState = (LoginState.UbntLogin) requestedLoginState;

                requestedLoginState = loginState.requestTwoFaToken(((UbntLoginResult.RequiresMfa) ubntLoginResult).value, ((UbntLoginResult.RequiresMfa) ubntLoginResult).response);
            }
            else {
                // Example: a second RequiresMfa while already in UbntTwoFa lands here and restarts
                // at an empty credential form.
                requestedLoginState = new LoginState.UbntLogin();
            }
        }
        else if (ubntLoginResult instanceof UbntLoginResult.InvalidCredentials) {
            requestedLoginState = mapToLoginWithError(requestedLoginState, new InvalidCredentialsException());
        }
        else if (ubntLoginResult instanceof UbntLoginResult.DeniedPushLogin) {

            if (requestedLoginState instanceof LoginState.UbntTwoFa) {

                final LoginState.UbntTwoFa loginState = (LoginState.UbntTwoFa) requestedLoginState;

                requestedLoginState = loginState.pushLoginDenied(true);
            }
        }

        return requestedLoginState;
    }

    /**
     * Same mapping without the live-state override: the given snapshot is the base, and a null
     * result returns it.
     */
    private static LoginState mapToNewLoginState(LoginState currentState, UbntLoginResult ubntLoginResult) {

        if (ubntLoginResult == null) {
            return currentState;
        }

        if (ubntLoginResult instanceof UbntLoginResult.Authorized) {
            currentState = new LoginState.LoggedIn(((UbntLoginResult.Authorized) ubntLoginResult).user, 3);
        }
        else if (ubntLoginResult instanceof UbntLoginResult.RequiresMfa) {
            if (currentState instanceof LoginState.UbntLogin) {

                final LoginState.UbntLogin loginState = (LoginState.UbntLogin) currentState;

                currentState = loginState.requestTwoFaToken(((UbntLoginResult.RequiresMfa) ubntLoginResult).value, ((UbntLoginResult.RequiresMfa) ubntLoginResult).response);
            }
            else {
                currentState = new LoginState.UbntLogin();
            }
        }
        else if (ubntLoginResult instanceof UbntLoginResult.InvalidCredentials) {
            currentState = mapToLoginWithError(currentState, new InvalidCredentialsException());
        }
        else if (ubntLoginResult instanceof UbntLoginResult.DeniedPushLogin) {

            if (currentState instanceof LoginState.UbntTwoFa) {

                final LoginState.UbntTwoFa loginState = (LoginState.UbntTwoFa) currentState;

                currentState = loginState.pushLoginDenied(true);
            }
        }

        return currentState;
    }

    /**
     * Keeps the typed fields of either form and attaches the error. From any other state it starts
     * a blank credential form that carries the error.
     */
    private static LoginState mapToLoginWithError(LoginState currentLoginState, Throwable error) {

        if (currentLoginState instanceof LoginState.UbntLogin) {

            return ((LoginState.UbntLogin) currentLoginState).error(error);
        }
        else if (currentLoginState instanceof LoginState.UbntTwoFa) {

            return ((LoginState.UbntTwoFa) currentLoginState).error(error);
        }
        else {

            return new LoginState.UbntLogin(error);
        }
    }

    /**
     * performSingOut is called before the switch to LoginOptions is emitted.
     */
    void logout() {
        contract.performSingOut();
        updateState(new LoginState.LoginOptions());
    }

    /**
     * Walks one step back: second-factor to credential form with username and password kept, and
     * credential form to the option list. Returns false in any other state to signal that nothing
     * was consumed.
     */
    boolean onBackPressed() {

        if (state instanceof LoginState.UbntTwoFa) {
            updateState(new LoginState.UbntLogin(((LoginState.UbntTwoFa) state).username, ((LoginState.UbntTwoFa) state).password));
            return true;
        }

        if (state instanceof LoginState.UbntLogin) {
            updateState(new LoginState.LoginOptions());
            return true;
        }

        return false;
    }

    private void updateState(LoginState newState) {

        // The field is set before emitting so a subscriber that calls back into this class reads
        // the new state.
        state = newState;
        stateSubject.onNext(newState);
    }

    /**
     * Changes state without notifying observers; getState keeps replaying the previous value until
     * the next updateState.
     */
    private void silentUpdateState(LoginState newState) {
        state = newState;
    }
}
