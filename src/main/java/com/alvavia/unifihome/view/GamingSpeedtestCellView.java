/*
 * A compound cell that shows a titled speed-test value in one of three states: a rotating spinner
 * while the value is pending, a formatted number in grey with the units from XML, or an
 * "excellent" label in a highlight colour. init inflates the layout, binds the views and resources
 * through ButterKnife, and reads title, units, decimal places, separator visibility and the
 * formattable flag from XML attributes. fillValue records the number it shows in mCurrentValue,
 * and updateCellNumberToExcellent later reads that number to build a rounded-down "> N00 Mbps"
 * label. Each of the value setters hides the spinner first, and setDefaultUnits undoes the colour
 * and size that fillValueExcellent applies.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

import java.text.DecimalFormat;

public class GamingSpeedtestCellView extends LinearLayout {

    /**
     * Text sizes in sp; the excellent label is drawn smaller than a plain number.
     */
    private static final int EXCELLENT_FONT_SIZE_SP = 14;
    private static final int VALUE_FONT_SIZE_SP = 24;

    @BindView(R.id.view_gaming_speedtest_cell_title)
    TextView mCellTitle;
    @BindView(R.id.view_gaming_speedtest_cell_finished_units)
    TextView mCellUnits;
    @BindView(R.id.view_gaming_speedtest_cell_spinner)
    ImageView mSpinner;
    @BindView(R.id.view_gaming_speedtest_cell_finished_value)
    TextView mValue;
    @BindView(R.id.view_gaming_speedtest_cell_separator_drawable)
    View mSeparatorView;
    @BindDrawable(R.drawable.gaming_separator_green_drawable)
    Drawable mGreenSeparatorDrawable;
    @BindDrawable(R.drawable.gaming_separator_red_drawable)
    Drawable mRedSeparatorDrawable;
    @BindColor(R.color.gaming_wizard_testresult_excellent)
    int mValueColorExcellent;
    @BindColor(R.color.gaming_wizard_grey)
    int mValueColorDefault;
    @BindString(R.string.gaming_wizard_speed_excellent)
    String mExcellentString;

    /**
     * Last number passed to fillValue; it stays 0 until then, so updateCellNumberToExcellent has
     * no effect before a value is filled.
     */
    private double mCurrentValue;
    /**
     * Units text from XML; it stays null when the attribute is absent, and setDefaultUnits then
     * sets a null text.
     */
    private String mCellUnitsValue;
    /**
     * Fraction digits used only for values below 10; larger values are shown as whole numbers.
     */
    private int mValueDecimalPlaces = 0;
    private boolean mFormattable;
    private boolean mNoSeparator = false;

    public GamingSpeedtestCellView(Context context) {
        super(context);
        init(context, null);
    }

    public GamingSpeedtestCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public GamingSpeedtestCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public GamingSpeedtestCellView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // inflate attaches the layout to this view, and the binding must happen before the
        // attribute handling below touches the bound views.
        ButterKnife.bind(this, inflate(context, R.layout.view_gaming_speedtest_cell, this));
        // Attrs, read by their index in the GamingSpeedtestCellView styleable
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GamingSpeedtestCellView);
        String cellTitleValue = a.getString(R.styleable.GamingSpeedtestCellView_gaming_cell_title);
        if (cellTitleValue != null) {
            mCellTitle.setText(cellTitleValue);
        }
        String cellUnitsValue = a.getString(R.styleable.GamingSpeedtestCellView_gaming_cell_units);
        if (cellUnitsValue != null) {
            mCellUnitsValue = cellUnitsValue.toString();
            mCellUnits.setText(mCellUnitsValue);
        }
        mValueDecimalPlaces = a.getInteger(R.styleable.GamingSpeedtestCellView_gaming_cell_decimals, 0);

        mNoSeparator = a.getBoolean(R.styleable.GamingSpeedtestCellView_gaming_cell_no_separator, false);
        if (mNoSeparator) {
            // INVISIBLE hides the separator but keeps its space in the layout, unlike GONE.
            mSeparatorView.setVisibility(View.INVISIBLE);
        }
        mFormattable = a.getBoolean(R.styleable.GamingSpeedtestCellView_gaming_cell_formattable, false);
        // The TypedArray is returned to the system pool here and must not be read after this call.
        a.recycle();
    }

    public void showSpinner() {
        mSpinner.setVisibility(View.VISIBLE);
        Animation rotate = AnimationUtils.loadAnimation(getContext(), R.anim.rotating);
        // A repeat count of 10 plays the rotation 11 times in total and then stops, unless
        // hideSpinner clears it first.
        rotate.setRepeatCount(10);
        mSpinner.setAnimation(rotate);
    }


    public void fillValueExcellent(String text, String units) {
        hideSpinner();
        mValue.setText(text);
        mValue.setTextColor(mValueColorExcellent);
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, EXCELLENT_FONT_SIZE_SP);
        mCellUnits.setText(units);
        mCellUnits.setVisibility(VISIBLE);
    }

    /**
     * Restores the grey colour, the 24sp size and the XML units, undoing what fillValueExcellent
     * set.
     */
    private void setDefaultUnits() {
        mValue.setTextColor(mValueColorDefault);
        mValue.setTextSize(TypedValue.COMPLEX_UNIT_SP, VALUE_FONT_SIZE_SP);
        mCellUnits.setText(mCellUnitsValue);
        mCellUnits.setVisibility(VISIBLE);
    }

    public void updateCellNumberToExcellent() {
        if (mFormattable) {
            try {
                if (mCurrentValue >= 100) {
                    // The cast applies before the division, so the value rounds down to whole
                    // hundreds: 347.2 gives 347 / 100 = 3, which makes "> 300 Mbps", and exactly
                    // 100 gives "> 100 Mbps".
                    fillValueExcellent(mExcellentString, "> " + String.valueOf((int) mCurrentValue / 100) + "00 Mbps");
                }
            } catch (NumberFormatException e) {
                // do nothing
            }
        }
    }

    public void fillValue(final float value) {
        hideSpinner();
        // Stored before formatting so that a later updateCellNumberToExcellent call sees this
        // exact value.
        mCurrentValue = value;
        DecimalFormat df = new DecimalFormat();

        // With 1 decimal place, 7.56 shows as "7.6" and 12.4 shows as "12"; DecimalFormat also
        // adds locale-dependent grouping, such as 1,234.
        df.setMaximumFractionDigits(value < 10 ? mValueDecimalPlaces : 0);
        mValue.setText(df.format(value));

        setDefaultUnits();
    }

    public void clearValue() {
        // Only the text, the units and the spinner's visibility change; the colour and text size
        // stay as the last fill left them.
        mValue.setText("");
        mCellUnits.setVisibility(GONE);
        mSpinner.setVisibility(GONE);
    }

    public void blinkValue() {
        hideSpinner();
        // Fades from full opacity to 30%; a repeat count of 1 in the default restart mode runs the
        // 300 ms fade twice.
        Animation anim = new AlphaAnimation(1f, 0.3f);
        anim.setDuration(300);
        anim.setRepeatCount(1);
        mValue.startAnimation(anim);
    }

    public void hideSpinner() {
        // The rotation is cleared before hiding, so the animation set in showSpinner stops.
        mSpinner.clearAnimation();
        mSpinner.setVisibility(GONE);
    }

    public void setGreenSeparator() {
        // Only the background changes; a separator hidden by the XML flag stays invisible.
        mSeparatorView.setBackground(mGreenSeparatorDrawable);
    }

    public void setRedSeparator() {
        mSeparatorView.setBackground(mRedSeparatorDrawable);
    }
}
