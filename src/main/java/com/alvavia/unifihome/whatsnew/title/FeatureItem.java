/*
 * Pairs a Feature with its place in the title list and supplies the DiffUtil callback that
 * FeatureAdapter diffs with.
 */
package com.alvavia.unifihome.whatsnew.title;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.alvavia.unifihome.whatsnew.feature.Feature;

class FeatureItem {

    enum Position {
        FIRST, MIDDLE, LAST,
    }

    static final DiffUtil.ItemCallback<FeatureItem> DIFF_CALLBACK = new DiffUtil.ItemCallback<FeatureItem>() {
        @Override
        public boolean areItemsTheSame(@NonNull FeatureItem oldItem, @NonNull FeatureItem newItem) {
            // Position is part of an item's identity. When a list grows, the old LAST row counts
            // as a new item and is rebound with a middle stripe and no inset.
            return oldItem.feature.id == newItem.feature.id
                    && oldItem.position == newItem.position;
        }

        @Override
        public boolean areContentsTheSame(@NonNull FeatureItem oldItem, @NonNull FeatureItem newItem) {
            // The old item's date, title and description are dereferenced, so they must not be
            // null. Changes only to the icon, image, flags or month part are not seen as content
            // changes.
            return oldItem.feature.id == newItem.feature.id
                    && oldItem.feature.date.equals(newItem.feature.date)
                    && oldItem.feature.title.equals(newItem.feature.title)
                    && oldItem.feature.description.equals(newItem.feature.description);
        }
    };

    final Feature feature;
    final Position position;

    public FeatureItem(Feature feature, Position position) {
        this.feature = feature;
        this.position = position;
    }
}
