/*
 * A counter widget that shows an integer between minus and plus buttons, keeps the number in
 * mValue, and hands step rules and display text to a pluggable Handler. Every constructor installs
 * the default handler before init, because init formats mValue through it straight away. init
 * inflates and binds the layout, reads optional XML attributes for the starting value and the
 * description, then writes the formatted value. Button clicks, routed by the binding, pass mValue
 * through the handler's decrease or increase and redraw the text.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavia.unifihome.R;

public class ClickableNumberField extends RelativeLayout {

    /**
     * Starts at 1 unless the XML attribute or setValue changes it.
     */
    private int mValue = 1;
    private Handler mHandler;

    @BindView(R.id.number_value)
    TextView mValueTitle;

    @BindView(R.id.number_description)
    TextView mDescriptionTitle;

    @BindView(R.id.number_plus)
    ImageButton mPlusButton;

    @BindView(R.id.number_minus)
    ImageButton mMinusButton;

    public ClickableNumberField(Context context) {
        super(context);
        mHandler = new EmptyHandler();
        init(context);
    }

    public ClickableNumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new EmptyHandler();
        init(context, attrs);
    }

    public ClickableNumberField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHandler = new EmptyHandler();
        init(context, attrs);
    }

    public ClickableNumberField(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mHandler = new EmptyHandler();
        init(context, attrs);
    }

    /**
     * Reads the number back from the displayed text rather than from mValue. A handler whose
     * formatValue adds units or other non-numeric text therefore makes this return -1; with the
     * default handler, the text and mValue agree.
     */
    public int getValue() {
        try {
            return Integer.valueOf(mValueTitle.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Writes the plain decimal string rather than the handler's formatValue output, so a custom
     * format comes back only on the next click.
     */
    public void setValue(int value) {
        mValue = value;
        mValueTitle.setText(String.valueOf(value));
    }

    /**
     * Ignoring null keeps mHandler non-null for the click methods. The current text is not
     * reformatted with the new handler until the next click.
     */
    public void setHandler(Handler handler) {
        if (handler != null)
            mHandler = handler;
    }

    /**
     * Also sets the two buttons, since enabling or disabling the parent layout alone does not
     * change whether its children respond to clicks.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mPlusButton.setEnabled(enabled);
        mMinusButton.setEnabled(enabled);
    }

    protected void init(Context context) {
        init(context, null);
    }

    protected void init(Context context, AttributeSet attrs) {
        createView(context);
        parseAttributes(context, attrs);

        mValueTitle.setText(mHandler.formatValue(mValue));
    }

    protected void createView(Context context) {
        inflate(context, R.layout.view_clickable_number_field, this);
        ButterKnife.bind(this, this);
    }

    @OnClick(R.id.number_minus)
    void onMinus() {
        // With the default handler, 3 becomes 2, 1 becomes 0, and 0 stays 0.
        mValue = mHandler.onDecrease(mValue);
        mValueTitle.setText(mHandler.formatValue(mValue));
    }

    @OnClick(R.id.number_plus)
    void onPlus() {
        mValue = mHandler.onIncrease(mValue);
        mValueTitle.setText(mHandler.formatValue(mValue));
    }

    /**
     * With no attributes, as from the one-argument constructor, mValue keeps its default of 1 and
     * the description text stays as it was.
     */
    protected void parseAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClickableNumberField, 0, 0);

        // Styleable index 1 holds the initial value, index 0 the description
        Integer value = ta.getInteger(R.styleable.ClickableNumberField_number_field_value, 1);
        if (value != null) {
            mValue = value;
        }

        String description = ta.getString(R.styleable.ClickableNumberField_number_field_description);
        if (description != null) {
            mDescriptionTitle.setText(description);
        }

        // Returns the TypedArray to the framework and must come after both reads.
        ta.recycle();
    }

    /**
     * Default steps: plus adds one with no upper bound, so Integer.MAX_VALUE wraps to
     * Integer.MIN_VALUE. Minus subtracts one while the value is above 1 and otherwise returns 0,
     * so a decrease never yields a negative number; for example, -5 becomes 0.
     */
    private class EmptyHandler implements Handler {

        @Override
        public String formatValue(int value) {
            return "" + value;
        }

        @Override
        public int onDecrease(int value) {
            if (value > 1)
                return value - 1;

            return 0;
        }

        @Override
        public int onIncrease(int value) {
            return value + 1;
        }
    }

    /**
     * Supplies the step rules and display text: onDecrease and onIncrease receive the current
     * value and return the new value that mValue stores.
     */
    public interface Handler {

        String formatValue(int value);

        int onDecrease(int value);

        int onIncrease(int value);

    }
}
