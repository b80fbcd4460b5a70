package app.ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Loads an interstitial and shows it as soon as it arrives.
 */
public class FacebookInterstitial {

    public interface FacebookInterstitialCallback {
        void onSuccess();
        void onFailed();
        void onDismissed();
    }

    public InterstitialAd interstitialAd;

    public void loadAndShow(Context context, String unit_id, FacebookInterstitialCallback callback) {
        try {
            // Instantiate an InterstitialAd object.
            InterstitialAd interstitialAd = new InterstitialAd(context, unit_id);
            // The listener shows the ad held in this field, not the local variable, so each load
            // needs its own FacebookInterstitial. Every caller here creates a new one.
            this.interstitialAd = interstitialAd;
            // Set a listener to get notified on changes or when the user interact with the ad.
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                // Fires only after the ad was shown and then closed.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    callback.onDismissed();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                    callback.onFailed();
                }

                // onSuccess runs before show(), so callers hear of success before the ad is on
                // screen.
                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                    callback.onSuccess();
                    FacebookInterstitial.this.interstitialAd.show();
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };
            // Request an ad
            interstitialAd.loadAd(
                    interstitialAd.buildLoadAdConfig()
                    .withAdListener(interstitialAdListener)
                    .build());
        } catch (Exception ignored) {
            // Unlike AdMobInterstitial, setup exceptions become onFailed, so the fallback chain
            // still continues.
            callback.onFailed();
        }
    }

}
