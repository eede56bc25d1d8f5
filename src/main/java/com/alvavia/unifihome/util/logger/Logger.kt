/*
 * Routes diagnostics to Firebase through functions that are static for Java callers. Exceptions
 * and breadcrumb messages go to Crashlytics, and named events with an optional Bundle go to
 * Analytics. prepareEvent builds a CustomEvent tagged with the router protocol and Wi-Fi country
 * values. logCustom flattens that event into a Bundle and sends it as an Analytics event named by
 * its type. The constants are event names passed to these calls.
 */
package com.alvavia.unifihome.util.logger

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alvavia.unifihome.UbntApplication
import com.alvavia.unifihome.data.Router

import kotlin.jvm.JvmStatic

object Logger {

  const val GENERATOR_CODE_PRESENT = "ML Token Read"
  const val GENERATOR_ACTION_GENERATING = "ML Token Generated"
  const val GENERATOR_ACTION_SHARE = "ML Code Share - started"
  const val GENERATOR_ACTION_DISPLAYED = "ML Token Presented"
  const val GENERATOR_TOKEN_REVOKE_SUCCESS = "ML Token Removed"
  const val GENERATOR_TOKEN_REVOKE_FAILURE = "ML Token Remove failed"
  const val VPN_CLIENT_REVOKE_SUCCESS = "ML Client Removed"
  const val VPN_CLIENT_REVOKE_FAILURE = "ML Client Remove failed"
  const val VPN_CLIENT_ACTION_UPDATED = "ML Client Updated"
  const val TP_CONNECTION_START = "tp_connection_start"
  const val TP_CONNECTION_SUCCESS = "tp_connection_success"
  const val TP_CONNECTION_FAILED = "tp_connection_failed"
  const val TP_TAB_VISIT = "tp_tab_visit"

  @JvmStatic
  fun logException(e: Throwable?) {
    // A null throwable is ignored without recording anything.
    e ?: return
    FirebaseCrashlytics.getInstance().recordException(e)
  }

  @JvmStatic
  fun logCrashlytics(message: String) {
    FirebaseCrashlytics.getInstance().log(message)
  }

  @JvmStatic
  fun logEvent(name: String) {
    // This gives Java a one-argument form, because the default value alone does not create a JVM
    // overload without @JvmOverloads.
    logEvent(name, null)
  }

  @JvmStatic
  fun logEvent(name: String, params: Bundle? = null) {
    // The application instance supplies the context, so callers need no Context of their own.
    FirebaseAnalytics.getInstance(UbntApplication.getInstance()).logEvent(name, params)
  }

  @JvmStatic
  fun prepareEvent(eventName: String, router: Router?): CustomEvent {
    return prepareEvent(eventName, router, null)
  }

  @JvmStatic
  fun prepareEvent(
    eventName: String,
    router: Router?,
    siteConfig: Router.RouterSiteConfig? = null
  ): CustomEvent {

    val event = CustomEvent(eventName)
    // The protocol attribute is added only when a router is given.
    if (router != null) {
      event.putCustomAttribute("protocol", router.protocolVersion().toString())
    }

    // Country attributes are added only when both the site config and its Wi-Fi config are
    // non-null.
    siteConfig?.wifiConfig()?.run {
      event.putCustomAttribute("country", country)
      event.putCustomAttribute("runtime", getRuntimeCountry())
    }

    return event
  }

  @JvmStatic
  fun logCustom(event: CustomEvent) {
    val bundle = Bundle()
    bundle.putString("type", event.eventType)
    // A null message or error is left out of the bundle rather than stored.
    if (event.message != null) {
      bundle.putString("message", event.message)
    }
    if (event.error != null) {
      bundle.putString("error", event.error)
    }

    // Custom attributes are written last, so a key named "type", "message" or "error" replaces
    // those entries.
    for (data in event.custom.entries) {
      bundle.putString(data.key, data.value)
    }

    // The event type serves as both the Analytics event name and its "type" parameter.
    logEvent(event.eventType, bundle)
  }
}
