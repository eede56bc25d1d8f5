/*
 * Hilt interface through which the generated component injects this fragment's fields.
 */
package com.alvavia.unifihome.settings.general.timezone;

public interface TimeZoneDialogFragment_GeneratedInjector {
  void injectTimeZoneDialogFragment(TimeZoneDialogFragment timeZoneDialogFragment);
}
