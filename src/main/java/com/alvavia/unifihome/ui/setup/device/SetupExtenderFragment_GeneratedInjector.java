/*
 * Declares one method that injects dependencies into a SetupExtenderFragment.
 */
package com.alvavia.unifihome.ui.setup.device;

public interface SetupExtenderFragment_GeneratedInjector {
  void injectSetupExtenderFragment(SetupExtenderFragment setupExtenderFragment);
}
