/*
 * Binds the widget_unable_to_locate_device layout: a btnSearchForAmplifiDevices text view, a
 * containerRule4 layout and three texts including a title. inflate adds the layout's children
 * straight into the caller's parent and passes that parent to bind, so the parent is the root
 * returned by getRoot. bind resolves the five ids in a fixed order and throws a
 * NullPointerException naming the first one with no matching child, so callers get either a
 * complete binding or an exception.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class WidgetUnableToLocateDeviceBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatTextView btnSearchForAmplifiDevices;

    @NonNull
    public final LinearLayoutCompat containerRule4;

    @NonNull
    public final AppCompatTextView textHereAreSomeTroubleshootingSuggestions;

    @NonNull
    public final AppCompatTextView textRule4Description;

    @NonNull
    public final AppCompatTextView textTitle;

    private WidgetUnableToLocateDeviceBinding(@NonNull View rootView,
            @NonNull AppCompatTextView btnSearchForAmplifiDevices,
            @NonNull LinearLayoutCompat containerRule4,
            @NonNull AppCompatTextView textHereAreSomeTroubleshootingSuggestions,
            @NonNull AppCompatTextView textRule4Description,
            @NonNull AppCompatTextView textTitle) {
        this.rootView = rootView;
        this.btnSearchForAmplifiDevices = btnSearchForAmplifiDevices;
        this.containerRule4 = containerRule4;
        this.textHereAreSomeTroubleshootingSuggestions = textHereAreSomeTroubleshootingSuggestions;
        this.textRule4Description = textRule4Description;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetUnableToLocateDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // parent must already exist and accept children; the inflated views join its existing
        // children rather than replacing them.
        inflater.inflate(R.layout.widget_unable_to_locate_device, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetUnableToLocateDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This is the first lookup: if the search button is missing, nothing else is checked
            // and the exception names btn_search_for_amplifi_devices.
            id = R.id.btn_search_for_amplifi_devices;
            AppCompatTextView btnSearchForAmplifiDevices = ViewBindings.findChildViewById(rootView, id);
            if (btnSearchForAmplifiDevices == null) {
                break missingId;
            }

            id = R.id.container_rule_4;
            LinearLayoutCompat containerRule4 = ViewBindings.findChildViewById(rootView, id);
            if (containerRule4 == null) {
                break missingId;
            }

            id = R.id.text_here_are_some_troubleshooting_suggestions;
            AppCompatTextView textHereAreSomeTroubleshootingSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (textHereAreSomeTroubleshootingSuggestions == null) {
                break missingId;
            }

            id = R.id.text_rule_4_description;
            AppCompatTextView textRule4Description = ViewBindings.findChildViewById(rootView, id);
            if (textRule4Description == null) {
                break missingId;
            }

            // text_title is an id name that another layout in this package also uses, but
            // findChildViewById searches only under rootView, so a title elsewhere in the window
            // does not satisfy it.
            id = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            return new WidgetUnableToLocateDeviceBinding(rootView, btnSearchForAmplifiDevices,
                    containerRule4, textHereAreSomeTroubleshootingSuggestions,
                    textRule4Description, textTitle);
        }
        // The labeled break lands here with id set to the failed lookup, which getResourceName
        // turns into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
