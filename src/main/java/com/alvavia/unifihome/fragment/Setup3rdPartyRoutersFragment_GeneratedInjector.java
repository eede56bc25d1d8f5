/*
 * Has one method, which takes the fragment instance whose fields are to be filled.
 */
package com.alvavia.unifihome.fragment;

/**
 * Entry point through which the generated component injects Setup3rdPartyRoutersFragment.
 */
public interface Setup3rdPartyRoutersFragment_GeneratedInjector {
  void injectSetup3rdPartyRoutersFragment(Setup3rdPartyRoutersFragment setup3rdPartyRoutersFragment);
}
