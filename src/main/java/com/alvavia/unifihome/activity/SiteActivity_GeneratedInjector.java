/*
 * Lets the dependency graph fill a SiteActivity's injected fields.
 */
package com.alvavia.unifihome.activity;

/**
 * Entry point through which the generated component injects SiteActivity.
 */
public interface SiteActivity_GeneratedInjector {
  void injectSiteActivity(SiteActivity siteActivity);
}
