/*
 * Implements k_2 for the step after the Unity attempt of the FanRetryCallback chain fails. g() and
 * a() each fall back to an AdMob interstitial, using FanRetryCallback's admobId and the activity
 * from IronFanFallbackListener. c() reports onShown and then calls b_2.m0(), and i() reports
 * onDismissed.
 */
package app.ads;

import c.k.d.s2.c_2;
import c.k.d.u2.k_2;

public class IronRetryListener implements k_2 {
    public final FanRetryUnityCallback outer;

    public IronRetryListener(FanRetryUnityCallback outer) {
        this.outer = outer;
    }

    @Override
    public void i() {
        // Three hops reach the original listener: FanRetryUnityCallback, FanRetryCallback, then
        // IronFanFallbackListener.
        this.outer.outer.outer.callback.onDismissed();
    }

    @Override
    public void j() {
    }

    @Override
    public void n() {
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void g(c_2 ironSourceError) {
        System.out.println("#iron show fail");
        new AdMobInterstitial().loadAndShow(
                this.outer.outer.outer.activity,
                this.outer.outer.admobId,
                new IronRetryShowCallback(this)
        );
    }

    @Override
    public void a(c_2 ironSourceError) {
        System.out.println("#iron fail");
        AdMobInterstitial adMobInterstitial = new AdMobInterstitial();
        adMobInterstitial.loadAndShow(
                this.outer.outer.outer.activity,
                this.outer.outer.admobId,
                new IronRetryFailCallback(this)
        );
    }

    @Override
    public void c() {
        outer.outer.outer.callback.onShown();
        c.j.a.a.b.g.b_2.m0();
        System.out.println("#iron ok");
    }
}
