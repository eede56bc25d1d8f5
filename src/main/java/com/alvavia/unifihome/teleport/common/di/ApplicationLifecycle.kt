/*
 * Marks a qualifier annotation, kept at runtime, for telling apart injected bindings.
 */
package com.alvavia.unifihome.teleport.common.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class ApplicationLifecycle
