/*
 * Continues showIronThenFacebook after being passed to b_2.i0. A Facebook attempt follows through
 * FacebookThenUnityCallback, which can move on to Unity. i() passes onDismissed to the caller, and
 * c() calls b_2.m0().
 */
package app.ads;

import android.app.Activity;

import c.k.d.s2.c_2;
import c.k.d.u2.k_2;

/**
 * b_2 listener for showIronThenFacebook. Both g() and a() fall back to Facebook with adId.
 */
public class IronFacebookListener implements k_2 {
    public final Activity activity;
    public final String adId;
    /**
     * Reached from FacebookThenUnityCallback and UnityCallbackRelay through their outer fields, so
     * every later step reports to this one listener.
     */
    public final InterstitialAd.InterstitialAdListener callback;

    public IronFacebookListener(InterstitialAd outer, Activity activity, String adId, InterstitialAd.InterstitialAdListener callback) {
        this.activity = activity;
        this.adId = adId;
        this.callback = callback;
    }

    @Override
    public void a(c_2 error) {
        FacebookInterstitial facebookInterstitial = new FacebookInterstitial();
        facebookInterstitial.loadAndShow(this.activity, this.adId, new FacebookThenUnityCallback(this));
    }

    @Override
    public void c() {
        c.j.a.a.b.g.b_2.m0();
    }

    @Override
    public void g(c_2 error) {
        a(error);
    }

    @Override
    public void onInterstitialAdClicked() {
    }

    @Override
    public void i() {
        this.callback.onDismissed();
    }

    @Override
    public void j() {
    }

    @Override
    public void n() {
    }
}
