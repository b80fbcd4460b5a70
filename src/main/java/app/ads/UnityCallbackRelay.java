/*
 * Relays Unity results in the showIronThenFacebook chain to IronFacebookListener's callback.
 * Finish becomes onDismissed, error becomes onFailed, and ready reports nothing.
 */
package app.ads;

public class UnityCallbackRelay implements UnityInterstitial.UnityCallback {
    public final FacebookThenUnityCallback outer;

    public UnityCallbackRelay(FacebookThenUnityCallback outer) {
        this.outer = outer;
    }

    @Override
    public void onReady() {
    }

    @Override
    public void onFinished() {
        this.outer.outer.callback.onDismissed();
    }

    @Override
    public void onFailed() {
        this.outer.outer.callback.onFailed();
    }
}
