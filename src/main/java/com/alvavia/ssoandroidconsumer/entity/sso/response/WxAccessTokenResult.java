/*
 * Fields of an access-token reply, named as snake_case keys. Boxed numbers stay null when their
 * key is absent.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

public class WxAccessTokenResult {
    public String access_token;
    public Long expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    /**
     * Null unless the reply reports an error, which errmsg then describes.
     */
    public Integer errcode;
    public String errmsg;
}
