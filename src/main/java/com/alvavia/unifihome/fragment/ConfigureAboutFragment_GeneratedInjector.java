/*
 * Hilt entry point installed in the fragment component whose single method injects dependencies
 * into a given ConfigureAboutFragment instance.
 */
package com.alvavia.unifihome.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConfigureAboutFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConfigureAboutFragment_GeneratedInjector {
  void injectConfigureAboutFragment(ConfigureAboutFragment configureAboutFragment);
}
