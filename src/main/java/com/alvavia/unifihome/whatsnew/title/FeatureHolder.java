/*
 * Holds one row of the title list and fills it from a FeatureItem: icon, a year/month label with
 * the month part, title, description, an optional image, a bottom guideline offset and a vertical
 * stripe. The row position decides the last two, so bind rewrites them on every call, because
 * RecyclerView reuses a holder for rows at any position. A click passes the currently bound
 * Feature to the consumer.
 */
package com.alvavia.unifihome.whatsnew.title;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.whatsnew.feature.Feature;

import java.text.SimpleDateFormat;
import java.util.Locale;

class FeatureHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout root;
    private final ImageView icon;
    private final TextView date;
    private final TextView title;
    private final TextView description;
    private final ImageView image;
    private final Guideline bottom;
    private final View stripe;
    private final ImageView iconBackground;

    /**
     * Built once per holder and reused on each bind: solid grey for rows before the end, and a
     * grey-to-transparent fade for the last row.
     */
    private final Drawable greyColorDrawable;
    private final Drawable greyGradientDrawable;
    /**
     * Extra space below the last row. The adapter sets it before each bind.
     */
    int lastInsetBottom;

    /**
     * Stays null until the first bind, and the click listener ignores clicks until then.
     */
    private Feature feature = null;

    FeatureHolder(View itemView, Consumer<Feature> onFeatureClicked) {
        super(itemView);

        this.root = itemView.findViewById(R.id.root);
        this.icon = itemView.findViewById(R.id.icon);
        this.date = itemView.findViewById(R.id.date);
        this.title = itemView.findViewById(R.id.title);
        this.description = itemView.findViewById(R.id.description);
        this.image = itemView.findViewById(R.id.image);
        this.bottom = itemView.findViewById(R.id.bottom);
        this.stripe = itemView.findViewById(R.id.stripe);
        this.iconBackground = itemView.findViewById(R.id.icon_background);

        itemView.setOnClickListener(v -> {
            if (feature != null) {
                onFeatureClicked.accept(feature);
            }
        });

        // stripe drawables

        Context context = itemView.getContext();
        int greyColor = ContextCompat.getColor(context, R.color.gaming_wizard_grey);
        int transparentColor = ContextCompat.getColor(context, android.R.color.transparent);
        this.greyColorDrawable = new ColorDrawable(greyColor);
        this.greyGradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] { greyColor, transparentColor });
    }

    void bind(FeatureItem item) {

        int greenColor = ContextCompat.getColor(itemView.getContext(), R.color.generator_button_default_green);
        // The green circles background is set only when the theme's colorPrimary equals that
        // green; otherwise the layout's own image stays.
        if (Util.getThemeAttrColor(itemView.getContext(), R.attr.colorPrimary) == greenColor) {
            iconBackground.setImageResource(R.drawable.bg_green_circles);
        }

        feature = item.feature;

        Integer icon = item.feature.icon;
        if (icon != null) {
            this.icon.setImageResource(icon);
        } else {
            this.icon.setImageDrawable(null);
        }

        // MonthPart.toString supplies B, M or E, so the label reads year/month followed by a slash
        // and one of those letters.
        String dateString = String.format(
                "%s/%s",
                new SimpleDateFormat("yyyy/MM", Locale.getDefault()).format(item.feature.date),
                item.feature.monthPart);
        this.date.setText(dateString);

        this.title.setText(item.feature.title);

        this.description.setText(item.feature.description);

        updateImage(item.feature);

        updateBottomInset(item.position);

        updateStripe(item.position);
    }

    private void updateImage(Feature feature) {
        Integer image = feature.image;
        // The resource is set even when the image is hidden. A null image sets 0, which leaves the
        // view without a drawable.
        int visibility = feature.showImageInItemView && image != null ? View.VISIBLE : View.GONE;
        this.image.setImageResource(image != null ? image : 0);
        this.image.setVisibility(visibility);
    }

    private void updateBottomInset(FeatureItem.Position position) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bottom.getLayoutParams();
        // guideEnd is the guideline's distance from the row's bottom edge. Every row writes it, so
        // a recycled holder that used to be last goes back to 0. setLayoutParams applies the
        // change.
        layoutParams.guideEnd = getBottomInset(position);
        bottom.setLayoutParams(layoutParams);
    }

    private int getBottomInset(FeatureItem.Position position) {
        switch (position) {
            case LAST:
                return lastInsetBottom;
        }
        return 0;
    }

    private void updateStripe(FeatureItem.Position position) {

        Drawable background;
        switch (position) {
            case LAST:
                background = greyGradientDrawable;
                break;
            default:
                background = greyColorDrawable;
                break;
        }
        stripe.setBackground(background);

        ConstraintSet constraintSet = new ConstraintSet();
        // The set is cloned from the row's current constraints, so only the stripe's top
        // connection changes.
        constraintSet.clone(root);

        int targetToAttach = 0;
        if (position == FeatureItem.Position.FIRST) {
            targetToAttach = R.id.date;
        }
        // A FIRST row's stripe starts below the date view. Other rows use target 0, which is
        // ConstraintSet.PARENT_ID, so their stripe starts at the row's top and joins the row
        // above.
        int sideToAttach = position == FeatureItem.Position.FIRST ? ConstraintSet.BOTTOM : ConstraintSet.TOP;
        constraintSet.connect(R.id.stripe, ConstraintSet.TOP, targetToAttach, sideToAttach);

        constraintSet.applyTo(root);
    }
}
