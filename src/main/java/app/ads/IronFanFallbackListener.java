/*
 * Starts the iron-mode path of InterstitialAd.showAd once passed to b_2.i0. g() and a() both read
 * the Facebook and AdMob unit ids from SharedPreferences and try a Facebook interstitial. They
 * differ only in the callback chain they start: FanRetryCallback for g() and FanCallback for a().
 * Each chain can step on to Unity and then AdMob. i() reports onDismissed, and c() calls b_2.m0().
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import c.k.d.s2.c_2;
import c.k.d.u2.k_2;

public class IronFanFallbackListener implements k_2 {


    /**
     * These fields are shared by every later step of both chains. Those steps reach activity and
     * callback through their outer fields, so the original listener hears the final result.
     */
    public final Activity activity;
    public final InterstitialAd.InterstitialAdListener callback;


    public IronFanFallbackListener(InterstitialAd outer, Activity activity, InterstitialAd.InterstitialAdListener callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void i() {
        callback.onDismissed();
    }

    @Override
	public void j() {}

    @Override
    public void n() {}

	@Override
	public void onInterstitialAdClicked() {}

    @Override
    public void g(c_2 ironSourceError) {
        String fan_id1 = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("fan_full", "");
        String fan_id2 = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("fan_full2", "");
        String admob_id = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("admob_full2", "");

        FacebookInterstitial fan = new FacebookInterstitial();
        fan.loadAndShow(activity, fan_id1, new FanRetryCallback(this, admob_id, fan_id2));
    }

    @Override
    public void a(c_2 ironSourceError) {
        String fan_id1 = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("fan_full", "");
        String fan_id2 = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("fan_full2", "");
        String admob_id = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("admob_full2", "");

        FacebookInterstitial fan = new FacebookInterstitial();
        fan.loadAndShow(activity, fan_id1, new FanCallback(this, admob_id, fan_id2));
    }

    @Override
    public void c() {
        c.j.a.a.b.g.b_2.m0();
    }
}
