/*
 * Asks the server to resend a push prompt by posting an empty form through ResendRequest.build
 * with the stored UBIC_2FA cookie. A success gives PushTokenReceived when a fresh UBIC_2FA cookie
 * is set and CodeResent otherwise, while a 401 gives InvalidCredentials and other failures give
 * null.
 */
package com.alvavia.ssoandroidconsumer.ubnt.mfa;

import com.alvavia.ssoandroidconsumer.ubnt.UbntLoginResult;
import com.alvavia.ssoandroidconsumer.ubnt.UbntRequest;
import com.alvavia.ssoandroidconsumer.ubnt.UbntUrls;

import java.net.HttpCookie;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class ResendAuthWithPush extends UbntRequest<UbntLoginResult> {

    private static final String HEADER_COOKIE = "Set-Cookie";
    private static final int HTTP_CODE_INVALID_CREDENTIALS = 401;

    private final String cookie;

    public ResendAuthWithPush(String cookie) {
        this.cookie = cookie;
    }

    @Override
    protected Request buildRequest() {
        return ResendRequest.build(UbntUrls.getResendPushUrl(), new FormBody.Builder().build(), cookie);
    }

    @Override
    protected UbntLoginResult parseResponse(Response response) {
        if (response.isSuccessful()) {
            // Only the first UBIC_2FA cookie across all Set-Cookie headers is used.
            for (String cookieString : response.headers(HEADER_COOKIE)) {
                for (HttpCookie cookie : HttpCookie.parse(cookieString)) {
                    if (cookie.getName().equals("UBIC_2FA")) {
                        return new UbntLoginResult.PushTokenReceived(cookie.getValue());
                    }
                }
            }
            return new UbntLoginResult.CodeResent();
        } else {
            if (response.code() == HTTP_CODE_INVALID_CREDENTIALS) {
                return new UbntLoginResult.InvalidCredentials();
            }
        }

        return null;
    }
}
