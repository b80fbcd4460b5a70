/*
 * Robolectric tests of the detail screen against a TestServer. The server answers the post,
 * favourite and share endpoints. A movie comes with two server links and a trailer id; a show
 * comes with two episodes. The player preference lists "org.example.player" first. The tests tap
 * favourite, share, watch and download. They then follow the started intents into
 * SelectServerStreamActivity, the player, the store page or the trailer.
 */
package com.veldavex.cookingmasterchef;

import static com.veldavex.cookingmasterchef.TestServer.await;
import static com.veldavex.cookingmasterchef.TestServer.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.veldavex.cookingmasterchef.activity.DetailMoviesActivity;
import com.veldavex.cookingmasterchef.activity.SelectServerStreamActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        AtomicInteger shares = new AtomicInteger();
        // A check answers "0", so the screen starts as not a favourite; insert and delete both
        // answer "done".
        server.routes.put("/config/device_fav.php", q -> q.startsWith("action=check") ? "{\"result\":\"0\"}" : "{\"result\":\"done\"}");
        // The counter makes the first share answer "inserted" and every later one "exists"; it is
        // atomic because routes may run on the server's thread.
        server.routes.put("/config/device_share.php", q -> shares.incrementAndGet() == 1 ? "{\"result\":\"inserted\"}" : "{\"result\":\"exists\"}");
        // The show answer is chosen only when the query holds "tvshows", so the request must carry
        // the type and not just the id "201".
        server.routes.put("/config/get_post.php", q -> q.contains("tvshows")
                ? "{\"postid\":\"201\",\"title\":\"Diner\",\"trailer\":\"\",\"server\":[],\"episode\":[{\"title\":\"E1\",\"server\":\"http://s/e1\"},{\"title\":\"E2\",\"server\":\"http://s/e2\"}]}"
                : "{\"postid\":\"101\",\"title\":\"Kitchen\",\"quality\":\"HD\",\"description\":\"A chef.\",\"trailer\":\"trl0000101\",\"server\":[\"http://s/a\",\"http://s/b\"],\"episode\":[]}");
        // "get_post" is a path joined to the domain, while "check_fav" is a full URL; "dev1" is
        // the device id the favourite requests must carry.
        prefs("domain", server.url(), "get_post", "config/get_post.php?postid=", "id_user", "dev1",
                "check_fav", server.url() + "config/device_fav.php?action=check&postid=", "player", "org.example.player,other");
    }

    @After
    public void tearDown() {
        server.close();
    }

    private DetailMoviesActivity open(String id, String type) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailMoviesActivity.class).putExtra("id", id).putExtra("type", type);
        DetailMoviesActivity activity = Robolectric.buildActivity(DetailMoviesActivity.class, intent).setup().get();
        // Waits until the grid exists and the favourite button has its listener. Then it clears
        // the started activities, so each test sees only the intents its own taps cause.
        await(() -> activity.recyclerView != null && activity.favoriteButton.hasOnClickListeners());
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    @Test
    public void movieAndShowFillTheScreenAndTheGrid() throws Exception {
        DetailMoviesActivity movie = open("101", "movies");
        assertEquals("Kitchen", movie.titleView.getText().toString());
        assertEquals("HD", movie.qualityView.getText().toString());
        assertEquals("A chef.", movie.descriptionView.getText().toString());
        assertEquals(2, movie.recyclerView.getAdapter().getItemCount());
        // Movies use a two-column grid of servers; shows use three columns of episodes.
        assertEquals(2, ((GridLayoutManager) movie.recyclerView.getLayoutManager()).getSpanCount());
        // The second link is labelled "Server 2", because numbering starts at 1.
        assertEquals("Server 2", movie.serverItems.get(1).label);

        DetailMoviesActivity show = open("201", "tvshows");
        assertEquals(List.of("E1", "E2"), show.titleList);
        assertEquals(2, show.recyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) show.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void favouriteTapInsertsThenDeletes() throws Exception {
        DetailMoviesActivity movie = open("101", "movies");
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, shadowOf(movie.favoriteButton.getDrawable()).getCreatedFromResId());
        // The first tap inserts and the second deletes. The button is disabled while a request
        // runs and enabled when it ends, and each action is sent exactly once.
        for (String action : new String[]{"insert", "delete"}) {
            movie.favoriteButton.performClick();
            assertTrue(!movie.favoriteButton.isEnabled());
            await(movie.favoriteButton::isEnabled);
            assertEquals(1, server.count("action=" + action + "&device=dev1&postid=101&title=Kitchen"));
        }
        // After insert and then delete, the icon is back to the empty bookmark.
        assertEquals(R.drawable.ic_baseline_bookmark_border_24, shadowOf(movie.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareAnswersInsertedThenAlreadyShared() throws Exception {
        // A description with space, "&" and "#" checks encoding: "Salt & pepper #2" must reach the
        // server as "Salt%20%26%20pepper%20%232", with spaces as %20, not "+".
        server.route("/config/get_post.php", "{\"postid\":\"101\",\"title\":\"Kitchen\",\"description\":\"Salt & pepper #2\",\"server\":[]}");
        DetailMoviesActivity movie = open("101", "movies");
        movie.shareButton.performClick();
        // The first share gets "inserted", which shows the success toast.
        await(() -> "Share movies to communicate success".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.count("&title=Kitchen&description=Salt%20%26%20pepper%20%232&banner="));
        movie.shareButton.performClick();
        // The second share gets "exists", which shows the already-shared toast.
        await(() -> "Movies already share !".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void watchOpensTheServerChoiceWhosePickOpensThePlayer() throws Exception {
        // With both flags at "1", watch goes straight to the server choice, without the dialog or
        // the store page.
        prefs("viptoplay", "1", "show_content", "1");
        DetailMoviesActivity movie = open("101", "movies");
        movie.watchButton.performClick();
        Intent select = shadowOf(movie).getNextStartedActivity();
        SelectServerStreamActivity servers = Robolectric.buildActivity(SelectServerStreamActivity.class, select).setup().get();
        assertEquals(List.of("http://s/a", "http://s/b"), servers.servers);
        // The list is the only child of the content view, since that activity sets a bare
        // ListView.
        ListView list = (ListView) ((ViewGroup) servers.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Server 2", list.getAdapter().getItem(1));
        list.performItemClick(null, 1, 1);
        Intent play = shadowOf(servers).getNextStartedActivity();
        assertEquals("http://s/b", play.getDataString());
        assertEquals("org.example.player", play.getPackage());

        // Download opens the same choice, but its pick leaves the package unset.
        movie.downloadTextButton.performClick();
        servers = Robolectric.buildActivity(SelectServerStreamActivity.class, shadowOf(movie).getNextStartedActivity()).setup().get();
        servers.pick("http://s/a");
        assertNull(shadowOf(servers).getNextStartedActivity().getPackage());
    }

    @Test
    public void withoutThePlayerItsStorePageOpensAndWithItANonVipPickRunsAnAdFirst() throws Exception {
        prefs("show_content", "1");
        DetailMoviesActivity movie = open("101", "movies");
        movie.watchButton.performClick();
        // The player is not installed, so watch opens the store page for the player's package
        // instead of the choice.
        Intent store = shadowOf(movie).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=org.example.player", store.getDataString());

        PackageInfo player = new PackageInfo();
        player.packageName = "org.example.player";
        // Installs the player. The next watch opens the choice with "open" at "1", so a pick runs
        // the interstitial first.
        shadowOf(movie.getPackageManager()).installPackage(player);
        movie.watchButton.performClick();
        Intent select = shadowOf(movie).getNextStartedActivity();
        assertEquals("1", select.getStringExtra("open"));
        SelectServerStreamActivity servers = Robolectric.buildActivity(SelectServerStreamActivity.class, select).setup().get();
        servers.pick("http://s/a");
        // Nothing starts at once: the link opens only after the ad is dismissed or fails, so the
        // test waits for it.
        assertNull(shadowOf(servers).getNextStartedActivity());
        // peek leaves the intent in the queue for the next line to read.
        await(() -> shadowOf(servers).peekNextStartedActivity() != null);
        assertEquals("http://s/a", shadowOf(servers).getNextStartedActivity().getDataString());
    }

    @Test
    public void watchDialogConfirmOpensTheTrailer() throws Exception {
        // With "show_content" at "0", watch shows the dialog. Its button closes it and opens the
        // watch link built from the trailer id "trl0000101".
        prefs("show_content", "0");
        DetailMoviesActivity movie = open("101", "movies");
        movie.watchButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_dialog).performClick();
        assertTrue(!dialog.isShowing());
        assertEquals("http://www.youtube.com/watch?v=trl0000101", shadowOf(movie).getNextStartedActivity().getDataString());
    }
}
