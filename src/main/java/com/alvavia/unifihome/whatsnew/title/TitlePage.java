/*
 * First page of the pager. It inflates its layout, puts a FeatureAdapter on a vertical
 * RecyclerView and forwards the feature list and the bottom content space to it. Every constructor
 * runs through the four-argument one, so the adapter exists before setFeatures or setContentBottom
 * can be called.
 */
package com.alvavia.unifihome.whatsnew.title;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.function.Consumer;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.whatsnew.feature.Feature;

import java.util.List;

public class TitlePage extends ConstraintLayout {

    private final FeatureAdapter adapter;

    public TitlePage(Context context, Consumer<Feature> onFeatureClicked) {
        this(context, null, onFeatureClicked);
    }

    public TitlePage(Context context, AttributeSet attrs, Consumer<Feature> onFeatureClicked) {
        this(context, attrs, 0, onFeatureClicked);
    }

    public TitlePage(Context context, AttributeSet attrs, int defStyleAttr, Consumer<Feature> onFeatureClicked) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_whats_new_title_page, this, true);

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(context));

        adapter = new FeatureAdapter(onFeatureClicked);
        list.setAdapter(adapter);
    }

    public TitlePage(Context context, AttributeSet attrs, int defStyleAttr) {
        // Without a consumer, row clicks do nothing.
        this(context, attrs, defStyleAttr, feature -> {});
    }

    public void setFeatures(List<Feature> features) {
        adapter.setFeatures(features);
    }

    public void setContentBottom(int contentBottom) {
        // One value sets both the shade height and the inset that the adapter gives its LAST row.
        setShadeHeight(contentBottom);
        adapter.setContentBottom(contentBottom);
    }

    private void setShadeHeight(int height) {
        View view = findViewById(R.id.bottom_shade);

        // A value of 0 hides the shade with GONE and leaves its height as it was; any other value
        // shows it at that height.
        boolean hide = height == 0;
        view.setVisibility(hide ? View.GONE : View.VISIBLE);
        if (hide) {
            return;
        }

        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.height = height;
        view.setLayoutParams(lp);
    }
}
