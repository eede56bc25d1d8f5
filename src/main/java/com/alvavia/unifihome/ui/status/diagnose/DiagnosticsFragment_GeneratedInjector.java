/*
 * Declares the call that fills a DiagnosticsFragment's injected dependencies.
 */
package com.alvavia.unifihome.ui.status.diagnose;

public interface DiagnosticsFragment_GeneratedInjector {
  void injectDiagnosticsFragment(DiagnosticsFragment diagnosticsFragment);
}
