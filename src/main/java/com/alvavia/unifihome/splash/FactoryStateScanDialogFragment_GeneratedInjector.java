/*
 * Declares one entry point that accepts a FactoryStateScanDialogFragment for field injection.
 */
package com.alvavia.unifihome.splash;

public interface FactoryStateScanDialogFragment_GeneratedInjector {
  void injectFactoryStateScanDialogFragment(
      FactoryStateScanDialogFragment factoryStateScanDialogFragment);
}
