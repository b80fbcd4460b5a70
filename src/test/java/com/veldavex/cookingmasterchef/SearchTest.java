/*
 * Robolectric tests of the search tab. It holds one row per genre in the "genre" preference, a
 * twenty-name genre list and a text search. The server answers genre pages and searches with JSON
 * made by posts. The genre "broken" gets a body that is not JSON.
 */
package com.veldavex.cookingmasterchef;

import static com.veldavex.cookingmasterchef.TestServer.await;
import static com.veldavex.cookingmasterchef.TestServer.prefs;
import static com.veldavex.cookingmasterchef.TestServer.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.common.core.adapter.MovieAdapter;
import app.common.core.view.GenreRow;

import com.amsen.par.searchview.AutoCompleteSearchView;
import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;
import com.veldavex.cookingmasterchef.ui.searh.SearchFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private TestServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The genre and page become the id prefix, and page 1 holds two posts while later pages
        // hold one. For example "genre=comedy&page=1" gives ids "comedy10" and "comedy11".
        server.routes.put("/config/get_genre.php", q -> q.startsWith("genre=broken") ? "oops" : posts(q.replaceAll("genre=(\\w+)&page=(\\d+)", "$1$2"), q.endsWith("page=1") ? 2 : 1));
        server.routes.put("/config/search.php", q -> posts("found", 1));
        prefs("domain", server.url(), "get_myfav", server.url() + "fav?device=", "genre", "action,comedy");
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Builds {"count":n,"posts":[...]} with ids prefix0 to prefix(n-1). Each post is a movie
     * titled by the prefix, with an empty poster and "HD" quality.
     */
    private static String posts(String prefix, int n) {
        StringBuilder posts = new StringBuilder();
        for (int i = 0; i < n; i++) {
            posts.append(i == 0 ? "" : ",").append("{\"postid\":\"").append(prefix).append(i).append("\",\"title\":\"").append(prefix)
                    .append("\",\"type\":\"movies\",\"poster\":\"\",\"quality\":\"HD\"}");
        }
        return "{\"count\":" + n + ",\"posts\":[" + posts + "]}";
    }

    private SearchFragment openTab() throws Exception {
        main = Robolectric.setupActivity(MainActivity.class);
        // settle, then clearing the started activities, removes the premium redirect the main
        // screen fires on start.
        settle();
        shadowOf(main).clearNextStartedActivities();
        // The search fragment is the navigation host's primary fragment, found through the host's
        // child manager.
        return (SearchFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private GenreRow row(SearchFragment tab, int index) {
        return (GenreRow) tab.homeLayout.getChildAt(index);
    }

    @Test
    public void genreRowsFillAndMoreAppendsTheNextPage() throws Exception {
        SearchFragment tab = openTab();
        assertEquals(2, tab.homeLayout.getChildCount());
        await(() -> row(tab, 0).movies.size() == 2 && row(tab, 1).movies.size() == 2);
        // A row title is the genre in capitals followed by " MOVIES".
        assertEquals("ACTION MOVIES", row(tab, 0).titleView.getText().toString());
        assertEquals("COMEDY MOVIES", row(tab, 1).titleView.getText().toString());
        assertEquals("comedy11", row(tab, 1).movies.get(1).postId);

        // More asks for page 2, whose single post "action20" is appended after the two from page
        // 1.
        row(tab, 0).moreButton.performClick();
        await(() -> row(tab, 0).movies.size() == 3);
        assertEquals("action20", row(tab, 0).movies.get(2).postId);
        assertEquals(3, row(tab, 0).recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, row(tab, 0).loadingView.getVisibility());
    }

    @Test
    public void aRowWhoseRequestFailsStaysEmpty() throws Exception {
        // Row 0 gets an answer that cannot be parsed; it must stay empty with its loader hidden
        // while row 1 still fills.
        prefs("genre", "broken,action");
        SearchFragment tab = openTab();
        await(() -> row(tab, 1).movies.size() == 2);
        settle();
        assertEquals(0, row(tab, 0).recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, row(tab, 0).loadingView.getVisibility());
    }

    @Test
    public void theGenreListShowsTwentyNamesAndATapListsTheGenre() throws Exception {
        SearchFragment tab = openTab();
        assertEquals(20, tab.genresView.getAdapter().getItemCount());
        // Position 4 of the genre list is "Comedy"; tapping it loads that genre's page 1 into the
        // same RecyclerView.
        View comedy = tab.genresView.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("Comedy", ((TextView) comedy).getText().toString());
        comedy.performClick();
        await(() -> tab.genresView.getAdapter() instanceof MovieAdapter);
        assertEquals(2, tab.genresView.getAdapter().getItemCount());
        // Page 1 of comedy is asked for twice: once by the comedy row and once by the tap.
        assertEquals(2, server.count("genre=comedy&page=1"));
    }

    @Test
    public void aSearchListsItsResultsAndATapOpensTheDetail() throws Exception {
        SearchFragment tab = openTab();
        ((AutoCompleteSearchView) main.findViewById(R.id.svText)).setQuery("the kitchen", true);
        await(() -> tab.genresView.getAdapter() instanceof MovieAdapter);
        assertEquals(1, server.count("/config/search.php?query=the%20kitchen"));
        settle();
        // The first result's id "found0" travels to DetailMoviesActivity as the "id" extra.
        tab.genresView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailMoviesActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("found0", detail.getStringExtra("id"));
    }
}
