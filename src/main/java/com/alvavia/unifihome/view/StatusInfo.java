/*
 * Shows a status panel with an image, a title and a subtitle, plus a primary button, a secondary
 * text button and a container holding a remote-access button, all inflated from one layout whose
 * views ButterKnife binds in init. Each of the three content parts can be swapped with a
 * cross-fade: the view fades to alpha 0 over 400 ms, the new content is applied in the end
 * callback, then the view fades back to 1 over another 400 ms. The three animator fields hold the
 * fade-out in flight for each view, so a newer call or onPause can detach and cancel it before it
 * applies stale content. Button clicks arrive through the binding's handlers and are passed to
 * listeners stored here, not to the layout's own click listener.
 */
package com.alvavia.unifihome.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvavia.unifihome.R;

import timber.log.Timber;

public class StatusInfo extends LinearLayout {
    private Context mContext;
    @BindView(R.id.view_status_image)
    ImageView mImage;
    @BindView(R.id.view_status_title)
    TextView mTitle;
    @BindView(R.id.view_status_subtitle)
    TextView mSubtitle;

    @BindView(R.id.view_status_button)
    UbntFancyButton mButton;
    @BindView(R.id.view_status_button_secondary)
    TextView mButtonSecondary;


    @BindView(R.id.social_buttons)
    LinearLayout socialButtonContainer;

    @BindView(R.id.enable_remote_access_button)
    UbntFancyButton enableRemoteAccessButton;

    /**
     * Fade-out currently running for the image. It is null when idle, and also once its fade-out
     * has ended and the fade-in has begun. The title and subtitle fields below work the same way.
     */
    private ViewPropertyAnimator mImageViewPropertyAnimator;
    private ViewPropertyAnimator mTitleViewPropertyAnimator;
    private ViewPropertyAnimator mSubtitleViewPropertyAnimator;

    /**
     * Listener for the primary button, called from onButtonClicked. It is dropped when setButton
     * hides the button.
     */
    private OnClickListener mListener;
    /**
     * Listener for the secondary button, called from onSecondaryButtonClicked and dropped by
     * setSecondaryButton(0).
     */
    private OnClickListener mListenerSecondary;

    /**
     * Every constructor ends in init, so the layout is inflated and bound however the view is
     * created.
     */
    public StatusInfo(Context context) {
        super(context);
        init(context);
    }

