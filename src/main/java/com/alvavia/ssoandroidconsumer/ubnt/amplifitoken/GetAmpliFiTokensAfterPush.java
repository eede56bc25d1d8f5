/*
 * Adds nothing to GetAmpliFiTokens, but its own class name appears in the response log line, which
 * tells the two trades apart.
 */
package com.alvavia.ssoandroidconsumer.ubnt.amplifitoken;

import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;

/**
 * The token trade after an approved push. The session cookie comes from the push poll instead of
 * the login; the call and its answer are the same as GetAmpliFiTokens.
 */
public class GetAmpliFiTokensAfterPush extends GetAmpliFiTokens {

  public GetAmpliFiTokensAfterPush(UbntLoginResult.AuthCookie authCookie) {
    super(authCookie);
  }
}
