/*
 * Robolectric tests of the HTTP client and the interstitial listener chain. Calls go to a local
 * TestServer, and the tests wait with await until a recorded callback appears. Each callback is
 * appended to a thread-safe list, so one assertion checks both the kind and the order of events.
 * settle is called before the final checks in the asynchronous cases. The VIP flag and the
 * "ads_mode" preference are set through TestServer helpers.
 */
package com.veldavex.cookingmasterchef;

import static com.veldavex.cookingmasterchef.TestServer.await;
import static com.veldavex.cookingmasterchef.TestServer.prefs;
import static com.veldavex.cookingmasterchef.TestServer.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.ads.ApiClient;
import app.ads.FacebookThenUnityCallback;
import app.ads.FanAdMobCallback;
import app.ads.FanFallbackUnityCallback;
import app.ads.InterstitialAd;
import app.ads.IronFacebookListener;
import app.ads.IronFallbackListener;
import app.ads.UnityCallbackRelay;
import app.ads.UnityInterstitial;
import app.ads.UnityShowListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsHttpTest {

    /**
     * Records each answer as its body, or as the word "failure", in one list, so a single equality
     * check covers both outcome and count.
     */
    static class Answers implements ApiClient.RequestCallback {
        /**
         * CopyOnWriteArrayList because answers may be added on another thread while await reads
         * the list.
         */
        final List<String> got = new CopyOnWriteArrayList<>();
        public void onSuccess(String result) { got.add(result); }
        public void onFailure() { got.add("failure"); }
    }

    static class Events implements InterstitialAd.InterstitialAdListener {
        final List<String> got = new CopyOnWriteArrayList<>();
        public void onShown() { got.add("shown"); }
        public void onDismissed() { got.add("dismissed"); }
        public void onFailed() { got.add("failed"); }
    }

    @Test
    public void apiClientGetsPostsAndReportsFailure() throws Exception {
        Answers get = new Answers(), postTrue = new Answers(), post = new Answers(), down = new Answers();
        try (TestServer server = new TestServer()) {
            server.route("/get", "{\"a\":1}");
            server.route("/true", "t");
            server.route("/post", "p");
            new ApiClient().get(server.url() + "get?x=1", get);
            new ApiClient().postTrue(server.url() + "true", postTrue);
            new ApiClient().postRequest(server.url() + "post", post);
            // Waits for the sum to reach 3, because the three requests may answer in any order.
            await(() -> get.got.size() + postTrue.got.size() + post.got.size() == 3);
            assertEquals(List.of("{\"a\":1}"), get.got);
            assertEquals(List.of("t"), postTrue.got);
            assertEquals(List.of("p"), post.got);
            // The server's log line for the postTrue call holds "app=true" after the path; the
            // plain POST is logged by path alone.
            assertTrue(server.requests.contains("/true app=true"));
            assertTrue(server.requests.contains("/post"));
            // Once the server is closed, a request to its old address must end in exactly one
            // onFailure.
            server.close();
            new ApiClient().get(server.url() + "get", down);
            await(() -> !down.got.isEmpty());
            assertEquals(List.of("failure"), down.got);
        }
    }

    @Test
    public void vipUserGetsOnFailedAtOnce() {
        TestServer.vip(true);
        Events events = new Events();
        new InterstitialAd().showAd(Robolectric.setupActivity(Activity.class), events);
        // No await is needed: for a VIP user the failed event is expected at once, inside showAd.
        assertEquals(List.of("failed"), events.got);
        TestServer.vip(false);
    }

    @Test
    public void showAdEndsDismissedWhenNoNetworkFills() throws Exception {
        // Covers "iron" mode and the empty default mode; in both, no network fills, and the chain
        // must end in dismissed rather than failed.
        for (String mode : new String[]{"iron", ""}) {
            prefs("ads_mode", mode);
            Events events = new Events();
            new InterstitialAd().showAd(Robolectric.setupActivity(Activity.class), events);
            await(() -> !events.got.isEmpty());
            settle();
            // The mode is the assertion message, so a failure names the pass that broke.
            assertEquals(mode, List.of("dismissed"), events.got);
        }
    }

    @Test
    public void showIronThenFacebookEndsFailed() throws Exception {
        Events events = new Events();
        new InterstitialAd().showIronThenFacebook(Robolectric.setupActivity(Activity.class), "unit", events);
        await(() -> !events.got.isEmpty());
        settle();
        assertEquals(List.of("failed"), events.got);
    }

    /**
     * Ends in exactly one failed event, with no shown or dismissed before it.
     */
    @Test
    public void ironThenFacebookFallsBackWhenTheReadyAdFailsToShow() throws Exception {
        Events events = new Events();
        IronFacebookListener iron = new IronFacebookListener(new InterstitialAd(), Robolectric.setupActivity(Activity.class), "unit", events);
        c.j.a.a.b.g.b_2.i0(iron);
        iron.c();
        await(() -> !events.got.isEmpty());
        settle();
        assertEquals(List.of("failed"), events.got);
    }

    @Test
    public void aSecondUnityReadyIsNotReportedAsAFailure() {
        Events events = new Events();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Resets the static flag so this case starts uninitialized whatever ran before.
        UnityInterstitial.unityInitialized = false;
        UnityShowListener unity = new UnityShowListener(new UnityInterstitial(), activity,
                new UnityCallbackRelay(new FacebookThenUnityCallback(new IronFacebookListener(new InterstitialAd(), activity, "unit", events))));
        // Two ready callbacks and one finish for the first placement must yield a single
        // dismissed, with no failed for the second ready.
        unity.onUnityAdsReady("first");
        unity.onUnityAdsReady("second");
        unity.onUnityAdsFinish("first", null);
        assertEquals(List.of("dismissed"), events.got);
    }

    @Test
    public void ironStepReportsReadyAsShownAndCloseAsDismissed() throws Exception {
        Events events = new Events();
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The two trailing arguments are empty strings.
        IronFallbackListener iron = new IronFallbackListener(new FanFallbackUnityCallback(new FanAdMobCallback(new InterstitialAd(), activity, events, "", "")));
        c.j.a.a.b.g.b_2.i0(iron);
        iron.c();
        iron.i();
        // Expects shown and then dismissed, in that order, from the two calls above.
        assertEquals(List.of("shown", "dismissed"), events.got);
        settle();
    }
}
