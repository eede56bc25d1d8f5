/*
 * Static pass-through to Logger: logCustom sends the event on to Logger.logCustom, and
 * logException sends the throwable on to Logger.logException, so callers of either class get the
 * same result.
 */
package com.alvavia.unifihome.util;

import android.content.Context;

import com.alvavia.unifihome.util.logger.CustomEvent;
import com.alvavia.unifihome.util.logger.Logger;

/**
 * Older entry to the app's logging; hands on to {@link Logger}.
 */
public class CheckedLogger {

    private CheckedLogger() {
    }

    public static void logCustom(Context context, CustomEvent event) {
        Logger.logCustom(event);
    }

    public static void logException(Throwable e) {
        Logger.logException(e);
    }
}
