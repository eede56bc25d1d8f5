/*
 * Runs the real start path against a RouterStandIn on the local network, finds the router's row in
 * the site list and taps it. It checks that the resulting intent names RouterActivity and carries
 * the router's MAC and name. That intent then builds RouterActivity, which must reach a router
 * session either at once or after the password dialog is answered.
 */
package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.view.DeviceItemView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The site screen lists the router that discovery finds on the local network, and opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SiteListTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);

    @After
    public void tearDown() {
        standIn.close();
    }

    @Test
    public void localRouterIsListedAndOpens() throws Exception {
        StartTest.grantHost();
        // Started before the app launches, so it can answer the discovery rounds the site screen
        // sends.
        standIn.start();
        SiteActivity site = StartTest.openSite(StartTest.launch()).get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6)); // the next discovery round goes out
        RouterScreen.until(() -> RouterScreen.shown(site, "Home router") != null, "the router in the site list");
        View row = RouterScreen.shown(site, "Home router");
        // Climbs from the matched text view to its enclosing DeviceItemView, the row that takes
        // the tap.
        while (!(row instanceof DeviceItemView)) {
            row = (View) row.getParent();
        }
        assertNotNull("the router is not marked local", RouterScreen.shown(site, site.getString(R.string.device_tag_local)));
        RouterScreen.draw(site);

        row.performClick();
        Intent next = shadowOf(site).getNextStartedActivity();
        assertNotNull("tapping the router opened no screen", next);
        assertEquals(RouterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(standIn.macString(), next.getStringExtra("EXTRA_MAC_ADDRESS"));
        assertEquals("Home router", next.getStringExtra("EXTRA_NAME"));

        // The router screen opened for it signs in to this router.
        RouterActivity router = Robolectric.buildActivity(RouterActivity.class, next).setup().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(6));
        // && binds tighter than ||, so this waits either for a session or for the latest dialog to
        // be a MaterialDialog with an input field, the password prompt.
        RouterScreen.until(() -> router.getRouter() != null || ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ((MaterialDialog) ShadowDialog.getLatestDialog()).getInputEditText() != null, "router session or password dialog");
        // Only the prompt path needs the password typed and confirmed; when a session is already
        // open, this is skipped.
        if (router.getRouter() == null) {
            MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
            dialog.getInputEditText().setText(RouterScreen.PASSWORD);
            dialog.getActionButton(DialogAction.POSITIVE).performClick();
        }
        RouterScreen.until(() -> router.getRouter() != null, "router session");
    }
}
