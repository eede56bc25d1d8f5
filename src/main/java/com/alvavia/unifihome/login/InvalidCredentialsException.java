/*
 * Unchecked exception with a fixed message that a login form stores as its error.
 */
package com.alvavia.unifihome.login;

public class InvalidCredentialsException extends IllegalArgumentException {

    public InvalidCredentialsException() {
        super("Invalid credentials.");
    }
}
