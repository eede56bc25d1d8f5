/*
 * Opens the router screen against a RouterStandIn and walks from the dashboard into the router
 * settings' about page or support info row. The about test checks that the board, firmware and the
 * four interface addresses the router reports are shown. The support test confirms the download
 * dialog and catches the share chooser, then follows the shared URI back to a file in the external
 * cache. That file must hold exactly the bytes the router served. Each test gets a new router,
 * which tearDown closes along with the screen.
 */
package com.alvavia.unifihome.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.unifihome.R;
import com.alvavia.unifihome.RouterScreen;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.standin.RouterStandIn;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The router's about page and the support info it sends for help. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutSupportTest {

    private final RouterStandIn standIn = new RouterStandIn(RouterScreen.PASSWORD);
    private RouterActivity activity;

    @After
    public void tearDown() {
        RouterScreen.close();
        standIn.close();
    }

    /**
     * Clicking the router name opens the settings menu; each step waits until its view is shown,
     * because the screen fills in from the router asynchronously.
     */
    private void openRow(int row) throws Exception {
        activity = RouterScreen.open(standIn).get();
        whenShown(R.id.dashboard_router_name).performClick();
        whenShown(row).findViewById(R.id.view_list_item_container).performClick();
    }

    @Test
    public void aboutShowsTheRoutersBoardFirmwareAndAddresses() throws Exception {
        openRow(R.id.fragment_configure_router_about);
        RouterScreen.until(() -> RouterScreen.shown(activity, "AFi-R-HD") != null, "board name");
        assertNotNull(RouterScreen.shown(activity, "3.7.0"));
        // WAN, LAN and both user radios have their own addresses next to the router's; nothing else is listed.
        for (String mac : new String[]{"02:00:5e:10:00:0b", "02:00:5e:10:00:0c", "02:00:5e:10:00:05", "02:00:5e:10:00:06"}) {
            assertNotNull(mac, RouterScreen.shown(activity, mac));
        }
        // The Bluetooth address row exists on the page but must stay hidden for this router.
        assertTrue(!activity.findViewById(R.id.fragment_configure_about_mac_bluetooth).isShown());
        RouterScreen.draw(activity);
    }

    @Test
    public void supportInfoIsDownloadedAndSharedAsAFile() throws Exception {
        openRow(R.id.fragment_configure_router_support_info);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        Intent[] chooser = new Intent[1];
        // getNextStartedActivity consumes each intent, so anything started before the chooser is
        // dropped. The one-slot array lets the lambda keep the chooser once it appears, since a
        // lambda cannot assign a local variable.
        RouterScreen.until(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && Intent.ACTION_CHOOSER.equals(next.getAction())) chooser[0] = next;
            return chooser[0] != null;
        }, "share chooser");
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
        // The provider shares the app's external cache, where the download was written whole, across several chunks.
        File file = new File(activity.getExternalCacheDir(), uri.getLastPathSegment());
        // Mapping the file back through FileProvider must give the same URI, which proves the URI
        // points at that file in the cache.
        assertEquals(uri, FileProvider.getUriForFile(activity, uri.getAuthority(), file));
        assertArrayEquals(standIn.supportInfo(), Files.readAllBytes(file.toPath()));
        // The router's support info is larger than 512 bytes, so the byte-for-byte comparison
        // above covers a download longer than that.
        assertTrue(standIn.supportInfo().length > 512);
        RouterScreen.draw(activity);
    }

    /**
     * A missing view counts as not shown, so waits can begin before the page exists.
     */
    private boolean shown(int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    private View whenShown(int id) throws InterruptedException {
        // The resource entry name of the id becomes the wait's description, so a timeout names the
        // view it waited for.
        RouterScreen.until(() -> shown(id), activity.getResources().getResourceEntryName(id));
        return activity.findViewById(id);
    }
}
