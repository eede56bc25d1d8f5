/*
 * Asks the server to resend a second-factor code for the authenticator named by type and id,
 * posting an empty form with the UBIC_2FA cookie through ResendRequest.build. Any success is
 * CodeResent, 401 is InvalidCredentials, and every other status returns null.
 */
package com.alvavia.ssoandroidconsumer.ubnt.mfa;

import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class ResendMfaPassword extends UbntRequest<UbntLoginResult> {

  private final String mfaId;
  private final String type;
  private static final int HTTP_CODE_INVALID_CREDENTIALS = 401;
  private final String cookie;

  public ResendMfaPassword(String mfaId, String type, String cookie) {
    this.mfaId = mfaId;
    this.type = type;
    this.cookie = cookie;
  }

  @Override
  protected Request buildRequest() {
    // A null or empty cookie leaves the Cookie header off, since ResendRequest.build adds it only
    // for a non-empty token.
    return ResendRequest.build(UbntUrls.getResendUrl(type, mfaId), new FormBody.Builder().build(), cookie);
  }

  @Override
  protected UbntLoginResult parseResponse(Response response) {
    if (response.isSuccessful()) {
      return new UbntLoginResult.CodeResent();
    } else {
      if (response.code() == HTTP_CODE_INVALID_CREDENTIALS) {
        return new UbntLoginResult.InvalidCredentials();
      }
    }

    return null;
  }
}
