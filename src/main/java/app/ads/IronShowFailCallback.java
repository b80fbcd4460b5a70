/*
 * Relays the AdMob result from IronAfterUnityListener.g() to the original listener: loaded becomes
 * onShown, and closed or failed becomes onDismissed.
 */
package app.ads;

public class IronShowFailCallback implements AdMobInterstitial.AdMobCallback {
    public final IronAfterUnityListener outer;

    public IronShowFailCallback(IronAfterUnityListener outer) {
        this.outer = outer;
    }

    @Override
    public void onLoaded() {
        this.outer.outer.outer.outer.callback.onShown();
    }

    @Override
    public void onFinished() {
        this.outer.outer.outer.outer.callback.onDismissed();
    }
}
