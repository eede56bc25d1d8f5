/*
 * Declares one entry point that accepts a SplashActivity for field injection.
 */
package com.alvavia.unifihome.splash;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
