/*
 * Robolectric tests of the settings tab of MainActivity. Each test points the app's preferences at
 * a loopback TestServer and opens the tab through the bottom navigation. It then clicks cards and
 * checks the intent that the activity was asked to start. openTab builds a fresh activity every
 * time, so preferences written before a call are the ones that screen sees. tap and shared turn a
 * click into the started intent, or into the text it shares.
 */
package com.veldavex.cookingmasterchef;

import static com.veldavex.cookingmasterchef.TestServer.await;
import static com.veldavex.cookingmasterchef.TestServer.prefs;
import static com.veldavex.cookingmasterchef.TestServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import app.common.core.view.AppRow;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldavex.cookingmasterchef.activity.ProActivity;
import com.veldavex.cookingmasterchef.ui.setting.SettingsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private TestServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The answer names one app whose name and package end with the query's last character. A
        // query ending in page=2 gives App2 and org.example.app2. Only single-digit pages give a
        // distinct app.
        server.routes.put("/config/get_apps.php", q -> "{\"title\":\"Games\",\"description\":\"Play\",\"banner\":\"\",\"count\":1,\"apps\":[{\"name\":\"App"
                + q.charAt(q.length() - 1) + "\",\"icon\":\"\",\"package\":\"org.example.app" + q.charAt(q.length() - 1) + "\"}]}");
        // relate is set to games, which the load-more request is later checked to carry as
        // category=games.
        prefs("domain", server.url(), "get_myfav", server.url() + "fav?device=", "genre", "", "relate", "games");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private SettingsFragment openTab() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_setting);
        settle();
        // Clears intents queued while the activity was set up, so that tap returns only the intent
        // the click started.
        shadowOf(main).clearNextStartedActivities();
        // The fragment shown by the navigation host is its child manager's primary navigation
        // fragment.
        return (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private Intent tap(View view) {
        view.performClick();
        // Gives null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A chooser wraps the real share intent in EXTRA_INTENT, and the shared text is read from
        // that inner intent.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void osCardShowsOnlyWithAnIconAndSharesItsLink() throws Exception {
        SettingsFragment tab = openTab();
        // With no osversionicon preference set, the card stays hidden.
        assertEquals(View.GONE, tab.osVersionCard.getVisibility());

        prefs("osversionicon", server.url() + "icon.png", "osversiontitle", "On iOS too", "osversionlink", "https://example.com/ios");
        // A new activity is opened so that the preferences just written are read.
        tab = openTab();
        assertEquals(View.VISIBLE, tab.osVersionCard.getVisibility());
        assertEquals("On iOS too", tab.osVersionTitle.getText().toString());
        // endsWith is used because the shared text may hold words before the link.
        assertTrue(shared(tap(tab.visitOsCard)).endsWith("https://example.com/ios"));
    }

    @Test
    public void rateSharePremiumCardsOpenTheirScreens() throws Exception {
        SettingsFragment tab = openTab();
        assertEquals(STORE + "com.veldavex.cookingmasterchef", tap(tab.rateCard).getDataString());
        assertTrue(shared(tap(tab.shareNowCard)).endsWith(STORE + "com.veldavex.cookingmasterchef"));
        assertEquals(ProActivity.class.getName(), tap(tab.premiumCard).getComponent().getClassName());
    }

    @Test
    public void relatedAppsRowFillsOpensStorePagesAndLoadsMore() throws Exception {
        SettingsFragment tab = openTab();
        AppRow row = (AppRow) tab.appStoreLayout.getChildAt(0);
        // Waits for the row's first page to arrive, then settles so that the list items are bound
        // before they are clicked.
        await(() -> row.apps.size() == 1);
        settle();
        assertEquals("Games", row.titleView.getText().toString());
        assertEquals("Play", row.descriptionView.getText().toString());
        assertEquals(STORE + "org.example.app1", tap(row.recyclerView.findViewHolderForAdapterPosition(0).itemView).getDataString());

        row.moreButton.performClick();
        // Two items means the second page was appended to the first, not put in its place.
        await(() -> row.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals(1, server.count("category=games&page=2"));
        // The third element of an app entry holds its package.
        assertEquals("org.example.app2", row.apps.get(1)[2]);
    }
}
