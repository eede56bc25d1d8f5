/*
 * Adds setVisibility to SignalLevel so that implementers can also be shown or hidden.
 */
package com.alvavia.unifihome.dashboard.signallevel;

public interface SignalLevelView extends SignalLevel {

    void setVisibility(int visibility);

}
