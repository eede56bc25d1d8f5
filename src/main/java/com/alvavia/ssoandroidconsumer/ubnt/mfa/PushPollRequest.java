/*
 * Polls whether a push second-factor login has been answered, sending a GET to the push-poll URL
 * with the UBIC_2FA cookie taken from a RequiresMfa result or given as a string. A 202 means poll
 * again, a 200 should carry the UBIC_AUTH cookie, and any failure status is a denied push login.
 */
package com.alvavia.ssoandroidconsumer.ubnt.mfa;

import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import java.net.HttpCookie;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class PushPollRequest extends UbntRequest<UbntLoginResult> {

  private static final String HEADER_COOKIE = "Set-Cookie";
  private static final int HTTP_KEEP_POLLING = 202;
  private static final int HTTP_USER_ACCEPTED = 200;
  private static final int HTTP_USER_DENIED_LOGIN = 401;
  private final String mfaCookieValue;

  public PushPollRequest(UbntLoginResult.RequiresMfa result) {
    Timber.d("STG PushPollRequest created");
    mfaCookieValue = result.value;
  }

  public PushPollRequest(String mfaCookie) {
    Timber.d("STG PushPollRequest created");
    mfaCookieValue = mfaCookie;
  }

  /**
   * Static so the same GET, with Authorization header and UBIC_2FA cookie, can be built for any
   * URL and token; the token is appended as given, even when empty.
   */
  public static Request build(HttpUrl url, String token) {
    return new Request.Builder()
        .url(url)
        .header("Authorization", UbntUrls.HEADER_AUTH_VALUE)
        .header("Cookie", "UBIC_2FA=" + token)
        .get()
        .build();
  }

  @Override
  protected Request buildRequest() {
    HttpUrl url = UbntUrls.getPushPollUrl();
    return build(url, mfaCookieValue);
  }

  @Override
  protected UbntLoginResult parseResponse(Response response) throws Throwable {
    Timber.d("STG AuthorizeUser response: " + response);

    if (response.isSuccessful()) {

      // 202 lies in the 2xx range, so isSuccessful is true and the status must be told apart
      // inside this branch.
      if(response.code() == HTTP_KEEP_POLLING) {
        return new UbntLoginResult.PollAgainResult();
      } else if(response.code() == HTTP_USER_ACCEPTED) {
        for (String cookieString : response.headers(HEADER_COOKIE)) {
          for (HttpCookie cookie : HttpCookie.parse(cookieString)) {
            if (cookie.getName().equals("UBIC_AUTH")) {
              return new UbntLoginResult.AuthCookie(cookie.getValue());
            }
          }
        }
        // A 200 without UBIC_AUTH, like any other 2xx status, is treated as InvalidCredentials.
        return new UbntLoginResult.InvalidCredentials();
      } else {
        return new UbntLoginResult.InvalidCredentials();
      }

    } else {
      if(response.code() == HTTP_USER_DENIED_LOGIN) {
        return new UbntLoginResult.DeniedPushLogin();
      } else {
        return new UbntLoginResult.DeniedPushLogin();
      }
    }
  }
}
