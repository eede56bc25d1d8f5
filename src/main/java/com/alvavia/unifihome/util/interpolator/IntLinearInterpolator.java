/*
 * Maps integers between two ranges by delegating to the float interpolator and rounding its result
 * to the nearest int.
 */
package com.alvavia.unifihome.util.interpolator;

public class IntLinearInterpolator
{
    private final LinearInterpolator interpolator;

    public IntLinearInterpolator(int sourceStart, int sourceEnd, int targetStart, int targetEnd)
    {
        this.interpolator = new LinearInterpolator(sourceStart, sourceEnd, targetStart, targetEnd);
    }

    public int map(int input)
    {
        return Math.round(interpolator.map(input));
    }
}
