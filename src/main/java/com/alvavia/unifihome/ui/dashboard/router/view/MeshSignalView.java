/*
 * Compound view that shows a mesh signal meter and a text label for the same RSSI. The constructor
 * reads a layout choice and a showTooClose flag from XML attributes, inflates the matching
 * horizontal or vertical layout into itself, and attaches a MeshPointSignalLevelDrawable to its
 * icon. setRssi and setOffline then update the label and the drawable together.
 */
package com.alvavia.unifihome.ui.dashboard.router.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.RssiHelper;

public class MeshSignalView extends ConstraintLayout implements SignalLevelView {

    private static final int ATTR_LAYOUT_DASHBOARD = 0;

    private static final int ATTR_LAYOUT_LIST_ITEM = 1;

    @StringRes
    private static final int TEXT_CLOSE = R.string.signal_level_label_too_close;

    @StringRes
    private static final int TEXT_FAR = R.string.signal_level_label_too_far;

    @StringRes
    private static final int TEXT_GREAT = R.string.signal_level_label_great;

    @StringRes
    private static final int TEXT_OFFLINE = R.string.device_is_offline;

    private final SignalLevelDrawable signalDrawable;

    private final TextView statusLabel;

    private final boolean showTooClose;

    public MeshSignalView(Context context) {
        this(context, null);
    }

    public MeshSignalView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeshSignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int resourceId;
        TypedArray style = context.obtainStyledAttributes(attrs, R.styleable.MeshSignalView, defStyleAttr, 0);
        // Index 0 of the styleable array selects the layout: 1 picks horizontal, while 0 or any
        // other value, including the default when unset, picks vertical.
        switch (style.getInt(0, 0)) {
            case ATTR_LAYOUT_LIST_ITEM:
                resourceId = R.layout.view_mesh_signal_horizontal;
                break;
            case ATTR_LAYOUT_DASHBOARD:
            default:
                resourceId = R.layout.view_mesh_signal_vertical;
                break;
        }

        // Index 1 defaults to true, so the too-close label is shown unless the attribute turns it
        // off.
        this.showTooClose = style.getBoolean(1, true);

        style.recycle();

        // Inflated with this as parent, which must happen before the findViewById calls below can
        // find the label and icon.
        inflate(getContext(), resourceId, this);

        this.statusLabel = findViewById(R.id.status_label);
        ImageView signalLevelIcon = findViewById(R.id.signal_level_icon);

        this.signalDrawable = new MeshPointSignalLevelDrawable(context);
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
        RssiHelper.Distance distance = RssiHelper.rssiToDistance(rssi);
        int labelText;
        switch (distance) {
            case CLOSE:
                // With showTooClose false a CLOSE reading is labelled great, though the drawable
                // still colors its dot with the too-close color.
                labelText = showTooClose ? TEXT_CLOSE : TEXT_GREAT;
                break;
            case GOOD:
            case AVERAGE:
            case GREAT:
                labelText = TEXT_GREAT;
                break;
            default:
                labelText = TEXT_FAR;
                break;
        }
        statusLabel.setText(labelText);
    }
}
