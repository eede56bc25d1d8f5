/*
 * Declares the hook through which PrivacyAgreementDialogFragment's injected fields are filled.
 */
package com.alvavia.unifihome.fragment;

public interface PrivacyAgreementDialogFragment_GeneratedInjector {
  void injectPrivacyAgreementDialogFragment(PrivacyAgreementDialogFragment privacyAgreementDialogFragment);
}
