/*
 * Gives the activity lifecycle callbacks empty bodies. Implementers such as AppTimeoutManager then
 * override only the callbacks they need, and the others do nothing.
 */
package com.alvavia.unifihome.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface DefaultActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
