/*
 * Builds a LoginViewModel for a given contract; get and newInstance both call the constructor,
 * which starts auto sign-in at once.
 */
package com.alvavia.unifihome.login;

public final class LoginViewModel_Factory {
    public LoginViewModel get(LoginViewModel.LoginViewModelContract contract) {
        return newInstance(contract);
    }

    public static LoginViewModel_Factory create() {
        return new LoginViewModel_Factory();
    }

    public static LoginViewModel newInstance(LoginViewModel.LoginViewModelContract contract) {
        return new LoginViewModel(contract);
    }
}
