/*
 * Compound view that pairs a status text with a MeshPointSignalLevelDrawable icon. A styled
 * attribute picks a horizontal list-item layout or a vertical dashboard layout. Either layout must
 * contain the status_label and signal_level_icon ids. setRssi and setOffline forward each reading
 * to both the label and the drawable.
 */
package com.alvavia.unifihome.dashboard.signallevel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.RssiHelper;

public class MeshSignalView extends ConstraintLayout implements SignalLevelView {

    private static final int ATTR_LAYOUT_DASHBOARD = 0;
    private static final int ATTR_LAYOUT_LIST_ITEM = 1;

    private static final int TEXT_OFFLINE = R.string.device_is_offline;
    private static final int TEXT_CLOSE = R.string.signal_level_label_too_close;
    private static final int TEXT_FAR = R.string.signal_level_label_too_far;
    private static final int TEXT_GOOD = R.string.signal_level_label_good;
    private static final int TEXT_GREAT = R.string.signal_level_label_great;

    private final TextView statusLabel;
    /**
     * Typed as the base class, since only setRssi and setOffline are called on it.
     */
    private final SignalLevelDrawable signalDrawable;

    public MeshSignalView(Context context) {
        this(context, null);
    }

    public MeshSignalView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MeshSignalView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);

        TypedArray typed = context.obtainStyledAttributes(attributeSet, R.styleable.MeshSignalView, defStyle, 0);
        // Any value other than the list-item constant, including an absent attribute, selects the
        // vertical layout.
        int layout = typed.getInt(R.styleable.MeshSignalView_mesh_signal_layout, ATTR_LAYOUT_DASHBOARD) == ATTR_LAYOUT_LIST_ITEM ? R.layout.view_mesh_signal_horizontal : R.layout.view_mesh_signal_vertical;
        // TypedArray is recycled once the value is read, as the framework requires.
        typed.recycle();

        inflate(getContext(), layout, this);
        statusLabel = findViewById(R.id.status_label);
        ImageView signalLevelIcon = findViewById(R.id.signal_level_icon);
        signalDrawable = new MeshPointSignalLevelDrawable(context);
        signalLevelIcon.setImageDrawable(signalDrawable);
    }

    @Override
    public void setRssi(int rssi) {
        updateStatusLabel(rssi);
        signalDrawable.setRssi(rssi);
    }

    @Override
    public void setOffline() {
        statusLabel.setText(TEXT_OFFLINE);
        signalDrawable.setOffline();
    }

    private void updateStatusLabel(int rssi) {
        int labelResId;
        // CLOSE maps to "too close", GOOD and AVERAGE share "good", GREAT maps to "great", and
        // every other result falls through to "too far".
        switch (RssiHelper.rssiToDistance(rssi)) {
            case CLOSE:
                labelResId = TEXT_CLOSE;
                break;
            case GOOD:
            case AVERAGE:
                labelResId = TEXT_GOOD;
                break;
            case GREAT:
                labelResId = TEXT_GREAT;
                break;
            default:
                labelResId = TEXT_FAR;
        }
        statusLabel.setText(labelResId);
    }
}
