/*
 * A switch that separates user toggles from programmatic ones. Its internal listener stays
 * registered and relays each change to the external listener stored by setListener.
 * setCheckedValue unregisters it during the change so that no callback fires.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

public class UbntSwitch extends SwitchCompat {

    private OnCheckedChangeListener mExternalListener;

    /**
     * Field initializers run before the constructor bodies, so this exists by the time init
     * registers it.
     */
    private OnCheckedChangeListener mInternalListener = (compoundButton, checked) -> {
        if (mExternalListener != null) {
            mExternalListener.onCheckedChanged(compoundButton, checked);
        }
    };

    public UbntSwitch(Context context) {
        super(context);
        init();
    }

    public UbntSwitch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UbntSwitch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
    }

    public void setCheckedValue(boolean checked) {
        // For example, setCheckedValue(true) on an unchecked switch flips it with no listener
        // attached, then reattaches the relay, so the external listener is not called. Plain
        // setChecked does call it.
        setOnCheckedChangeListener(null);
        setChecked(checked);
        setOnCheckedChangeListener(mInternalListener);
    }

    private void init() {
        setOnCheckedChangeListener(mInternalListener);
    }

    public void setListener(OnCheckedChangeListener listener) {
        // Passing null stops the relay, but the internal listener stays registered.
        mExternalListener = listener;
    }
}
