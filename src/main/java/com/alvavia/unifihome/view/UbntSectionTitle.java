/*
 * A TextView subclass that adds no behavior of its own. Its four constructors pass their arguments
 * straight to the matching TextView constructors, so it works the same whether inflated from XML
 * or built in code.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class UbntSectionTitle extends TextView {

    public UbntSectionTitle(Context context) {
        super(context);
    }

    public UbntSectionTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UbntSectionTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UbntSectionTitle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
