/*
 * Relays the AdMob result from IronFallbackListener.a() to showAd's listener: loaded becomes
 * onShown, and closed or failed becomes onDismissed.
 */
package app.ads;

public class IronFallbackFailCallback implements AdMobInterstitial.AdMobCallback {
    public final IronFallbackListener outer;

    public IronFallbackFailCallback(IronFallbackListener outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded() {
        this.outer.outer.outer.callback.onShown();
    }

    @Override
    public void onFinished() {
        this.outer.outer.outer.callback.onDismissed();
    }
}
