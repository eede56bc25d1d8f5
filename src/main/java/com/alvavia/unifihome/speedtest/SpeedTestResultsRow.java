/*
 * Compound view for one speed test results row; it inflates its layout into itself and exposes
 * description, value and units text views as public fields for callers to fill.
 */
package com.alvavia.unifihome.speedtest;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvavia.unifihome.R;

public class SpeedTestResultsRow extends ConstraintLayout {

    /**
     * Every constructor calls this after super, so the three fields are set once construction
     * ends; a missing id in the layout leaves its field null.
     */
    protected void createView(Context context)
    {
        inflate(context, R.layout.view_speedtest_results_row, this);

        cellDescription = findViewById(R.id.speedtest_cell_description);
        cellValue = findViewById(R.id.speedtest_cell_value);
        cellUnits = findViewById(R.id.speedtest_cell_units);
    }

    public TextView cellDescription;

    public TextView cellValue;

    public TextView cellUnits;


    public SpeedTestResultsRow(Context context) {
        super(context);
        createView(context);
    }

    public SpeedTestResultsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        createView(context);
    }

    public SpeedTestResultsRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        createView(context);
    }


}
