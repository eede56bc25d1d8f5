/*
 * Covers routers held in a cloud account: one SsoStandIn portal, shared by the whole class, holds
 * ann's account, her devices and her groups, while two RouterStandIn instances play the home
 * router and a cabin router. Tests sign in either from the site screen's sign-in row or from the
 * router screen's account page. They then act on the listed rows and check the portal's records
 * and the router's access-control entries. setUp re-adds ann and clears any saved authentication,
 * and tearDown closes the screen, both routers and the authentication, so nothing carries into the
 * next test. Every wait goes through RouterScreen.until, which runs the main looper while it
 * polls.
 */
package com.alvavia.unifihome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alvavia.ssoandroidconsumer.standin.SsoStandIn;
import com.alvavia.unifihome.activity.RouterActivity;
import com.alvavia.unifihome.activity.SiteActivity;
import com.alvavia.unifihome.fragment.RouterEnterPINFragment;
import com.alvavia.unifihome.fragment.RouterListFragment;
import com.alvavia.unifihome.login.LoginActivity;
import com.alvavia.unifihome.login.LoginTest;
import com.alvavia.unifihome.network.sso.UbntSsoManager;
import com.alvavia.unifihome.standin.RouterStandIn;
import com.alvavia.unifihome.ui.client.ClientDetailsFragment;
import com.alvavia.unifihome.view.DeviceItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Routers of the cloud account: listed on the site screen, opened through the cloud, registered, removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemoteRouterTest {

    /**
     * The linking tests open this client's details from its "laptop" row and afterwards read the
     * router's access-control entry for this MAC.
     */
    private static final String LAPTOP = "3c:22:fb:00:00:01";

    /**
     * Static because the portal is started once per class in startCloud, before the app first
     * reads the portal's address.
     */
    private static SsoStandIn cloud;
    private final RouterStandIn router = new RouterStandIn(RouterScreen.PASSWORD);
    /**
     * A second router with its own unit MAC and name, so the account can hold two routers;
     * tearDown closes it even in tests that never use it.
     */
    private final RouterStandIn cabin = new RouterStandIn(RouterScreen.PASSWORD).unit("02:00:5e:10:00:02", "Cabin router");

    /** Before the app starts: it reads the portal's address then. */
    @BeforeClass
    public static void startCloud() throws Exception {
        cloud = new SsoStandIn();
    }

    @AfterClass
    public static void stopCloud() {
        cloud.close();
    }

    @Before
    public void setUp() {
        cloud.addAccount("ann", "secret-pw", "ann@example.org", "Ann", "Lee");
        // Drops any sign-in held by the app, so every test starts signed out regardless of the
        // order in which tests run.
        UbntSsoManager.getInstance().clearAuthentication();
    }

    @After
    public void tearDown() {
        RouterScreen.close();
        router.close();
        cabin.close();
        UbntSsoManager.getInstance().clearAuthentication();
    }

    /** Signs in as ann on the app's login screen, as LoginTest does. */
    private static void signIn(LoginActivity login) throws InterruptedException {
        // The sign-in options must be visible before the ubnt button is tapped; idling afterwards
        // lets the username and password fields appear before text is typed into them.
        RouterScreen.until(() -> login.findViewById(R.id.group_login_options).getVisibility() == View.VISIBLE, "the sign-in options");
        login.findViewById(R.id.ubnt_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) login.findViewById(R.id.username_input)).setText("ann");
        ((TextView) login.findViewById(R.id.password_input)).setText("secret-pw");
        login.findViewById(R.id.login_button).performClick();
        // The sign-in counts as done when LoginActivity finishes itself.
        RouterScreen.until(login::isFinishing, "the sign-in");
    }

    /** Launches the app to its site screen and signs in from its "Sign in" row. */
    private static SiteActivity signedInSite() throws Exception {
        // Follows the same launch path as RouterScreen.open but remembers no router, so the
        // launcher lands on the site screen.
        StartTest.grantHost();
        SiteActivity site = StartTest.openSite(StartTest.launch()).get();
        signIn(LoginTest.openLogin(site, R.id.btn_sign_in).get());
        return site;
    }

    /**
     * Climbs from the shown name to its DeviceItemView row; callers wait until the name is shown,
     * because shown returns null otherwise and getParent would then throw.
     */
    private static View row(SiteActivity site, String name) {
        View row = RouterScreen.shown(site, name);
        while (!(row instanceof DeviceItemView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    @Test
    public void accountRouterIsListedAndOpensThroughTheCloud() throws Exception {
        // The router is at another place: not started here, so only the cloud reaches it.
        cloud.addDevice("ann", router.macString(), "AFi-R", "Home router");
        // Only the cloud links the router; RouterScreen.open is never called on it, so the app can
        // reach it only through the portal.
        cloud.linkRouter(router);
        SiteActivity site = signedInSite();
        RouterScreen.until(() -> RouterScreen.shown(site, "Home router") != null, "the account's router in the site list");
        // The local tag's text must not appear anywhere in the site screen's window.
        assertNull("a remote router is marked local", RouterScreen.shown(site, site.getString(R.string.device_tag_local)));

        row(site, "Home router").performClick();
        // Robolectric records the started activity instead of launching it, so the test builds
        // RouterActivity itself from that intent.
        Intent next = shadowOf(site).getNextStartedActivity();
        assertEquals(RouterActivity.class.getName(), next.getComponent().getClassName());
        RouterActivity screen = Robolectric.buildActivity(RouterActivity.class, next).setup().get();
        RouterScreen.until(() -> screen.getRouter() != null, "router session through the cloud");
        RouterScreen.until(() -> RouterScreen.shown(screen, "A firmware update is available") != null,
                "the router's firmware answer over the data channel");
        assertEquals("Home router", ((TextView) screen.findViewById(R.id.dashboard_router_name)).getText().toString());
        RouterScreen.draw(screen);
    }

    @Test
    public void enablingRemoteAccessRegistersTheRouterInTheAccount() throws Exception {
        // The router is linked but not added to ann's account, so its presence there later is
        // caused by enabling remote access.
        cloud.linkRouter(router);
        ActivityController<RouterActivity> screen = RouterScreen.open(router);
        RouterActivity activity = screen.get();
        View root = activity.getWindow().getDecorView();
        ((BottomNavigationView) root.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_guest);
        // Idling lets the guest page attach before its tab_layout is looked up; tab index 1 is its
        // second tab.
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        tabs.selectTab(tabs.getTabAt(1));
        RouterScreen.until(() -> root.findViewById(R.id.btn_main_action) != null
                && ((TextView) root.findViewById(R.id.btn_main_action)).getText().toString().equals(activity.getString(R.string.enable_remote_access)),
                "the offer to enable remote access");

        TextView action = root.findViewById(R.id.btn_main_action);
        action.performClick();
        ShadowActivity host = shadowOf(activity);
        // The action asks for a result from LoginActivity, so the intent is captured together with
        // the result request.
        ShadowActivity.IntentForResult login = host.getNextStartedActivityForResult();
        assertNotNull("no sign-in asked", login);
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The sign-in screen covers the router screen, which Android stops meanwhile: it leaves the router.
        screen.pause().stop();
        LoginActivity signedIn = Robolectric.buildActivity(LoginActivity.class, login.intent).setup().get();
        signIn(signedIn);
        // Back on the router screen: it starts connecting again, gets the sign-in's result, and shows.
        screen.start();
        // The result is delivered after start and before resume, the order in which Android hands
        // an activity the result of the one that covered it.
        host.receiveResult(login.intent, shadowOf(signedIn).getResultCode(), shadowOf(signedIn).getResultIntent());
        screen.resume();

        // The account must hold exactly one device, the home router, registered by the app during
        // remote-access enabling.
        RouterScreen.until(() -> cloud.devices("ann").keySet().equals(Set.of("Home router")), "the router in the account");
        // The same button changes its label once remote access is on, so the reference taken
        // before the click is watched.
        RouterScreen.until(() -> action.getText().toString().equals(activity.getString(R.string.action_generate_code)),
                "the invite code offer of a router with remote access");
        RouterScreen.draw(activity);
    }

    @Test
    public void offlineRouterIsRemovedFromTheAccount() throws Exception {
        // No running router has this MAC, so the app sees "Old router" as offline.
        cloud.addDevice("ann", "02:00:5e:10:00:77", "AFi-R", "Old router");
        cloud.addDevice("ann", router.macString(), "AFi-R", "Home router");
        cloud.linkRouter(router);
        SiteActivity site = signedInSite();
        RouterScreen.until(() -> RouterScreen.shown(site, "Old router") != null, "the offline router in the site list");

        row(site, "Old router").performClick();
        // The latest dialog may be an earlier one that is already closed, so the wait requires a
        // MaterialDialog that is showing.
        RouterScreen.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog && ShadowDialog.getLatestDialog().isShowing(),
                "the question to remove it");
        MaterialDialog question = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(site.getString(R.string.all_attention), question.getTitleView().getText().toString());
        question.getActionButton(DialogAction.POSITIVE).performClick();
        // After the positive answer only the home router may remain in the account.
        RouterScreen.until(() -> cloud.devices("ann").keySet().equals(Set.of("Home router")), "the router removed from the account");
        // Both conditions sit in one wait, so the list counts as refreshed only when it shows the
        // home router and no longer shows the old one.
        RouterScreen.until(() -> RouterScreen.shown(site, "Home router") != null && RouterScreen.shown(site, "Old router") == null,
                "the site list without it");
        RouterScreen.draw(site);
    }

    @Test
    public void clientRouterIsLinkedToAnotherRouterOfTheAccount() throws Exception {
        cloud.addDevice("ann", router.macString(), "AFi-R", "Home router");
        cloud.addDevice("ann", cabin.macString(), "AFi-R", "Cabin router");
        cloud.linkRouter(router);
        cloud.linkRouter(cabin);
        // Here the sign-in starts from the router screen's account page instead of the site
        // screen.
        RouterActivity activity = RouterScreen.open(router).get();
        LoginTest.accountPage(activity);
        signIn(LoginTest.openLogin(activity, R.id.tvAccountTitle).get());
        activity.onBackPressed();
        openRouterList(activity);
        RouterScreen.until(() -> listed(activity, "Cabin router") != null, "the account's other router");
        // The open router is not offered as a target for its own client.
        assertNull("the router itself is listed", listed(activity, "Home router"));

        listed(activity, "Cabin router").performClick();
        RouterScreen.until(() -> details(activity) != null, "the client's details again");
        // Linking by account records the type "Owner" and the cabin's device id from ann's
        // account.
        Map<String, Object> entry = router.accessControlDevice(LAPTOP);
        assertEquals("Owner", entry.get("r2r_access_id_type"));
        assertEquals(cloud.devices("ann").get("Cabin router"), entry.get("r2r_access_id"));
        // Compared as sets, so the group must contain every device of the account whatever its
        // order.
        assertEquals(Set.copyOf(cloud.devices("ann").values()), Set.copyOf(cloud.group("ann", "r2r-group-02005e100002")));
        RouterScreen.draw(activity);
    }

    @Test
    public void clientRouterIsLinkedWithTheOtherRoutersCode() throws Exception {
        // The cabin router issues a code but is in no account, so the link can only come from the
        // code.
        cabin.issueInviteCode("CB123");
        cloud.linkRouter(cabin);
        RouterActivity activity = RouterScreen.open(router).get();
        openRouterList(activity);
        // The router list's add_router menu item opens the code entry page.
        shadowOf(activity).clickMenuItem(R.id.add_router);
        RouterScreen.until(() -> ClientsTest.shown(activity.getSupportFragmentManager(), RouterEnterPINFragment.class) != null,
                "the code entry");

        ViewGroup boxes = ClientsTest.shown(activity.getSupportFragmentManager(), RouterEnterPINFragment.class)
                .requireView().findViewById(R.id.llCodeContainer);
        RouterScreen.answered(activity.getRouter().observeRouterSiteConfig(), "the router's own id read"); // the page needs it for the code
        // Each box gets one character: box 0 gets "C", box 4 gets "3". This relies on there being
        // as many boxes as the code has characters, or substring throws.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText("CB123".substring(i, i + 1));
        }
        RouterScreen.until(() -> RouterScreen.shown(activity, activity.getString(R.string.r2r_success_final)) != null, "the link confirmed");
        Map<String, Object> entry = router.accessControlDevice(LAPTOP);
        // A link made by code is recorded as "Invited", unlike "Owner" for a link made through the
        // account.
        assertEquals("Invited", entry.get("r2r_access_id_type"));
        assertNotNull(entry.get("r2r_access_id"));
        // The cabin's invite code is null after the link, so the link consumed it.
        assertNull("the code is not used up", cabin.inviteCode());
        RouterScreen.draw(activity);
    }

    /** The local router's devices, the laptop's details, and its remote access button: the routers to link it to. */
    private static void openRouterList(RouterActivity activity) throws InterruptedException {
        activity.findViewById(R.id.navigation_devices).performClick();
        RouterScreen.until(() -> ClientsTest.row("laptop", activity) != null, "the laptop in the list");
        ClientsTest.row("laptop", activity).performClick();
        // The button must be both shown and have a click listener before performClick will have an
        // effect.
        RouterScreen.until(() -> details(activity) != null && details(activity).requireView().findViewById(R.id.flTeleportButton).isShown()
                && details(activity).requireView().findViewById(R.id.flTeleportButton).hasOnClickListeners(), "the client's remote access button");
        details(activity).requireView().findViewById(R.id.flTeleportButton).performClick();
        RouterScreen.until(() -> ClientsTest.shown(activity.getSupportFragmentManager(), RouterListFragment.class) != null, "the router list");
    }

    /** The row of the open router list that shows the name, or null. */
    private static View listed(RouterActivity activity, String name) {
        // Returns null while the list is not shown, so it can be polled inside until.
        RouterListFragment list = ClientsTest.shown(activity.getSupportFragmentManager(), RouterListFragment.class);
        ViewGroup rows = list == null ? null : list.requireView().findViewById(R.id.routers_recycler_view);
        // Only the rows currently laid out are searched.
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.tvDeviceItemTitle);
            // The name must match exactly, unlike RouterScreen.shown, which matches contained
            // text.
            if (title != null && title.getText().toString().equals(name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    private static ClientDetailsFragment details(RouterActivity activity) {
        return ClientsTest.shown(activity.getSupportFragmentManager(), ClientDetailsFragment.class);
    }
}
