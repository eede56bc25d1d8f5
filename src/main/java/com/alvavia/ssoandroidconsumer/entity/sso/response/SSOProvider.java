/*
 * Authentication providers. Each @SerializedName value ties a constant to its lowercase JSON
 * string, such as "google" for GOOGLE, when reading and writing JSON.
 */
package com.alvavia.ssoandroidconsumer.entity.sso.response;

import com.google.gson.annotations.SerializedName;

/**
 * Possible auth providers
 */
public enum SSOProvider {
    @SerializedName("local")
    LOCAL,

    //auth providers
    @SerializedName("ubnt")
    UBNT,
    @SerializedName("facebook")
    FACEBOOK,
    @SerializedName("google")
    GOOGLE,
    @SerializedName("weixin")
    WEIXIN,
    @SerializedName("apple")
    APPLE
}
