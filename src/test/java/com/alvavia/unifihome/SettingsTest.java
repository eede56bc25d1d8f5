/*
 * Drives RouterActivity's router settings pages against a RouterStandIn opened through
 * RouterScreen, checking both what a page shows and what reaches the router. Each test calls
 * openPage, which stores the activity and taps through the dashboard to one settings row. Helpers
 * then read fields by id, and RouterScreen.until polls until a condition holds, because loading
 * and saving finish asynchronously. backToDashboard pops the fragment back stack to its root, so a
 * page can be opened again from the same activity. tearDown closes the screen and the router after
 * every test, so neither carries into the next.
 */
package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The router's settings pages, reached from the router in the dashboard's mesh drawing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

    /**
     * JUnit builds a new test instance for each test, so every test gets its own router, created
     * with the password the router screen signs in with.
     */
    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    /** Opens the router screen, taps the router in the mesh drawing, then the given settings row. */
    private void openPage(int row) throws Exception {
        activity = RouterScreen.open(standIn).get();
        openPageFromDashboard(row);
    }

    /**
     * Takes the row's view id and needs the activity field already set, as openPage does. It is
     * also called again after backToDashboard to reopen a page on the same activity.
     */
    private void openPageFromDashboard(int row) throws Exception {
        // Waits for the router name to be on screen, not merely inflated, since a view that exists
        // but is hidden would ignore the click.
        RouterScreen.until(() -> activity.findViewById(R.id.dashboard_router_name) != null
                && activity.findViewById(R.id.dashboard_router_name).isShown(), "router in the mesh drawing");
        activity.findViewById(R.id.dashboard_router_name).performClick();
        RouterScreen.until(() -> activity.findViewById(row) != null && activity.findViewById(row).isShown(), "router settings");
        // The click goes to the row's inner view_list_item_container, the view that carries the
        // tap, not to the row itself.
        activity.findViewById(row).findViewById(R.id.view_list_item_container).performClick();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /**
     * Null-safe so until can poll it before the page has inflated; any other text, including an
     * empty field, reads as false.
     */
    private boolean shows(int id, String text) {
        return field(id) != null && field(id).getText().toString().equals(text);
    }

    @Test
    public void generalPageRenamesTheRouter() throws Exception {
        openPage(R.id.fragment_configure_router_general);
        RouterScreen.until(() -> shows(R.id.fragment_configure_general_friendly_name, "Home router"), "router name on the general page");
        field(R.id.fragment_configure_general_friendly_name).setText("Attic router");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);

        // The save reaches the router asynchronously, so the test polls the router's friendly name
        // instead of asserting at once.
        RouterScreen.until(() -> "Attic router".equals(standIn.friendlyName()), "new name on the router");
        // A fresh AmplifiManager over new Preferences sees only what the app stored, so a matching
        // name and MAC prove the rename was persisted, not just shown.
        AmplifiManager remembered = new AmplifiManager(new Preferences(RuntimeEnvironment.getApplication()));
        RouterScreen.until(() -> "Attic router".equals(remembered.getLastName()), "new name remembered");
        assertEquals(standIn.macString(), remembered.getLast());
        // The page closes; back on the dashboard, the toolbar carries the new name.
        RouterScreen.until(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1, "page closed");
        backToDashboard();
        assertEquals("Attic router", activity.getTitleView().getText().toString());
        RouterScreen.draw(activity);
    }

    @Test
    public void timeZoneIsPickedFromTheListAndReadBackAfterBack() throws Exception {
        openPage(R.id.fragment_configure_router_general);
        RouterScreen.until(() -> "Etc/UTC".equals(text(R.id.time_zone_id)), "time zone on the general page");
        activity.findViewById(R.id.time_zone).performClick();
        RouterScreen.until(() -> activity.getSupportFragmentManager().findFragmentByTag("TimeZoneDialog") != null,
                "time zone list");
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("TimeZoneDialog");
        Toolbar toolbar = picker.requireView().findViewById(R.id.toolbar);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("Europe/Berlin", false);
        RecyclerView zones = picker.requireView().findViewById(R.id.recycler_view);
        // Both counts must be one: the adapter has filtered and the RecyclerView has laid out its
        // single row, so getChildAt(0) is that zone.
        RouterScreen.until(() -> zones.getAdapter().getItemCount() == 1 && zones.getChildCount() == 1, "the one zone found");
        zones.getChildAt(0).performClick();

        RouterScreen.until(() -> "Europe/Berlin".equals(text(R.id.time_zone_id)), "picked zone on the page");
        // Back to the dashboard, then the page again: it reads the zone from the router.
        backToDashboard();
        openPageFromDashboard(R.id.fragment_configure_router_general);
        RouterScreen.until(() -> "Europe/Berlin".equals(text(R.id.time_zone_id)), "zone read back from the router");
        RouterScreen.draw(activity);
    }

    /** Presses Back through the open pages to the dashboard. */
    private void backToDashboard() throws InterruptedException {
        // Each press pops one page, and idling the main looper lets the press's posted work finish
        // before the count is read again.
        while (activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            activity.onBackPressed();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // A missing or hidden view gives null, which equals no expected string, so until keeps
        // waiting instead of failing on a half-built page.
        return view == null || !view.isShown() ? null : view.getText().toString();
    }

    @Test
    public void dhcpPageWidensThePool() throws Exception {
        openPage(R.id.fragment_configure_router_dhcp);
        RouterScreen.until(() -> shows(R.id.dhcp_range_end, "192.168.1.149"), "DHCP range on the page");
        assertEquals("192.168.1.100", field(R.id.dhcp_range_start).getText().toString());
        // The latest dialog before the save, so a dialog shown by the refused save can be told
        // apart from any earlier one.
        Dialog before = ShadowDialog.getLatestDialog();

        // An end below the start is refused on the page: no warning, nothing sent.
        field(R.id.dhcp_range_end).setText("192.168.1.99");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        assertNotNull(field(R.id.dhcp_range_end).getError());
        // Passes if no new dialog appeared or the new one is not showing: an end of .99 lies below
        // the start of .100, so the save must stop before any confirmation.
        assertFalse(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());

        field(R.id.dhcp_range_end).setText("192.168.1.199");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Polled because the confirmed save reaches RouterStandIn asynchronously; the two
        // assertions after it read the router only once this value has arrived.
        RouterScreen.until(() -> Integer.valueOf(100).equals(standIn.dhcpPool(4)), "wider pool on the router");
        assertEquals(100, standIn.dhcpPool(3));
        assertEquals(86400, standIn.dhcpPool(5));
    }
}
