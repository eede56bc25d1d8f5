/*
 * Hilt entry interface that injects the dialog's @Inject fields, such as mBus.
 */
package com.alvavia.unifihome.fragment;

public interface GamingWizardDialog_GeneratedInjector {
  void injectGamingWizardDialog(GamingWizardDialog gamingWizardDialog);
}
