/*
 * Paints a horizontal row of mHops + 1 filled dots joined by one line, in the single color given
 * to setColor. Sizes scale with screen density, and both setHops and setColor trigger a redraw.
 */
package com.alvavia.unifihome.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class HopsDrawable extends Drawable {

  private float mRadiusPx;
  private float mHopLengthPx;
  private float mDensity;

  private Paint mLinePaint;
  private Paint mCirclePaint;

  private int mHops;

  public HopsDrawable(Context context) {
    mDensity = context.getResources().getDisplayMetrics().density;

    // With density 2 the radius is 3 px and each hop is 10 px, and the line stroke below is 2 px.
    mRadiusPx = 1.5f * mDensity;
    mHopLengthPx = 5.f * mDensity;

    mLinePaint = new Paint();
    mLinePaint.setStrokeWidth(1 * mDensity);
    mLinePaint.setFlags(Paint.ANTI_ALIAS_FLAG);

    mCirclePaint = new Paint();
    mCirclePaint.setFlags(Paint.ANTI_ALIAS_FLAG);
  }

  public void setHops(int hops) {
    mHops = hops;
    invalidateSelf();
  }

  @Override
  public void draw(Canvas canvas) {
    float start = mRadiusPx;
    // For 2 hops at density 2 the line runs from x = 3 to x = 23 along y = 3, and dots sit at x =
    // 3, 13 and 23; with 0 hops one dot is drawn and the line has zero length.
    float end = start + (mHops * mHopLengthPx);

    canvas.drawLine(start, start, end, start, mLinePaint);

    for (int i = 0; i < mHops + 1; i++) {
      float x = mRadiusPx + (i * mHopLengthPx);
      canvas.drawCircle(x, mRadiusPx, mRadiusPx, mCirclePaint);
    }
  }

  @Override
  public void setAlpha(int alpha) {}

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  public void setColor(int color) {
    mLinePaint.setColor(color);
    mCirclePaint.setColor(color);
    invalidateSelf();
  }

  @Override
  public int getOpacity() {
    return PixelFormat.OPAQUE;
  }

  @Override
  public int getIntrinsicHeight() {
    return (int) Math.ceil(mRadiusPx * 2);
  }

  @Override
  public int getIntrinsicWidth() {
    // Width is the dot diameter plus one hop length per dot; for 2 hops at density 2 that is
    // ceil(6 + 30) = 36 px.
    return (int) Math.ceil(mRadiusPx * 2 + ((mHops + 1) * mHopLengthPx));
  }
}
