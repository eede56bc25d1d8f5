/*
 * Base for tutorial pages that show a still image until the page becomes visible, then switch to a
 * looping video whose URI each subclass supplies through getVideo. Visibility arrives through
 * setUserVisibleHint, and the code handles it both before and after the views are bound.
 * mIsVisible carries the hint across, so onCreateView starts playback for an already visible page,
 * while the hint handler touches views only once they exist. Hiding the page stops playback and
 * flips back to the image.
 */
package com.alvavia.unifihome.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cleveroad.slidingtutorial.PageFragment;
import com.devbrackets.android.exomedia.core.video.scale.ScaleType;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.EMVideoView;
import com.alvavia.unifihome.R;

import timber.log.Timber;

public abstract class WizardPageBaseFragment extends PageFragment {

    @BindView(R.id.wizard_video)
    EMVideoView mVideoView;

    @BindView(R.id.wizard_viewanimator)
    ViewAnimator mViewAnimator;

    protected boolean mIsVisible;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        Timber.d("onCreateView " + getVideo());
        View root = super.onCreateView(inflater, container, state);
        ButterKnife.bind(this, root);

        setupUi();
        if (mIsVisible) {
            playVideo();
        }

        return root;
    }

    protected void setupUi() {
        mVideoView.setBackgroundColor(getResources().getColor(R.color.ubnt_new3_white));
        // Passing null removes the player's default control bar and leaves a bare video surface.
        mVideoView.setControls(null);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Timber.d("setUserVisibleHint " + isVisibleToUser + " " + getVideo());
        mIsVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);

        // mViewAnimator stays null until onCreateView binds it, so early hints only record
        // mIsVisible.
        if (mViewAnimator != null) {
            if (isVisibleToUser) {
                playVideo();
            } else {
                stopVideo();
                showImage();
            }
        }
    }

    protected abstract String getVideo();

    protected void playVideo() {
        Timber.d("playVideo " + getVideo());
        // Child 1 of the animator holds the video and child 0 the image, the same indexes
        // showImage uses.
        if (mViewAnimator.getDisplayedChild() != 1) {
            mViewAnimator.setDisplayedChild(1);
        }

        if (mViewAnimator.getDisplayedChild() != 1) {
            mViewAnimator.setDisplayedChild(1);
        }

        prepareVideo();
    }

    private void prepareVideo() {
        Timber.d("prepareVideo");
        // The listeners are attached before setVideoURI, so start runs as soon as loading
        // finishes. The completion listener then restarts the clip, so it loops until stopVideo is
        // called.
        mVideoView.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared() {
                mVideoView.start();
            }
        });

        mVideoView.setPreviewImage(R.drawable.ic_step1);
        mVideoView.setVideoURI(Uri.parse(getVideo()));
        mVideoView.setScaleType(ScaleType.CENTER_CROP);
        mVideoView.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion() {
                mVideoView.restart();
            }
        });
    }

    protected void stopVideo() {
        Timber.d("stopVideo " + getVideo());
        // mVideoView is null until the views are bound, so this guard lets stopVideo run before
        // onCreateView.
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    protected void showImage() {
        Timber.d("showImage " + getVideo());
        if (mViewAnimator.getDisplayedChild() != 0) {
            mViewAnimator.setDisplayedChild(0);
        }
    }
}
