// Stands in for MaterialProgressBar's IndeterminateProgressDrawable with a (Context, float) constructor,
// which no served version has (1.4+ renamed the class IndeterminateCircularProgressDrawable). It is
// that served drawable; the float scales the spinning ring about the centre of its bounds.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.graphics.Canvas;

public class IndeterminateProgressDrawable extends IndeterminateCircularProgressDrawable {
	private final float mScale;

	public IndeterminateProgressDrawable(Context context) {
		this(context, 1f);
	}

	/** scale: size of the ring relative to the bounds, 0.5f draws it at half size. */
	public IndeterminateProgressDrawable(Context context, float scale) {
		super(context);
		mScale = scale;
	}

	@Override
	public void draw(Canvas canvas) {
		if (mScale == 1f) {
			super.draw(canvas);
			return;
		}
		int save = canvas.save();
		canvas.scale(mScale, mScale, getBounds().exactCenterX(), getBounds().exactCenterY());
		super.draw(canvas);
		canvas.restoreToCount(save);
	}
}
