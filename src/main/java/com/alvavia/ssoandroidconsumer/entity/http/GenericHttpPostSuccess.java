/*
 * Holds an OkHttp Call, its Response and a tag in private final fields, all set at construction.
 */
package com.alvavia.ssoandroidconsumer.entity.http;

import okhttp3.Call;
import okhttp3.Response;

public class GenericHttpPostSuccess {
    private final Call call;
    private final Response response;
    private final String tag;

    public GenericHttpPostSuccess(Call call, Response response, String tag){
        this.call = call;
        this.response = response;
        this.tag = tag;
    }
}
