package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.view.Status;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Static DHCP leases: the DHCP page's list of them and the page that adds one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StaticLeaseTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void addedLeaseIsKeptByTheRouterAndItsAddressIsThenTaken() throws Exception {
        openNewLeasePage();

        // The page offers the first free address of the LAN; edits outside the LAN's prefix are undone.
        RouterScreen.until(() -> "192.168.1.2".equals(text(R.id.ip_address_input)), "the first free address");
        // Asserted right after setText with no wait, so the page must undo an address outside the
        // LAN's prefix while the text is being set.
        field(R.id.ip_address_input).setText("10.0.0.7");
        assertEquals("192.168.1.2", text(R.id.ip_address_input));
        field(R.id.fragment_configure_static_lease_name).setText("Desktop");
        field(R.id.fragment_configure_static_lease_mac).setText("3c:22:fb:00:00:02");
        // Saving opens a confirm dialog, and its positive button must be pressed before anything
        // reaches the router.
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick(); // Wi-Fi may restart

        RouterScreen.until(() -> !standIn.staticLeases().isEmpty(), "the lease on the router");
        assertEquals(Map.of("3c:22:fb:00:00:02", "Desktop: 192.168.1.2"), standIn.staticLeases());
        // The list row is matched by its name label, and its address is read only after that row
        // is shown.
        RouterScreen.until(() -> shown(R.id.view_item_lease_name) && "Desktop".equals(text(R.id.view_item_lease_name)), "the lease in the list");
        assertEquals("192.168.1.2", text(R.id.view_item_lease_ip));
        RouterScreen.draw(activity);

        // The next lease skips the taken address, and the taken one is refused.
        whenShown(R.id.fragment_static_clients_button).performClick();
        // With .2 now held by Desktop, the page must offer 192.168.1.3.
        RouterScreen.until(() -> "192.168.1.3".equals(text(R.id.ip_address_input)), "the next free address");
        field(R.id.ip_address_input).setText("192.168.1.2");
        field(R.id.fragment_configure_static_lease_name).setText("Laptop");
        field(R.id.fragment_configure_static_lease_mac).setText("3c:22:fb:00:00:01");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        // Checked at once, with no dialog and no wait: the page catches the occupied address
        // itself, the field stays shown, and the router still holds only the first lease.
        assertEquals(activity.getString(R.string.static_lease_error_ip_occupied), String.valueOf(field(R.id.ip_address_input).getError()));
        assertTrue(shown(R.id.ip_address_input));
        assertEquals(1, standIn.staticLeases().size());
    }

    @Test
    public void pageProgressShowsAgainAfterALoadThatEndedWithinItsDelay() throws Exception {
        openNewLeasePage();
        // Waiting for the offered address means the page's first load has finished before the
        // status is driven by hand.
        RouterScreen.until(() -> "192.168.1.2".equals(text(R.id.ip_address_input)), "the first free address");

        // Each reconnect reloads the page under its status's progress: a load that ends within the
        // progress's delay shows none, and the next, slower one shows it once the delay has passed.
        Status status = activity.findViewById(R.id.status);
        status.showProgress();
        status.hideProgress();
        status.showProgress();
        // idleFor moves the main looper's clock on by 600 ms and runs the tasks due in that time.
        // The second show must therefore make the progress visible within it, even though the
        // first show was hidden before its delay ran out.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertTrue("the progress of the second load", status.isShown());
    }

    /** The router screen, through its name, DHCP and static leases, to the page of a new lease. */
    private void openNewLeasePage() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        // Each menu row is opened by clicking its list item container, not the row view itself.
        whenShown(R.id.fragment_configure_router_dhcp).findViewById(R.id.view_list_item_container).performClick();
        whenShown(R.id.fragment_configure_dhcp_static_leases).findViewById(R.id.view_list_item_container).performClick();
        // This button, at the lease list, opens the new lease page; the first test taps it again
        // later to add a second lease.
        whenShown(R.id.fragment_static_clients_button).performClick();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        TextView view = activity.findViewById(id);
        // Null for a view not yet in the tree, so "x".equals(text(id)) stays false while polling.
        return view == null ? null : view.getText().toString();
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private View whenShown(int id) throws InterruptedException {
        // The id's resource entry name describes the wait; the view is looked up again once it is
        // shown.
        RouterScreen.until(() -> shown(id), activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
