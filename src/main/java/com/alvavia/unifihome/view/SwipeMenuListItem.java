/*
 * A list row that slides its content view left to reveal a row of action buttons lying beneath it,
 * and reports which button was tapped. onInterceptTouchEvent and onTouchEvent pass each move to
 * consumeScroll, which decides whether this view owns the swipe once sideways travel reaches the
 * touch slop. scroll then shifts the content by translationX, clamped to the range set in
 * onMeasure. On release, finishScroll snaps the row open or closed, and a fling from the gesture
 * detector can pick the side instead. openMenu and closeMenu animate the move and update mMenuOpen
 * only when their run completes.
 */
package com.alvavia.unifihome.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.core.view.MotionEventCompat;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.util.logger.Logger;

import java.util.List;

import timber.log.Timber;

public class SwipeMenuListItem extends FrameLayout {

    /**
     * Length of every open, close and snap animation; animateFling also uses it to turn fling
     * velocity into a distance.
     */
    private static final long SCROLL_ANIMATION_DURATION = 300; // ms
    /**
     * Copy of the last ACTION_DOWN, the origin from which consumeScroll measures total travel.
     */
    private MotionEvent mDownEvent;
    /**
     * Raw X of the previous handled event; scroll moves the content by the change since then.
     */
    private float mLastX;
    /**
     * Set once a drag has passed the slop and can actually move the content; cleared on up or
     * cancel.
     */
    private boolean mSwipeInProgress = false;
    /**
     * Becomes true only after an open animation runs to its end, and false only after a close runs
     * to its end; during an animation it keeps its old value.
     */
    private boolean mMenuOpen;
    private Animator mScrollAnimator;
    private LinearLayout mMenuContainer;
    /**
     * The row's content, found lazily in consumeScroll as the last child; it stays null until the
     * first swipe, and openMenu and closeMenu do nothing before then.
     */
    private View mContentView;
    private boolean mMenuEnabled = true;
    /**
     * Sideways distance in pixels that a finger must travel before a swipe is recognised.
     */
    private int mSlop;

    private GestureDetectorCompat mGestureDetector;