    public StatusInfo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StatusInfo(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public StatusInfo(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Stops pending fade-outs through cancelAnimations, so none of their end callbacks later swaps
     * content or starts a fade-in.
     */
    public void onPause() {
        Timber.d("onPause");
        cancelAnimations();

    }

    /**
     * Each listener is removed before cancel so no cancel or end callback of the old fade runs,
     * then the field is nulled so the next setter starts fresh. clearAnimation only stops view
     * Animation objects, not these property animators.
     */
    private void cancelAnimations() {
        mImage.clearAnimation();
        if (mImageViewPropertyAnimator != null) {
            mImageViewPropertyAnimator.setListener(null);
            mImageViewPropertyAnimator.cancel();

            mImageViewPropertyAnimator = null;
        }

        mTitle.clearAnimation();
        if (mTitleViewPropertyAnimator != null) {
            mTitleViewPropertyAnimator.setListener(null);
            mTitleViewPropertyAnimator.cancel();

            mTitleViewPropertyAnimator = null;
        }

        mSubtitle.clearAnimation();
        if (mSubtitleViewPropertyAnimator != null) {
            mSubtitleViewPropertyAnimator.setListener(null);
            mSubtitleViewPropertyAnimator.cancel();

            mSubtitleViewPropertyAnimator = null;
        }
    }

    private void init(Context context) {
        this.mContext = context;

        // Passing this as the root attaches the layout's views directly under this LinearLayout,
        // so binding against the returned view finds every bound id.
        View view = inflate(context, R.layout.view_status_info, this);
        ButterKnife.bind(this, view);

        setupUi(context);
    }

    private void setupUi(Context context) {

    }

    /**
     * Overloads without the animate flag set content at once, with no fade.
     */
    public void set(@DrawableRes final int image, @StringRes int title, @StringRes int subtitle) {
        set(image, title, subtitle, false);
    }

    public void set(@DrawableRes final int image, @Nullable String title, @Nullable String subtitle) {
        set(image, title, subtitle, false);
    }

    public void set(@DrawableRes final int image, @Nullable String title, @Nullable CharSequence subtitle) {
        set(image, title, subtitle, false);
    }

    /**
     * Both ids are resolved with getString, which throws Resources.NotFoundException for an id
     * that does not exist, 0 included.
     */
    public void set(@DrawableRes final int image, @StringRes int title, @StringRes int subtitle, boolean animate) {
        Resources resources = getResources();
        set(image, resources.getString(title), resources.getString(subtitle), animate);
    }

    /**
     * With animate, each part fades out and in on its own through its setter. Without it, any
     * running fade is cancelled and alpha is forced to 1, since a cancelled fade would otherwise
     * leave the view partly transparent.
     */
    public void set(@DrawableRes final int image, @Nullable String title, @Nullable String subtitle, boolean animate) {
        if (animate) {
            setImage(image);
            setTitle(title);
            setSubtitle(subtitle);
        } else {
            cancelAnimations();
            mImage.setAlpha(1f);
            mImage.setImageResource(image);

            mTitle.setAlpha(1f);
            mTitle.setText(title);

            mSubtitle.setAlpha(1f);
            mSubtitle.setText(subtitle);
        }
    }

    /**
     * Same as the String version, but the subtitle goes to setSubtitle(CharSequence), so styled
     * text keeps its spans.
     */
    public void set(@DrawableRes final int image, @Nullable String title, @Nullable CharSequence subtitle, boolean animate) {
        if (animate) {
            setImage(image);
            setTitle(title);
            setSubtitle(subtitle);
        } else {
            cancelAnimations();
            mImage.setAlpha(1f);
            mImage.setImageResource(image);

            mTitle.setAlpha(1f);
            mTitle.setText(title);

            mSubtitle.setAlpha(1f);
            mSubtitle.setText(subtitle);
        }
    }

    /**
     * A call made while an earlier fade-out is running replaces it, so only the latest image is
     * applied. Example: setImage(A), then setImage(B) 100 ms later, detaches A's listener and
     * starts a new 400 ms fade-out from the current alpha. B is then shown and fades in over 400
     * ms more.
     */
    public void setImage(@DrawableRes final int image) {
        if (mImageViewPropertyAnimator != null) {
            mImageViewPropertyAnimator.setListener(null);
            mImageViewPropertyAnimator.cancel();
        }

        mImageViewPropertyAnimator = mImage.animate()
                                .alpha(0f)
                                .setDuration(400)
                                .setListener(new Animator.AnimatorListener() {
                                    // Set if this fade-out is cancelled while its listener is
                                    // still attached, so the end callback that follows the cancel
                                    // does not apply the image.
                                    private boolean mIsCanceled;

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (mIsCanceled)
                                            return;

                                        // Clearing the field first marks the fade-out as finished.
                                        // The fade-in that follows is never stored in it.
                                        mImageViewPropertyAnimator = null;

                                        mImage.setImageResource(image);
                                        // setListener(null) is needed because View.animate returns
                                        // the same animator each time, so the fade-out listener
                                        // would otherwise fire again when this fade-in ends.
                                        mImage.animate().alpha(1f).setDuration(400).setListener(null).start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        mIsCanceled = true;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                        Timber.d("onAnimationRepeat");
                                    }
                                });

        mImageViewPropertyAnimator.start();
    }

    public UbntFancyButton getEnableRemoteAccessButton() {
        return enableRemoteAccessButton;
    }

    /**
     * Resolves the id first, then fades exactly like setTitle(CharSequence).
     */
    public void setTitle(@StringRes int title) {
        setTitle(getResources().getString(title));
    }

    /**
     * Same cross-fade as setImage, applied to the title text. The captured title is set only if
     * this fade-out ends without being cancelled.
     */
    public void setTitle(@Nullable CharSequence title) {
        if (mTitleViewPropertyAnimator != null) {
            mTitleViewPropertyAnimator.setListener(null);
            mTitleViewPropertyAnimator.cancel();
        }

        mTitleViewPropertyAnimator = mTitle.animate()
                                .alpha(0f)
                                .setDuration(400)
                                .setListener(new Animator.AnimatorListener() {
                                    private boolean mIsCanceled;

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (mIsCanceled)
                                            return;

                                        mTitleViewPropertyAnimator = null;

                                        mTitle.setText(title);
                                        mTitle.animate().alpha(1f).setDuration(400).setListener(null).start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        mIsCanceled = true;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                        Timber.d("onAnimationRepeat");
                                    }
                                });

        mTitleViewPropertyAnimator.start();
    }

