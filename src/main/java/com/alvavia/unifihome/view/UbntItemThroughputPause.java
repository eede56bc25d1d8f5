/*
 * Adds a pause/play control and an optional badge to the throughput item. Icon ids for the pause,
 * play and disabled states are read from XML in parseAttributes. setPauseType later picks among
 * those icons and marks the throughput view paused for the playing and paused states. Clicks on
 * the control are relayed to whatever listener setOnPauseListener last stored. The inherited item
 * image can also be dimmed to grey.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import butterknife.BindView;

import com.alvavia.unifihome.R;

public class UbntItemThroughputPause extends UbntItemThroughput {
    /**
     * Only equality matters for these values, in setPauseType's switch and in getPauseType.
     */
    public static final int PAUSE_TYPE_PAUSE = 1;
    public static final int PAUSE_TYPE_PLAY = 2;
    public static final int PAUSE_TYPE_PAUSED = 3;
    public static final int PAUSE_TYPE_DISABLED = 4;
    public static final int PAUSE_TYPE_HIDDEN = 5;

    /**
     * Source retention means lint can flag ints outside these five constants, but nothing is
     * checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({PAUSE_TYPE_PAUSE, PAUSE_TYPE_PLAY, PAUSE_TYPE_PAUSED, PAUSE_TYPE_DISABLED, PAUSE_TYPE_HIDDEN})
    public @interface PauseType {
    }

    @BindView(R.id.view_item_throughput_pause)
    ImageView mPause;

    /**
     * Bound as optional, so it is null when the layout lacks view_item_image_badge. showBadge and
     * hideBadge need a layout that has it.
     */
    @BindView(R.id.view_item_image_badge)
    ImageView mBadge;

    /**
     * Holds the last value passed to setPauseType. Until the first call it is 0, which matches
     * none of the constants.
     */
    @PauseType
    private int mPauseType;
    /**
     * These are drawable ids from XML, and 0 means the attribute was absent. In that case
     * setPauseType leaves the control's current image in place.
     */
    private int mPauseIcon;
    private int mPlayIcon;
    private int mDisabledIcon;
    /**
     * Built on the first greyscale request and reused by every later one.
     */
    private ColorMatrixColorFilter greyColorFilter;

    /**
     * Saturation 0 turns each pixel grey, and alpha 128 of 255 draws the image at about half
     * opacity. Passing false removes the filter and restores alpha 255. mImage is an optional
     * binding from the base item, so this needs a layout with view_item_image.
     */
    public void setImageGreyscale(boolean flag) {
        if (flag) {
            if (greyColorFilter == null) {
                ColorMatrix colorMatrix = new ColorMatrix();
                colorMatrix.setSaturation(0f);
                greyColorFilter = new ColorMatrixColorFilter(colorMatrix);
            }
            mImage.setColorFilter(greyColorFilter);
            mImage.setImageAlpha(128);
        } else {
            mImage.clearColorFilter();
            mImage.setImageAlpha(255);
        }
    }

    /**
     * Null until setOnPauseListener is called; clicks on the control are dropped while it is null.
     */
    private OnClickListener mPauseExternalListener;

    public UbntItemThroughputPause(Context context) {
        super(context);
    }

    public UbntItemThroughputPause(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UbntItemThroughputPause(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public UbntItemThroughputPause(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setOnPauseListener(OnClickListener onPauseListener) {
        mPauseExternalListener = onPauseListener;
    }

    @Override
    protected void createView(Context context) {
        super.createView(context);
        // The handler reads the field at click time, so a listener set after createView still
        // receives clicks.
        mPause.setOnClickListener(view -> {
            if (mPauseExternalListener != null) {
                mPauseExternalListener.onClick(view);
            }
        });
    }

    public void showBadge() {
        mBadge.setVisibility(View.VISIBLE);
    }

    public void hideBadge() {
        mBadge.setVisibility(View.GONE);
    }

    @Override
    protected void parseAttributes(Context context, @Nullable AttributeSet attrs) {
        super.parseAttributes(context, attrs);
        // With no XML attributes, all three icon ids stay 0.
        if (attrs == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UbntItemThroughputPause, 0, 0);
        @DrawableRes final int pauseIcon = array.getResourceId(R.styleable.UbntItemThroughputPause_throughput_pause_pause_icon, 0);
        @DrawableRes final int playIcon = array.getResourceId(R.styleable.UbntItemThroughputPause_throughput_pause_play_icon, 0);
        mDisabledIcon = array.getResourceId(R.styleable.UbntItemThroughputPause_throughput_pause_disabled_icon, 0);
        // All three ids are plain ints read before recycling, so they stay valid after the
        // TypedArray is returned.
        array.recycle();
        mPauseIcon = pauseIcon;
        mPlayIcon = playIcon;
    }

    public void setPauseType(@PauseType int type) {
        // The control is made visible up front, so every case except HIDDEN leaves it shown. A
        // value outside the constants only stores the type and shows the control.
        mPauseType = type;
        mPause.setVisibility(View.VISIBLE);

        switch (type) {
            case PAUSE_TYPE_PAUSE:
                if (mPauseIcon != 0) {
                    mPause.setImageResource(mPauseIcon);
                }
                hidePaused();
                break;
            case PAUSE_TYPE_PLAY:
                if (mPlayIcon != 0) {
                    mPause.setImageResource(mPlayIcon);
                }
                showPaused();
                break;
            // PAUSED shares the disabled icon with DISABLED but also marks the throughput view
            // paused. For example, with a disabled icon set, PAUSED shows it and calls setPaused,
            // while DISABLED shows it without that call.
            case PAUSE_TYPE_PAUSED:
                if (mDisabledIcon != 0) {
                    mPause.setImageResource(mDisabledIcon);
                }
                showPaused();
                break;
            case PAUSE_TYPE_DISABLED:
                if (mDisabledIcon != 0) {
                    mPause.setImageResource(mDisabledIcon);
                }
                hidePaused();
                break;
            case PAUSE_TYPE_HIDDEN:
                mPause.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called by the PLAY and PAUSED cases.
     */
    private void showPaused() {
        mThroughput.setPaused();
    }

    private void hidePaused() {
    }

    @PauseType
    public int getPauseType() {
        return mPauseType;
    }

    @Override
    protected int getLayout() {
        // The layout must hold view_item_throughput_pause and throughput as required views;
        // view_item_image_badge may be left out.
        return R.layout.view_item_throughput_pause;
    }
}
