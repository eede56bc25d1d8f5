package com.alvavia.unifihome;

import static com.alvavia.unifihome.RouterScreens.shown;
import static com.alvavia.unifihome.RouterScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.client.ClientDetailsFragment;
import com.alvavia.unifihome.ui.devices.type.DevicesByTypeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Devices tab lists the router's clients; a client's details pause its internet on the router. */
@RunWith(RobolectricTestRunner.class)
public class ClientsTest {

    private static final String LAPTOP = "3c:22:fb:00:00:01";

    private final RouterStandIn standIn = new RouterStandIn(RouterScreens.PASSWORD);

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void devicesListShowsClientsAndDetailsPauseOne() throws Exception {
        RouterActivity activity = RouterScreens.open(standIn);
        activity.findViewById(R.id.navigation_devices).performClick();

        // Both clients (one wireless, one on an Ethernet port) and the router's group are listed.
        until("the clients in the list", () -> row("laptop", activity) != null && row("desktop", activity) != null);
        assertNotNull("the group is not listed", row("Kids", activity));

        // The laptop's details: online, then paused on the router by the toggle.
        row("laptop", activity).performClick();
        until("the client's details", () -> details(activity) != null
                && activity.getString(R.string.client_details_pause_internet).contentEquals(toggle(activity).getText()));
        assertEquals(false, standIn.clients().get(LAPTOP).get("wan_paused"));

        details(activity).requireView().findViewById(R.id.flInternetToggle).performClick();
        until("the client paused on the router", () -> Boolean.TRUE.equals(standIn.clients().get(LAPTOP).get("wan_paused")));
        until("the details showing the pause", () -> activity.getString(R.string.client_details_resume_internet)
                .contentEquals(toggle(activity).getText()));
        assertEquals(activity.getString(R.string.client_details_connection_status_paused),
                ((TextView) details(activity).requireView().findViewById(R.id.tvConnectionStatus)).getText().toString());

        // And resumed again.
        details(activity).requireView().findViewById(R.id.flInternetToggle).performClick();
        until("the client resumed on the router", () -> Boolean.FALSE.equals(standIn.clients().get(LAPTOP).get("wan_paused")));
    }

    private static ClientDetailsFragment details(RouterActivity activity) {
        return shown(activity.getSupportFragmentManager(), ClientDetailsFragment.class);
    }

    private static TextView toggle(RouterActivity activity) {
        return details(activity).requireView().findViewById(R.id.tvInternetToggle);
    }

    /** The row of the All tab whose text shows the given name. */
    static View row(String name, RouterActivity activity) {
        DevicesByTypeFragment all = shown(activity.getSupportFragmentManager(), DevicesByTypeFragment.class);
        if (all == null) {
            return null;
        }
        ViewGroup list = (ViewGroup) all.requireView();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (find(list.getChildAt(i), name)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean find(View view, String name) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().equalsIgnoreCase(name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (find(((ViewGroup) view).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }
}
