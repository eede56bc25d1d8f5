/*
 * ButterKnife binder for GamingWizardDialog. The constructor looks up each required view by id in
 * the source view, checks its type and stores it in the dialog's field. It also wires listeners:
 * the two toggle buttons forward every checked-state change, and the three buttons forward
 * debounced clicks to the dialog's handler methods. Views carrying listeners are also kept here,
 * so unbind can null the dialog's fields and detach every listener. unbind may run only once per
 * binder.
 */
package com.alvavia.unifihome.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.view.GamingSpeedTestCellView;

public class GamingWizardDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared, so a second unbind can be
   * detected.
   */
  private GamingWizardDialog target;

  /**
   * These five references outlive the dialog's own fields, which unbind clears first, so the
   * listeners can still be detached afterwards.
   */
  private View latencyButtonView;

  private View throughputButtonView;

  private View continueButtonView;

  private View testAgainButtonView;

  private View closeButtonView;

  public GamingWizardDialog_ViewBinding(GamingWizardDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.gaming_wizard_logo, "field 'mLogo'", ImageView.class);
    target.mNvidiaLogo = Utils.findRequiredViewAsType(source, R.id.gaming_wizard_nvidia_logo, "field 'mNvidiaLogo'", ImageView.class);
    target.mGamerTitleAnimation = Utils.findRequiredViewAsType(source, R.id.gaming_wizard_gamer_animation, "field 'mGamerTitleAnimation'", LottieAnimationView.class);
    target.mOptimizedForTitle = Utils.findRequiredViewAsType(source, R.id.gaming_wizard_optimized, "field 'mOptimizedForTitle'", TextView.class);
    target.mStatusTitle = Utils.findRequiredViewAsType(source, R.id.gaming_wizard_status_title, "field 'mStatusTitle'", TextView.class);
    target.mOptionRichDescription = Utils.findRequiredViewAsType(source, R.id.gaming_option_rich_description, "field 'mOptionRichDescription'", TextView.class);
    View view;
    // A view that both fills a field and carries a listener is fetched once untyped, and castView
    // then checks its type. The description names the field and the method, so a failure points at
    // both.
    view = Utils.findRequiredView(source, R.id.latencyButton, "field 'mLatencyButton' and method 'onLatencyClicked'");
    target.mLatencyButton = Utils.castView(view, R.id.latencyButton, "field 'mLatencyButton'", ToggleButton.class);
    latencyButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onLatencyClicked(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.throughputButton, "field 'mThroughputButton' and method 'onThroughputClicked'");
    target.mThroughputButton = Utils.castView(view, R.id.throughputButton, "field 'mThroughputButton'", ToggleButton.class);
    throughputButtonView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onThroughputClicked(button, isChecked);
      }
    });
    target.mButtonBlock = Utils.findRequiredViewAsType(source, R.id.gaming_button_block, "field 'mButtonBlock'", ViewGroup.class);
    target.mGamingCellBlock = Utils.findRequiredViewAsType(source, R.id.gaming_wizard_cell_block, "field 'mGamingCellBlock'", ViewGroup.class);
    target.mLatencyCell = Utils.findRequiredViewAsType(source, R.id.speedtest_latency_cell, "field 'mLatencyCell'", GamingSpeedTestCellView.class);
    target.mDownloadCell = Utils.findRequiredViewAsType(source, R.id.speedtest_download_cell, "field 'mDownloadCell'", GamingSpeedTestCellView.class);
    target.mUploadCell = Utils.findRequiredViewAsType(source, R.id.speedtest_upload_cell, "field 'mUploadCell'", GamingSpeedTestCellView.class);
    view = Utils.findRequiredView(source, R.id.gaming_continue_button, "field 'mContinueButton' and method 'onContinueClick'");
    target.mContinueButton = Utils.castView(view, R.id.gaming_continue_button, "field 'mContinueButton'", Button.class);
    continueButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks until the main thread has run the re-enable
    // it posts. A fast double tap therefore calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gaming_test_again, "field 'mTestAgainButton' and method 'onTestAgainClick'");
    target.mTestAgainButton = Utils.castView(view, R.id.gaming_test_again, "field 'mTestAgainButton'", Button.class);
    testAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTestAgainClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.gaming_closetest_button, "field 'mCloseButton' and method 'onCloseTestClick'");
    // No cast is needed here because the field is a plain View, so the layout may use any view
    // type for this id.
    target.mCloseButton = view;
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCloseTestClick();
      }
    });
    target.mTestFinishedBlock = Utils.findRequiredViewAsType(source, R.id.gaming_testfinished_block, "field 'mTestFinishedBlock'", ViewGroup.class);
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.gaming_video_view, "field 'mVideoView'", VideoView.class);
  }

  @Override
  public void unbind() {
    GamingWizardDialog target = this.target;
    // The target is read into a local first so it can be cleared at once. A second unbind finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field of the dialog is null, so dialog code that touches these
    // views must run between binding and unbind.
    target.mLogo = null;
    target.mNvidiaLogo = null;
    target.mGamerTitleAnimation = null;
    target.mOptimizedForTitle = null;
    target.mStatusTitle = null;
    target.mOptionRichDescription = null;
    target.mLatencyButton = null;
    target.mThroughputButton = null;
    target.mButtonBlock = null;
    target.mGamingCellBlock = null;
    target.mLatencyCell = null;
    target.mDownloadCell = null;
    target.mUploadCell = null;
    target.mContinueButton = null;
    target.mTestAgainButton = null;
    target.mCloseButton = null;
    target.mTestFinishedBlock = null;
    target.mVideoView = null;

    ((CompoundButton) latencyButtonView).setOnCheckedChangeListener(null);
    latencyButtonView = null;
    ((CompoundButton) throughputButtonView).setOnCheckedChangeListener(null);
    throughputButtonView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    testAgainButtonView.setOnClickListener(null);
    testAgainButtonView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
