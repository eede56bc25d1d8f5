/*
 * Extracts the sign-in fields from a form state so LoginViewModel can submit either form through
 * one path. A UbntLogin yields its username and password with a null token, a UbntTwoFa adds its
 * entered token, and any other state gives null. canSubmit is copied from the state rather than
 * recomputed, so callers check both null and canSubmit before calling the contract.
 */
package com.alvavia.unifihome.login;

class UbntCredentials {
    static UbntCredentials fromLoginState(LoginState state) {

        final String username;
        final String password;
        final String twoFaToken;
        final boolean canSubmit;

        if (state instanceof LoginState.UbntLogin) {
            username = ((LoginState.UbntLogin) state).username;
            password = ((LoginState.UbntLogin) state).password;
            twoFaToken = null;
            canSubmit = ((LoginState.UbntLogin) state).canSubmit;
        }
        else if (state instanceof LoginState.UbntTwoFa) {
            username = ((LoginState.UbntTwoFa) state).username;
            password = ((LoginState.UbntTwoFa) state).password;
            twoFaToken = ((LoginState.UbntTwoFa) state).token;
            canSubmit = ((LoginState.UbntTwoFa) state).canSubmit;
        }
        else {
            return null;
        }

        return new UbntCredentials(username, password, twoFaToken, canSubmit);
    }

    final String username;
    final String password;
    final String twoFaToken;
    final boolean canSubmit;

    private UbntCredentials(String username, String password, String twoFaToken, boolean canSubmit) {
        this.username = username;
        this.password = password;
        this.twoFaToken = twoFaToken;
        this.canSubmit = canSubmit;
    }
}
