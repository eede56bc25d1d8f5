/*
 * Immutable screen states for the login flow, one subclass per screen: loading, option list,
 * signed in, credential form and second-factor form. The two form states never change in place.
 * Each copy method builds a new instance, and the private constructors recompute canSubmit from
 * the current text, so the flag always matches it. LoginViewModel swaps these instances as input
 * and sign-in results arrive.
 */
package com.alvavia.unifihome.login;

import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.MfaInfo;

import java.util.regex.Pattern;

abstract class LoginState {

    final static class LoginOptions extends LoginState {}

    /**
     * Signed-in result; ssoProvider is passed through from whichever sign-in path produced the
     * user.
     */
    final static class LoggedIn extends LoginState {
        final SSOUser user;
        final Integer ssoProvider;

        LoggedIn(SSOUser user, Integer ssoProvider) {
            this.user = user;
            this.ssoProvider = ssoProvider;
        }
    }

    /**
     * Second-factor form. It keeps the first step's username and password plus the authToken, so
     * later calls can resubmit or resend without asking again.
     */
    static class UbntTwoFa extends LoginState {
        final String username;
        final String password;
        final String authToken;
        final String token;
        final boolean canSubmit;
        final MfaInfo mfaInfo;
        final String currentMfaType;
        final boolean pushDenied;
        final Throwable error;

        /**
         * Starts with an empty token, so canSubmit is false, and with a null type, which resolves
         * to the MFA info's current type when mfaInfo is present.
         */
        UbntTwoFa(String username, String password, String authToken, MfaInfo mfaInfo) {
            this(username, password, authToken, "", null, mfaInfo, false, null);
        }

        /**
         * type() and token() clear both pushDenied and error; error() clears pushDenied;
         * pushLoginDenied() clears error.
         */
        UbntTwoFa type(String type) {
            return new UbntTwoFa(username, password, authToken, token, type, mfaInfo, false, null);
        }

        UbntTwoFa token(String newToken) {
            return new UbntTwoFa(username, password, authToken, newToken, currentMfaType, mfaInfo, false, null);
        }

        UbntTwoFa error(Throwable error) {
            return new UbntTwoFa(username, password, authToken, token, currentMfaType, mfaInfo, false, error);
        }

        UbntTwoFa pushLoginDenied(boolean denied) {
            return new UbntTwoFa(username, password, authToken, token, currentMfaType, mfaInfo, denied, null);
        }

        private UbntTwoFa(String username, String password, String authToken, String token, String mfaType, MfaInfo mfaInfo, boolean pushDenied, Throwable error) {

            final String resolvedMfaType;

            // Without an explicit type, fall back to the one the MFA info reports as current
            if (mfaInfo != null && mfaType == null) {
                resolvedMfaType = mfaInfo.getCurrentMfa();
            }
            else {
                resolvedMfaType = mfaType;
            }

            this.username = username;
            this.password = password;
            this.authToken = authToken;
            this.token = token;
            // isTokenValid calls methods on token, so a null token throws here.
            this.canSubmit = isTokenValid(token);
            this.currentMfaType = resolvedMfaType;
            this.mfaInfo = mfaInfo;
            this.pushDenied = pushDenied;
            this.error = error;
        }

        MfaInfo getTwoFa() {
            return mfaInfo;
        }

        private static final Pattern PATTERN_SIX_NUMBERS = Pattern.compile("^[0-9]{6}$");

        // Accepts a six-digit code or any 12-character token
        private static boolean isTokenValid(String token) {
            // For example "123456" passes the pattern, "12345" fails both checks, and
            // "abcdefghijkl" passes on length alone.
            return PATTERN_SIX_NUMBERS.matcher(token).matches() || token.length() == 12;
        }
    }

    final static class UbntLogin extends LoginState {
        final String username;
        final String password;
        final boolean canSubmit;
        final Throwable error;

        UbntLogin() {
            this("", "", null);
        }

        UbntLogin(String username, String password) {
            this(username, password, null);
        }

        UbntLogin(Throwable error) {
            this("", "", error);
        }

        private UbntLogin(String username, String password, Throwable error) {
            this.username = username;
            this.password = password;
            // canSubmit is fixed at construction; it only changes through a new instance built by
            // username(), password() or error().
            this.canSubmit = areCredentialsValid(username, password);
            this.error = error;
        }

        private static boolean areCredentialsValid(String username, String password) {
            return usernameAndPasswordNotEmpty(username, password);
        }

        private static boolean usernameAndPasswordNotEmpty(String username, String password) {
            // Username is trimmed but password is not, so username "  " blocks submit while
            // password " " allows it.
            return !username.trim().isEmpty() && !password.isEmpty();
        }

        /**
         * username() and password() drop any shown error, since the new instance gets a null
         * error.
         */
        UbntLogin username(String newUsername) {
            return new UbntLogin(newUsername, password, null);
        }

        UbntLogin password(String newPassword) {
            return new UbntLogin(username, newPassword, null);
        }

        /**
         * Carries the typed username and password into the second-factor form, together with the
         * server's authToken and MFA info.
         */
        UbntTwoFa requestTwoFaToken(String authToken, MfaInfo mfaInfo) {
            return new UbntTwoFa(username, password, authToken, mfaInfo);
        }

        UbntLogin error(Throwable error) {
            return new UbntLogin(username, password, error);
        }
    }

    final static class Loading extends LoginState {}
}
