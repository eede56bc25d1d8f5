package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.data.AmplifiManager;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The router's settings pages, reached from the router in the dashboard's mesh drawing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void generalPageRenamesTheRouter() throws Exception {
        RouterActivity activity = RouterScreen.open(standIn).get();
        RouterScreen.until(() -> activity.findViewById(R.id.dashboard_router_name) != null
                && activity.findViewById(R.id.dashboard_router_name).isShown(), "router in the mesh drawing");
        activity.findViewById(R.id.dashboard_router_name).performClick();
        RouterScreen.until(() -> activity.findViewById(R.id.fragment_configure_router_general) != null
                && activity.findViewById(R.id.fragment_configure_router_general).isShown(), "router settings");
        activity.findViewById(R.id.fragment_configure_router_general).findViewById(R.id.view_list_item_container).performClick();

        RouterScreen.until(() -> activity.findViewById(R.id.fragment_configure_general_friendly_name) != null
                && ((EditText) activity.findViewById(R.id.fragment_configure_general_friendly_name)).getText().toString()
                .equals("Home router"), "router name on the general page");
        ((EditText) activity.findViewById(R.id.fragment_configure_general_friendly_name)).setText("Attic router");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);

        RouterScreen.until(() -> "Attic router".equals(standIn.friendlyName()), "new name on the router");
        AmplifiManager remembered = new AmplifiManager(new Preferences(RuntimeEnvironment.getApplication()));
        RouterScreen.until(() -> "Attic router".equals(remembered.getLastName()), "new name remembered");
        assertEquals(standIn.macString(), remembered.getLast());
    }
}
