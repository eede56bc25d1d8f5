/*
 * Declares one entry point that accepts a CountriesDialogFragment for field injection.
 */
package com.alvavia.unifihome.settings.wireless.country;

public interface CountriesDialogFragment_GeneratedInjector {
  void injectCountriesDialogFragment(CountriesDialogFragment countriesDialogFragment);
}
