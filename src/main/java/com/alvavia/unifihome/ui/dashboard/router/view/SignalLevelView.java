/*
 * Signal display that also exposes setVisibility, so callers can hide it through this type.
 */
package com.alvavia.unifihome.ui.dashboard.router.view;

public interface SignalLevelView extends SignalLevel {

    void setVisibility(int visibility);
}
