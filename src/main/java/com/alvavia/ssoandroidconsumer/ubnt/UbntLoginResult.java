/*
 * Defines the outcome types of the sign-in requests, each a final nested class that carries only
 * what its step produced. The token requests, for instance, return Tokens or InvalidCredentials
 * through UbntRequest's callback. Every field is final and set in the constructor, so one result
 * can be passed on to the next step as it is: an AuthCookie feeds the token trade, and a Tokens
 * goes into Authorized.
 */
package com.alvavia.ssoandroidconsumer.ubnt;

import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.MfaInfo;

/**
 * The outcomes of the sign-in steps. Callers tell them apart with instanceof.
 */
public abstract class UbntLoginResult {

  /**
   * Because the constructor is private, only the nested classes can extend this one, so no outcome
   * can be added outside this file.
   */
  private UbntLoginResult() {
  }

  /** The UBIC_AUTH session cookie of a signed-in user. */
  public static final class AuthCookie extends UbntLoginResult {
    /**
     * Sent back as the UBIC_AUTH cookie value when the session is traded for tokens.
     */
    public final String value;

    public AuthCookie(String value) {
      this.value = value;
    }
  }

  /** The password is wrong, or a step was refused. */
  public static final class InvalidCredentials extends UbntLoginResult {
  }

  /**
   * The account needs a second factor. value is the UBIC_2FA cookie (empty when the server sent
   * none); response describes the user's authenticators and may be null.
   */
  public static final class RequiresMfa extends UbntLoginResult {
    public final String value;
    public final MfaInfo response;

    public RequiresMfa(String value, MfaInfo response) {
      this.value = value;
      this.response = response;
    }
  }

  /** The client's OAuth tokens; the access token carries its own expiry. */
  public static final class Tokens extends UbntLoginResult {
    public final String accessToken;
    /**
     * Null when a session trade's answer had no refresh token; a refresh keeps the old token
     * instead.
     */
    public final String refreshToken;

    public Tokens(String accessToken, String refreshToken) {
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
    }
  }

  /** The end of a sign-in: the tokens and the portal's user. */
  public static final class Authorized extends UbntLoginResult {
    public final Tokens tokens;
    public final SSOUser user;

    public Authorized(Tokens tokens, SSOUser user) {
      this.tokens = tokens;
      this.user = user;
    }
  }

  /** The push has not been answered yet; poll again. */
  public static final class PollAgainResult extends UbntLoginResult {
  }

  /** The push was denied, or polling ended without a session. */
  public static final class DeniedPushLogin extends UbntLoginResult {
  }

  /** A new MFA code was sent. */
  public static final class CodeResent extends UbntLoginResult {
  }

  /** A new push was sent; cookie is the fresh UBIC_2FA value to poll with. */
  public static final class PushTokenReceived extends UbntLoginResult {
    public final String cookie;

    public PushTokenReceived(String cookie) {
      this.cookie = cookie;
    }
  }
}
