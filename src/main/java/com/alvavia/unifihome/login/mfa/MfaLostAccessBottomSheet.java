/*
 * A ConstraintLayout that inflates its own content and acts as a hideable bottom sheet inside a
 * CoordinatorLayout. The sheet behavior is only attached on the first global layout. Until then,
 * hide and expand requests are stored in pendingSheetState and replayed once the behavior exists,
 * and with no request the sheet starts hidden. One button opens a fixed web page in a browser, and
 * two others hide the sheet. Hiding notifies the dismissed listener only once expand has been
 * called at least once.
 */
package com.alvavia.unifihome.login.mfa;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.ui.common.NoSwipeBottomSheetBehavior;
import com.alvavia.unifihome.util.ActivityUtil;
import com.alvavia.unifihome.util.Util;
import com.alvavia.unifihome.view.UbntFancyButton;

public class MfaLostAccessBottomSheet extends ConstraintLayout {

    @FunctionalInterface
    public interface OnDismissedListener {
        void onDismissed();
    }

    private static final String URL_CREATE_ACCOUNT = "https://portal.vendor.example/register";

    /**
     * Null until the first global layout attaches the behavior.
     */
    private BottomSheetBehavior<View> sheet;
    private OnDismissedListener onDismissed;
    /**
     * Latest state asked for before sheet existed; read once when the behavior is attached.
     */
    private Integer pendingSheetState = null;
    /**
     * Set by expand and never cleared, so after one expand every later hide fires the listener.
     */
    private boolean wasExpanded;

    public MfaLostAccessBottomSheet(Context context) {
        this(context, null);
    }

    public MfaLostAccessBottomSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MfaLostAccessBottomSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.fragment_mfa_lost_access, this, true);

        // The cast needs this view to sit in a CoordinatorLayout, which its layout params reflect
        // only once it has a parent, hence the wait for layout; the listener removes itself so the
        // setup runs once.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) getLayoutParams();
                // Replaces any behavior from XML with a NoSwipeBottomSheetBehavior built from the
                // same attrs; setLayoutParams makes the parent pick up the new params.
                layoutParams.setBehavior(new NoSwipeBottomSheetBehavior<>(context, attrs));
                setLayoutParams(layoutParams);

                sheet = BottomSheetBehavior.from(MfaLostAccessBottomSheet.this);
                sheet.setHideable(true);
                sheet.setFitToContents(true);
                // With hideable and skipCollapsed set, the sheet moves between expanded and hidden
                // without stopping collapsed.
                sheet.setSkipCollapsed(true);

                // No earlier request means start hidden; if expand() ran before layout,
                // STATE_EXPANDED is stored here instead and the sheet opens.
                if (pendingSheetState == null) {
                    pendingSheetState = BottomSheetBehavior.STATE_HIDDEN;
                }

                applyPendingSheetState();
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        final View cancelButton = findViewById(R.id.cancel_button);
        final View closeButton = findViewById(R.id.close_button);
        final UbntFancyButton newAccountButton = findViewById(R.id.new_account_button);

        // When the theme's primary color equals the green color resource, the button gets the
        // green selector background; otherwise its default background stays.
        if (Util.getThemeAttrColor(getContext(), R.attr.colorPrimary) ==
                ContextCompat.getColor(getContext(), R.color.generator_button_default_green)) {
            newAccountButton.setBackgroundResource(R.drawable.selector_generator_primary_button_green);
        }

        newAccountButton.setOnClickListener(v -> openBrowser());

        cancelButton.setOnClickListener(v -> hide());
        closeButton.setOnClickListener(v -> hide());
    }

    private void openBrowser() {
        ActivityUtil.openBrowser(
                getContext(), URL_CREATE_ACCOUNT);
    }

    /**
     * Goes through setSheetState, so a call before layout is deferred, while the listener is still
     * called at once.
     */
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

    public boolean isExpanded() {
        return sheet.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    /**
     * Replaces only the top padding, keeping the other three sides.
     */
    public void insetTop(int top) {
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }

    public void setOnDismissedListener(OnDismissedListener onDismissed) {
        this.onDismissed = onDismissed;
    }

    /**
     * Before layout each call overwrites pendingSheetState, so expand then hide leaves
     * STATE_HIDDEN to be applied.
     */
    private void setSheetState(int state) {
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

}
