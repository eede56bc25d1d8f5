/*
 * Declares the one method a component calls to fill a Setup3rdPartyBleScanActivity's injected
 * fields.
 */
package com.alvavia.unifihome.activity;

/**
 * Entry point through which the generated component injects Setup3rdPartyBleScanActivity.
 */
public interface Setup3rdPartyBleScanActivity_GeneratedInjector {
  void injectSetup3rdPartyBleScanActivity(Setup3rdPartyBleScanActivity setup3rdPartyBleScanActivity);
}
