/*
 * Binds the widget_port_status layout, made of an icon, a plain View with id line and a status
 * text, after inflating it straight into a given parent that then acts as the root. bind looks up
 * the three ids in order and throws naming the first one absent.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class WidgetPortStatusBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView iconStatus;

    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView textStatus;

    private WidgetPortStatusBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconStatus, @NonNull View line,
            @NonNull AppCompatTextView textStatus) {
        this.rootView = rootView;
        this.iconStatus = iconStatus;
        this.line = line;
        this.textStatus = textStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetPortStatusBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This overload attaches the children to parent, so bind must search parent and getRoot
        // hands back the caller's own view group.
        inflater.inflate(R.layout.widget_port_status, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetPortStatusBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.icon_status;
            AppCompatImageView iconStatus = ViewBindings.findChildViewById(rootView, id);
            if (iconStatus == null) {
                break missingId;
            }

            id = R.id.line;
            // line is kept as a plain View, so a view of any type under that id satisfies the
            // lookup.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.text_status;
            AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            return new WidgetPortStatusBinding(rootView, iconStatus, line, textStatus);
        }
        // id still holds the failed lookup here, because every earlier success moved on to the
        // next assignment before any break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
