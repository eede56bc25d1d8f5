package com.alvavia.unifihome;

import static com.alvavia.unifihome.HealthTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.iot.widget.AdpOutletWidget;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** An IoT power device joined to the router (the stand-in's 100 W adapter): its dashboard and its outlets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IotTest {

    private static final String MAC = RouterStandIn.IOT_ADAPTER_MAC;
    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    /**
     * Throws if the view is missing or is not a TextView, so callers check for null first.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The router hears the adapter over its pairing protocol, in factory state: a tap on its row opens its dashboard. */
    private RouterActivity openDashboard() throws Exception {
        // Reported before the screen opens, so the first poll of nearby devices already lists the
        // adapter.
        standIn.meshPointNearby(MAC, "AFi-ALN-Power-100W");
        RouterActivity activity = RouterScreen.open(standIn).get();
        View root = activity.getWindow().getDecorView();
        until("the adapter's row", () -> RouterScreen.shown(activity, "is ready for setup") != null);
        View row = RouterScreen.shown(activity, "is ready for setup");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        row.performClick();
        until("the adapter's dashboard", () -> root.findViewById(R.id.text_device_name) != null
                && text(root, R.id.text_device_name).equals("Desk power"));
        return activity;
    }

    @Test
    public void switchesAnOutletOffFromThePortsTab() throws Exception {
        RouterActivity activity = openDashboard();
        View root = activity.getWindow().getDecorView();
        // The dashboard is shown online: main content visible, offline view gone.
        assertEquals(View.VISIBLE, root.findViewById(R.id.adp_main_content).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.adp_offline).getVisibility());
        RouterScreen.draw(activity);

        // Ports: outlet 1 (the phone charger) is selected, powered and in use.
        ((ViewPager2) root.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 is the ports tab; outlet 1 is selected there by default.
        until("the ports tab", () -> root.findViewById(R.id.outlet_config) != null
                && ((AdpOutletWidget) root.findViewById(R.id.outlet_1)).isOutletSelected());
        AdpOutletWidget outlet1 = root.findViewById(R.id.outlet_1);
        CompoundButton power = root.findViewById(R.id.outlet_config).findViewById(R.id.switch_power);
        // In the seed, every port is enabled but only port 1 has "con" true, so only outlet 1 is
        // in use.
        assertTrue(power.isChecked());
        assertTrue(outlet1.isOutletEnabled());
        assertTrue(outlet1.isOutletInUse());

        // A tap on the power switch turns the outlet off on the device; the device's report confirms it.
        long now = SystemClock.uptimeMillis();
        // A down event, then an up 50 ms later at the same point, make one tap.
        power.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        power.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        until("the outlet off on the device", () -> !standIn.iotPortEnabled(MAC, 1));
        until("the outlet shown off", () -> !power.isChecked() && !outlet1.isOutletEnabled());
        assertFalse(outlet1.isOutletInUse());
        // Only port 1 changed; port 2 still gives power.
        assertTrue(standIn.iotPortEnabled(MAC, 2));
    }

    @Test
    public void tellsTheUserTheRouterFailedTheFactoryReset() throws Exception {
        // The stand-in router has no ClusterNode.FactoryResetNodes: it answers the reset with an error.
        RouterActivity activity = openDashboard();
        View root = activity.getWindow().getDecorView();
        ((ViewPager2) root.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Page 2 is the settings tab.
        until("the settings tab", () -> RouterScreen.shown(activity, R.id.btn_factory_reset));
        // The button opens a confirmation dialog, and the next line presses its positive action.
        root.findViewById(R.id.btn_factory_reset).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        String failed = activity.getString(R.string.all_generic_error_message_android);
        until("the failure message", () -> RouterScreen.shown(activity, failed) != null);
    }
}
