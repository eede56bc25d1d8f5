/*
 * Declares the one method that takes an AccountFragment and injects its dependencies into it.
 */
package com.alvavia.unifihome.ui.account;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment fragment);
}
