/*
 * Binds a DiagnoseFragment to its inflated view tree, and later releases it again. The constructor
 * fills the fragment's view fields, wires the action button's click to onDiagnoseClicked and reads
 * three error strings from resources. It also builds four five-element lists (progress bars,
 * success images, content texts, error texts) in matching order, so index i in each list belongs
 * to the same diagnosis row. unbind clears the view fields, removes the click listener and may be
 * called only once.
 */
package com.alvavia.unifihome.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.alvavia.unifihome.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class DiagnoseFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it becomes null in unbind, which is how a second unbind is detected.
   */
  private DiagnoseFragment target;

  /**
   * Kept only so unbind can detach the click listener from the button.
   */
  private View mButtonView;

  public DiagnoseFragment_ViewBinding(final DiagnoseFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_swiperefreshlayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the error description names both
    // if the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.fragment_diagnose_button, "field 'mButton' and method 'onDiagnoseClicked'");
    target.mButton = Utils.castView(view, R.id.fragment_diagnose_button, "field 'mButton'", FloatingActionButton.class);
    mButtonView = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not start
    // onDiagnoseClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDiagnoseClicked(clicked);
      }
    });
    // findRequiredViewAsType throws when a view is absent, so each list holds all five views, in
    // order 1 to 5.
    target.mProgressBars = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_progress1, "field 'mProgressBars'", MaterialProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_progress2, "field 'mProgressBars'", MaterialProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_progress3, "field 'mProgressBars'", MaterialProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_progress4, "field 'mProgressBars'", MaterialProgressBar.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_progress5, "field 'mProgressBars'", MaterialProgressBar.class));
    target.mImageViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_success1, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_success2, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_success3, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_success4, "field 'mImageViews'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_success5, "field 'mImageViews'", ImageView.class));
    target.mContent = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content1, "field 'mContent'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content2, "field 'mContent'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content3, "field 'mContent'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content4, "field 'mContent'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content5, "field 'mContent'", TextView.class));
    target.mError = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content1_error, "field 'mError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content2_error, "field 'mError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content3_error, "field 'mError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content4_error, "field 'mError'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.fragment_diagnose_content5_error, "field 'mError'", TextView.class));
    // Strings are resolved through the source view's context, so they follow that context's locale
    // and configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.mDiagnoseErrorIPv4 = res.getString(R.string.diagnose_check_ipv4_configuration);
    target.mDiagnoseErrorIPv6 = res.getString(R.string.diagnose_check_ipv6_configuration);
    target.mDiagnoseError = res.getString(R.string.diagnose_check_configuration);
  }

  @Override
  public void unbind() {
    DiagnoseFragment target = this.target;
    // Fails fast on a repeated unbind instead of silently dereferencing a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mButton = null;
    target.mProgressBars = null;
    target.mImageViews = null;
    target.mContent = null;
    target.mError = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    mButtonView.setOnClickListener(null);
    mButtonView = null;
  }
}
