/*
 * Image view whose drawable level follows Wi-Fi signal strength. The constructor reads the
 * required signal_levels attribute, rejects counts below two and builds an interpolator over a
 * fixed RSSI window. setRssi passes each reading through that interpolator into setImageLevel, and
 * setOffline pins the level at 0.
 */
package com.alvavia.unifihome.dashboard.signallevel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.interpolator.RssiToSignalLevelInterpolator;

public class SignalLevelImageView extends AppCompatImageView implements SignalLevel {

    private final RssiToSignalLevelInterpolator rssiInterpolator;

    public SignalLevelImageView(Context context) {
        this(context, null);
    }

    public SignalLevelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignalLevelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SignalLevelImageView, defStyleAttr, 0);

        // The -1 default makes a missing attribute fail the check below, just as an explicit 0 or
        // 1 would.
        int levels = typedArray.getInt(R.styleable.SignalLevelImageView_signal_levels, -1);
        if (levels < 2) {
            throw new IllegalArgumentException(String.format(
                    "Level count should be >= 2. Got \"signalLevelImageView_levels=%d\".", levels
            ));
        }

        typedArray.recycle();

        // RSSI range from weak (-76) to good (-62) mapped onto the configured level count
        rssiInterpolator = new RssiToSignalLevelInterpolator(-76, -62, levels);
    }

    @Override
    public void setRssi(int rssi) {
        setImageLevel(rssiInterpolator.map(rssi));
    }

    @Override
    public void setOffline() {
        // Level 0 means offline, whatever level count is configured.
        setImageLevel(0);
    }

}
