/*
 * Declares one method that fills dependencies into a given UbntApplication.
 */
package com.alvavia.unifihome;

public interface UbntApplication_GeneratedInjector {
  void injectUbntApplication(UbntApplication ubntApplication);
}
