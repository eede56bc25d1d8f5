/*
 * Scope annotation; Dagger keeps one instance per component for bindings marked with it.
 */
package com.alvavia.unifihome.di;

import javax.inject.Scope;

@Scope public @interface ActivityScope { }
