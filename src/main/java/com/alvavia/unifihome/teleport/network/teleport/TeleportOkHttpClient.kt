/*
 * A runtime qualifier that separates the teleport OkHttpClient binding from other OkHttpClient
 * bindings.
 */
package com.alvavia.unifihome.teleport.network.teleport

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class TeleportOkHttpClient
