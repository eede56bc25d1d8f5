package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.splash.SplashActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.util.Preferences;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowSystemClock;

import de.keyboardsurfer.android.widget.crouton.Crouton;

import rx.schedulers.Schedulers;

/** The router screen as the launcher opens it for the remembered router, played by RouterStandIn. */
public final class RouterScreen {

    public static final String PASSWORD = "correct horse";

    /** The screen that open() showed last, until close(). */
    private static ActivityController<RouterActivity> opened;

    private RouterScreen() {
    }

    /**
     * Remembers the router, starts it and launches the app; the router asks for its admin password
     * on this first session, and it is typed into the app's password dialog each time the app asks.
     */
    public static ActivityController<RouterActivity> open(RouterStandIn standIn) throws Exception {
        // Croutons that an earlier test left in the library's static queue would hold back this screen's.
        Crouton.cancelAllCroutons();
        StartTest.grantHost();
        new AmplifiManager(new Preferences(RuntimeEnvironment.getApplication())).putLast(standIn.macString());
        standIn.start();
        ActivityController<SplashActivity> splash = StartTest.launch();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        assertEquals(RouterActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<RouterActivity> screen = Robolectric.buildActivity(RouterActivity.class, next).setup();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the next discovery round goes out
        until(() -> {
            MaterialDialog dialog = passwordDialog();
            if (dialog != null) {
                dialog.getInputEditText().setText(PASSWORD);
                dialog.getActionButton(DialogAction.POSITIVE).performClick();
            }
            return screen.get().getRouter() != null;
        }, "router session");
        opened = screen;
        return screen;
    }

    /**
     * Leaves the screen that open() showed, as the user does: it ends its session and its polls,
     * which would otherwise go on into the next test.
     */
    public static void close() {
        if (opened == null) return;
        close(opened);
        opened = null;
    }

    /** Leaves another screen that a test opened, from the state it is in. */
    public static void close(ActivityController<? extends ComponentActivity> screen) {
        Lifecycle.State state = screen.get().getLifecycle().getCurrentState();
        if (state.isAtLeast(Lifecycle.State.RESUMED)) screen.pause();
        if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
        if (state != Lifecycle.State.DESTROYED) screen.destroy();
    }

    private static MaterialDialog passwordDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing() && ((MaterialDialog) dialog).getInputEditText() != null
                ? (MaterialDialog) dialog : null;
    }

    /**
     * Asks the router what a page asked it without showing the answer, and waits for the router's
     * answer: the router answers a session's requests in order, so the page has its answer too.
     */
    public static void answered(rx.Observable<?> sameQuestion, String what) throws InterruptedException {
        AtomicBoolean answered = new AtomicBoolean();
        sameQuestion.subscribeOn(Schedulers.io()).subscribe(answer -> answered.set(true), e -> answered.set(true));
        until(answered::get, what);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper (its clock kept in step) until done holds, for at most 30 s. */
    public static void until(BooleanSupplier done, String what) throws InterruptedException {
        until(done, what, 30);
    }

    /** Runs the main looper (its clock kept in step) until done holds, for at most the given seconds. */
    public static void until(BooleanSupplier done, String what, int seconds) throws InterruptedException {
        for (long end = System.currentTimeMillis() + seconds * 1000L; !done.getAsBoolean(); ) {
            assertTrue("no " + what + " in " + seconds + " s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /**
     * Lays the activity's window out at a phone's size (1080 x 1920) and draws it, as the screen
     * shows it; a view that throws when drawn fails the test. The test class runs with
     * {@code @GraphicsMode(GraphicsMode.Mode.NATIVE)}.
     */
    public static Bitmap draw(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        return picture;
    }

    /**
     * Picks the item of a spinner as the user does: a tap on the spinner drops its list down, and a
     * tap on the row that reads the item picks it.
     */
    public static void pick(AutoCompleteTextView spinner, String item) throws InterruptedException {
        long now = SystemClock.uptimeMillis();
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        spinner.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        until(() -> spinner.isPopupShowing() && row(item) != null, "the row " + item + " in the spinner's list");
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        int position = list.getPositionForView(row(item));
        list.performItemClick(row(item), position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of the shown list popup that reads the given text, or null. */
    private static View row(String text) {
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView label = find(list.getChildAt(i), text);
            if (label != null && text.contentEquals(label.getText())) return list.getChildAt(i);
        }
        return null;
    }

    /** Whether the activity shows the view of the given id. */
    public static boolean shown(Activity activity, int id) {
        return shown(activity.getWindow().getDecorView(), id);
    }

    /** Whether the view of the given id under root is shown. */
    public static boolean shown(View root, int id) {
        View view = root.findViewById(id);
        return view != null && view.isShown();
    }

    /** The shown text view whose text contains the given text, or null. */
    public static TextView shown(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
