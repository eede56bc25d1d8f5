/*
 * An edit text from the MaterialEditText library. When constructed with attributes, it reapplies
 * any android:background resource given in XML after the parent constructor has run.
 */
package com.alvavia.unifihome.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.rengwuxian.materialedittext.MaterialEditText;

public class UbntSettingsText extends MaterialEditText {
    public UbntSettingsText(Context context) {
        // Without attributes there is no background to reapply, so init is not called.
        super(context);
    }

    public UbntSettingsText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public UbntSettingsText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        final TypedArray array = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        // The default -1 comes back when the attribute is absent or is not a resource reference,
        // such as a raw colour literal. In either case the background is left alone.
        final int backgroundResourceId = array.getResourceId(0, -1);
        array.recycle();
        if (backgroundResourceId != -1) {
            setBackgroundResource(backgroundResourceId);
        }
    }
}
