/*
 * Connects the views of the speed-test dialog layout to SpeedTestDialogFragment fields with Butter
 * Knife and wires four click handlers. The constructor looks up each view by resource id, casts it
 * to the field's type and assigns it. It keeps the clickable views so that unbind can later detach
 * their listeners. unbind clears every bound field and listener, and it may run only once per
 * binding.
 */
package com.alvavia.unifihome.ui.speedtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.alvavia.unifihome.R;
import com.ui.speedgauge.SpeedGaugeView;

public class SpeedTestDialogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as the marker that the bindings were
   * already released.
   */
  private SpeedTestDialogFragment target;

  /**
   * Clickable views are kept apart from the target's fields so their listeners can still be
   * removed after the fragment's own references are cleared.
   */
  private View closeButtonView;

  private View startTestButtonView;

  private View errorCloseButtonView;

  private View frequencyLabelView;

  public SpeedTestDialogFragment_ViewBinding(final SpeedTestDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.statusTitle = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_status_title, "field 'statusTitle'", TextView.class);
    target.coloredTitle = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_colored_title, "field 'coloredTitle'", TextView.class);
    target.coloredTitleDescription = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_colored_description, "field 'coloredTitleDescription'", TextView.class);
    // Views with click handlers are fetched with findRequiredView first, so the same View can be
    // cast into the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.speedtest_dialog_close_button, "field 'closeButton' and method 'onCloseTestClick'");
    target.closeButton = Utils.castView(view, R.id.speedtest_dialog_close_button, "field 'closeButton'", Button.class);
    closeButtonView = view;
    // DebouncingOnClickListener ignores rapid repeated taps, so a quick double tap does not call
    // onCloseTestClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTestClick();
      }
    });
    target.testFinishedBlock = Utils.findRequiredViewAsType(source, R.id.speedtest_finished_block, "field 'testFinishedBlock'", ConstraintLayout.class);
    target.chartContainer = Utils.findRequiredViewAsType(source, R.id.chart_container, "field 'chartContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.speedtest_dialog_start_test_button, "field 'startTestButton' and method 'startSpeedTest'");
    target.startTestButton = Utils.castView(view, R.id.speedtest_dialog_start_test_button, "field 'startTestButton'", Button.class);
    startTestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startSpeedTest();
      }
    });
    target.resultsBlock = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_results_block, "field 'resultsBlock'", ViewGroup.class);
    target.downloadValue = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_downvalue, "field 'downloadValue'", TextView.class);
    target.uploadValue = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_upvalue, "field 'uploadValue'", TextView.class);
    target.resultDownArrow = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_downarrow, "field 'resultDownArrow'", ImageView.class);
    target.resultUpArrow = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_uparrow, "field 'resultUpArrow'", ImageView.class);
    target.resultIperfDownArrow = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_iperfdownarrow, "field 'resultIperfDownArrow'", ImageView.class);
    target.resultIperfUpArrow = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_iperfuparrow, "field 'resultIperfUpArrow'", ImageView.class);
    target.resultGlobe = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_globe, "field 'resultGlobe'", ImageView.class);
    target.resultRouterIcon = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_routericon, "field 'resultRouterIcon'", ImageView.class);
    target.resultPhoneIcon = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_phoneicon, "field 'resultPhoneIcon'", ImageView.class);
    // The layout must hold a SpeedGaugeView under this id, or construction fails.
    target.gaugeView = Utils.findRequiredViewAsType(source, R.id.gauge, "field 'gaugeView'", SpeedGaugeView.class);
    target.errorBlock = Utils.findRequiredViewAsType(source, R.id.speedtest_error_block, "field 'errorBlock'", ViewGroup.class);
    // The error block's close button calls the same onCloseTestClick as the main close button, so
    // both ways of closing share one handler.
    view = Utils.findRequiredView(source, R.id.speedtest_error_block_closebutton, "field 'errorCloseButton' and method 'onCloseTestClick'");
    target.errorCloseButton = Utils.castView(view, R.id.speedtest_error_block_closebutton, "field 'errorCloseButton'", Button.class);
    errorCloseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseTestClick();
      }
    });
    target.resultTitleBig = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_bigtitle, "field 'resultTitleBig'", TextView.class);
    target.resultTitleSmall = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_smalltitle, "field 'resultTitleSmall'", TextView.class);
    target.resultProviderTitle = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_providerinfo, "field 'resultProviderTitle'", TextView.class);
    target.alienIperfWaitSpinner = Utils.findRequiredViewAsType(source, R.id.speedtest_dialog_result_iperf_spinner, "field 'alienIperfWaitSpinner'", LottieAnimationView.class);
    // The frequency label has no field on the fragment, so frequencyLabelView is the only
    // reference unbind has for removing its listener.
    view = Utils.findRequiredView(source, R.id.speedtest_dialog_result_iperf_frequency_label, "method 'onFrequencyClicked'");
    frequencyLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrequencyClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SpeedTestDialogFragment target = this.target;
    // A second unbind throws IllegalStateException because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeat call fail before it touches fields that
    // are already null.
    this.target = null;

    // After unbind the fragment no longer holds any of these views, and each of these fields reads
    // null.
    target.statusTitle = null;
    target.coloredTitle = null;
    target.coloredTitleDescription = null;
    target.closeButton = null;
    target.testFinishedBlock = null;
    target.chartContainer = null;
    target.startTestButton = null;
    target.resultsBlock = null;
    target.downloadValue = null;
    target.uploadValue = null;
    target.resultDownArrow = null;
    target.resultUpArrow = null;
    target.resultIperfDownArrow = null;
    target.resultIperfUpArrow = null;
    target.resultGlobe = null;
    target.resultRouterIcon = null;
    target.resultPhoneIcon = null;
    target.gaugeView = null;
    target.errorBlock = null;
    target.errorCloseButton = null;
    target.resultTitleBig = null;
    target.resultTitleSmall = null;
    target.resultProviderTitle = null;
    target.alienIperfWaitSpinner = null;

    // Listeners are removed before the stored references are dropped, so the views no longer call
    // back into the fragment after unbind.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    startTestButtonView.setOnClickListener(null);
    startTestButtonView = null;
    errorCloseButtonView.setOnClickListener(null);
    errorCloseButtonView = null;
    frequencyLabelView.setOnClickListener(null);
    frequencyLabelView = null;
  }
}
