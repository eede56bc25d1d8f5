/*
 * Binds the four views of the DFS hint layout, two labels each paired with an icon, to typed
 * fields, either by inflating the layout or by wrapping a view that is already inflated. Both
 * inflate overloads end in bind, which checks every required child before it builds the binding. A
 * missing child makes bind throw with that view's resource name, so a binding never holds a null
 * field.
 */
package com.alvavia.unifihome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alvavia.unifihome.R;

public final class ViewSelectableChannelDfsHintBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView full;
    @NonNull
    public final ImageView fullIcon;
    @NonNull
    public final TextView quick;
    @NonNull
    public final ImageView quickIcon;

    private ViewSelectableChannelDfsHintBinding(@NonNull final ConstraintLayout rootView, @NonNull final TextView full, @NonNull final ImageView fullIcon, @NonNull final TextView quick, @NonNull final ImageView quickIcon) {
        this.rootView = rootView;
        this.full = full;
        this.fullIcon = fullIcon;
        this.quick = quick;
        this.quickIcon = quickIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectableChannelDfsHintBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectableChannelDfsHintBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Always inflates unattached so that attaching stays under this method's control; a
        // non-null parent still supplies the layout params.
        final View root = inflater.inflate(R.layout.view_selectable_channel_dfs_hint, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectableChannelDfsHintBinding bind(@NonNull final View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported by name.
        int id;
        // Each lookup runs only if the one before it succeeded, so the first missing view leaves
        // its id in id when control falls out of the labelled block.
        missingId: {
            id = R.id.full;
            final TextView full = ViewBindings.findChildViewById(rootView, id);
            if (full != null) {
                id = R.id.full_icon;
                final ImageView fullIcon = ViewBindings.findChildViewById(rootView, id);
                if (fullIcon != null) {
                    id = R.id.quick;
                    final TextView quick = ViewBindings.findChildViewById(rootView, id);
                    if (quick != null) {
                        id = R.id.quick_icon;
                        final ImageView quickIcon = ViewBindings.findChildViewById(rootView, id);
                        if (quickIcon != null) {
                            // The cast requires the layout's root to be a ConstraintLayout; any
                            // other root type throws ClassCastException.
                            return new ViewSelectableChannelDfsHintBinding((ConstraintLayout) rootView, full, fullIcon, quick, quickIcon);
                        }
                    }
                }
            }
            break missingId;
        }
        // Turns the id into its resource name, so a missing quick label is reported by name rather
        // than by a raw integer.
        final String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
