/*
 * A text button whose text colour and background come from a preset chosen by an integer type, set
 * either by the XML type attribute or by a call to setStyle. With the custom type it applies the
 * XML background instead.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvavia.unifihome.R;

public class UbntFancyButton extends AppCompatTextView {


    /**
     * Values of the type attribute; TYPE_CUSTOM means no preset.
     */
    public static final int TYPE_CUSTOM = 0;
    public static final int TYPE_YELLOW = 1;
    public static final int TYPE_RED = 2;
    public static final int TYPE_BLUE = 3;
    public static final int TYPE_GREEN = 4;
    public static final int TYPE_BLACK = 5;

    /**
     * Built from code there are no attributes, so no preset is applied until setStyle is called.
     */
    public UbntFancyButton(Context context) {
        super(context);
        init(context);
    }

    public UbntFancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UbntFancyButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context) {
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        parseAttributes(context, attrs);
    }

    private void parseAttributes(Context context, AttributeSet attrs) {

        if (attrs == null) {
            return;
        }

        // Both values are read before recycle, because the array may not be used after it.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UbntFancyButton);
        int type = typedArray.getInt(R.styleable.UbntFancyButton_type, TYPE_CUSTOM);
        int backgroundRes = typedArray.getResourceId(R.styleable.UbntFancyButton_android_background, 0);
        typedArray.recycle();

        // A preset replaces both text colour and background; otherwise only a background given in
        // XML is applied.
        if (type != TYPE_CUSTOM) {
            setStyle(type);
        } else {
            setBackground(backgroundRes);
        }
    }

    public void setStyle(int type) {
        switch (type) {
            case TYPE_BLACK:
            // Black and any value outside the constants, TYPE_CUSTOM included, reach the default
            // branch and get the black background.
            default:
                setTextColor(getResources().getColor(R.color.ubnt_fancy_button_yellow_text_color));
                setBackgroundResource(R.drawable.selector_round_button_black_primary);
                break;
            case TYPE_GREEN:
                setTextColor(getResources().getColor(R.color.ubnt_fancy_button_yellow_text_color));
                setBackgroundResource(R.drawable.selector_round_button_green_primary);
                break;
            case TYPE_BLUE:
                setTextColor(getResources().getColor(R.color.ubnt_fancy_button_red_text_color));
                setBackgroundResource(R.drawable.selector_round_button_blue_primary);
                break;
            case TYPE_RED:
                setTextColor(getResources().getColor(R.color.ubnt_fancy_button_red_text_color));
                setBackgroundResource(R.drawable.selector_round_button_red_primary);
                break;
            case TYPE_YELLOW:
                setTextColor(getResources().getColor(R.color.ubnt_fancy_button_yellow_text_color));
                setBackgroundResource(R.drawable.selector_round_button_yellow_primary);
                break;
        }
        postInvalidate();
    }

    /**
     * Resource id 0 means no background attribute was set, so the current background is kept.
     */
    protected void setBackground(int res) {

        if (res == 0) {
            return;
        }

        setBackgroundResource(res);
    }
}
