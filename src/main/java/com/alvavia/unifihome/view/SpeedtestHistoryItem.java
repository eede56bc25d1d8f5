/*
 * Shows one past speed test as a row. setData fills the date, time, download, upload and latency
 * text views from a SpeedTest record. fadeOverlay flashes a translucent overlay that then fades
 * out over five seconds. Every constructor binds the views through init, so both methods can be
 * called once construction returns.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.network.json.SpeedTest;

public class SpeedtestHistoryItem extends LinearLayout {

    @BindView(R.id.view_speedtest_history_item_date) TextView mDate;
    @BindView(R.id.view_speedtest_history_item_time) TextView mTime;
    @BindView(R.id.view_speedtest_history_item_down) TextView mDown;
    @BindView(R.id.view_speedtest_history_item_up) TextView mUp;
    @BindView(R.id.view_speedtest_history_item_ping) TextView mPing;
    @BindView(R.id.view_speedtest_history_item_overlay) View mOverlay;


    public SpeedtestHistoryItem(Context context) {
        super(context);
        init(context);
    }

    public SpeedtestHistoryItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpeedtestHistoryItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SpeedtestHistoryItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        View view = inflate(context, R.layout.view_speedtest_history_item, this);
        ButterKnife.bind(this, view);
    }

    public void setData(SpeedTest speedTest) {
        // A null record returns early and leaves whatever the row showed before.
        if (speedTest == null) {
            return;
        }

        // time() is treated as seconds and multiplied by the long literal 1000l to get the
        // milliseconds formatDateTime takes; for example 1,500,000,000 becomes 1,500,000,000,000,
        // which would overflow in int arithmetic.
        long time = speedTest.time() * 1000l;
        // formatDateTime follows the device locale and settings; the date is numeric with the
        // year, and the time of day goes into its own view.
        mDate.setText(android.text.format.DateUtils.formatDateTime(getContext(), time,
                DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR));
        mTime.setText(android.text.format.DateUtils.formatDateTime(getContext(), time, DateUtils
                .FORMAT_SHOW_TIME));

        // The values are format arguments to string resources that carry the units, so those
        // resources decide the number format.
        mDown.setText(getResources().getString(R.string.units_mbps_with_value, speedTest.dlMbps()));
        mUp.setText(getResources().getString(R.string.units_mbps_with_value, speedTest.ulMbps()));
        mPing.setText(getResources().getString(R.string.units_ms_with_value, speedTest.latency()));
    }

    public void fadeOverlay() {
        // Alpha is set back to 0.18 before each fade, so a repeated call restarts the flash even
        // after an earlier fade reached 0.
        mOverlay.setAlpha(0.18f);
        mOverlay.animate().alpha(0).setDuration(5000).start();
    }

}
