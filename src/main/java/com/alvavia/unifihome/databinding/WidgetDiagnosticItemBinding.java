/*
 * Binds the five views of the widget_diagnostic_item layout: a status container, a status image, a
 * progress bar, and title and subtitle texts. inflate attaches the layout's children directly to
 * the given parent and then binds against that parent, so getRoot returns the caller's view group.
 * bind looks up each child in a fixed order and throws on the first one that is absent, so a built
 * binding always holds every field non-null.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class WidgetDiagnosticItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout containerStatus;

    @NonNull
    public final AppCompatImageView imgStatus;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final AppCompatTextView textSubtitle;

    @NonNull
    public final AppCompatTextView textTitle;

    private WidgetDiagnosticItemBinding(@NonNull View rootView,
            @NonNull FrameLayout containerStatus, @NonNull AppCompatImageView imgStatus,
            @NonNull MaterialProgressBar progressBar, @NonNull AppCompatTextView textSubtitle,
            @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.containerStatus = containerStatus;
        this.imgStatus = imgStatus;
        this.progressBar = progressBar;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetDiagnosticItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the children land inside it and parent
        // becomes the root; calling it again on the same parent adds another set of children.
        inflater.inflate(R.layout.widget_diagnostic_item, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetDiagnosticItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup leave with break, skipping the constructor and
        // reaching the shared error path with id set to the view that was not found.
        missingId: {
            id = R.id.container_status;
            FrameLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
            if (containerStatus == null) {
                break missingId;
            }

            id = R.id.img_status;
            AppCompatImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // findChildViewById returns a generic type that is cast to MaterialProgressBar on
            // assignment, so a view of another type under this id fails with a ClassCastException.
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_subtitle;
            AppCompatTextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new WidgetDiagnosticItemBinding(rootView, containerStatus, imgStatus,
                    progressBar, textSubtitle, textTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
