/*
 * Ends the app after ten minutes in the background. Stopping the injected application lifecycle
 * starts a delayed job on the main thread, and starting it again cancels that job. When the delay
 * runs out, the task of the last created activity is finished and then the process exits.
 */
package com.alvavia.unifihome.util

import android.app.Activity
import android.os.Bundle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.alvavia.unifihome.teleport.common.di.ApplicationLifecycle

import java.lang.ref.WeakReference

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@Singleton
class AppTimeoutManager @Inject constructor(
    @ApplicationLifecycle appLifecycle: Lifecycle,
) : DefaultActivityLifecycleCallback,
    DefaultLifecycleObserver,
    CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.Main

    /**
     * Weak so that a destroyed activity can still be collected; if it is gone, the process exits
     * without finishing any task.
     */
    private var lastActivity: WeakReference<Activity> = WeakReference(null)

    private var quitJob: Job? = null

    init {
        appLifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        lastActivity = WeakReference(activity)
    }

    override fun onStart(owner: LifecycleOwner) {
        cancelQuitApplication()
    }

    override fun onStop(owner: LifecycleOwner) {
        scheduleQuitApplication()
    }

    private fun scheduleQuitApplication() {
        Timber.d("schedule quit")
        quitJob = launch {
            delay(10.minutes)
            Timber.d("quit action")
            // If System.exit ever returns, the thrown exception is caught along with any other,
            // and only its stack trace is printed.
            try {
                lastActivity.get()?.finishAffinity()
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun cancelQuitApplication() {
        Timber.d("cancel quitApplication ")
        // Only a job that is still waiting is cancelled; a finished or absent job is left alone.
        quitJob?.takeIf(Job::isActive)?.cancel()
    }
}
