/*
 * Feeds a ViewPager whose page 0 is a TitlePage listing every feature, followed by one FeaturePage
 * for each feature with hasPage, in list order. setFeatures rebuilds that subset and an id-to-page
 * map. Row clicks on the title page come back through the private onFeatureClicked: a feature with
 * its own page scrolls the pager, and any other feature goes to the consumer passed to the
 * constructor.
 */
package com.alvavia.unifihome.whatsnew.pages;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.function.Consumer;
import com.alvavia.unifihome.whatsnew.feature.Feature;
import com.alvavia.unifihome.whatsnew.feature.FeaturePage;
import com.alvavia.unifihome.whatsnew.title.TitlePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeaturePageAdapter extends PagerAdapter {

    private final Map<Integer, Integer> featureIdToPageNumber = new HashMap<>();
    private final ArrayList<Feature> featuresWithPages = new ArrayList<>();
    private final ViewPager pager;
    private final Consumer<Feature> onFeatureClicked;
    private final int contentBottom;
    private final int contentBottomSinglePage;
    private final Context context;

    /**
     * Stays empty until setFeatures is called, so a pager attached earlier shows only an empty
     * title page.
     */
    private List<Feature> features = Collections.emptyList();

    public FeaturePageAdapter(
            Context context,
            ViewPager pager,
            Consumer<Feature> onFeatureClicked,
            int contentBottom,
            int contentBottomSinglePage) {
        this.context = context;
        this.pager = pager;
        this.onFeatureClicked = onFeatureClicked;
        this.contentBottom = contentBottom;
        this.contentBottomSinglePage = contentBottomSinglePage;
    }

    @Override
    public int getCount() {
        return 1 + featuresWithPages.size();
    }

    public boolean isMultiPage() {
        return getCount() > 1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ConstraintLayout layout;
        // The view itself is returned as the key object, which is why isViewFromObject compares by
        // identity and destroyItem can cast it back to a View.
        if (position == 0) {
            TitlePage titlePage = new TitlePage(container.getContext(), this::onFeatureClicked);
            titlePage.setFeatures(features);
            titlePage.setContentBottom(getContentBottom());
            layout = titlePage;
        } else {
            FeaturePage featurePage = new FeaturePage(context);
            // Position 1 maps to index 0 because the title occupies page 0.
            featurePage.setFeature(featuresWithPages.get(position - 1));
            layout = featurePage;
        }
        container.addView(layout);
        return layout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and re-create every page after
        // notifyDataSetChanged, so the title page gets the new list and the new content bottom.
        return POSITION_NONE;
    }

    public void setFeatures(List<Feature> features) {
        featuresWithPages.clear();
        featureIdToPageNumber.clear();

        this.features = features;
        // features must not be null, because the loop dereferences it.
        for (Feature feature : features) {
            if (feature.hasPage) {
                featuresWithPages.add(feature);
                // The size after adding equals the page index, since page 0 is the title. For
                // features A (no page), B and C, this maps B to 1 and C to 2, and getCount gives
                // 3. A repeated id keeps its last page.
                featureIdToPageNumber.put(feature.id, featuresWithPages.size());
            }
        }
        notifyDataSetChanged();
    }

    private void onFeatureClicked(Feature feature) {
        Integer pageNumber = featureIdToPageNumber.get(feature.id);
        if (pageNumber != null) {
            pager.setCurrentItem(pageNumber);
        } else {
            onFeatureClicked.accept(feature);
        }
    }

    private int getContentBottom() {
        // More than one page selects contentBottomSinglePage, and a lone title page selects
        // contentBottom; the value is read when the title page is built.
        return isMultiPage() ? contentBottomSinglePage : contentBottom;
    }
}
