/*
 * A button that tints its left compound drawable once XML inflation finishes. The tint starts as
 * the theme's colorAccent and is replaced by the settings_menu_icon_color resource when XML sets
 * one. A resulting colour of 0 means no tint is applied.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.alvavia.unifihome.R;

public class UbntSettingsMenuItem extends AppCompatButton {

    /**
     * An ARGB colour, not a resource id. The value 0 disables tinting.
     */
    private int mIconColor;

    public UbntSettingsMenuItem(Context context) {
        super(context);
        init(context, null);
    }

    public UbntSettingsMenuItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UbntSettingsMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        // The accent is read first, so a colour given in XML can override it.
        mIconColor = fetchAccentColor();
        parseAttributes(context, attrs);
    }

    protected void parseAttributes(Context context, @Nullable AttributeSet attrs) {
        if (attrs == null) {
            return;
        }

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingsMenuItem, 0, 0);
        @ColorRes final int iconColor = array.getResourceId(R.styleable.SettingsMenuItem_settings_menu_icon_color, 0);
        array.recycle();
        // getResourceId returns the default 0 when the attribute is absent, which keeps the
        // accent.
        if (iconColor != 0) {
            mIconColor = ContextCompat.getColor(context, iconColor);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setCompatCompoundDrawableTint();
    }

    private void setCompatCompoundDrawableTint() {
        if (mIconColor == 0) {
            return;
        }

        // Index 0 of getCompoundDrawables is the left drawable. The others are top, right and
        // bottom.
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable != null) {
            final int tintColor = mIconColor;
            drawable = tintDrawable(drawable, tintColor);
            // Top, right and bottom are passed as null, so only the tinted left drawable remains.
            setCompoundDrawables(drawable, null, null, null);
        }
    }

    @ColorInt
    private int fetchAccentColor() {
        final TypedValue value = new TypedValue();
        TypedArray array = getContext().obtainStyledAttributes(value.data, new int[]{R.attr.colorAccent});
        // A missing colorAccent yields the default 0, which later skips tinting.
        final int color = array.getColor(0, 0);
        array.recycle();

        return color;
    }

    private static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // Tint is applied to the object DrawableCompat.wrap returns, and that object is what the
        // button must use.
        Drawable wrapped = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
