/*
 * Robolectric tests of app start. They cover the splash fetch of remote config, the premium
 * redirect from the main screen, a failed premium purchase, the update prompt and the bottom
 * navigation. The config URL is passed through the "remote.config.url" system property. All
 * preference checks read the package-named private file that ProActivity also writes "vip" to.
 */
package com.veldavex.cookingmasterchef;

import static com.veldavex.cookingmasterchef.TestServer.await;
import static com.veldavex.cookingmasterchef.TestServer.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import androidx.navigation.Navigation;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldavex.cookingmasterchef.activity.ProActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * The running application, so its onCreate can be called again after the preferences change.
     */
    private final MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);

    @After
    public void tearDown() {
        // Drops the config URL so one test's server address does not leak into the next.
        System.clearProperty("remote.config.url");
        c.d.a.a.a.c_2.purchased.clear();
    }

    @Test
    public void goodFetchStoresEveryKeyAndSplashOpensMainAfterTheAd() throws Exception {
        // A fixed device id, so the test can check it is copied into "id_user".
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        try (TestServer server = new TestServer()) {
            // The served config points "domain" back at this server and sets "update" to "0".
            server.route("/config", "{\"domain\":\"" + server.url() + "\",\"genre\":\"action\",\"update\":\"0\"}");
            System.setProperty("remote.config.url", server.url() + "config");
            SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
            // Splash finishes only after its work is done, so waiting on isFinishing is enough
            // before the stored keys are checked.
            await(splash::isFinishing);
            assertEquals(server.url(), prefs.getString("domain", null));
            assertEquals("action", prefs.getString("genre", null));
            assertEquals("0", prefs.getString("update", null));
            assertEquals("device-7", prefs.getString("id_user", null));
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void failedFetchStillOpensMain() throws Exception {
        // No URL and no server: the fetch fails, yet splash must still finish and start
        // MainActivity.
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        await(splash::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlyAUserWhoIsNotVipGetsThePremiumScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // With fresh preferences the user is not VIP, so MainActivity starts ProActivity at once.
        assertEquals(ProActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        prefs("mechant_id", "merchant", "vip_key", "vip");
        c.d.a.a.a.c_2.purchased.add("vip");
        // Runs application start again with the merchant keys and the purchased key in place;
        // afterwards "vip" must be true and MainActivity must start nothing.
        app.onCreate();
        assertTrue(prefs.getBoolean("vip", false));
        main = Robolectric.setupActivity(MainActivity.class);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void premiumScreenTellsOfAnUnpaidPurchase() {
        prefs("mechant_id", "merchant", "vip_key", "vip");
        // Pass 0 runs before, and pass 1 after, app.onCreate runs again with the merchant keys.
        // Nothing is purchased, so each tap must toast the failure, leave the screen open and
        // never store "vip".
        for (int withHelper = 0; withHelper < 2; withHelper++) {
            ProActivity pro = Robolectric.setupActivity(ProActivity.class);
            pro.findViewById(R.id.btnBuy).performClick();
            assertEquals("The purchase did not go through", ShadowToast.getTextOfLatestToast());
            assertFalse(pro.isFinishing());
            app.onCreate();
        }
        assertFalse(prefs.getBoolean("vip", false));
    }

    @Test
    public void newVersionShowsTheUpdatePromptThatOpensTheLink() {
        // A stored update flag of "1" and a high version make MainActivity show the prompt; "link"
        // is the address its button must open.
        prefs("update", "1", "version", "9.9", "link", "https://example.com/app");
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // Takes the ProActivity start off the queue, so the next read is the button's intent.
        shadowOf(main).getNextStartedActivity();
        Button update = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        update.performClick();
        // AlertDialog buttons pass the click on through a posted message, so the main looper must
        // run before the intent exists.
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/app", view.getDataString());
    }

    @Test
    public void bottomNavigationSwitchesTabs() throws Exception {
        try (TestServer server = new TestServer()) {
            // The wishlist tab's favourites request goes to this server instead of a real host.
            prefs("domain", server.url(), "get_myfav", server.url() + "fav?device=");
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            BottomNavigationView nav = main.findViewById(R.id.nav_view);
            // Search is the start destination; the loop also checks that selecting search again
            // returns to it.
            assertEquals(R.id.navigation_search, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
            for (int tab : new int[]{R.id.navigation_wishlist, R.id.navigation_setting, R.id.navigation_search}) {
                nav.setSelectedItemId(tab);
                assertEquals(tab, Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentDestination().getId());
            }
        }
    }
}
