package com.alvavia.unifihome;

import static com.alvavia.unifihome.RouterScreen.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;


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

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void devicesListShowsClientsAndDetailsPauseOne() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_devices).performClick();

        // Both clients (one wireless, one on an Ethernet port) and the router's group are listed.
        until(() -> row("laptop", activity) != null && row("desktop", activity) != null, "the clients in the list");
        assertNotNull("the group is not listed", row("Kids", activity));

        // The laptop's details: online, then paused on the router by the toggle.
        row("laptop", activity).performClick();
        until(() -> details(activity) != null
                && activity.getString(R.string.client_details_pause_internet).contentEquals(toggle(activity).getText()), "the client's details");
        assertEquals(false, standIn.clients().get(LAPTOP).get("wan_paused"));

        details(activity).requireView().findViewById(R.id.flInternetToggle).performClick();
        until(() -> Boolean.TRUE.equals(standIn.clients().get(LAPTOP).get("wan_paused")), "the client paused on the router");
        until(() -> activity.getString(R.string.client_details_resume_internet)
                .contentEquals(toggle(activity).getText()), "the details showing the pause");
        assertEquals(activity.getString(R.string.client_details_connection_status_paused),
                ((TextView) details(activity).requireView().findViewById(R.id.tvConnectionStatus)).getText().toString());

        // And resumed again.
        details(activity).requireView().findViewById(R.id.flInternetToggle).performClick();
        until(() -> Boolean.FALSE.equals(standIn.clients().get(LAPTOP).get("wan_paused")), "the client resumed on the router");
    }

    @Test
    public void detailsCloseWhenTheClientLeaves() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        activity.findViewById(R.id.navigation_devices).performClick();
        until(() -> row("laptop", activity) != null, "the laptop in the list");
        row("laptop", activity).performClick();
        until(() -> details(activity) != null, "the client's details");

        // The details are read again every 5 s: once the router no longer has the client, the
        // page closes and the list goes on without it.
        standIn.disconnect(LAPTOP);
        until(() -> details(activity) == null
                && shown(activity.getSupportFragmentManager(), DevicesByTypeFragment.class) != null, "the details closed");
        until(() -> row("laptop", activity) == null, "the laptop gone from the list");
        assertNotNull(row("desktop", activity));
    }

    /** The shown fragment of the given type, searched through the activity's fragments and their children. */
    static <T extends Fragment> T shown(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f) && f.isVisible()) {
                return type.cast(f);
            }
            T child = f.isAdded() ? shown(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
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
