/*
 * ButterKnife binding for ProgressOverlay: the constructor assigns the container, progress bar,
 * status image and message views found by id in the source view, and unbind sets them back to
 * null.
 */
package com.alvavia.unifihome.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ProgressOverlay_ViewBinding implements Unbinder
{
    private ProgressOverlay target;

    public ProgressOverlay_ViewBinding(ProgressOverlay target)
    {
        // Searches the overlay's own children when no separate source view is given.
        this(target, target);
    }

    public ProgressOverlay_ViewBinding(ProgressOverlay target, View source)
    {
        this.target = target;

        target.mProgressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'mProgressContainer'", ViewGroup.class);
        // The view must be a MaterialProgressBar, or the required-type lookup fails with an error
        // naming mProgress.
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.view_status_progress, "field 'mProgress'", MaterialProgressBar.class);
        target.mImage = Utils.findRequiredViewAsType(source, R.id.view_status_image, "field 'mImage'", ImageView.class);
        target.mMessage = Utils.findRequiredViewAsType(source, R.id.progress_message, "field 'mMessage'", TextView.class);
    }

    @Override
    public void unbind()
    {
        ProgressOverlay target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeated unbind throws instead of clearing the fields
        // twice.
        this.target = null;

        target.mProgressContainer = null;
        target.mProgress = null;
        target.mImage = null;
        target.mMessage = null;
    }
}
