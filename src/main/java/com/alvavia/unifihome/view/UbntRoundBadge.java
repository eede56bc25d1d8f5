/*
 * A TextView drawn as a rounded badge. The constructor reads a badge type number from the XML
 * attributes and maps it to one of six background drawables. It then sets 4dp horizontal padding,
 * a caption text style and single-line mode. parseAttributes must run before getDrawable, because
 * getDrawable switches on mType and only parseAttributes sets it.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import com.alvavia.unifihome.R;

public class UbntRoundBadge extends TextView {

    /**
     * These values match the integers read from the badge type attribute. 0 is also what
     * parseAttributes falls back to when the attribute is not set.
     */
    private static final int TYPE_PRIMARY = 0;
    private static final int TYPE_SUCCESS = 1;
    private static final int TYPE_WARNING = 2;
    private static final int TYPE_DANGER = 3;
    private static final int TYPE_MEDIUM = 4;
    private static final int TYPE_DARK = 5;

    private Context mContext;
    private int mType;

    public UbntRoundBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        parseAttributes(attrs);
        setBackgroundResource(getDrawable());
        // Converts 4dp to whole pixels. A density of 2.0 gives 8px and a density of 1.5 gives 6px.
        final int paddingHorizontal = Math.round(4 * getResources().getDisplayMetrics().density);
        setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
        setTextAppearance(mContext, R.style.TextAppearance_UBNT_Caption_Secondary);
        setSingleLine(true);
    }

    /**
     * Returns a drawable resource id, not a Drawable. Any value outside 1 to 5, including 0 and
     * unknown numbers, falls through to the primary badge.
     */
    private int getDrawable() {
        switch (mType) {
            case TYPE_SUCCESS:
                return R.drawable.round_badge_success;
            case TYPE_WARNING:
                return R.drawable.round_badge_warning;
            case TYPE_DANGER:
                return R.drawable.round_badge_danger;
            case TYPE_MEDIUM:
                return R.drawable.round_badge_medium;
            case TYPE_DARK: {
                return R.drawable.round_badge_dark;
            }
            case TYPE_PRIMARY:
            default:
                return R.drawable.round_badge_primary;
        }
    }

    private void parseAttributes(AttributeSet attrs) {
        // Reads from the UbntButton styleable with no default style attribute or resource, so only
        // the XML attributes and the theme apply.
        TypedArray attributes = mContext.getTheme().obtainStyledAttributes(attrs, R.styleable.UbntButton, 0, 0);
        try {
            mType = attributes.getInt(R.styleable.UbntButton_ubnt_button_badge_type, TYPE_PRIMARY);
        } finally {
            // Recycling inside finally releases the TypedArray even if reading the int throws.
            attributes.recycle();
        }
    }

}
