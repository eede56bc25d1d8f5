package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;

/** The router's settings pages, reached from the router in the dashboard's mesh drawing. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        standIn.close();
    }

    /** Opens the router screen, taps the router in the mesh drawing, then the given settings row. */
    private void openPage(int row) throws Exception {
        activity = RouterScreen.open(standIn).get();
        RouterScreen.until(() -> activity.findViewById(R.id.dashboard_router_name) != null
                && activity.findViewById(R.id.dashboard_router_name).isShown(), "router in the mesh drawing");
        activity.findViewById(R.id.dashboard_router_name).performClick();
        RouterScreen.until(() -> activity.findViewById(row) != null && activity.findViewById(row).isShown(), "router settings");
        activity.findViewById(row).findViewById(R.id.view_list_item_container).performClick();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private boolean shows(int id, String text) {
        return field(id) != null && field(id).getText().toString().equals(text);
    }

    @Test
    public void generalPageRenamesTheRouter() throws Exception {
        openPage(R.id.fragment_configure_router_general);
        RouterScreen.until(() -> shows(R.id.fragment_configure_general_friendly_name, "Home router"), "router name on the general page");
        field(R.id.fragment_configure_general_friendly_name).setText("Attic router");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);

        RouterScreen.until(() -> "Attic router".equals(standIn.friendlyName()), "new name on the router");
        AmplifiManager remembered = new AmplifiManager(new Preferences(RuntimeEnvironment.getApplication()));
        RouterScreen.until(() -> "Attic router".equals(remembered.getLastName()), "new name remembered");
        assertEquals(standIn.macString(), remembered.getLast());
    }

    @Test
    public void dhcpPageWidensThePool() throws Exception {
        openPage(R.id.fragment_configure_router_dhcp);
        RouterScreen.until(() -> shows(R.id.dhcp_range_end, "192.168.1.149"), "DHCP range on the page");
        assertEquals("192.168.1.100", field(R.id.dhcp_range_start).getText().toString());
        Dialog before = ShadowDialog.getLatestDialog();

        // An end below the start is refused on the page: no warning, nothing sent.
        field(R.id.dhcp_range_end).setText("192.168.1.99");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        assertNotNull(field(R.id.dhcp_range_end).getError());
        assertFalse(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());

        field(R.id.dhcp_range_end).setText("192.168.1.199");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        RouterScreen.until(() -> Integer.valueOf(100).equals(standIn.dhcpPool(4)), "wider pool on the router");
        assertEquals(100, standIn.dhcpPool(3));
        assertEquals(86400, standIn.dhcpPool(5));
    }
}
