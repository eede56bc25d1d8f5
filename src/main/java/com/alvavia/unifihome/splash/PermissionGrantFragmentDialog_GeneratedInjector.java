/*
 * Declares one entry point that accepts a PermissionGrantFragmentDialog for field injection.
 */
package com.alvavia.unifihome.splash;

public interface PermissionGrantFragmentDialog_GeneratedInjector {
  void injectPermissionGrantFragmentDialog(
      PermissionGrantFragmentDialog permissionGrantFragmentDialog);
}
