// Stands in for Cleveroad SlidingTutorial 0.9's CirclePageIndicator (com.cleveroad:slidingtutorial;
// the only served version, 1.0.8, lacks it): one dot per page, the current one filled.
package com.cleveroad.slidingtutorial;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws one dot per page, 3dp in radius and 12dp apart, centred across the view, with the current
 * page filled and the others outlined; colours and radius are fixed here, whatever attributes are
 * given.
 */
public class CirclePageIndicator extends View {
	private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private int mCount;
	private int mCurrent;

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mRadius = 3 * getResources().getDisplayMetrics().density;
		mFillPaint.setColor(0xFF888888);
		mStrokePaint.setStyle(Paint.Style.STROKE);
		mStrokePaint.setColor(0xFF888888);
	}

	/** Page count and selected page, told by SimplePagerFragment. */
	void setPages(int count, int current) {
		mCount = count;
		mCurrent = current;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = Math.round(2 * mRadius + 2 * mStrokePaint.getStrokeWidth()) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mCount <= 0) {
			return;
		}
		float step = 4 * mRadius;
		float x = (getWidth() - (mCount - 1) * step) / 2f;
		float y = getHeight() / 2f;
		for (int i = 0; i < mCount; i++, x += step) {
			canvas.drawCircle(x, y, mRadius, i == mCurrent ? mFillPaint : mStrokePaint);
		}
	}
}
