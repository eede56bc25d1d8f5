/*
 * Has one method, which takes the fragment instance whose fields are to be filled.
 */
package com.alvavia.unifihome.fragment;

/**
 * Entry point through which the generated component injects SetupExtendersListFragment.
 */
public interface SetupExtendersListFragment_GeneratedInjector {
  void injectSetupExtendersListFragment(SetupExtendersListFragment setupExtendersListFragment);
}
