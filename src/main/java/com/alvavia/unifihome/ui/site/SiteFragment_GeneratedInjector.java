/*
 * Declares the entry point that fills a SiteFragment's injected fields.
 */
package com.alvavia.unifihome.ui.site;

public interface SiteFragment_GeneratedInjector {
  void injectSiteFragment(SiteFragment siteFragment);
}
