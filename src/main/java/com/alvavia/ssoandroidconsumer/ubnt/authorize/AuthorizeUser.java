/*
 * Exchanges an access token for the signed-in user's profile by sending a GET to the authorize URL
 * built from that token. On success it parses the JSON body into an SSOUser and returns it with
 * the same tokens as Authorized.
 */
package com.alvavia.ssoandroidconsumer.ubnt.authorize;

import com.alvavia.ssoandroidconsumer.entity.sso.response.SSOUser;
import com.alvavia.ssoandroidconsumer.rtc.SSORequester;
import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class AuthorizeUser extends UbntRequest<UbntLoginResult> {

  private final UbntLoginResult.Tokens tokens;

  public AuthorizeUser(UbntLoginResult.Tokens tokens) {
    this.tokens = tokens;
  }

  @Override
  protected Request buildRequest() {
    HttpUrl url = UbntUrls.getAuthorizeUrl(tokens.accessToken);
    Timber.d("STG authorizing user via " + url);
    return new Request.Builder()
        .url(url)
        .get()
        .build();
  }

  @Override
  protected UbntLoginResult parseResponse(Response response) throws Throwable {
    Timber.d("STG AuthorizeUser response: " + response);

    if (response.isSuccessful()) {
      // Any non-success status skips this parsing and returns null.
      String body = response.body().string();
      SSOUser user = SSORequester.GSON.fromJson(body, SSOUser.class);
      return new UbntLoginResult.Authorized(tokens, user);
    }

    return null;
  }
}
