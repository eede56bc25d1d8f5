/*
 * One-off notices for the view, sent outside the state stream; GoogleLoginFailed is the only kind.
 */
package com.alvavia.unifihome.login;

abstract class LoginEvent {

    final static class GoogleLoginFailed extends LoginEvent {}
}
