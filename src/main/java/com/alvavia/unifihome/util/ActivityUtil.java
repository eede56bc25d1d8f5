/*
 * Static helpers that start activities and show or hide the soft keyboard. Each helper takes the
 * activity or context it acts on, and all but the last two return quietly on null input.
 */
package com.alvavia.unifihome.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import timber.log.Timber;

/**
 * Helpers for starting screens, the browser and the soft keyboard.
 */
public class ActivityUtil {

    private ActivityUtil() {
    }

    /**
     * Opens the link in the browser. Returns false when no app can open it.
     */
    public static boolean openBrowser(Context context, String url) {
        // Null input returns false without trying to start anything.
        if (context == null || url == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a context that is not an Activity, such as the application,
        // requires a new task, or the system refuses the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Timber.w(e, "No browser for %s", url);
            return false;
        }
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view still supplies the window token that
            // hideSoftInputFromWindow needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the keyboard for the view that has the focus.
     */
    public static void showKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        // When no view has focus, getCurrentFocus gives null and the two-argument overload returns
        // without showing anything.
        showKeyboard(activity, activity.getCurrentFocus());
    }

    /**
     * Focuses the view and shows the keyboard for it.
     */
    public static void showKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        // Focus is requested first because the input method serves the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * An intent that starts the screen as the only one of a new task, so back leaves the app.
     */
    public static Intent startAsTopIntent(Activity activity, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(activity, activityClass);
        // NEW_TASK together with CLEAR_TASK removes every activity already in the task before the
        // new one starts, so it ends up alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public static void startAndFinish(Activity activity, Intent intent) {
        // The new activity is started before this one finishes, so the app has a screen to go to.
        activity.startActivity(intent);
        activity.finish();
    }
}
