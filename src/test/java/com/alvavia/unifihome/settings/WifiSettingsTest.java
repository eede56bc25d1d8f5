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

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Wi-Fi settings: the router's network name and password, changed on the page and saved to it. */
@RunWith(RobolectricTestRunner.class)
public class WifiSettingsTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void newNameAndPasswordAreKeptByTheRouter() throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        whenShown(R.id.fragment_configure_router_wifi).findViewById(R.id.view_list_item_container).performClick();
        RouterScreen.until(() -> shown(R.id.fragment_configure_wifi_user_ssid)
                && "Home".equals(field(R.id.fragment_configure_wifi_user_ssid).getText().toString()), "the network name on the page");

        // Passwords that differ are refused on the page: nothing is sent.
        field(R.id.fragment_configure_wifi_user_ssid).setText("Attic");
        field(R.id.fragment_configure_wifi_user_password).setText("attic-pass-42");
        field(R.id.fragment_configure_wifi_user_password_repeat).setText("attic-pass-24");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        assertNotNull(field(R.id.fragment_configure_wifi_user_password_repeat).getError());
        assertEquals("Home", standIn.wifiConfig(5));

        field(R.id.fragment_configure_wifi_user_password_repeat).setText("attic-pass-42");
        shadowOf(activity).clickMenuItem(R.id.actionbar_save);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        RouterScreen.until(() -> "Attic".equals(standIn.wifiConfig(5)), "the new name on the router");
        assertEquals("attic-pass-42", standIn.wifiConfig(8));
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private View whenShown(int id) throws InterruptedException {
        RouterScreen.until(() -> shown(id), activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
