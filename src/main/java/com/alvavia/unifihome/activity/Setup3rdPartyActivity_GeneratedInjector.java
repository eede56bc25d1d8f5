/*
 * Declares the single method a component calls to fill a Setup3rdPartyActivity's injected fields.
 */
package com.alvavia.unifihome.activity;

/**
 * Entry point through which the generated component injects Setup3rdPartyActivity.
 */
public interface Setup3rdPartyActivity_GeneratedInjector {
  void injectSetup3rdPartyActivity(Setup3rdPartyActivity setup3rdPartyActivity);
}
