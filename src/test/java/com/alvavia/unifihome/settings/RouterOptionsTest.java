package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.fragment.GamingWizardDialog;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The router's own options on its settings menu: display and light brightness, night mode, gaming priority. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RouterOptionsTest {

    private static final int SITE_ACCEPT_QOS_OVERHEAD = 23;
    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void brightnessAndNightModeAreSentToTheRouter() throws Exception {
        // RouterScreen.open returns the activity controller, and get() gives the RouterActivity
        // that the helpers below search for views.
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        Slider led = (Slider) whenShown(R.id.led_seekbar);
        SwitchCompat nightMode = (SwitchCompat) whenShown(R.id.night_mode);

        // The page shows the router's values; showing them sends nothing back.
        RouterScreen.until(() -> led.getValue() == 60f, "the router's LED brightness");
        // Read without a wait, because the LED wait above has already let the page take in the
        // router's values.
        assertEquals(80f, ((Slider) activity.findViewById(R.id.lcd_seekbar)).getValue(), 0f);
        assertFalse(nightMode.isChecked());
        RouterScreen.draw(activity);

        // A drag to a quarter of the LED slider's track sends 25, and only the LED brightness.
        drag(led, led.getTrackSidePadding() + led.getTrackWidth() * 0.25f);
        // The drag sets the slider's value at once, so it is asserted before any wait; the
        // router's copy arrives later, which is why until is used next.
        assertEquals(25f, led.getValue(), 0f);
        RouterScreen.until(() -> Integer.valueOf(25).equals(standIn.uiConfig(4)), "new LED brightness on the router");
        // Index 3 still holds 80, the value the LCD slider showed, so the drag sent nothing for
        // the other slider.
        assertEquals(80, standIn.uiConfig(3));

        // Night mode is switched on with the router's hours.
        nightMode.performClick();
        RouterScreen.until(() -> Boolean.TRUE.equals(standIn.uiConfig(10)), "night mode on the router");
        // The test never sets indexes 8 and 9, so the values 1320 and 420 must come from the
        // router's side along with the flag at index 10.
        assertEquals(1320, standIn.uiConfig(8));
        assertEquals(420, standIn.uiConfig(9));
    }

    @Test
    public void gamingWizardSetsLatencyPriorityOnTheRouter() throws Exception {
        activity = RouterScreen.open(standIn.platform("AFi-R-G")).get();
        whenShown(R.id.dashboard_router_name).performClick();
        // The row must show the router's current priority, throughput, before it is tapped, so the
        // final check for latency sees a real change.
        RouterScreen.until(() -> activity.getString(R.string.throughput).equals(subtitle()), "throughput priority shown");
        whenShown(R.id.fragment_configure_router_gaming_priority).findViewById(R.id.view_list_item_container).performClick();

        // A one-element array lets the lambda passed to until store the dialog it found, since a
        // lambda can only read effectively final locals.
        GamingWizardDialog[] wizard = new GamingWizardDialog[1];
        // The wait needs the fragment, its dialog and a shown continue button, so the lookups
        // below cannot hit a null dialog.
        RouterScreen.until(() -> (wizard[0] = wizard()) != null && wizard[0].getDialog() != null
                && wizard[0].getDialog().findViewById(R.id.gaming_continue_button).isShown(), "the wizard's choice");
        ToggleButton latency = wizard[0].getDialog().findViewById(R.id.latencyButton);
        latency.setPressed(true);
        latency.performClick();
        wizard[0].getDialog().findViewById(R.id.gaming_continue_button).performClick();

        // The QoS flag is polled first; the site flag is then expected to have been set already.
        RouterScreen.until(() -> Boolean.TRUE.equals(standIn.qosConfig("enabled")), "latency priority on the router");
        assertEquals(true, standIn.siteConfig(SITE_ACCEPT_QOS_OVERHEAD));
        RouterScreen.until(() -> wizard[0].getDialog().findViewById(R.id.gaming_closetest_button).isShown(), "speed test done");
        // The boxes show the speeds measured on the way (Mbit/s, of a 250 / 40 Mbit/s line); the
        // latency run has the router set its QoS bitrates (kbit/s) to the speeds it measured.
        float download = shownSpeed(wizard[0].getDialog().findViewById(R.id.speedtest_download_cell));
        float upload = shownSpeed(wizard[0].getDialog().findViewById(R.id.speedtest_upload_cell));
        // Each shown speed must be positive and no more than the line's rate; a 0 would mean
        // shownSpeed found no number in the box.
        assertTrue("download " + download, download > 0 && download <= 250);
        assertTrue("upload " + upload, upload > 0 && upload <= 40);
        // 250_000 kbit/s is the 250 Mbit/s line and 40_000 the 40 Mbit/s one.
        assertEquals(250_000, standIn.qosConfig("download_bitrate"));
        assertEquals(40_000, standIn.qosConfig("upload_bitrate"));
        wizard[0].getDialog().findViewById(R.id.gaming_closetest_button).performClick();
        // Closing the speed test returns to the menu, whose gaming row must now read latency
        // instead of throughput.
        RouterScreen.until(() -> activity.getString(R.string.latency).equals(subtitle()), "latency priority shown");
        RouterScreen.draw(activity);
    }

    /** The number a speed box shows: its value, or for an excellent speed the floor in its units ("> 200 Mbps"). */
    private static float shownSpeed(View box) {
        // The value and units texts are joined with a space, so the number is found whichever of
        // the two holds it.
        String shown = ((TextView) box.findViewById(R.id.view_gaming_speedtest_cell_finished_value)).getText() + " "
                + ((TextView) box.findViewById(R.id.view_gaming_speedtest_cell_finished_units)).getText();
        // Matches the first run of digits with an optional decimal part and skips any sign or '>',
        // so "93.5 Mbps" gives 93.5 and "> 200 Mbps" gives 200; with no digits the result is 0.
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("[0-9]+(\\.[0-9]+)?").matcher(shown);
        return number.find() ? Float.parseFloat(number.group()) : 0;
    }

    private GamingWizardDialog wizard() {
        // Returns the first GamingWizardDialog among the activity's fragments, or null while none
        // has been added, so until keeps polling.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GamingWizardDialog) return (GamingWizardDialog) f;
        }
        return null;
    }

    private String subtitle() {
        // Null while the gaming row is not in the view tree, so the polling equals checks stay
        // false instead of throwing.
        View item = activity.findViewById(R.id.fragment_configure_router_gaming_priority);
        return item == null ? null : ((TextView) item.findViewById(R.id.view_list_item_subtitle)).getText().toString();
    }

    private static void drag(View view, float x) {
        // All three events share one down time, one event time and one point, so the slider sees a
        // press, a move and a release at x with no travel. x is in the view's own coordinates,
        // which is why the track's side padding is added before the quarter of the track width.
        long t = SystemClock.uptimeMillis();
        // Touches go through the vertical middle of the view.
        float y = view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(e);
            // recycle hands each event back to MotionEvent's pool once it has been dispatched.
            e.recycle();
        }
    }

    private boolean whenShownOrNull(int id) {
        // A view that is missing or hidden counts as not shown.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private View whenShown(int id) throws InterruptedException {
        // The id's resource entry name describes what is awaited; the view is looked up again
        // after the wait instead of being captured.
        RouterScreen.until(() -> whenShownOrNull(id), activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
