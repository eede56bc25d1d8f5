/*
 * Binds the two text views of the widget_adp_setting layout, a name and a status, after they have
 * been inflated straight into a caller-supplied parent, so the parent itself serves as the root.
 * inflate adds the layout's children to that parent and hands the parent to bind, which looks up
 * each required child by id and fails fast when one is missing.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class WidgetAdpSettingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView textName;

    @NonNull
    public final AppCompatTextView textStatus;

    private WidgetAdpSettingBinding(@NonNull View rootView, @NonNull AppCompatTextView textName,
            @NonNull AppCompatTextView textStatus) {
        this.rootView = rootView;
        this.textName = textName;
        this.textStatus = textStatus;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetAdpSettingBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null parent this overload attaches the inflated children to it, so the
        // parent, not a new view, is the root that bind searches and getRoot returns.
        inflater.inflate(R.layout.widget_adp_setting, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetAdpSettingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_name;
            AppCompatTextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_status;
            AppCompatTextView textStatus = ViewBindings.findChildViewById(rootView, id);
            if (textStatus == null) {
                break missingId;
            }

            return new WidgetAdpSettingBinding(rootView, textName, textStatus);
        }
        // id still holds the lookup that failed, so the message names the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
