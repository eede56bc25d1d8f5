/*
 * ButterKnife binding for ListItem: the constructor looks up the four child views by id in the
 * source view and assigns them to the target's fields, and unbind clears them again.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

public class ListItem_ViewBinding implements Unbinder
{
    private ListItem target;

    public ListItem_ViewBinding(ListItem target)
    {
        // The single-argument form searches the ListItem itself for the children.
        this(target, target);
    }

    public ListItem_ViewBinding(ListItem target, View source)
    {
        this.target = target;

        // Each lookup fails with an error naming the field if the id is absent or the view has the
        // wrong type.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.view_list_item_container, "field 'mContainer'", ViewGroup.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.view_list_item_title, "field 'mTitle'", TextView.class);
        target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.view_list_item_subtitle, "field 'mSubtitle'", TextView.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.view_list_item_image, "field 'mImage'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        ListItem target = this.target;
        // A second unbind call throws because the target reference was already cleared by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mTitle = null;
        target.mSubtitle = null;
        target.mImage = null;
    }
}
