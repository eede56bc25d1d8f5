/*
 * Shows one Status view with an image, a title and a subtitle, each given as a resource id. The
 * factory packs the three ids into arguments with createBundle. onCreate unpacks them into
 * protected fields with parseBundle, and onCreateView binds the layout and pushes the fields into
 * the view. Subclasses reuse the bundle helpers and fields while inflating their own layout. The
 * setters write only to the bound view, so they work only while that view exists.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.Status;

import timber.log.Timber;

/**
 * Fragment showing a {@link Status} view with an image, a title and a subtitle.
 * <p>
 * Use the {@link #newInstance(int, int, int)} factory method to create an instance of
 * this fragment.
 */
public class StatusFragment extends UbntFragment implements ProgressFragmentInterface {
  /**
   * Argument keys shared with subclasses, which build their arguments with createBundle.
   */
  protected static final String BUNDLE_IMAGE = "BUNDLE_IMAGE";
  protected static final String BUNDLE_TITLE = "BUNDLE_TITLE";
  protected static final String BUNDLE_SUBTITLE = "BUNDLE_SUBTITLE";

  /**
   * These stay 0 when the fragment has no arguments, and are passed to the Status view unchanged.
   */
  protected int mImage;
  protected int mTitle;
  protected int mSubtitle;

  @BindView(R.id.fragment_status_status) Status mStatus;

  public static StatusFragment newInstance(int image, @StringRes int title, @StringRes int subtitle) {
    StatusFragment fragment = new StatusFragment();
    Bundle args = createBundle(image, title, subtitle);
    fragment.setArguments(args);
    return fragment;
  }

  protected static Bundle createBundle(int image, @StringRes int title, @StringRes int subtitle) {
    Bundle bundle = new Bundle();
    bundle.putInt(BUNDLE_IMAGE, image);
    bundle.putInt(BUNDLE_TITLE, title);
    bundle.putInt(BUNDLE_SUBTITLE, subtitle);
    return bundle;
  }

  @Override public void onCreate (@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs before onCreateView, so the fields are already set when the view is built.
    parseBundle();
  }

  protected void parseBundle () {
    Bundle bundle = getArguments();
    if (bundle != null) {
      mImage = bundle.getInt(BUNDLE_IMAGE);
      mTitle = bundle.getInt(BUNDLE_TITLE);
      mSubtitle = bundle.getInt(BUNDLE_SUBTITLE);
    }
  }

  @Nullable
  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Timber.d("onCreateView " + this + " " + savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_status, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    mStatus.setImage(mImage);
    mStatus.setTitle(mTitle);
    mStatus.setSubtitle(mSubtitle);

    return view;
  }

  @Override
  public void onResume () {
    super.onResume();
  }

  @Override
  public void onPause() {
    // Passes the pause on to the Status view before the base class handles the fragment's own
    // pause.
    mStatus.onPause();
    super.onPause();
  }

  /**
   * Changes only the current view. mImage is not updated, so a recreated view shows the argument's
   * image again; the title and subtitle setters behave the same way.
   */
  @Override
  public void setImage(int image) {
    mStatus.setImage(image);
  }

  @Override
  public void setTitle(int title) {
    mStatus.setTitle(title);
  }

  @Override
  public void setSubtitle(int subtitle) {
    mStatus.setSubtitle(subtitle);
  }
}
