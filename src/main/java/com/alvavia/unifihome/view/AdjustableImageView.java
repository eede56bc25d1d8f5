/*
 * Measures an image view so that the side its parent fixes or caps sets the other side through the
 * image's height-to-width ratio, with padding kept out of the ratio. When neither side or both
 * sides are fixed, ImageView's own measuring is used.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that sizes itself to its image's aspect ratio. Unlike adjustViewBounds alone, the
 * image may grow past its intrinsic size: with a width of 300 px and a 100 x 50 image, the view
 * is measured 300 x 150 when its height is wrap_content.
 */
public class AdjustableImageView extends AppCompatImageView {

  public AdjustableImageView(Context context) {
    this(context, null);
  }

  public AdjustableImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdjustableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setAdjustViewBounds(true);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    final Drawable drawable = getDrawable();
    // Without an image, or with an image that has no intrinsic size (a colour), the usual
    // ImageView measuring applies.
    if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      return;
    }

    final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    final float ratio = (float) drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
    final int horizontalPadding = getPaddingLeft() + getPaddingRight();
    final int verticalPadding = getPaddingTop() + getPaddingBottom();

    // An AT_MOST width is taken in full, so the view fills the limit instead of staying at the
    // image's own width.
    if (widthMode != MeasureSpec.UNSPECIFIED && heightMode != MeasureSpec.EXACTLY) {
      // The width is given: the height follows the ratio, within the height limit if any.
      final int width = MeasureSpec.getSize(widthMeasureSpec);
      // Padding is taken off before scaling and added back after: width 300 with 10 px padding on
      // every side and a 2:1 image gives round(280 × 0.5) + 20 = 160.
      int height = Math.round((width - horizontalPadding) * ratio) + verticalPadding;
      if (heightMode == MeasureSpec.AT_MOST) {
        height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
      }
      setMeasuredDimension(width, height);
    } else if (heightMode != MeasureSpec.UNSPECIFIED && widthMode != MeasureSpec.EXACTLY) {
      // The height is given: the width follows the ratio, within the width limit if any.
      final int height = MeasureSpec.getSize(heightMeasureSpec);
      // With an exact height of 200, a 2:1 image and an AT_MOST width of 300, the width is
      // round(200 / 0.5) = 400, then capped to 300.
      int width = Math.round((height - verticalPadding) / ratio) + horizontalPadding;
      if (widthMode == MeasureSpec.AT_MOST) {
        width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
      }
      setMeasuredDimension(width, height);
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
}
