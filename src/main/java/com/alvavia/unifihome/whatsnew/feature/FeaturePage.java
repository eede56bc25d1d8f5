/*
 * Pager page that shows one feature's title, description and image; FeaturePageAdapter builds one
 * for each feature with hasPage.
 */
package com.alvavia.unifihome.whatsnew.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alvavia.unifihome.R;

public class FeaturePage extends ConstraintLayout {

    private final TextView title;
    private final TextView description;
    private final ImageView image;

    public FeaturePage(Context context) {
        this(context, null);
    }

    public FeaturePage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeaturePage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_whats_new_feature_page, this, true);
        title = findViewById(R.id.title);
        description = findViewById(R.id.description);
        image = findViewById(R.id.image);
    }

    public void setFeature(Feature feature) {
        title.setText(feature.title);
        description.setText(feature.description);

        Integer image = feature.image;
        // A null image passes 0, which leaves the image view without a drawable.
        this.image.setImageResource(image != null ? image : 0);
    }
}
