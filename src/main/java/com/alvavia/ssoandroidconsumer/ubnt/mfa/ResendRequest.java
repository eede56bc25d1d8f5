package com.alvavia.ssoandroidconsumer.ubnt.mfa;

import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.RequestBody;

public class ResendRequest {

  /**
   * The token argument, when present, is sent as the UBIC_2FA cookie alongside the Authorization
   * header and the body.
   */
  public static Request build(HttpUrl url, RequestBody body, String token) {
    Request.Builder builder = new Request.Builder()
        .url(url)
        .header("Authorization", UbntUrls.HEADER_AUTH_VALUE)
        .post(body);
    if (token != null && !token.isEmpty()) {
      builder.header("Cookie", "UBIC_2FA=" + token);
    }
    return builder.build();
  }

  public static Request build(HttpUrl url) {
    // A zero-length body lets the POST be built with no content.
    RequestBody body = RequestBody.create(null, new byte[0]);

    return build(url, body, "");
  }
}
