/*
 * A text view used as a toggle that swaps between an active and an inactive background drawable,
 * both read from XML attributes. Its own click listener flips the style on each click, then
 * forwards the click to whatever listener was passed to setOnClickListener, which is overridden
 * only to store it. The week_day_type attribute picks the starting style; when it is absent or
 * custom, no background is set and mStyle stays 0, so clicks do not toggle until setStyle is
 * called.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvavia.unifihome.R;

public class UbntWeekDayButton extends AppCompatTextView {

    public static final int TYPE_CUSTOM = 0;

    public static final int TYPE_ACTIVE = 1;
    public static final int TYPE_INACTIVE = 2;

    private int mActiveDrawable;
    private int mInactiveDrawable;

    private int mStyle;
    private View.OnClickListener listener;

    public UbntWeekDayButton(Context context) {
        super(context);
        init(context);
    }

    public UbntWeekDayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UbntWeekDayButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context) {
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        parseAttributes(context, attrs);

        // toggle between active and inactive before forwarding the click
        super.setOnClickListener(v -> {
            switch (mStyle) {
                case TYPE_ACTIVE: setStyle(TYPE_INACTIVE); break;
                case TYPE_INACTIVE: setStyle(TYPE_ACTIVE); break;
            }

            if (listener != null) listener.onClick(v);
        });
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        listener = l;
    }

    private void parseAttributes(Context context, AttributeSet attrs) {
        // The single-argument constructor passes null, so such a button keeps both drawable ids at
        // 0.
        if (attrs == null) return;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UbntWeekDayButton,0, 0);
        int type = ta.getInt(R.styleable.UbntWeekDayButton_week_day_type, TYPE_CUSTOM);
        mActiveDrawable = ta.getResourceId(R.styleable.UbntWeekDayButton_week_day_active, 0);
        mInactiveDrawable = ta.getResourceId(R.styleable.UbntWeekDayButton_week_day_inactive, 0);
        ta.recycle();

        if (type != TYPE_CUSTOM) setStyle(type);
    }

    public void setStyle(int style) {
        switch (style) {
            case TYPE_ACTIVE:
                setBackgroundResource(mActiveDrawable);
                mStyle = TYPE_ACTIVE;
                break;

            // Any style but TYPE_ACTIVE, custom included, becomes inactive.
            default:
                setBackgroundResource(mInactiveDrawable);
                mStyle = TYPE_INACTIVE;
                break;
        }
    }

    public int getStyle() {
        return mStyle;
    }

    protected void setBackground(int drawableRes) {
        if (drawableRes == 0) return;
        setBackgroundResource(drawableRes);
    }
}
