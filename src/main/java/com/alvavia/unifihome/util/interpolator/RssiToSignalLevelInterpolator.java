/*
 * Maps an RSSI value linearly so that maxRssi gives level 1 and minRssi gives maxLevel.
 */
package com.alvavia.unifihome.util.interpolator;

import com.alvavia.unifihome.util.Util;

public class RssiToSignalLevelInterpolator extends IntLinearInterpolator
{
    private final int maxLevel;

    public RssiToSignalLevelInterpolator(int maxRssi, int minRssi, int maxLevel)
    {
        super(maxRssi, minRssi, 1, maxLevel);
        this.maxLevel = maxLevel;
    }

    @Override
    public int map(int input)
    {
        // Passes the rounded value to Util.clamp with bounds 1 and maxLevel.
        return Util.clamp(1, maxLevel, super.map(input));
    }
}
