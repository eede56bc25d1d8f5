/*
 * Otto bus that can be posted to from any thread. Calls from the main thread deliver at once, and
 * calls from other threads are queued on a main-looper handler so subscribers always run on the
 * main thread.
 */
package com.alvavia.unifihome.util;

import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

/**
 * The app's Otto bus. Events may be posted from any thread; they are always delivered on the main
 * thread, because Otto itself only allows the thread it was created for.
 */
public class MainThreadBus extends Bus {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public MainThreadBus() {
        // Otto's own thread check is switched off, since post() does the handoff to the main
        // thread.
        super(ThreadEnforcer.ANY);
    }

    /**
     * Posted at once when called on the main thread, otherwise handed to the main looper.
     */
    @Override
    public void post(final Object event) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // A background post is delivered later, after the main thread finishes its current
            // work; MainThreadBus.super calls Bus.post directly from inside the lambda.
            mHandler.post(() -> MainThreadBus.super.post(event));
        }
    }
}
