/*
 * Posts the refresh_token grant with client authentication to the token endpoint and maps the
 * answer to a sign-in result, as GetAmpliFiTokens does for a session cookie. No cookie is sent.
 */
package com.alvavia.ssoandroidconsumer.ubnt.amplifitoken;

import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

/**
 * Gets new tokens with the stored refresh token (the standard OAuth refresh_token grant).
 */
public class RefreshAmpliFiTokens extends UbntRequest<UbntLoginResult> {

  /**
   * Unlike the session trade, 403 is not listed, so a 403 answer gives null rather than
   * InvalidCredentials.
   */
  private static final int HTTP_CODE_INVALID_REQUEST = 400;
  private static final int HTTP_CODE_UNAUTHORIZED = 401;

  /**
   * Also kept as the fallback in the new Tokens when the answer has no refresh token.
   */
  private final String refreshToken;

  public RefreshAmpliFiTokens(String refreshToken) {
    this.refreshToken = refreshToken;
  }

  @Override
  protected Request buildRequest() {
    return new Request.Builder()
        .url(UbntUrls.getTokenUrl())
        .header("Authorization", UbntUrls.HEADER_AUTH_VALUE)
        .post(new FormBody.Builder()
            .add("grant_type", "refresh_token")
            .add("refresh_token", refreshToken)
            .add("client_id", UbntUrls.CLIENT_ID)
            .build())
        .build();
  }

  /**
   * A 2xx gives Tokens (keeping the old refresh token when the answer has none); an expired or
   * revoked refresh token (400, 401) gives InvalidCredentials; any other status gives null.
   */
  @Override
  protected UbntLoginResult parseResponse(Response response) throws Throwable {
    Timber.d("STG RefreshAmpliFiTokens response: " + response);

    if (response.isSuccessful()) {
      return TokenResponse.read(response, refreshToken);
    }
    int code = response.code();
    if (code == HTTP_CODE_INVALID_REQUEST || code == HTTP_CODE_UNAUTHORIZED) {
      return new UbntLoginResult.InvalidCredentials();
    }
    // UbntRequest hands this null to onSuccess, not to onError.
    return null;
  }
}
