/*
 * A StatusFragment variant that differs only in the layout it inflates. That layout must still
 * contain the fragment_status_status view, because it is bound into the inherited mStatus field.
 * Arguments come from the parent's createBundle and are read by the parent's onCreate.
 */
package com.alvavia.unifihome.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.alvavia.unifihome.R;

import timber.log.Timber;

/**
 * {@link StatusFragment} variant inflating the progress layout.
 * <p/>
 * Use the {@link #newInstance(int, int, int)} factory method to create an instance of
 * this fragment.
 */
public class StatusProgressFragment extends StatusFragment {

  /**
   * Static, so it hides the parent's factory instead of overriding it. Which fragment type is
   * built depends on the class the call names.
   */
  public static StatusProgressFragment newInstance(int image, @StringRes int title, @StringRes int subtitle) {
    StatusProgressFragment fragment = new StatusProgressFragment();
    Bundle args = createBundle(image, title, subtitle);
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Timber.d("onCreateView " + this + " " + savedInstanceState);
    View view = inflater.inflate(R.layout.fragment_status_progress, container, false);
    mUnbinder = ButterKnife.bind(this, view);
    // The same steps as the parent, because that onCreateView is replaced rather than called
    // through super.
    mStatus.setImage(mImage);
    mStatus.setTitle(mTitle);
    mStatus.setSubtitle(mSubtitle);
    return view;
  }

}
