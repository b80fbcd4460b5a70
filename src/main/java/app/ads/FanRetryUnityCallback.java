/*
 * Handles the Unity step of the FanRetryCallback chain. A finished Unity ad reports onDismissed to
 * IronFanFallbackListener's callback. A Unity failure passes IronRetryListener to b_2.i0, followed
 * by b_2.a0().
 */
package app.ads;

public class FanRetryUnityCallback implements UnityInterstitial.UnityCallback {
    public final FanRetryCallback outer;

    public FanRetryUnityCallback(FanRetryCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onReady() {
        this.outer.outer.callback.onShown();
    }

    @Override
    public void onFinished() {
        this.outer.outer.callback.onDismissed();
    }

    @Override
    public void onFailed() {
        System.out.println("#fan Unity");
        c.j.a.a.b.g.b_2.i0(new IronRetryListener(this));
        c.j.a.a.b.g.b_2.a0();
    }
}
