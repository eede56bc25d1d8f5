/*
 * Holds login credentials for Gson; the SerializedName annotations fix the JSON keys as user,
 * password and token, so renaming fields keeps the wire format.
 */
package com.alvavia.ssoandroidconsumer.ubnt.authcookie;

import com.google.gson.annotations.SerializedName;

class UbntLoginBody {
    @SerializedName("user")
    private final String username;
    @SerializedName("password")
    private final String password;
    @SerializedName("token")
    private final String twoFaToken;

    UbntLoginBody(String username, String password, String token) {
        this.username = username;
        this.password = password;
        this.twoFaToken = token;
    }
}
