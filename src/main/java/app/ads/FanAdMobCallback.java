/*
 * Reacts to the first Facebook attempt made by InterstitialAd.showAd outside iron mode. Success
 * reports onShown, and failure tries a Unity ad through FanFallbackUnityCallback. Further down
 * that chain, the AdMob step reads the unit id kept here.
 */
package app.ads;

import android.app.Activity;

public class FanAdMobCallback implements FacebookInterstitial.FacebookInterstitialCallback {

    public final InterstitialAd.InterstitialAdListener callback;
    public final Activity activity;
    public final String admobId;


    public FanAdMobCallback(InterstitialAd outer, Activity activity, InterstitialAd.InterstitialAdListener callback, String admobId, String fanId2) {
        this.activity = activity;
        this.callback = callback;
        this.admobId = admobId;
    }

    @Override
    public void onFailed() {

        System.out.println("#fan fail");
        UnityInterstitial unityInterstitial = new UnityInterstitial();
        unityInterstitial.showUnityAd(activity, new FanFallbackUnityCallback(this));

    }

    @Override
    public void onDismissed() {
        callback.onFailed();
    }

    @Override
    public void onSuccess() {
        callback.onShown();
    }
}
