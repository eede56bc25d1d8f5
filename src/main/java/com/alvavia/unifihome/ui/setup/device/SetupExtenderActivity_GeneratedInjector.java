/*
 * Declares one method that injects dependencies into a SetupExtenderActivity.
 */
package com.alvavia.unifihome.ui.setup.device;

public interface SetupExtenderActivity_GeneratedInjector {
  void injectSetupExtenderActivity(SetupExtenderActivity setupExtenderActivity);
}
