/*
 * Declares the entry point that fills a SpeedTestDialogFragment's injected fields.
 */
package com.alvavia.unifihome.ui.speedtest;

public interface SpeedTestDialogFragment_GeneratedInjector {
  void injectSpeedTestDialogFragment(
      SpeedTestDialogFragment speedTestDialogFragment);
}
