/*
 * Robolectric tests of the wishlist tab, NotificationsFragment, which loads favourites page by
 * page from the get_myfav address. The /fav route answers 48 posts for any page, with ids of
 * page*100 plus the index, so each page's items can be told apart. openTab waits for the first
 * page. Each scrollToEnd drives one more page, checked through the adapter's count and the
 * requests the server logged.
 */
package com.veldavex.cookingmasterchef;

import static com.veldavex.cookingmasterchef.TestServer.await;
import static com.veldavex.cookingmasterchef.TestServer.prefs;
import static com.veldavex.cookingmasterchef.TestServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;
import com.veldavex.cookingmasterchef.ui.notifications.NotificationsFragment;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WishlistTest {

    private TestServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        server.routes.put("/fav", q -> {
            // The greedy .* strips up to the last "page=", so the rest of the query must be only
            // the number. page=0 gives ids 0 to 47 and page=1 gives 100 to 147.
            int page = Integer.parseInt(q.replaceAll(".*page=", ""));
            StringBuilder posts = new StringBuilder();
            for (int i = 0; i < 48; i++) {
                posts.append(i == 0 ? "" : ",").append("{\"postid\":\"").append(page * 100 + i).append("\",\"title\":\"T").append(i)
                        .append("\",\"type\":\"movies\",\"banner\":\"\",\"poster\":\"\",\"quality\":\"HD\"}");
            }
            return "{\"count\":48,\"posts\":[" + posts + "]}";
        });
        // With id_user dev1 the first request is /fav?device=dev1&limit=48&page=1, as the test
        // checks.
        prefs("domain", server.url(), "get_myfav", server.url() + "fav?device=", "id_user", "dev1", "genre", "");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private NotificationsFragment openTab() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        shadowOf(main).clearNextStartedActivities();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_wishlist);
        settle();
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NotificationsFragment tab = (NotificationsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The adapter is set only once the first page has been handled.
        await(() -> tab.adapter != null);
        settle();
        return tab;
    }

    private void scrollToEnd(NotificationsFragment tab, int expected) throws Exception {
        // real() is the RecyclerView inside the pull wrapper. A very large scroll reaches the last
        // item, which asks for the next page.
        tab.recyclerView.real().scrollBy(0, 1000000);
        // Waits until both the data list and the adapter have the expected count, so that neither
        // is read half updated.
        await(() -> tab.movies.size() == expected && tab.recyclerView.real().getAdapter().getItemCount() == expected);
        settle();
    }

    @Test
    public void pagesLoadAtTheEndAdsRunOnEveryThirdAndAPullReloadsTheFirstPage() throws Exception {
        NotificationsFragment tab = openTab();
        assertEquals(1, server.count("/fav?device=dev1&limit=48&page=1"));
        assertEquals(48, tab.recyclerView.real().getAdapter().getItemCount());

        tab.recyclerView.real().findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailMoviesActivity.class.getName(), detail.getComponent().getClassName());
        // The first item of page 1 has id 1*100+0.
        assertEquals("100", detail.getStringExtra("id"));
        assertEquals("movies", detail.getStringExtra("type"));

        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // System.out is captured to watch for the ad-failure log line. It is restored in finally,
        // even when an assertion fails.
        System.setOut(new PrintStream(log, true));
        try {
            scrollToEnd(tab, 96);
            assertEquals(1, server.count("page=2"));
            // No such line after the second page, but one after the third, which matches the
            // test's claim of an ad attempt on every third load.
            assertFalse(log.toString().contains("#fan fail"));
            scrollToEnd(tab, 144);
            assertEquals(1, server.count("page=3"));
            await(() -> log.toString().contains("#fan fail"));
        } finally {
            System.setOut(out);
        }

        tab.recyclerView.real().scrollToPosition(0);
        settle();
        long t = SystemClock.uptimeMillis();
        // A drag down from y=10 to y=900 while at the top of the list, a pull gesture. Each event
        // is 20 ms after the previous one, with the same down time.
        int[][] moves = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}};
        for (int[] move : moves) {
            // Sent to the wrapper, not to real(), so that the wrapper's pull handling gets the
            // events.
            tab.recyclerView.dispatchTouchEvent(MotionEvent.obtain(t, t += 20, move[0], 100, move[1], 0));
        }
        // The reload asks for page 0, whose first post id is "0".
        await(() -> server.count("page=0") == 1);
        await(() -> tab.movies.size() == 48 && tab.recyclerView.real().getAdapter().getItemCount() == 48);
        assertEquals("0", tab.movies.get(0).postId);
        scrollToEnd(tab, 96);
        // After the reload, the next scroll asks for page 2 again, so the page counter was reset.
        assertEquals(2, server.count("page=2"));
    }

    @Test
    public void anAnswerWithoutCountLeavesTheList() throws Exception {
        NotificationsFragment tab = openTab();
        // From now on, answers lack count. The page-2 answer is then ignored, and the list keeps
        // its 48 items.
        server.route("/fav", "{\"posts\":[{\"postid\":\"9\",\"title\":\"T\",\"type\":\"movies\",\"banner\":\"\",\"poster\":\"\",\"quality\":\"\"}]}");
        tab.recyclerView.real().scrollBy(0, 1000000);
        await(() -> server.count("page=2") == 1);
        settle();
        assertEquals(48, tab.movies.size());
        assertTrue(tab.recyclerView.real().getAdapter().getItemCount() == 48);
    }
}
