/*
 * Follows up a Facebook attempt started from IronFanFallbackListener.a(). Success reports onShown
 * to that listener's callback. Failure falls to a Unity ad via FanUnityCallback, and admobId is
 * kept for the AdMob step further down the chain.
 */
package app.ads;

public class FanCallback implements FacebookInterstitial.FacebookInterstitialCallback {

    public final IronFanFallbackListener outer;
    public final String admobId;

    public FanCallback(IronFanFallbackListener outer, String admobId, String fanId2) {
        this.outer = outer;
        this.admobId = admobId;
    }

    @Override
    public void onFailed() {
        System.out.println("#fan fail");
        UnityInterstitial unityInterstitial = new UnityInterstitial();
        unityInterstitial.showUnityAd(outer.activity, new FanUnityCallback(this));
    }

    @Override
    public void onDismissed() {
        outer.callback.onFailed();
    }

    @Override
    public void onSuccess() {
        outer.callback.onShown();
    }
}
