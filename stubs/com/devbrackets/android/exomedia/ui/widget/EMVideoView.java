// Stands in for ExoMedia 3.x's ui.widget.EMVideoView (com.devbrackets.android:exomedia; the only
// served version, 5.0.0, has another API), over android.widget.VideoView.
package com.devbrackets.android.exomedia.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.MediaController;
import android.widget.VideoView;

import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;

/**
 * A VideoView with ExoMedia's calls: a preview image shown over the view until playback starts, a
 * scale type, and listeners without MediaPlayer arguments.
 */
public class EMVideoView extends VideoView {
	private ScaleType mScaleType;
	private int mVideoWidth;
	private int mVideoHeight;
	private OnPreparedListener mOnPreparedListener;

	public EMVideoView(Context context) {
		super(context);
		init();
	}

	public EMVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EMVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * Playback always goes through the platform MediaPlayer behind VideoView in this stub, whereas
	 * ExoMedia plays through ExoPlayer on devices that support it.
	 */
	private void init() {
		super.setOnPreparedListener(this::onMediaPlayerPrepared);
	}

	private void onMediaPlayerPrepared(MediaPlayer mediaPlayer) {
		mVideoWidth = mediaPlayer.getVideoWidth();
		mVideoHeight = mediaPlayer.getVideoHeight();
		requestLayout();
		if (mOnPreparedListener != null) {
			mOnPreparedListener.onPrepared();
		}
	}

	/** The playback controls; null shows none. */
	public void setControls(MediaController controls) {
		setMediaController(controls);
	}

	/** Shown over the view until playback starts. */
	public void setPreviewImage(int resourceId) {
		Drawable preview = getContext().getDrawable(resourceId);
		setForeground(preview);
	}

	public void setScaleType(ScaleType scaleType) {
		mScaleType = scaleType;
		requestLayout();
	}

	public void setOnPreparedListener(OnPreparedListener listener) {
		mOnPreparedListener = listener;
	}

	public void setOnCompletionListener(OnCompletionListener listener) {
		super.setOnCompletionListener(listener == null ? null : mediaPlayer -> listener.onCompletion());
	}

	@Override
	public void start() {
		setForeground(null);
		super.start();
	}

	/** Plays again from the beginning. */
	public void restart() {
		seekTo(0);
		start();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (mScaleType != ScaleType.CENTER_CROP || mVideoWidth <= 0 || mVideoHeight <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		float scale = Math.max(width / (float) mVideoWidth, height / (float) mVideoHeight);
		setMeasuredDimension(Math.round(mVideoWidth * scale), Math.round(mVideoHeight * scale));
	}
}
