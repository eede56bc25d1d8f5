/*
 * A UbntItem row with a checkbox: tapping anywhere on the row toggles the box, and box changes are
 * passed to a listener set with setOnCheckedChangeListener. setChecked changes the box without
 * notifying that listener.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.alvavia.unifihome.R;

public class UbntItemCheckBox extends UbntItem implements View.OnClickListener{

    @BindView(R.id.view_item_checkbox)
    CheckBox mCheckBox;

    private CompoundButton.OnCheckedChangeListener mExternalOnCheckedChangeListener;
    /**
     * Fixed listener on the checkbox that forwards to the replaceable external one.
     */
    private CompoundButton.OnCheckedChangeListener mInternOnCheckedChangeListener = (buttonView, isChecked) -> {
        if (mExternalOnCheckedChangeListener != null) {
            mExternalOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    };

    public UbntItemCheckBox(Context context) {
        super(context);
    }

    public UbntItemCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UbntItemCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UbntItemCheckBox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);
        this.setClickable(true);
        // Replaces the forwarding listener that UbntItem installed, so a listener given to
        // setOnItemListener is not called for this row.
        this.setOnClickListener(this);
        mCheckBox.setOnCheckedChangeListener(mInternOnCheckedChangeListener);
    }

    @Override
    public void onClick(View v) {
        mCheckBox.toggle();
    }

    public void setChecked(boolean isChecked) {
        // Detaching around the change keeps programmatic updates from reaching the external
        // listener.
        mCheckBox.setOnCheckedChangeListener(null);
        mCheckBox.setChecked(isChecked);
        mCheckBox.setOnCheckedChangeListener(mInternOnCheckedChangeListener);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        mExternalOnCheckedChangeListener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.view_item_checkbox;
    }
}
