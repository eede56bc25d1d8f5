/*
 * Logs in by posting a username, password and optional second-factor token as JSON to the "login"
 * path under the SSO base URL, then maps the HTTP reply to a UbntLoginResult. A success yields the
 * UBIC_AUTH cookie value, a 400 or 403 yields InvalidCredentials, and a 499 yields RequiresMfa
 * carrying the UBIC_2FA cookie and the parsed MfaInfo body. The two UbntRequest overrides split
 * the work: buildRequest makes the call and parseResponse reads its reply.
 */
package com.alvavia.ssoandroidconsumer.ubnt.authcookie;

import com.alvavia.ssoandroidconsumer.rtc.SSORequester;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;
import com.alvavia.ssoandroidconsumer.ubnt.mfa.MfaInfo;
import com.alvavia.ssoandroidconsumer.util.MediaTypes;

import java.net.HttpCookie;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import timber.log.Timber;

public class GetUbntAuthCookie extends UbntRequest<UbntLoginResult> {

  private static final String HEADER_COOKIE = "Set-Cookie";
  /**
   * A nonstandard status that parseResponse treats as a request for a second factor.
   */
  private static final int HTTP_CODE_REQUIRES_2FA = 499;
  private static final int HTTP_CODE_INVALID_CREDENTIALS = 403;
  private static final int HTTP_CODE_INVALID_REQUEST = 400;
  private final String username;
  private final String password;
  private final String twoFaToken;

  public GetUbntAuthCookie(String username, String password, String token) {
    this.username = username;
    this.password = password;
    this.twoFaToken = token;
  }

  @Override
  protected Request buildRequest() {
    // The JSON keys come from UbntLoginBody's SerializedName annotations, so they are user,
    // password and token.
    UbntLoginBody body = new UbntLoginBody(username, password, twoFaToken);
    String json = SSORequester.GSON.toJson(body, UbntLoginBody.class);
    RequestBody requestBody = RequestBody.create(MediaTypes.JSON, json);

    HttpUrl url = UbntUrls.ssoBase().newBuilder().addPathSegment("login").build();
    Timber.d("STG: making a new body for " + url);

    return new Request.Builder()
        .url(url)
        .post(requestBody)
        .build();
  }

  @Override
  protected UbntLoginResult parseResponse(Response response) {
    Timber.d("STG: parsing response for " + response);


    if (response.isSuccessful()) {
      // Scans every Set-Cookie header and each cookie it parses to, and the first UBIC_AUTH found
      // wins; a success without that cookie falls through to the final null.
      for (String cookieString : response.headers(HEADER_COOKIE)) {
        for (HttpCookie cookie : HttpCookie.parse(cookieString)) {
          if (cookie.getName().equals("UBIC_AUTH")) {
            return new UbntLoginResult.AuthCookie(cookie.getValue());
          }
        }
      }
    } else {
      int code = response.code();
      // Both 400 and 403 map to the same InvalidCredentials result.
      if (code == HTTP_CODE_INVALID_REQUEST) {
        return new UbntLoginResult.InvalidCredentials();
      } else if (code == HTTP_CODE_INVALID_CREDENTIALS) {
        return new UbntLoginResult.InvalidCredentials();
      } else if (code == HTTP_CODE_REQUIRES_2FA) {
        MfaInfo mfaInfo = null;
        // A body that cannot be read or parsed is logged and leaves mfaInfo null, so RequiresMfa
        // is still returned.
        try {
          String responseBody = response.body().string();
          mfaInfo = SSORequester.GSON.fromJson(responseBody, MfaInfo.class);
        } catch (Exception e) {
          Timber.e(e, "failed to parse MfaResponse");
        }

        for (String cookieString : response.headers(HEADER_COOKIE)) {
          for (HttpCookie cookie : HttpCookie.parse(cookieString)) {
            if (cookie.getName().equals("UBIC_2FA")) {
              return new UbntLoginResult.RequiresMfa(cookie.getValue(), mfaInfo);
            }
          }
        }
        // With no UBIC_2FA cookie the result carries an empty cookie value.
        return new UbntLoginResult.RequiresMfa("", mfaInfo);
      }
    }

    // Reached for a success lacking UBIC_AUTH and for any failure status other than 400, 403 or
    // 499, for example 500.
    return null;
  }
}
