/*
 * Carries an error code, a condition code and a message, which default to 0, 0 and an empty
 * string; Parceler rebuilds it through the no-argument constructor.
 */
package com.alvavia.unifihome.network.pojo;

import lombok.Data;
import lombok.experimental.Accessors;

import org.parceler.Parcel;
import org.parceler.ParcelConstructor;

@Data
@Accessors(fluent = true, prefix = "m")
@Parcel
public class WSError {

    int mErrCode = 0;
    int mConditionCode = 0;
    String mErrMessage = "";

    @ParcelConstructor
    public WSError() {

    }
}
