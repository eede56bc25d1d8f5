/*
 * Posts the session cookie to the token endpoint, with the session_cookie grant and the app's
 * client authentication. It then maps the status to a sign-in result. GetAmpliFiTokensAfterPush
 * reuses all of this unchanged.
 */
package com.alvavia.ssoandroidconsumer.ubnt.amplifitoken;

import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Trades the UBIC_AUTH session cookie for the app's OAuth tokens.
 */
public class GetAmpliFiTokens extends UbntRequest<UbntLoginResult> {

  static final String GRANT_TYPE_SESSION = "session_cookie";
  /**
   * These statuses mean the server refused the session. Other statuses outside 2xx are not treated
   * as a refusal.
   */
  private static final int HTTP_CODE_INVALID_REQUEST = 400;
  private static final int HTTP_CODE_UNAUTHORIZED = 401;
  private static final int HTTP_CODE_INVALID_CREDENTIALS = 403;

  private final String authCookie;

  public GetAmpliFiTokens(UbntLoginResult.AuthCookie authCookie) {
    // Only the cookie's value is kept; the UBIC_AUTH name is added when the header is built.
    this.authCookie = authCookie.value;
  }

  @Override
  protected Request buildRequest() {
    HttpUrl url = UbntUrls.getTokenUrl();
    Timber.d("STG getting tokens via " + url);
    return new Request.Builder()
        .url(url)
        .header("Authorization", UbntUrls.HEADER_AUTH_VALUE)
        .header("Cookie", "UBIC_AUTH=" + authCookie)
        .post(new FormBody.Builder()
            .add("grant_type", GRANT_TYPE_SESSION)
            .add("client_id", UbntUrls.CLIENT_ID)
            .build())
        .build();
  }

  /**
   * A 2xx gives Tokens; a refused session (400, 401, 403) gives InvalidCredentials; any other
   * status gives null.
   */
  @Override
  protected UbntLoginResult parseResponse(Response response) throws Throwable {
    Timber.d("STG " + getClass().getSimpleName() + " response: " + response);

    if (response.isSuccessful()) {
      // No fallback refresh token is given, so Tokens.refreshToken is null when the answer omits
      // it. An answer without access_token throws, and the error reaches onError.
      return TokenResponse.read(response, null);
    }
    int code = response.code();
    if (code == HTTP_CODE_INVALID_REQUEST || code == HTTP_CODE_UNAUTHORIZED || code == HTTP_CODE_INVALID_CREDENTIALS) {
      return new UbntLoginResult.InvalidCredentials();
    }
    return null;
  }
}
