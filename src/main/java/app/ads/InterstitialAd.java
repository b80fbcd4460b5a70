/*
 * Entry point for showing one interstitial; it picks a chain of ad networks from the app's
 * SharedPreferences. Each chain is a series of one-shot callback objects, and each holds a
 * reference to the step before it. The listener given here receives whatever the later steps
 * report. A true "vip" flag skips every network and reports onFailed at once.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

public class InterstitialAd {

   public interface InterstitialAdListener {
        void onShown();
        void onDismissed();
        void onFailed();
    }


    public void showAd(Activity activity, InterstitialAdListener callback) {

        Boolean is_vip = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", false);
        if (is_vip) { callback.onFailed(); return; }


        String ads_mode = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("ads_mode", "");

        // Any ads_mode other than "iron", including the empty default, takes the Facebook-first
        // path below.
        if (ads_mode.equals("iron")) {

            c.j.a.a.b.g.b_2.i0(new IronFanFallbackListener(this, activity, callback));
            c.j.a.a.b.g.b_2.a0();

        } else {
            String fan_id = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("fan_full", "");
            String fan_id2 = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("fan_full2", "");
            String admob_id = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("admob_full2", "");

            FacebookInterstitial fan = new FacebookInterstitial();
            fan.loadAndShow(activity, fan_id, new FanAdMobCallback(this, activity, callback, admob_id, fan_id2));

        }

    }


    /**
     * Runs the same vip check, then starts with b_2; the given unit id is kept for the Facebook
     * step in IronFacebookListener.
     */
    public void showIronThenFacebook(Activity activity, String unit_id, InterstitialAdListener callback) {
        Boolean is_vip = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getBoolean("vip", false);
        if (is_vip) { callback.onFailed(); return; }

        c.j.a.a.b.g.b_2.i0(new IronFacebookListener(this, activity, unit_id, callback));
        c.j.a.a.b.g.b_2.a0();
    }

}
