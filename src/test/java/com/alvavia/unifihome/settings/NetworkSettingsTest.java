package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.view.UbntSpinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Network settings: the router's internet connection switched from DHCP to PPPoE and saved to it. */
@RunWith(RobolectricTestRunner.class)
public class NetworkSettingsTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void wanSwitchedToPppoeIsKeptByTheRouter() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        whenShown(R.id.fragment_configure_router_network).findViewById(R.id.view_list_item_container).performClick();
        UbntSpinner type = (UbntSpinner) whenShown(R.id.fragment_configure_network_type);
        assertEquals(0, type.getPosition()); // DHCP, as the router has it
        type.onItemClick(null, type, 2, 2);   // PPPoE picked from the list
        whenShown(R.id.fragment_configure_network_pppoe_user);

        // PPPoE without a user name is refused on the page: nothing is sent.
        field(R.id.fragment_configure_network_pppoe_user).setText("");
        field(R.id.fragment_configure_network_pppoe_password).setText("isp-secret");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        assertNotNull(field(R.id.fragment_configure_network_pppoe_user).getError());
        assertEquals(3, standIn.networkConfig(1));

        field(R.id.fragment_configure_network_pppoe_user).setText("home@isp");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        RouterScreen.until(() -> Integer.valueOf(5).equals(standIn.networkConfig(1)), "PPPoE on the router");
        assertEquals("home@isp", standIn.networkConfig(5));
        assertEquals("isp-secret", standIn.networkConfig(6));
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private View whenShown(int id) throws InterruptedException {
        RouterScreen.until(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown(),
                activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
