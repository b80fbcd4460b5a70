/*
 * Handles the Facebook step of the showIronThenFacebook chain. On failure it initializes Unity Ads
 * and lets UnityShowListener show the first ready ad, reporting through UnityCallbackRelay. A
 * dismissed Facebook ad reaches the original listener as onDismissed.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.UnityAds;

public class FacebookThenUnityCallback implements FacebookInterstitial.FacebookInterstitialCallback {
    public final IronFacebookListener outer;

    public FacebookThenUnityCallback(IronFacebookListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailed() {
        UnityInterstitial unityInterstitial = new UnityInterstitial();
        Activity activity = this.outer.activity;
        UnityCallbackRelay relay = new UnityCallbackRelay(this);
        // Initialize Unity Ads; the listener shows the ad once it is ready.
        String gameId = UnityInterstitial.unityGameId = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("unity_gameid", "");
        // Clears the shared flag so the first ready event after this initialize shows an ad.
        UnityInterstitial.unityInitialized = false;
        // The last argument turns on test mode for this initialize.
        UnityAds.initialize(activity, gameId, new UnityShowListener(unityInterstitial, activity, relay), true);
    }

    @Override
    public void onDismissed() {
        this.outer.callback.onDismissed();
    }
}
