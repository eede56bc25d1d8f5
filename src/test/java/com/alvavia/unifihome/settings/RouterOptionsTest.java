package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The router's own options on its settings menu: display and light brightness, night mode. */
@RunWith(RobolectricTestRunner.class)
public class RouterOptionsTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void brightnessAndNightModeAreSentToTheRouter() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        Slider led = (Slider) whenShown(R.id.led_seekbar);
        SwitchCompat nightMode = (SwitchCompat) whenShown(R.id.night_mode);

        // The page shows the router's values; showing them sends nothing back.
        RouterScreen.until(() -> led.getValue() == 60f, "the router's LED brightness");
        assertEquals(80f, ((Slider) activity.findViewById(R.id.lcd_seekbar)).getValue(), 0f);
        assertFalse(nightMode.isChecked());
        assertFalse(whenShownOrNull(R.id.night_time_container));

        // A drag on the LED slider sends only the LED brightness.
        drag(led, 0.25f);
        float chosen = led.getValue();
        assertTrue(chosen != 60f);
        RouterScreen.until(() -> Integer.valueOf((int) chosen).equals(standIn.uiConfig(4)), "new LED brightness on the router");
        assertEquals(80, standIn.uiConfig(3));

        // Night mode is switched on with the router's hours.
        nightMode.performClick();
        RouterScreen.until(() -> Boolean.TRUE.equals(standIn.uiConfig(10)), "night mode on the router");
        assertTrue(whenShownOrNull(R.id.night_time_container));
        assertEquals(1320, standIn.uiConfig(8));
        assertEquals(420, standIn.uiConfig(9));
    }

    private static void drag(View view, float fraction) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() * fraction, y = view.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private boolean whenShownOrNull(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private View whenShown(int id) throws InterruptedException {
        RouterScreen.until(() -> whenShownOrNull(id), activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
