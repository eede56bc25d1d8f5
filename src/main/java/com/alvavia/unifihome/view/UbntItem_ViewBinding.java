/*
 * Root of the item binding chain; every subclass binding calls this constructor and this unbind.
 * It sets the image, title and subtitle fields on UbntItem from a source view, and unbind nulls
 * them.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class UbntItem_ViewBinding implements Unbinder {
    private UbntItem target;

    @UiThread
    public UbntItem_ViewBinding(UbntItem target) {
        this(target, target);
    }

    @UiThread
    public UbntItem_ViewBinding(UbntItem target, View source) {
        this.target = target;

        // The image is optional and may stay null. Title and subtitle are required and throw if
        // their ids are missing or hold another view type.
        target.mImage = Utils.findOptionalViewAsType(source, R.id.view_item_image, "field 'mImage'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_item_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.view_item_subtitle, "field 'mSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and nulling the field makes the first unbind succeed and any second
        // one throw.
        UbntItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mTitle = null;
        target.mSubtitle = null;
    }
}
