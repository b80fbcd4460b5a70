/*
 * Shows Unity Ads interstitials, keeping Unity state in static fields that UnityShowListener and
 * FacebookThenUnityCallback also read and reset. If Unity reports an ad ready, showUnityAd shows
 * it at once. Otherwise it reports onFailed and starts a fresh initialize, so a later call may
 * find an ad ready.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitial {

	/**
	 * Shared with UnityShowListener, which shows an ad on a ready event only while this is false
	 * and then sets it true. Each initialize here and in FacebookThenUnityCallback resets it
	 * first.
	 */
	public static boolean unityInitialized = false;
	/**
	 * Overwritten with the stored unity_gameid before each initialize.
	 */
	public static String unityGameId = "1234567";
	/**
	 * Unity's test-mode flag as SplashActivity sets it; the initialize calls here pass their own.
	 */
	public static boolean testMode = false;
	public static UnityCallback noOpCallback = new UnityCallback() {
		@Override
		public void onReady() {}

		@Override
		public void onFinished() {}

		@Override
		public void onFailed() {}
	};
	public IUnityAdsListener initListener = new IUnityAdsListener() {
		@Override
		public void onUnityAdsStart(String placementId) {
			System.out.println("#unity start");
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {}

		@Override
		public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {}

		@Override
		public void onUnityAdsReady(String placementId) {}
	};

	public interface UnityCallback {
		void onReady();
		void onFinished();
		void onFailed();
	}

	public void showUnityAd(Activity activity, final UnityCallback callback) {
		if (UnityAds.isReady()) {
			UnityAds.show(activity);
			// Removes itself on the first error or finish, so onFinished fires once for each ad
			// shown.
			UnityAds.addListener(new IUnityAdsListener() {
				@Override
				public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
					UnityAds.removeListener(this);
					callback.onFinished();
				}

				@Override
				public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
					UnityAds.removeListener(this);
					callback.onFinished();
				}

				@Override
				public void onUnityAdsReady(String placementId) {}

				@Override
				public void onUnityAdsStart(String placementId) {}
			});
		} else {
			// Not ready yet: report failure and start initializing for a later attempt.
			callback.onFailed();
			String gameId = unityGameId = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).getString("unity_gameid", "");
			unityInitialized = false;
			UnityAds.initialize(activity, gameId, this.initListener, false);
		}
	}
}
