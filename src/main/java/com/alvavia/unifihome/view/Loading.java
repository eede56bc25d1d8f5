/*
 * A loading panel that inflates its layout into itself from every constructor and binds the title
 * text view, whose text callers set from a string resource.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

public class Loading extends LinearLayout {

    @BindView(R.id.view_loading_title)
    TextView mTitle;

    public Loading(Context context) {
        super(context);
        init(context);
    }

    public Loading(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public Loading(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * inflate with this as the root attaches the layout and returns this, so binding uses the
     * panel itself as the source for the id lookup.
     */
    private void init(Context context) {
        View view = inflate(context, R.layout.view_loading, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The int is a string resource id that TextView.setText resolves, not a number to display.
     */
    public void setTitle(int title) {
        mTitle.setText(title);
    }
}
