/*
 * A ConstraintLayout that inflates its own sheet content and acts as a bottom sheet inside a
 * CoordinatorLayout. On the first global layout it installs a NoSwipeBottomSheetBehavior and
 * applies any state asked for earlier. If none was asked for, it starts hidden. Until then, hide
 * and expand only record the state they want. The cancel button reports the disable request and
 * then hides the sheet, while the close button only hides it. Listeners are told of a dismissal
 * only after expand has been called at least once.
 */
package com.alvavia.unifihome.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.common.NoSwipeBottomSheetBehavior;

public class HomeKitBottomSheet extends ConstraintLayout {

    /**
     * The last state requested before the behavior existed. Null means none, and the first layout
     * replaces it with hidden.
     */
    private Integer pendingSheetState = null;
    private BottomSheetBehavior<View> sheet;
    /**
     * Set by expand and never reset, so after one expand every later hide fires onDismissed.
     */
    private boolean wasExpanded;

    @FunctionalInterface
    public interface OnDismissedListener {
        void onDismissed();
    }

    @FunctionalInterface
    public interface OnHomeKitDisableListener {
        void onHomeKitDisabled();
    }

    private OnDismissedListener onDismissedListener;

    private OnHomeKitDisableListener onHomeKitDisabledListener;

    public HomeKitBottomSheet(Context context) {
        this(context, null);
    }

    public HomeKitBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeKitBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.fragment_home_kit_bottomsheet, this, true);
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The cast requires the parent to be a CoordinatorLayout. Any other parent throws
                // ClassCastException here.
                CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) getLayoutParams();
                lp.setBehavior(new NoSwipeBottomSheetBehavior<>(context, attrs));
                setLayoutParams(lp);
                sheet = BottomSheetBehavior.from(HomeKitBottomSheet.this);
                sheet.setHideable(true);
                sheet.setFitToContents(true);
                sheet.setSkipCollapsed(true);
                // For example, if expand() runs before the first layout, STATE_EXPANDED is queued
                // and the sheet opens expanded. With no earlier call, it opens hidden.
                if (pendingSheetState == null) {
                    pendingSheetState = BottomSheetBehavior.STATE_HIDDEN;
                }
                applyPendingSheetState();
                // Removing the listener installs the behavior once. Otherwise every layout pass
                // would replace the behavior and reapply the queued state.
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        final View cancelButton = findViewById(R.id.cancel_button);
        final View closeButton = findViewById(R.id.close_button);

        cancelButton.setOnClickListener(v -> {
            // The disable listener runs before hide, so it fires before any dismissal callback.
            disableHomeKit();
            hide();
        });
        closeButton.setOnClickListener(v -> hide());
    }

    private void disableHomeKit() {
        if (onHomeKitDisabledListener != null) {
            onHomeKitDisabledListener.onHomeKitDisabled();
        }
    }

    public void hide() {
        setSheetState(BottomSheetBehavior.STATE_HIDDEN);
        // The state is set even if the sheet was never expanded, but onDismissed fires only after
        // an earlier expand.
        if (wasExpanded && onDismissedListener != null) {
            onDismissedListener.onDismissed();
        }
    }

    public void expand() {
        setSheetState(BottomSheetBehavior.STATE_EXPANDED);
        wasExpanded = true;
    }

    public boolean isExpanded() {
        return sheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public void insetTop(int inset) {
        // Only the top padding changes. The other three sides keep their current values.
        setPadding(getPaddingLeft(), inset, getPaddingRight(), getPaddingBottom());
    }

    public void setOnDismissedListener(OnDismissedListener onDismissedListener) {
        this.onDismissedListener = onDismissedListener;
    }

    public void setOnHomeKitDisableListener(OnHomeKitDisableListener onHomeKitDisabledListener) {
        this.onHomeKitDisabledListener = onHomeKitDisabledListener;
    }

    /**
     * Before the first layout, repeated calls overwrite one another, so only the last state
     * requested is applied.
     */
    private void setSheetState(int state) {
        if (this.sheet != null) {
            this.sheet.setState(state);
        } else {
            this.pendingSheetState = state;
        }
    }

    private void applyPendingSheetState() {
        if (this.pendingSheetState != null) {
            this.sheet.setState(this.pendingSheetState);
        }
    }

}