    /**
     * Handles taps, downs and flings; plain drags are applied in onTouchEvent, not here.
     */
    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap while the menu is open closes it and consumes the tap; when the menu is closed
            // the tap is left to others.
            if (mMenuOpen) {
                closeMenu();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // At the start of a new gesture, reset the drag origin and halt any running animation,
            // so the finger takes over the content where it is.
            mLastX = e.getRawX();
            stopCurrentAnimation();
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Returning true only marks the scroll as handled; the movement itself is applied in
            // onTouchEvent.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Timber.d("onFling: " + velocityX);
            // This runs after finishScroll for the same ACTION_UP, so a fling that passes the
            // midpoint replaces the snap animation already started.
            animateFling(velocityX);
            return true;
        }
    };

    private List<MenuItem> mMenuItems;
    /**
     * Translation range for the content, from minus the menu width (fully open) up to 0 (closed);
     * both are 0 until measured.
     */
    private int mMinTranslation;
    private int mMaxTranslation;
    private OnMenuItemClickedListener mMenuClickListener;

    public SwipeMenuListItem(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SwipeMenuListItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setMenuItemClickListener(OnMenuItemClickedListener listener) {
        mMenuClickListener = listener;
    }

    private void init() {
        mSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        mGestureDetector = new GestureDetectorCompat(getContext(), mGestureListener);
        mGestureDetector.setIsLongpressEnabled(false);
    }

    /**
     * Rebuilds the button row from mMenuItems. It runs from both onFinishInflate and setMenuItems,
     * so whichever comes second fills the container; a null list leaves the row empty.
     */
    private void layoutMenu() {
        if (mMenuContainer == null) {
            return;
        }

        mMenuContainer.removeAllViews(); // detach old views

        if (mMenuItems == null) {
            return;
        }

        LayoutInflater inflater = LayoutInflater.from(getContext());

        for (MenuItem itemInfo : mMenuItems) {
            View itemView = inflater.inflate(R.layout.view_swipe_menu_item, mMenuContainer, false);
            // MenuItem fields are resource ids: background and text colour are colour resources,
            // the icon is a drawable and the title is a string.
            itemView.setBackgroundColor(ContextCompat.getColor(getContext(), itemInfo.mBackground));
            TextView textView = itemView.findViewById(R.id.swipe_menu_text_view);
            textView.setText(itemInfo.mTitle);

            int color = ContextCompat.getColor(getContext(), itemInfo.mTextColor);
            textView.setTextColor(color);

            // mutate gives this icon its own state, so tinting it does not change other drawables
            // loaded from the same resource.
            Drawable drawable = ContextCompat.getDrawable(getContext(), itemInfo.mIcon).mutate();
            drawable = DrawableCompat.wrap(drawable);
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(color));

            textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            // Clicks count only while the menu is enabled and fully open, so tapping a
            // half-revealed button during a drag or animation does nothing.
            itemView.setOnClickListener(v -> {
                if (!mMenuEnabled) {
                    return;
                }
                if (mMenuOpen && mMenuClickListener != null) {
                    mMenuClickListener.OnMenuItemClicked(itemInfo.mId);
                }
            });
            mMenuContainer.addView(itemView);
        }
        invalidate();
    }

    /**
     * Recomputes the swipe range after every measure. With a 240 px menu the content may move from
     * -240 to 0. With no container, an empty menu or zero width the range is 0 to 0, so clamping
     * keeps the content still and no swipe can start.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mMinTranslation = 0;
        mMaxTranslation = 0;
        if (mMenuContainer == null) {
            return;
        }
        int menuWidth = mMenuContainer.getMeasuredWidth();
        int width = getMeasuredWidth();
        if (menuWidth == 0 || width == 0) {
            return;
        }

        mMinTranslation = -menuWidth;
        mMaxTranslation = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMenuContainer = new LinearLayout(getContext());
        mMenuContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;
        // Index 0 makes it draw beneath the inflated content child and keeps it from being taken
        // as mContentView; right gravity puts it where moving the content left uncovers it.
        addView(mMenuContainer, 0, params);
        layoutMenu();
    }

    public void setMenuItems(List<MenuItem> menuItems) {
        // The list reference is stored and read again on each rebuild and in openMenu.
        mMenuItems = menuItems;
        layoutMenu();
    }

    /**
     * Moves the content by the finger's raw X change since the last event: going from 500 to 480
     * gives dx = -20, sliding the row 20 px further open within the clamped range.
     */
    private void scroll(MotionEvent e) {
        stopCurrentAnimation();
        scrollContent(-(mLastX - e.getRawX()));
        mLastX = e.getRawX();
    }

    /**
     * Decides whether the current move belongs to this swipe and whether the parent may intercept.
     * Once a swipe is in progress, every move is consumed and the parent is blocked. Before that,
     * the parent stays blocked while there is no movement at all and is released while sideways
     * travel is below the slop. The swipe starts only when travel reaches the slop and the clamped
     * translation would change.
     */
    private boolean consumeScroll(MotionEvent e) {
        float difX = mDownEvent.getRawX() - e.getRawX();
        float difY = mDownEvent.getRawY() - e.getRawY();
        boolean disallowIntercept = mSwipeInProgress;
        boolean consumed = true;
        if (!mSwipeInProgress) {
            // Until a swipe starts, the origin stays at the down point, so the first scroll step
            // covers all travel since the down.
            mLastX = mDownEvent.getRawX();
            if (difX != 0 || difY != 0) {
                if (Math.abs(difX) >= mSlop) {
                    if (mContentView == null && getChildCount() > 0) {
                        // The menu container sits at index 0, so the last child is the content
                        // declared in XML.
                        mContentView = getChildAt(getChildCount() - 1);
                    }
                    if (mContentView != null) {
                        float translationX = (mContentView.getTranslationX() - difX);
                        float finalTranslation = calculateFinalTranslationX(translationX);
                        // Example with a closed 240 px menu: dragging right gives difX = -30,
                        // translation 30, which clamps to 0, unchanged, so no swipe starts;
                        // dragging left 30 px gives -30 and starts one.
                        if (finalTranslation != mContentView.getTranslationX()) {
                            mSwipeInProgress = true;
                        }
                    }
                    disallowIntercept = mSwipeInProgress;
                }
                consumed = disallowIntercept;
            } else {
                // no movement yet: keep the parent from intercepting without consuming the event
                consumed = false;
                disallowIntercept = true;
            }
        }
        getParent().requestDisallowInterceptTouchEvent(disallowIntercept);
        return consumed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mMenuEnabled) {
            return false;
        }
        int action = event.getAction();
        // On release or cancel, end the swipe, let the parent intercept again and snap to the
        // nearer side before the detector sees the event.
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            mSwipeInProgress = false;
            getParent().requestDisallowInterceptTouchEvent(false);
            finishScroll();
        }
        boolean handled = mGestureDetector.onTouchEvent(event);
        // For moves, the swipe decision replaces the detector's result, and the content moves only
        // while this view owns the gesture.
        if (action == MotionEvent.ACTION_MOVE) {
            handled = consumeScroll(event);
            getParent().requestDisallowInterceptTouchEvent(handled);
            if (handled) {
                scroll(event);
            }
        }

        Timber.d("onTouchEvent: " + handled + " " + event);
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!mMenuEnabled) {
            return false;
        }
        final int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            // A copy is kept because the event object passed in may be reused by the system after
            // this call.
            mDownEvent = MotionEvent.obtain(event);
            if (mMenuOpen) {
                if (mMenuContainer == null) {
                    return false;
                }
                Rect rect = new Rect();
                mMenuContainer.getHitRect(rect);
                try {
                    // Touches on the content of an open row are intercepted so that onTouchEvent
                    // can close it on a tap; touches on the buttons go through to their click
                    // listeners.
                    return !rect.contains((int) event.getX(), (int) event.getY());
                } catch (Exception e) {
                    Logger.logException(e);
                }
                return false;
            } else {
                // With the menu closed, ask the parent not to intercept yet; consumeScroll
                // releases it later if the move stays below the slop.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        if (action == MotionEvent.ACTION_MOVE) {
            float dif = mDownEvent.getRawX() - event.getRawX();
            return consumeScroll(event);
        }

        return false;
    }

    private void scrollContent(float dx) {
        if (mContentView == null) {
            return;
        }
        scrollContentTo(mContentView.getTranslationX() + dx);
    }

    private void scrollContentTo(float x) {
        if (mContentView == null) {
            return;
        }
        float finalTranslation = calculateFinalTranslationX(x);
        mContentView.setTranslationX(finalTranslation);
    }

    /**
     * Clamps to [mMinTranslation, mMaxTranslation]; with a 240 px menu, -300 becomes -240 and 15
     * becomes 0.
     */
    private float calculateFinalTranslationX(float translation) {
        translation = Math.max(translation, mMinTranslation);
        translation = Math.min(translation, mMaxTranslation);
        return translation;
    }

    /**
     * Snaps to whichever side is nearer, unless an animation is already running, such as one
     * started by a tap.
     */
    private void finishScroll() {
        if (mContentView == null) {
            return;
        }
        if (mScrollAnimator != null && mScrollAnimator.isRunning()) {
            return;
        }
        // Midpoint of the range, computed in int: for -240..0 it is -120, so the row closes from
        // -100 and opens from -130.
        float treshhold = mMinTranslation + (mMaxTranslation - mMinTranslation) / 2;
        if (mContentView.getTranslationX() > treshhold) {
            closeMenu();
        } else {
            openMenu();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The animation is stopped first so that it cannot move the content again after the reset
        // to 0.
        stopCurrentAnimation();
        if (mContentView == null) {
            return;
        }
        mContentView.setTranslationX(0);
    }

    /**
     * Animates the content from where it is to mMinTranslation; does nothing when there are no
     * items or mContentView is not yet known.
     */
    public void openMenu() {
        if (mMenuItems == null || mMenuItems.isEmpty()) {
            return;
        }
        if (mContentView == null) {
            return;
        }
        stopCurrentAnimation();
        ValueAnimator animator = ValueAnimator.ofFloat(mContentView.getTranslationX(), mMinTranslation);
        animator.setDuration(SCROLL_ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> scrollContentTo((float) animation.getAnimatedValue()));
        animator.addListener(new Animator.AnimatorListener() {
            // cancel() also delivers onAnimationEnd, so this flag keeps a cancelled run from
            // marking the menu open.
            private boolean mCancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    mMenuOpen = true;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        // Kept so that stopCurrentAnimation and finishScroll can see this run.
        mScrollAnimator = animator;
    }

    /**
     * Animates back to mMaxTranslation; unlike openMenu, it runs even when there are no menu
     * items.
     */
    public void closeMenu() {
        if (mContentView == null) {
            return;
        }
        stopCurrentAnimation();
        ValueAnimator animator = ValueAnimator.ofFloat(mContentView.getTranslationX(), mMaxTranslation);
        animator.setDuration(SCROLL_ANIMATION_DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> scrollContentTo((float) animation.getAnimatedValue()));
        animator.addListener(new Animator.AnimatorListener() {
            private boolean mCancelled = false;

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!mCancelled) {
                    mMenuOpen = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
        mScrollAnimator = animator;
    }

    /**
     * Projects where a fling would carry the content, and opens or closes only if that point
     * passes the midpoint in the fling's direction; otherwise the snap from finishScroll stands.
     */
    private void animateFling(float velocityX) {
        if (mContentView == null) {
            return;
        }
        // Velocity is in px per second: -4000 gives -4000 / 8000 * 300 = -150 px. From 0 with a
        // 240 px menu that reaches -150, past -120, so the menu opens.
        float px = velocityX / 8000 * SCROLL_ANIMATION_DURATION;
        float translation = mContentView.getTranslationX() + px;

        float treshhold = mMinTranslation + (mMaxTranslation - mMinTranslation) / 2;
        if (px < 0) {
            if (translation < treshhold) {
                openMenu();
            }
        } else {
            if (translation > treshhold) {
                closeMenu();
            }
        }
    }

    private void stopCurrentAnimation() {
        // isStarted also covers an animation still waiting in its start delay, not only one that
        // is running.
        if (mScrollAnimator != null && mScrollAnimator.isStarted()) {
            mScrollAnimator.cancel();
        }
    }

    /**
     * While disabled, touch handling and button clicks are ignored, and the content stays wherever
     * it is.
     */
    public void setMenuEnabled(boolean enabled) {
        mMenuEnabled = enabled;
    }

    /**
     * Describes one button by resource ids set through chained setters; only the id is passed back
     * to the listener.
     */
    public static class MenuItem {

        private int mId;
        private int mBackground;
        private int mTitle;
        private int mIcon;
        private int mTextColor;

        public MenuItem(int id) {
            mId = id;
        }

        public MenuItem setBackground(int background) {
            mBackground = background;
            return this;
        }

        public MenuItem setIcon(int icon) {
            mIcon = icon;
            return this;
        }

        public MenuItem setTitle(int title) {
            mTitle = title;
            return this;
        }

        public MenuItem setTextColor(int textColor) {
            mTextColor = textColor;
            return this;
        }
    }

    /**
     * Receives the id of a tapped button; it is called only while the menu is fully open.
     */
    public interface OnMenuItemClickedListener {
        void OnMenuItemClicked(int id);
    }

}
