/*
 * A one-method interface: the component, cast to it, fills a TeleportAdoptionDialogFragment's
 * injected field, the bus.
 */
package com.alvavia.unifihome.fragment;

/**
 * Entry point through which the generated component injects TeleportAdoptionDialogFragment.
 */
public interface TeleportAdoptionDialogFragment_GeneratedInjector {
  void injectTeleportAdoptionDialogFragment(TeleportAdoptionDialogFragment teleportAdoptionDialogFragment);
}
