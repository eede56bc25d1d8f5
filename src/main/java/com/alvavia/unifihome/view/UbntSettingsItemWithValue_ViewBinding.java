/*
 * Binds the title and value TextViews of UbntSettingsItemWithValue and clears them on unbind.
 * Unlike the item bindings, it has no parent binding to chain to.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntSettingsItemWithValue_ViewBinding implements Unbinder {
    private UbntSettingsItemWithValue target;

    @UiThread
    public UbntSettingsItemWithValue_ViewBinding(UbntSettingsItemWithValue target) {
        this(target, target);
    }

    @UiThread
    public UbntSettingsItemWithValue_ViewBinding(UbntSettingsItemWithValue target, View source) {
        this.target = target;

        // Both views are required, so a layout missing either id fails at bind time.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_settings_item_value_title, "field 'mTitle'", TextView.class);
        target.mValue = Utils.findRequiredViewAsType(source, R.id.view_settings_item_value_value, "field 'mValue'", TextView.class);
    }

    @Override
    public void unbind() {
        UbntSettingsItemWithValue target = this.target;
        // Nulling target first makes any unbind after the first throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mValue = null;
    }
}
