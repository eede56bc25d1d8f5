/*
 * Base drawable that stores signal strength as its Drawable level. setRssi maps RSSI through an
 * RssiToSignalLevelInterpolator built from the subclass's bounds and resolution, and setOffline
 * uses level 0, which isOffline reads back.
 */
package com.alvavia.unifihome.ui.dashboard.router.view;

import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

import com.alvavia.unifihome.util.interpolator.RssiToSignalLevelInterpolator;

public abstract class SignalLevelDrawable extends Drawable implements SignalLevel {

    private final RssiToSignalLevelInterpolator rssiInterpolator;

    protected final int resolution;

    protected SignalLevelDrawable(int minRssi, int maxRssi, int resolution) {
        this.resolution = resolution;
        this.rssiInterpolator = new RssiToSignalLevelInterpolator(minRssi, maxRssi, resolution);
    }

    @Override
    public void setRssi(int rssi) {
        setLevel(rssiInterpolator.map(rssi));
    }

    @Override
    public void setOffline() {
        setLevel(0);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Not used
    }

    protected boolean isOffline() {
        return getLevel() == 0;
    }

    @Override
    protected boolean onLevelChange(int level) {
        // Invalidating and returning true makes any level change, from setRssi or setOffline,
        // redraw the drawable.
        invalidateSelf();
        return true;
    }
}
