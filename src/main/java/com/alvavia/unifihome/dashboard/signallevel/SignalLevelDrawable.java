/*
 * Base for drawables that turn an RSSI into the Drawable level, using an interpolator built from
 * the subclass's range and resolution. Level 0 doubles as the offline state, and every level
 * change requests a redraw.
 */
package com.alvavia.unifihome.dashboard.signallevel;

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
        int level = rssiInterpolator.map(rssi);
        setLevel(level);
    }

    @Override
    public void setOffline() {
        setLevel(0);
    }

    protected boolean isOffline() {
        // Any RSSI that the interpolator maps to level 0 also reads as offline.
        return getLevel() == 0;
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        // Returning true tells Drawable that the appearance changed.
        return true;
    }
}
