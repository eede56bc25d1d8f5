/*
 * LinearLayoutManager with the same constructors that turns off predictive item animations and
 * otherwise keeps the library behavior.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class NpeLinearLayoutManager extends LinearLayoutManager
{
    public NpeLinearLayoutManager(Context context)
    {
        super(context);
    }

    public NpeLinearLayoutManager(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public NpeLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean supportsPredictiveItemAnimations()
    {
        // Returning false makes RecyclerView run only simple item animations, without the extra
        // pre-layout pass that predictive animations need.
        return false;
    }
}
