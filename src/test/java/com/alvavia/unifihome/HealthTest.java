package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.speedtest.SpeedTestSlowLinkInstructionDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The router's health: its diagnosis, its traffic and its speed test, with the stand-in router on this machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HealthTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    /** Runs the app until the condition holds (RouterScreen's loop, the name first). */
    static void until(String what, BooleanSupplier done) throws InterruptedException {
        // The same wait as RouterScreen.until, with the arguments swapped.
        RouterScreen.until(done, what);
    }

    private static int titleColor(View screen, int widget) {
        // The title's colour is the row's verdict: green for a passing check, red for a failing
        // one.
        return ((TextView) screen.findViewById(widget).findViewById(R.id.text_title)).getCurrentTextColor();
    }

    private static String subtitle(View screen, int widget) {
        // The row's detail text, such as its address.
        return ((TextView) screen.findViewById(widget).findViewById(R.id.text_subtitle)).getText().toString();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void diagnosisFollowsTheWanLink() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        // Colours read from the app's own resources, so the test follows whatever values they
        // hold.
        int green = ContextCompat.getColor(activity, R.color.amplifi_green_3);
        int red = ContextCompat.getColor(activity, R.color.amplifi_red);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_health);
        View root = activity.getWindow().getDecorView();
        // The internet row turning green marks the end of the first diagnosis.
        until("diagnosis", () -> root.findViewById(R.id.diagnostic_option_internet) != null
                && titleColor(root, R.id.diagnostic_option_internet) == green);
        for (int item : new int[]{R.id.diagnostic_option_wan, R.id.diagnostic_option_ip_address,
                R.id.diagnostic_option_gateway_address, R.id.diagnostic_option_dns_address}) {
            // All the checks along the way pass too.
            assertEquals(green, titleColor(root, item));
        }
        assertEquals("198.51.100.23", subtitle(root, R.id.diagnostic_option_ip_address));
        assertEquals("198.51.100.1", subtitle(root, R.id.diagnostic_option_gateway_address));
        assertEquals("198.51.100.53", subtitle(root, R.id.diagnostic_option_dns_address));
        // GONE, not merely invisible: the mesh points row takes no space.
        assertEquals(View.GONE, root.findViewById(R.id.diagnostic_option_mesh_points).getVisibility());
        RouterScreen.draw(activity);

        // The cable is pulled: a new diagnosis fails from the link on, and the lease is gone.
        standIn.setWanLink(false);
        // The diagnosis is run again by its button after the link goes down.
        root.findViewById(R.id.btn_diagnose).performClick();
        until("failed diagnosis", () -> titleColor(root, R.id.diagnostic_option_internet) == red);
        assertEquals(red, titleColor(root, R.id.diagnostic_option_wan));
        assertEquals(red, titleColor(root, R.id.diagnostic_option_ip_address));
        // No lease, so no address to show.
        assertEquals("", subtitle(root, R.id.diagnostic_option_ip_address));
    }

    @Test
    public void speedTestResultReachesTheTrafficTab() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        View root = activity.getWindow().getDecorView();
        until("the dashboard", () -> root.findViewById(R.id.btn_speed_test) != null);
        root.findViewById(R.id.btn_speed_test).performClick();
        // Runs the main looper's queued work so the dialog's fragment is committed before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The dialog is a child of the nav host's fragment, found by its tag.
        Fragment dialog = dashboard.getChildFragmentManager().findFragmentByTag("speed_test_dialog_fragment");
        assertNotNull("no speed test dialog", dialog);
        View results = dialog.requireView();
        // Awaited on the download value; upload and status are checked once it appears.
        until("speed test results", () -> text(results, R.id.speedtest_dialog_result_downvalue).equals("250.0"));
        assertEquals(activity.getString(R.string.speedtest_title_results), text(results, R.id.speedtest_dialog_status_title));
        assertEquals("40.0", text(results, R.id.speedtest_dialog_result_upvalue));
        // No error in a successful test.
        assertEquals(View.GONE, results.findViewById(R.id.speedtest_error_block).getVisibility());
        RouterScreen.draw(activity);
        results.findViewById(R.id.speedtest_dialog_close_button).performClick();

        // The traffic tab: the WAN counters (3 GiB before, plus the test's 3 s at 250 Mbit/s) and the best test.
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_health);
        // Lets the tab change finish before the tabs are read.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // Tab 1 is traffic.
        tabs.selectTab(tabs.getTabAt(1));
        // 250 Mbit/s for 3 s is 93.75 MB, about 0.09 GiB, on top of 3 GiB: about 3.09, shown as
        // 3.1.
        until("traffic", () -> root.findViewById(R.id.text_download) != null
                && text(root, R.id.text_download).equals("3.1 GB")
                && text(root, R.id.text_download_rate).equals("250.0 Mbps"));
        assertEquals("40.0 Mbps", text(root, R.id.text_upload_rate));

        // Resetting the statistics clears the router's counters, and the tab shows them anew.
        root.findViewById(R.id.btn_reset_all_statistics).performClick();
        // Awaited on the shown value; the router's counter is then read once.
        until("reset counters", () -> text(root, R.id.text_download).equals("0.0 bytes"));
        assertEquals(0, standIn.wanRxBytes());
    }

    @Test
    public void speedTestMeasuresThePhonesLinkToTheRouter() throws Exception {
        // A router that runs iperf, and this phone among its Wi-Fi clients (2.4 GHz), at the address it connects from.
        standIn.platform("AFi-AX-R");
        // The MAC is what lets the app find this client's band in the router's list.
        standIn.addClient("5a:00:00:00:00:42", "wireless", "phone", "127.0.0.1");
        RouterActivity activity = RouterScreen.open(standIn).get();
        View root = activity.getWindow().getDecorView();
        // The dashboard shows the router's current throughput (42 Mbit/s down).
        until("the dashboard", () -> root.findViewById(R.id.dashboard_router_rx) != null && text(root, R.id.dashboard_router_rx).equals("42"));
        root.findViewById(R.id.btn_speed_test).performClick();
        // As in the other speed test, the dialog's fragment must be committed before it is found.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dashboard = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        View results = dashboard.getChildFragmentManager().findFragmentByTag("speed_test_dialog_fragment").requireView();
        // The internet test comes first; the iperf block appears after it.
        until("the internet result", () -> text(results, R.id.speedtest_dialog_result_downvalue).equals("250.0"));

        // Then iperf, 9 s each way, between the app and the router's iperf3 server over the phone's 80 Mbit/s link:
        // the app shows the bytes each way in millions (10 MB/s for 9 s).
        until("the phone's link measured", () -> results.findViewById(R.id.speedtest_dialog_results_stroke_iperfblock).getVisibility() == View.VISIBLE);
        RouterScreen.draw(activity);
        // 80 Mbit/s is 10 MB/s, so 9 s carries 90 million bytes, shown as 90; 70 to 110 leaves
        // room for timing on this machine.
        for (int value : new int[]{R.id.speedtest_dialog_result_iperfupvalue, R.id.speedtest_dialog_result_iperfdownvalue}) {
            float measured = Float.parseFloat(text(results, value));
            assertTrue("measured " + measured, measured > 70 && measured < 110);
        }

        // The router named this phone's MAC, so the app knows its band: 2.4 GHz, whose label explains the slow link.
        TextView band = results.findViewById(R.id.speedtest_dialog_result_iperf_frequency_label);
        // The band label starts with the ⓘ sign, marking it as tappable for more.
        assertEquals("ⓘ " + activity.getString(R.string.all_2_4_ghz), band.getText().toString());
        band.performClick();
        // The tap opens the slow-link instructions, checked as the most recent dialog and as
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof SpeedTestSlowLinkInstructionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
