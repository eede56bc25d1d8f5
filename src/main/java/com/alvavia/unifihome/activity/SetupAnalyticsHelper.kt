/*
 * Turns setup lifecycle events (start, each step, errors and completion) into analytics traces and
 * sends them. Each public method builds a payload object from its arguments plus the setup and
 * analytics ids, which are read from the Callback at call time. trace then wraps the payload with
 * AnalyticsService.composeWrapperNode, adding the platform name and firmware version. sendTrace
 * fires the request on the IO scheduler and handles the result on the Android main thread. The
 * outcome is only logged and nothing is returned to the caller.
 */
package com.alvavia.unifihome.activity

import com.fasterxml.jackson.databind.node.ObjectNode
import com.alvavia.unifihome.analytics.AnalyticsService
import com.alvavia.unifihome.analytics.setup.SetupCompleteTrace
import com.alvavia.unifihome.analytics.setup.SetupErrorTrace
import com.alvavia.unifihome.analytics.setup.SetupStartTrace
import com.alvavia.unifihome.analytics.setup.SetupStepTrace
import okhttp3.Response
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import timber.log.Timber

class SetupAnalyticsHelper(private val callbacks: Callback) {

    fun traceSetupStart(timestamp: Long) {
        trace("setup_start",
                SetupStartTrace(callbacks.analyticsUuid, "setup_start", callbacks.setupUuid, timestamp))
    }

    fun traceSetupComplete(endTimestamp: Long, duration: Long) {
        trace("setup_complete",
                SetupCompleteTrace(callbacks.analyticsUuid, callbacks.setupUuid, "setup_complete", endTimestamp, duration))
    }

    fun traceSetupStep(stepName: String, startTimestamp: Long, duration: Long, totalDuration: Long, isComplete: Boolean) {
        trace("setup_step",
                SetupStepTrace(callbacks.analyticsUuid, callbacks.setupUuid, stepName, startTimestamp, duration, totalDuration, isComplete))
    }

    fun traceSetupError(stepName: String, errorType: String, errorLog: String?) {
        trace("setup_error",
                SetupErrorTrace(callbacks.analyticsUuid, callbacks.setupUuid, stepName, System.currentTimeMillis() / 1000, 0L, errorType, errorLog))
    }

    private fun trace(eventType: String?, payload: Any?) {
        sendTrace(getTraceNodeFrom(eventType, payload))
    }

    private fun sendTrace(trace: ObjectNode) {
        // The subscription is started here and no handle is kept. Success and failure both end in
        // a warning log only.
        AnalyticsService.observeRequest(trace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response: Response ->
                            Timber.w("Got response on sending error trace: [ ${response.code()} ]:  ${response.message()}")
                        },
                        { e -> Timber.w(e, "Failure while sending error trace: %s", e.message) }
                )

    }

    private fun getTraceNodeFrom(traceType: String?, payload: Any?): ObjectNode {
        // The second argument is a fixed 0 for every trace. traceType is the event name the public
        // method passed to trace, such as "setup_step".
        return AnalyticsService.composeWrapperNode(callbacks.platformName, 0, traceType, callbacks.fwVersion, callbacks.analyticsUuid, payload)
    }

    /**
     * The helper caches none of these values, so every trace sees whatever the implementer returns
     * at that moment.
     */
    interface Callback {
        val setupUuid: String
        val analyticsUuid: String
        val fwVersion: String
        val platformName: String
    }
}
