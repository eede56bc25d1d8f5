/*
 * Integer kind codes; source retention drops the annotation after compilation, leaving only the
 * constants.
 */
package com.alvavia.unifihome.network.interfaces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AmplifiProductType {
    int UBNT_DEVICE     = 1;
    int PROTO_CLIENT    = 3;
    int POJO_PEER       = 2;
    int VPN_DEVICE      = 4;
}
