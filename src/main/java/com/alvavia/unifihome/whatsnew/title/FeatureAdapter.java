/*
 * Drives the title page's RecyclerView. setFeatures wraps each Feature in a FeatureItem tagged
 * FIRST, MIDDLE or LAST and submits the list for diffing. setContentBottom stores the extra space
 * for the last row, which onBindViewHolder hands to the holder before it binds.
 */
package com.alvavia.unifihome.whatsnew.title;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import com.annimon.stream.function.Consumer;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.whatsnew.feature.Feature;

import java.util.ArrayList;
import java.util.List;

class FeatureAdapter extends ListAdapter<FeatureItem, FeatureHolder> {

    private final Consumer<Feature> onFeatureClicked;

    /**
     * Stays 0 until setContentBottom is called, so the last row starts with no extra space.
     */
    private int contentBottom = 0;

    FeatureAdapter(Consumer<Feature> onFeatureClicked) {
        super(FeatureItem.DIFF_CALLBACK);
        this.onFeatureClicked = onFeatureClicked;
    }

    @NonNull
    @Override
    public FeatureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_whats_new, parent, false);
        return new FeatureHolder(view, onFeatureClicked);
    }

    @Override
    public void onBindViewHolder(@NonNull FeatureHolder holder, int position) {
        // The current inset is handed on at each bind, so a change also reaches existing holders.
        holder.lastInsetBottom = contentBottom;
        holder.bind(getItem(position));
    }

    void setFeatures(List<Feature> features) {
        if (features == null) {
            // A null list clears all rows; an empty list also leaves none, because the loop below
            // does not run.
            submitList(null);
        } else {
            ArrayList<FeatureItem> items = new ArrayList<>();
            int lastFeatureIndex = features.size() - 1;
            FeatureItem.Position position;
            for (int i = 0; i <= lastFeatureIndex; ++i) {
                // Index 0 is tested first, so a one-item list gets FIRST and has no LAST row; four
                // items give FIRST, MIDDLE, MIDDLE, LAST.
                if (i == 0) {
                    position = FeatureItem.Position.FIRST;
                } else if (i == lastFeatureIndex) {
                    position = FeatureItem.Position.LAST;
                } else {
                    position = FeatureItem.Position.MIDDLE;
                }
                Feature feature = features.get(i);
                items.add(new FeatureItem(feature, position));
            }
            submitList(items);
        }
    }

    void setContentBottom(int contentBottom) {
        boolean changed = this.contentBottom != contentBottom;
        this.contentBottom = contentBottom;
        // Only a LAST row reads the inset, so a change rebinds just the final item, and an
        // unchanged value rebinds nothing.
        if (changed) {
            notifyLastItemChanged();
        }
    }

    private void notifyLastItemChanged() {
        // Guards an empty list, where the last index would be -1.
        if (getItemCount() > 0) {
            notifyItemChanged(getItemCount() - 1);
        }
    }
}
