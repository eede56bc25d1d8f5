/*
 * Builds every sign-in and portal address from two base URLs. The system property is read on each
 * call, so a value set later takes effect on the next request. Paths are added with OkHttp's
 * HttpUrl builder, which encodes each segment and query value.
 */
package com.alvavia.ssoandroidconsumer.ubnt;

import okhttp3.Credentials;
import okhttp3.HttpUrl;

/**
 * Addresses of the sign-in service and of the portal that authorizes its tokens. Each base comes
 * from a system property when it is set (a test points them at a server on this machine), else
 * from the default below; both end with a slash.
 */
public final class UbntUrls {

  /**
   * When set, either property must be a full URL that HttpUrl.get accepts; otherwise ssoBase or
   * portalBase throws IllegalArgumentException.
   */
  public static final String PROPERTY_SSO_BASE = "ssoandroidconsumer.sso.url";
  public static final String PROPERTY_PORTAL_BASE = "ssoandroidconsumer.portal.url";

  static final String DEFAULT_SSO_BASE = "https://sso.example/api/sso/v1/";
  static final String DEFAULT_PORTAL_BASE = "https://client.portal.example/api/";

  /** The app's OAuth client id; it has no secret. */
  public static final String CLIENT_ID = "android-app";

  /** Client authentication sent with the MFA and token calls. */
  public static final String HEADER_AUTH_VALUE = Credentials.basic(CLIENT_ID, "");

  private UbntUrls() {
  }

  public static HttpUrl ssoBase() {
    return HttpUrl.get(System.getProperty(PROPERTY_SSO_BASE, DEFAULT_SSO_BASE));
  }

  public static HttpUrl portalBase() {
    return HttpUrl.get(System.getProperty(PROPERTY_PORTAL_BASE, DEFAULT_PORTAL_BASE));
  }

  /** Polled with the UBIC_2FA cookie until the user answers the push. */
  public static HttpUrl getPushPollUrl() {
    return ssoBase().newBuilder().addPathSegments("login/mfa/push/poll").build();
  }

  /** Sends a new push to the user's default device. */
  public static HttpUrl getResendPushUrl() {
    return ssoBase().newBuilder().addPathSegments("login/mfa/push/send").build();
  }

  /** Sends a new code by the authenticator of the given type (sms, email) and id. */
  public static HttpUrl getResendUrl(String type, String mfaId) {
    // Each argument becomes one encoded segment. Type "sms" and id "abc" give
    // login/mfa/sms/abc/send under the sign-in base, and a slash inside the id cannot add
    // segments.
    return ssoBase().newBuilder()
        .addPathSegments("login/mfa")
        .addPathSegment(type)
        .addPathSegment(mfaId)
        .addPathSegment("send")
        .build();
  }

  /** Issues and refreshes the client's OAuth tokens. */
  public static HttpUrl getTokenUrl() {
    return ssoBase().newBuilder().addPathSegments("oauth/token").build();
  }

  /** The portal checks the access token and answers with its user. */
  public static HttpUrl getAuthorizeUrl(String accessToken) {
    // The access token travels as an encoded query parameter.
    return portalBase().newBuilder()
        .addPathSegments("auth/ubnt/token")
        .addQueryParameter("access_token", accessToken)
        .build();
  }
}
