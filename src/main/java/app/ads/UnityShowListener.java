package app.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

/**
 * Listener for UnityAds.initialize that shows the first ready ad after the shared flag is reset.
 */
public class UnityShowListener implements IUnityAdsListener {
    public final Activity activity;
    public final UnityInterstitial.UnityCallback callback;

    public UnityShowListener(UnityInterstitial outer, Activity activity, final UnityInterstitial.UnityCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onUnityAdsReady(String placementId) {
        // The static flag lets only the first ready event after a reset call show(); later ones
        // are ignored. Callers set it to false just before initialize.
        if (!UnityInterstitial.unityInitialized) {
            UnityAds.show(activity);
            UnityInterstitial.unityInitialized = true;
        }
        else return;
        callback.onReady();
    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    /**
     * Every finish state maps to onFinished, whatever the FinishState.
     */
    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
        callback.onFinished();
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
        callback.onFailed();
    }
}
