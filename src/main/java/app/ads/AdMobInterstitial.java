/*
 * Loads one Google Mobile Ads interstitial per call and shows it as soon as loading succeeds. The
 * caller hears onLoaded right after show(), and onFinished once the ad is closed or fails to load,
 * so onFinished is the single end signal on both paths.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdMobInterstitial {

    public interface AdMobCallback {
        void onLoaded();
        void onFinished();
    }

    /**
     * Reassigned on every loadAndShow call; onAdLoaded calls show() on whatever this field holds
     * at that moment.
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;

    public void loadAndShow(Context context, String adId, AdMobCallback callback) {
        try {

            mInterstitialAd = new InterstitialAd(context);
            mInterstitialAd.setAdUnitId(adId);

            // Set before loadAd so that the load result is delivered to this listener.
            mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.

                    mInterstitialAd.show();
                    callback.onLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    callback.onFinished();
                }

                @Override
                public void onAdOpened() {
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when when the interstitial ad is closed.
                    callback.onFinished();
                }
            });

            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

        } catch (Exception ignored) {
        }
    }
}
