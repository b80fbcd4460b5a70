/*
 * Handles the Unity step after a failed Facebook ad in showAd's non-iron path. A finished or
 * errored Unity ad becomes onDismissed. When Unity had no ad ready, it passes IronFallbackListener
 * to b_2.i0 and then calls b_2.a0().
 */
package app.ads;

public class FanFallbackUnityCallback implements UnityInterstitial.UnityCallback {
    public final FanAdMobCallback outer;

    public FanFallbackUnityCallback(FanAdMobCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onReady() {
        this.outer.callback.onShown();
    }

    @Override
    public void onFinished() {
        this.outer.callback.onDismissed();
    }

    @Override
    public void onFailed() {
        System.out.println("#fan Unity");
        c.j.a.a.b.g.b_2.i0(new IronFallbackListener(this));
        c.j.a.a.b.g.b_2.a0();
    }
}
