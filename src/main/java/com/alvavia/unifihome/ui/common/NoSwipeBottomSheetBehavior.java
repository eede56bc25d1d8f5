/*
 * Keeps a bottom sheet from being dragged or scrolled by the user. It extends the Material
 * BottomSheetBehavior and overrides its touch and nested-scroll callbacks to do nothing. Returning
 * false from the intercept and touch handlers leaves events to the sheet's children. Refusing
 * onStartNestedScroll keeps scrolling content from moving the sheet.
 */
package com.alvavia.unifihome.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class NoSwipeBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    /**
     * The (Context, AttributeSet) constructor lets this behavior be named from a layout file's
     * behavior attribute.
     */
    public NoSwipeBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        //Ignoring touches
        return false;
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        //Ignoring touches
        return false;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        //ignoring scroll
        return false;
    }

    /**
     * Does nothing, so consumed stays untouched and the sheet takes none of dx or dy.
     */
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        //ignoring scroll
    }

    /**
     * Returning false leaves the fling to the scrolling child instead of letting the sheet react
     * to it.
     */
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, float velocityX, float velocityY) {
        return false;
    }

    /**
     * The empty body skips the base class's handling at the end of a nested scroll, so the sheet's
     * state is not changed here.
     */
    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {

    }

}
