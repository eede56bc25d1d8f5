/*
 * Parses and checks a token answer: access_token is required, while refresh_token is optional and
 * falls back to a value the caller supplies.
 */
package com.alvavia.ssoandroidconsumer.ubnt.amplifitoken;

import com.alvavia.ssoandroidconsumer.rtc.SSORequester;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;

import okhttp3.Response;

/**
 * JSON answer of the token endpoint; the field names must match what the server sends.
 */
class TokenResponse {
  @SerializedName("access_token")
  String accessToken;
  @SerializedName("refresh_token")
  String refreshToken;

  /**
   * Reads the body of a 2xx answer; a missing refresh token becomes fallbackRefreshToken.
   */
  static UbntLoginResult.Tokens read(Response response, String fallbackRefreshToken) throws IOException {
    // string() reads the whole body at once. An empty body makes fromJson return null, which the
    // next check catches.
    TokenResponse body = SSORequester.GSON.fromJson(response.body().string(), TokenResponse.class);
    if (body == null || body.accessToken == null) {
      throw new IOException("token response without access_token");
    }
    // For example, a refresh answer without refresh_token keeps the token that was sent, while a
    // session trade passes null and so keeps null.
    String refreshToken = body.refreshToken != null ? body.refreshToken : fallbackRefreshToken;
    return new UbntLoginResult.Tokens(body.accessToken, refreshToken);
  }
}
