package com.alvavia.unifihome;

import static com.alvavia.unifihome.RouterScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.db.DeviceEntry;
import com.alvavia.unifihome.fragment.DeviceAssignVendorFragment;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.client.ClientDetailsFragment;
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Devices tab lists the router's clients; a client's details pause its internet on the router. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a phone's screen (RouterScreen.draw's size): the list lays out all its rows
public class ClientsTest {

    /**
     * The key under which standIn.clients() and standIn.customDeviceId find the tablet added in
     * setUp.
     */
    private static final String TABLET = "3c:22:fb:00:00:07";

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @Before
    public void setUp() {
        // This test's own clients: a tablet on Wi-Fi and a printer on an Ethernet port.
        standIn.addClient(TABLET, "wireless", "tablet", "192.168.1.23");
        // The printer is the client that must stay listed once the tablet disconnects in
        // detailsCloseWhenTheClientLeaves.
        standIn.addClient("3c:22:fb:00:00:08", "ethernet", "printer", "192.168.1.24");
    }

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    @Test
    public void devicesListShowsClientsAndDetailsPauseOne() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_devices).performClick();

        // Both clients (one wireless, one on an Ethernet port), by the host names the router knows, and the router's group.
        until(() -> row("tablet", activity) != null && row("printer", activity) != null, "the clients in the list");
        assertNotNull("the group is not listed", row("Kids", activity));

        // The tablet's details: its address, online, then paused on the router by the toggle.
        row("tablet", activity).performClick();
        // The toggle's pause label is the sign the details have read the client's state; the
        // fragment alone being shown is not enough.
        until(() -> details(activity) != null
                && activity.getString(R.string.client_details_pause_internet).contentEquals(toggle(activity).getText()), "the client's details");
        // The address given to the tablet in setUp.
        assertEquals("192.168.1.23", ((TextView) details(activity).requireView().findViewById(R.id.tvIpAddress)).getText().toString());
        // Checked before the tap, so the later wait for true proves the tap made the change.
        assertEquals(false, standIn.clients().get(TABLET).get("wan_paused"));
        RouterScreen.draw(activity);

        // The router's state is awaited first and only then the label, so the label must follow
        // what the router now holds.
        details(activity).requireView().findViewById(R.id.flInternetToggle).performClick();
        until(() -> Boolean.TRUE.equals(standIn.clients().get(TABLET).get("wan_paused")), "the client paused on the router");
        until(() -> activity.getString(R.string.client_details_resume_internet)
                .contentEquals(toggle(activity).getText()), "the details showing the pause");
        // Read once, without waiting: the status is expected to change together with the toggle's
        // label.
        assertEquals(activity.getString(R.string.client_details_connection_status_paused),
                ((TextView) details(activity).requireView().findViewById(R.id.tvConnectionStatus)).getText().toString());

        // And resumed again.
        details(activity).requireView().findViewById(R.id.flInternetToggle).performClick();
        // Boolean.FALSE.equals rather than "not true", so a missing wan_paused entry does not pass
        // as resumed.
        until(() -> Boolean.FALSE.equals(standIn.clients().get(TABLET).get("wan_paused")), "the client resumed on the router");
    }

    @Test
    public void modelPickedForAClientGoesToTheRouter() throws Exception {
        // A device of the fingerprint list, as the app's last download of it left it in its database.
        new DeviceEntry().id(4711).name("Tablet Pro 11").save();
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_devices).performClick();
        until(() -> row("tablet", activity) != null, "the tablet in the list");
        row("tablet", activity).performClick();
        // Waits for the icon to be on screen, since it is tapped next.
        until(() -> details(activity) != null && details(activity).requireView().findViewById(R.id.clMainDeviceIcon).isShown(), "the client's details");

        // The icon opens the model picker (the router identified the tablet only as a Wi-Fi device).
        // (the tap does nothing until the details have the router's fingerprint of the client)
        until(() -> {
            // Each poll either finds the picker open or taps the icon again, because a tap made
            // before the details hold the router's fingerprint is ignored.
            if (shown(activity.getSupportFragmentManager(), DeviceAssignVendorFragment.class) != null) return true;
            details(activity).requireView().findViewById(R.id.clMainDeviceIcon).performClick();
            return false;
        }, "the model picker");
        RecyclerView models = activity.findViewById(R.id.fragment_assign_vendor_recycler);
        // One row, from the single DeviceEntry saved at the start of the test.
        until(() -> models.getChildCount() == 1, "the models");
        RouterScreen.draw(activity);
        // Tapping the card picks entry 4711, which the router then records for the tablet's MAC.
        models.getChildAt(0).findViewById(R.id.gridCardView).performClick();

        // The router keeps the pick, and the details come back.
        until(() -> Integer.valueOf(4711).equals(standIn.customDeviceId(TABLET)), "the model on the router");
        // The picker closes back onto the details.
        until(() -> details(activity) != null, "the client's details again");
    }

    @Test
    public void detailsCloseWhenTheClientLeaves() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_devices).performClick();
        until(() -> row("tablet", activity) != null, "the tablet in the list");
        row("tablet", activity).performClick();
        until(() -> details(activity) != null, "the client's details");

        // The details are read again every 5 s: once the router no longer has the client, the
        // page closes and the list goes on without it.
        standIn.disconnect(TABLET);
        // Both conditions together: the details gone and the list visible again, not some other
        // page in between.
        until(() -> details(activity) == null
                && shown(activity.getSupportFragmentManager(), DevicesByTypeFragment.class) != null, "the details closed");
        // The row may outlive the details by one refresh, so it is waited for separately.
        until(() -> row("tablet", activity) == null, "the tablet gone from the list");
        // Only the tablet was disconnected; the printer's row must remain.
        assertNotNull(row("printer", activity));
        RouterScreen.draw(activity);
    }

    @Test
    public void rowsOfAGroupTakeTheirNewCornersWhenAClientJoins() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_devices).performClick();
        until(() -> row("laptop", activity) != null, "the laptop in the list");

        // The laptop opens the router's group with its rounded top; a camera joins and sorts before it.
        assertTrue("the laptop is not drawn as the group's top",
                segment(row("laptop", activity), activity, R.drawable.segment_item_top_background));
        // Added after the screen is open, so the list only shows it after the app reads the
        // router's clients again.
        standIn.addClient("3c:22:fb:00:00:09", "wireless", "camera", "192.168.1.25");
        until(() -> row("camera", activity) != null, "the camera in the list");

        // The laptop, unchanged itself, is now a middle row of the group, no longer rounded on top.
        assertTrue("the laptop keeps the top's rounded corners",
                segment(row("laptop", activity), activity, R.drawable.segment_item_middle_background));
        RouterScreen.draw(activity);
    }

    /** The shown fragment of the given type, searched through the activity's fragments and their children. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        // Depth first: each fragment is tested itself, then its child fragments, returning the
        // first visible match.
        for (Fragment f : fm.getFragments()) {
            // isVisible requires the fragment to be added, not hidden and its view attached and
            // visible, so a closed page is not found.
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            // getChildFragmentManager throws for a fragment not attached to its host, hence the
            // isAdded check.
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        // Null tells the callers' until conditions to keep polling.
        return null;
    }

    /** Whether the row's background is the given segment drawable. */
    private static boolean segment(View row, RouterActivity activity, int drawable) {
        // The row's drawable and a freshly loaded one are different objects, so their bitmaps are
        // compared pixel by pixel with sameAs; the casts hold only where both are BitmapDrawables.
        return ((BitmapDrawable) row.getBackground()).getBitmap()
                .sameAs(((BitmapDrawable) activity.getDrawable(drawable)).getBitmap());
    }

    private static ClientDetailsFragment details(RouterActivity activity) {
        // Null when no details page is visible, which the tests use as a wait condition.
        return shown(activity.getSupportFragmentManager(), ClientDetailsFragment.class);
    }

    private static TextView toggle(RouterActivity activity) {
        // Calls details without a null check, so callers test details first, as the short-circuit
        // && at the first wait does.
        return details(activity).requireView().findViewById(R.id.tvInternetToggle);
    }

    /** The row of the All tab whose text shows the given name. */
    static View row(String name, RouterActivity activity) {
        // Null while the All tab's list is not shown, so the search can run inside until.
        DevicesByTypeFragment all = shown(activity.getSupportFragmentManager(), DevicesByTypeFragment.class);
        if (all == null) {
            return null;
        }
        // The fragment's root view is the list itself; only rows laid out as children are
        // searched, hence the class's phone-sized screen.
        ViewGroup list = (ViewGroup) all.requireView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name)) {
                // The top-level row is returned, not the matching TextView, so a click goes to the
                // row.
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean find(View view, String name) {
        if (view instanceof TextView) {
            // Whole text compared ignoring case: "tablet" matches a row showing "Tablet", but not
            // one showing "tablet 2".
            return ((TextView) view).getText().toString().equalsIgnoreCase(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        // Views that are neither text nor groups never match.
        return false;
    }
}