    public void setSubtitle(@StringRes int subtitle) {
        setSubtitle(getResources().getString(subtitle));
    }

    /**
     * The String and CharSequence versions share mSubtitleViewPropertyAnimator, so a call to
     * either one cancels a fade started by the other.
     */
    public void setSubtitle(@Nullable final String subtitle) {
        if (mSubtitleViewPropertyAnimator != null) {
            mSubtitleViewPropertyAnimator.setListener(null);
            mSubtitleViewPropertyAnimator.cancel();
        }

        mSubtitleViewPropertyAnimator = mSubtitle.animate()
                                .alpha(0f)
                                .setDuration(400)
                                .setListener(new Animator.AnimatorListener() {
                                    private boolean mIsCanceled;

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (mIsCanceled)
                                            return;

                                        mSubtitleViewPropertyAnimator = null;

                                        mSubtitle.setText(subtitle);
                                        mSubtitle.animate().alpha(1f).setDuration(400).setListener(null).start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        mIsCanceled = true;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                        Timber.d("onAnimationRepeat");
                                    }
                                });

        mSubtitleViewPropertyAnimator.start();
    }

    /**
     * The CharSequence is set as given, so spans in a styled subtitle survive the fade.
     */
    public void setSubtitle(@Nullable final CharSequence subtitle) {
        if (mSubtitleViewPropertyAnimator != null) {
            mSubtitleViewPropertyAnimator.setListener(null);
            mSubtitleViewPropertyAnimator.cancel();
        }

        mSubtitleViewPropertyAnimator = mSubtitle.animate()
                                .alpha(0f)
                                .setDuration(400)
                                .setListener(new Animator.AnimatorListener() {
                                    private boolean mIsCanceled;

                                    @Override
                                    public void onAnimationStart(Animator animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (mIsCanceled)
                                            return;

                                        mSubtitleViewPropertyAnimator = null;

                                        mSubtitle.setText(subtitle);
                                        mSubtitle.animate().alpha(1f).setDuration(400).setListener(null).start();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                        mIsCanceled = true;
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                        Timber.d("onAnimationRepeat");
                                    }
                                });

        mSubtitleViewPropertyAnimator.start();
    }

    /**
     * A text id of 0 hides the button and drops its listener. Showing it again with a real id
     * therefore also needs setOnClickListener to be called again.
     */
    public void setButton(@StringRes int text) {
        if (text != 0) {
            mButton.setText(text);
            mButton.setVisibility(View.VISIBLE);
        } else {
            mButton.setText(R.string.empty_string);
            mButton.setVisibility(View.GONE);
            mListener = null;
        }
    }

    /**
     * Passes the style value to UbntFancyButton unchanged.
     */
    public void setButtonStyle(int style) {
        mButton.setStyle(style);
    }

    /**
     * Overrides View's method without calling super. The listener goes to the primary button, and
     * clicks on the panel itself reach no listener set here.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    /**
     * Follows the same rules as setButton, applied to the secondary text button and
     * mListenerSecondary.
     */
    public void setSecondaryButton(@StringRes int text) {
        if (text != 0) {
            mButtonSecondary.setText(text);
            mButtonSecondary.setVisibility(View.VISIBLE);
        } else {
            mButtonSecondary.setText(R.string.empty_string);
            mButtonSecondary.setVisibility(View.GONE);
            mListenerSecondary = null;
        }
    }

    /**
     * Toggles the whole social button container, not just the remote-access button inside it.
     */
    public void setRemoteAccessButtonVisible(boolean visible) {
        socialButtonContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setSecondaryOnClickListener(OnClickListener listener) {
        mListenerSecondary = listener;
    }

    /**
     * Attached straight to the button, unlike the primary and secondary listeners, so setButton
     * and setSecondaryButton never clear it.
     */
    public void setRemoteAccessButtonClickListener(OnClickListener listener) {
        enableRemoteAccessButton.setOnClickListener(listener);
    }

    /**
     * Receives clicks wired up by the binding and forwards them when a listener is present. With
     * none set, the click is ignored.
     */
    @OnClick(R.id.view_status_button)
    public void onButtonClicked(View view) {
        if (mListener != null) {
            mListener.onClick(view);
        }
    }

    @OnClick(R.id.view_status_button_secondary)
    public void onSecondaryButtonClicked(View view) {
        if (mListenerSecondary != null) {
            mListenerSecondary.onClick(view);
        }
    }
}
