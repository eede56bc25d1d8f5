/*
 * Binds the five pin fields of the widget_teleport_code layout, each an AppCompatEditText, which
 * are inflated directly into a caller-supplied parent. inflate attaches the layout's children and
 * binds against the parent, so getRoot returns that parent. bind resolves pin_field_1 through
 * pin_field_5 in that order and throws for the first id with no matching child.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class WidgetTeleportCodeBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The five pin fields are separate fields rather than a list, so code that walks them must
     * name each field in turn.
     */
    @NonNull
    public final AppCompatEditText pinField1;

    @NonNull
    public final AppCompatEditText pinField2;

    @NonNull
    public final AppCompatEditText pinField3;

    @NonNull
    public final AppCompatEditText pinField4;

    @NonNull
    public final AppCompatEditText pinField5;

    private WidgetTeleportCodeBinding(@NonNull View rootView,
            @NonNull AppCompatEditText pinField1, @NonNull AppCompatEditText pinField2,
            @NonNull AppCompatEditText pinField3, @NonNull AppCompatEditText pinField4,
            @NonNull AppCompatEditText pinField5) {
        this.rootView = rootView;
        this.pinField1 = pinField1;
        this.pinField2 = pinField2;
        this.pinField3 = pinField3;
        this.pinField4 = pinField4;
        this.pinField5 = pinField5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WidgetTeleportCodeBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Because the children are added to parent, inflating twice into the same parent adds a
        // second set of pin fields under the same ids.
        inflater.inflate(R.layout.widget_teleport_code, parent);
        return bind(parent);
    }

    @NonNull
    public static WidgetTeleportCodeBinding bind(@NonNull View rootView) {
        int id;
        // If pin_field_3 is missing, fields 1 and 2 are found, id becomes pin_field_3's id, and
        // the break skips the remaining lookups and the constructor, so the message names
        // pin_field_3.
        missingId: {
            id = R.id.pin_field_1;
            AppCompatEditText pinField1 = ViewBindings.findChildViewById(rootView, id);
            if (pinField1 == null) {
                break missingId;
            }

            id = R.id.pin_field_2;
            AppCompatEditText pinField2 = ViewBindings.findChildViewById(rootView, id);
            if (pinField2 == null) {
                break missingId;
            }

            id = R.id.pin_field_3;
            AppCompatEditText pinField3 = ViewBindings.findChildViewById(rootView, id);
            if (pinField3 == null) {
                break missingId;
            }

            id = R.id.pin_field_4;
            AppCompatEditText pinField4 = ViewBindings.findChildViewById(rootView, id);
            if (pinField4 == null) {
                break missingId;
            }

            id = R.id.pin_field_5;
            AppCompatEditText pinField5 = ViewBindings.findChildViewById(rootView, id);
            if (pinField5 == null) {
                break missingId;
            }

            // Only reached with all five fields found, so the binding never holds a null pin
            // field.
            return new WidgetTeleportCodeBinding(rootView, pinField1, pinField2, pinField3,
                    pinField4, pinField5);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
