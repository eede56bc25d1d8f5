/*
 * A ConstraintLayout that works as a bottom sheet, showing feature pages in a ViewPager with dot
 * indicators. The constructor inflates the layout and wires up the pager, the dots and the close
 * and primary buttons. The sheet behavior and the page adapter are only built later, in a one-shot
 * global layout listener, once view heights are known. Until that listener runs, features given to
 * setFeatures and states requested by hide or expand are kept in fields, and the listener applies
 * them. hide calls the dismissal listener only after expand has been called at least once.
 */
package com.alvavia.unifihome.whatsnew;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.view.UbntFancyButton;
import com.alvavia.unifihome.whatsnew.feature.Feature;
import com.alvavia.unifihome.whatsnew.pages.FeaturePageAdapter;
import com.alvavia.unifihome.whatsnew.pages.MerryGoRoundOnPageChangeListener;
import com.alvavia.unifihome.whatsnew.pages.NoSwipeBottomSheetBehavior;

import java.util.List;

public class WhatsNewBottomSheet extends ConstraintLayout {

    private final TabLayout dots;
    private final ViewPager pager;
    private BottomSheetBehavior<View> sheet;
    private List<Feature> features;
    private FeaturePageAdapter pageAdapter;
    /**
     * null means no state was requested before the first layout. In that case the listener sets it
     * to hidden, so the sheet starts hidden unless expand was called earlier.
     */
    private Integer pendingSheetState = null;

    private OnDismissedListener onDismissed;
    /**
     * Set by expand and never cleared. After one expand, every later hide notifies the listener.
     */
    private boolean wasExpanded;

    public WhatsNewBottomSheet(@NonNull Context context) {
        this(context, null);
    }

    public WhatsNewBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WhatsNewBottomSheet(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_whats_new_bottom_sheet, this, true);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // manually override bottom sheet to disable default swipe scrolling
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
                // Casting the layout params requires the parent to be a CoordinatorLayout; with
                // any other parent the cast throws ClassCastException.
                layoutParams.setBehavior(new NoSwipeBottomSheetBehavior<>(context, attrs));
                setLayoutParams(layoutParams);

                // setup sheet behavior
                sheet = BottomSheetBehavior.from(WhatsNewBottomSheet.this);
                sheet.setHideable(true);
                sheet.setFitToContents(true);
                sheet.setSkipCollapsed(true);

                // make sure it stays in the right state
                if (pendingSheetState == null) {
                    pendingSheetState = BottomSheetBehavior.STATE_HIDDEN;
                }

                // create page adapter, so we can render the text and next button
                final int availableHeight = getHeight() - dots.getTop();
                final int nextButtonHeight = dots.getHeight();

                pageAdapter = new FeaturePageAdapter(
                        context,
                        pager,
                        WhatsNewBottomSheet.this::onFeatureClicked,
                        availableHeight,
                        availableHeight - nextButtonHeight
                );

                // Replays any features stored before the adapter existed. pageAdapter is now set,
                // so setFeatures hands them to the adapter and clears the stored copy.
                setFeatures(features);
                pager.setAdapter(pageAdapter);
                // Must come after sheet is assigned, because applyPendingSheetState uses sheet
                // without a null check.
                applyPendingSheetState();

                // Removing the listener stops the behavior and adapter from being rebuilt on every
                // later layout pass.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        ((ImageView) findViewById(R.id.close_button)).setOnClickListener(v -> hide());

        // set up pager
        pager = findViewById(R.id.pager);

        // set up pager dots
        dots = findViewById(R.id.dots);
        // Passing true keeps the dots in step with later adapter changes. This matters because the
        // adapter is only set later, inside the layout listener.
        dots.setupWithViewPager(pager, true);
        pager.addOnPageChangeListener(new MerryGoRoundOnPageChangeListener(pager));

        final UbntFancyButton primaryButton = findViewById(R.id.primary_button);
        // The green button selector is used only when the theme's colorPrimary matches the default
        // green color exactly.
        if (Util.getThemeAttrColor(getContext(), R.attr.colorPrimary) ==
                ContextCompat.getColor(getContext(), R.color.generator_button_default_green)) {
            primaryButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
        }

        // set up next button
        primaryButton.setOnClickListener(v -> hide());
    }

    private void onFeatureClicked(Feature feature) {

    }

    public void hide() {
        setSheetState(BottomSheetBehavior.STATE_HIDDEN);
        if (wasExpanded && onDismissed != null) {
            onDismissed.onDismissed();
        }
    }

    public void expand() {
        setSheetState(BottomSheetBehavior.STATE_EXPANDED);
        wasExpanded = true;
    }

    /**
     * Must only be called after the first layout pass, because sheet is first assigned in the
     * layout listener.
     */
    public boolean isExpanded() {
        return sheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void insetTop(int top) {
        // Changes only the top padding and keeps the left, right and bottom values.
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setOnDismissedListener(OnDismissedListener onDismissed) {
        this.onDismissed = onDismissed;
    }

    /**
     * Before the first layout the list is only stored. After it, the adapter gets the list, and
     * the dots are shown only when the adapter reports more than one page.
     */
    public void setFeatures(List<Feature> features) {
        if (pageAdapter != null) {
            pageAdapter.setFeatures(features);
            dots.setVisibility(pageAdapter.isMultiPage() ? View.VISIBLE : View.GONE);
            this.features = null;
        } else {
            this.features = features;
        }
    }

    /**
     * this is required because we do not know the proper height and
     * internal layout until after the layout listener fires, so there is a
     * small period on init where we do not have a sheet state in which case
     * we want to set it when we have one.
     */
    private void setSheetState(@BottomSheetBehavior.State int state) {
        if (sheet != null) {
            sheet.setState(state);
        } else {
            pendingSheetState = state;
        }
    }

    private void applyPendingSheetState() {
        if (pendingSheetState != null) {
            sheet.setState(pendingSheetState);
        }
    }

    @FunctionalInterface
    public interface OnDismissedListener {
        void onDismissed();
    }
}
