/*
 * Lets different product objects report a numeric kind through getType.
 */
package com.alvavia.unifihome.network.interfaces;

public interface AmplifiProduct {
    int getType();
}
