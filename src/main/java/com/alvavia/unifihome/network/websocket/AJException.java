/*
 * Wraps a WSError as a Throwable whose message is the error's message; accessors fall back to code
 * 0 and an empty string when no error is held.
 */
package com.alvavia.unifihome.network.websocket;

import com.alvavia.unifihome.network.pojo.WSError;

public class AJException extends Throwable {
    private WSError mError;

    public AJException(WSError error) {
        super(error.errMessage());
        mError = error;
    }

    public WSError getError() {
        return mError;
    }

    public int getErrorCode(){
        return mError != null ? mError.errCode() : 0;
    }

    public String getErrorString(){
        return mError != null ? mError.errMessage() : "";
    }
}
