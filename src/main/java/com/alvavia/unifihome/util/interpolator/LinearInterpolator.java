/*
 * Maps a value linearly from a source range onto a target range; the slope is computed once in the
 * constructor and each map call applies it.
 */
package com.alvavia.unifihome.util.interpolator;

public class LinearInterpolator
{

    private final float sourceStart;
    private final float targetStart;
    private final float slope;

    public LinearInterpolator(float sourceStart, float sourceEnd, float targetStart, float targetEnd)
    {
        requireNotEqual(sourceStart, sourceEnd);
        requireNotEqual(targetStart, targetEnd);

        this.sourceStart = sourceStart;
        this.targetStart = targetStart;
        // For example, source 0..10 and target 0..100 give slope 10, so map(3) returns 30.
        slope = (targetEnd - targetStart) / (sourceEnd - sourceStart);
    }

    private static void requireNotEqual(float start, float end)
    {
        if (start == end)
        {
            throw new IllegalArgumentException(String.format("Range start and end must be different. Got %f and %f.", start, end));
        }
    }

    public float map(float input)
    {
        return targetStart + slope * (input - sourceStart);
    }
}
